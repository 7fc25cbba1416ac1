/*
 * Opens a window titled "All individual" with ten myPane panels, each tagged with its index in C;
 * only pane 1 gets ox and oy set, to 200 and 260.
 */
package in;

import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class IDE_all_dalvarix extends JFrame
{

    myPane[] mypane=new myPane[10];
    public IDE_all_dalvarix()
    {

	    super("All individual");

		// With rows fixed at 1, GridLayout derives the column count from the number of components,
		// so all ten panes sit in a single row.
		getContentPane().setLayout(new GridLayout(1,2));

	    JPanel p1=new JPanel();
	    JPanel p2=new JPanel();

	    for(int i=0;i<10;i++){mypane[i]=new myPane();}
	    BevelBorder border=new BevelBorder(BevelBorder.RAISED);
	    p1.setBorder(border);
	    p2.setBorder(border);
	    mypane[1].ox=200;
	    mypane[1].oy=260;
	    for(int i=0;i<10;i++){
	    mypane[i].C=i;
		getContentPane().add(mypane[i]);
		}



		setSize(1700,400);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		setLocation(new Point(0,600));
		setVisible(true);
    }


}
