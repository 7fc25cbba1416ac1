package rde;

public class Vector_DE extends Discrete_DE {
}
