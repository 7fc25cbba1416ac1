/*
 * Holds the top control area as static components. The constructor creates four panels, sets fonts
 * and fills the first panel, so it must run before upper_p is read. The combo boxes are created
 * empty, and this class adds no items to them.
 */
package in;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Top control area. Only upper_p[0] is filled here, with end condition, model, drawing speed
 * and the File box, in that order.
 */
public class Upper {

public static JPanel[] upper_p=new JPanel[4];
static Label label_model = new Label("Model");
static Label label_cT=new Label("Ta");
static Label label_cB=new Label("B");
static Label label_cD=new Label("D");
static Label label_speed=new Label("描写speed");
static Label label_end=new Label("End condition");
/**
 * Starts at "30000"; the constructor adds the File checkbox but not this field.
 */
public static JTextField text_file=new JTextField("30000",5);
public static JTextField text_speed=new JTextField("1",3);
public static Checkbox file_check=new Checkbox("File");

public static JComboBox combo_end=new JComboBox();
public static JComboBox combo_model=new JComboBox();
/**
 * These three boxes and their labels get fonts but are not placed on a panel.
 */
public static JComboBox combo_T=new JComboBox();
public static JComboBox combo_B=new JComboBox();
public static JComboBox combo_D=new JComboBox();

public Upper(){
// New panels on every call replace the previous ones.
for(int i=0;i<4;i++){
	upper_p[i]=new JPanel();//インスタンス化
}

label_end.setFont(new Font("MS UI Gothic",Font.BOLD,15));
label_model.setFont(new Font("MS UI Gothic",Font.BOLD,15));
label_cT.setFont(new Font("MS UI Gothic",Font.BOLD,15));
label_cB.setFont(new Font("MS UI Gothic",Font.BOLD,15));
label_cD.setFont(new Font("MS UI Gothic",Font.BOLD,15));
label_speed.setFont(new Font("MS UI Gothic",Font.BOLD,15));
file_check.setFont(new Font("MS UI Gothic",Font.BOLD,15));
text_speed.setFont(new Font("MS UI Gothic",Font.BOLD,15));

upper_p[0].setBackground(new Color(250,240,210));//背景色
upper_p[0].add(label_end);
upper_p[0].add(combo_end);
upper_p[0].add(label_model);
upper_p[0].add(combo_model);
upper_p[0].add(label_speed);
upper_p[0].add(text_speed);
upper_p[0].add(file_check);

}}
