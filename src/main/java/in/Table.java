/*
 * Builds a Swing window around one static 90-row, 100-column JTable that holds a staff-by-day
 * shift grid, and moves data both ways between that grid and static fields of P. The constructor
 * installs cell renderers and column widths, then calls init_table. init_table first runs
 * flame_set, which writes fixed staff attributes, earlier-period shifts and per-day required
 * counts into cells. It then parses those cells back into P arrays and totals. tabel_gene_check
 * scans P.table_gene for three-day code patterns and fills P.table_gene_check, which the table's
 * prepareRenderer paints while swt is true; radio buttons and scroll bars push their settings into
 * P through the two listener methods.
 */
package in;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import para.P;

/**
 * The table, its scroll pane and most controls are static, so they exist once per class and the
 * static methods below can fill or read the grid without a Table instance; the constructor only
 * arranges them in a frame and registers listeners.
 */
public class Table extends JFrame  implements ActionListener,AdjustmentListener{
	
	/**
	 * Used by init_table to format the average required day count shown in label_tate_zero.
	 */
	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();
    static DecimalFormat f = new DecimalFormat("00.00000");
    static DecimalFormat f2 = new DecimalFormat("00.00000");
	private static final Font FONT = new Font ("", Font.PLAIN, 14);
	private static final Font FONT1 = new Font ("", Font.PLAIN, 14);

	/**
	 * The two display-mode radios map to P.H_hyouji 0 and 1 in actionPerformed; group_t makes them
	 * mutually exclusive, with radio_t1 selected at start.
	 */
	public static  JRadioButton radio_t1 =  new JRadioButton("最適解",true);
	public static  JRadioButton radio_t2 =  new JRadioButton("最良解");
	static ButtonGroup group_t = new ButtonGroup(); 
	
	/**
	 * Start from the weights P.W_1 to P.W_3; adjustmentValueChanged overwrites their text with the
	 * scroll bar values.
	 */
	public static  JTextField alpha = new JTextField(P.W_1+"",4);
	public static  JTextField beta = new JTextField(P.W_2+"",4);
	public static  JTextField ganma = new JTextField(P.W_3+"",4);
	public static  JButton saiyou = new JButton("最優先");
	public static  JButton you = new JButton("優先");
	public static  JButton dakyo = new JButton("妥協");
	public static  JButton yokushi = new JButton("抑止");
	
	/**
	 * Read on every cell paint by tb.prepareRenderer; while true, cells flagged in
	 * P.table_gene_check get a tinted background, so toggling it only shows after the table
	 * repaints.
	 */
	public static boolean swt = false;
	/**
	 * Sum of the per-day required counts read in init_table; it is reset to 0 there before
	 * summing, so repeated calls do not accumulate.
	 */
	static int nichi_total =0;
	/**
	 * Exclusive bounds of the shift block that the renderers style: with these values, columns 11
	 * to 40 and rows 3 to 25; Renderer06 also derives its count rows shita+6 to shita+8 from
	 * shita.
	 */
	public static int hidari = 10;
	public static int migi = 41;
	public static int ue = 2;
	public  static int shita = 26;
	
		/**
		 * Paints its cell like a header and shows row+1 as a 1-based row number, ignoring the cell
		 * value.
		 */
		class Column0Renderer extends DefaultTableCellRenderer {
		    public Component getTableCellRendererComponent(JTable table, 
		    	      Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		    	setBackground(table.getTableHeader().getBackground());
		    	setValue(new Integer(row + 1));
		    	setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		        return this;
		      }
		}
		
		/**
		 * Column 0 shows "A" on black; any other column shows the character with code column+64,
		 * so column 1 gives 'A' (65) and column 2 gives 'B'.
		 */
		class HeaderRenderer extends DefaultTableCellRenderer {
			  public Component getTableCellRendererComponent(JTable table, 
				      Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				    if (column == 0) {
				      setBackground(Color.BLACK);
				      setText("A");
				    } else {
				      char columnSymbol = (char)(column + 64);
				      setText(String.valueOf(columnSymbol));
				      setHorizontalAlignment(JLabel.CENTER);
				      setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
				    }
				    return this;
				  }
			}

		   
			/**
			 * Installed on the name column; rows 3 to 25 get a pink background and all other rows
			 * white, with centred text. The cast to String holds because every value this file
			 * writes is a String.
			 */
			class Renderer04 extends DefaultTableCellRenderer {
			    public Component getTableCellRendererComponent
			        (JTable table, Object value,
			        boolean isSelected, boolean hasFocus, int row, int column)
			        {
			        setText((String)value);
			        setHorizontalAlignment(JLabel.CENTER);
			        if(row >2 && row < 26){
			            setBackground(new Color(255, 175, 175));
			        }else{
			            setBackground(Color.white);
			        }
			   
			        return this;

			   }
			}

			
			/**
			 * Installed on the 30 day columns P.Y+1 to P.Y+30. One renderer instance draws every
			 * such cell, so each call first resets background and font; without that, a previous
			 * cell's colour or font would carry over.
			 */
			class Renderer06 extends DefaultTableCellRenderer {
			    public Component getTableCellRendererComponent
			        (JTable table, Object value,
			        boolean isSelected, boolean hasFocus, int row, int column)
			        {
			    	
			    	// Colour used below to highlight count cells that reach their threshold.
			    	int aa = 220;
			    	int bb = 200;
			    	int cc = 220;
			        setText((String)value);
			        setFont(FONT1);
			        // Row 2 always gets a fixed green background and returns early, so none of the
			        // rules below apply to it.
			        if(row==2){
			        setBackground(new Color(200, 240, 190));
			        return this;
			        }
			        setBackground(Color.white);
			        setText((String)value);
			        setFont(FONT1);
			        
			        int a = 210;
			        int b = 210;
			        int c = 210;
			        
			        
			        // Inside the shift block, cells holding 希, 会 or 研 switch to FONT on a gray
			        // (210,210,210) background; rows outside the block get FONT whatever the
			        // column.
			        if(row > (ue) && row < shita){
			        if(column > hidari && column < migi ){
			        
			        if("希".equals(table.getValueAt(row, column))){
			        	setFont(FONT);
			        	
			        	setBackground(new Color(a, b, c));
			        }
			        if("会".equals(table.getValueAt(row, column))){
			        	setFont(FONT);
			        	setBackground(new Color(a, b, c));
			        }
			        if("研".equals(table.getValueAt(row, column))){
			        	setFont(FONT);
			        	setBackground(new Color(a, b, c));
			        }
			        }
			        }else{
			        	setFont(FONT);
		        		setForeground(getForeground());
			        }
			        
			        // Rows below the shift block hold counts; they are highlighted only within the
			        // same column range 11 to 40.
			        if(column > hidari && column < migi ){
				        
			        // Row shita+6 (32) uses a per-column threshold repeating every 7 columns:
			        // columns 11, 18, 25, 32, 39 use 33; columns 12, 19, 26, 33, 40 use 28; the
			        // rest use 54, except columns 13 and 34, which are forced to 28. Example:
			        // column 13 holding "30" gives lv 28, and 28 <= 30, so it is highlighted;
			        // column 14 holding "30" gives lv 54 and is not.
			        if(row ==  shita+6){
			        	String s = (String)table.getValueAt(row, column);
			        	int k = 0; 
			        	// An empty cell leaves k at 0, which is below every threshold, so it is
			        	// never highlighted; a non-numeric string makes Integer.valueOf throw
			        	// NumberFormatException.
			        	if(s != null){
			        		k = Integer.valueOf(s);
			        	}
			        	int lv;
			        	if(column ==hidari + 1 || column == hidari + 1 + 7 || column == hidari + 1 + 14 ||column == hidari + 1 + 21 ||column == hidari + 1 + 28){
			        		lv = 33;
			        	}else if(column ==hidari + 2 || column == hidari + 2 + 7 || column == hidari + 2 + 14 ||column == hidari + 2 + 21 ||column == hidari + 2 + 28){
			        		lv = 28;
			        	}else{
			        		lv = 54;
			        	}
			        	
			        	if(column ==hidari + 3 || column == hidari + 24 ){
			        		lv = 28;
			        	}
			        	if(lv <= k){
			        		setBackground(new Color(aa, bb, cc));
			        	}else{
			        		setForeground(getForeground());
			        	}
			        	return this;
			        }
			        
			        
			        // Rows 33 and 34 share a fixed threshold of 16: "16" is highlighted and "15"
			        // is not.
			        if(row ==  shita+ 7 || row ==  shita+ 8 ){
			        	
			        	String s = (String)table.getValueAt(row, column);
			        	int k = 0; 
			        	if(s != null){
			        		k = Integer.valueOf(s);
			        	}
			        	int lv = 16;
			        	if(lv <= k){
			        		setBackground(new Color(aa, bb, cc));
			        	}else{
			        		setForeground(getForeground());
			        	}
			        	return this;
			        }
			        }
			        
			    	return this;

			   }
			}
			/**
			 * Installed on the P.LDAY columns just before the first day (P.Y+1-P.LDAY to P.Y). It
			 * applies the same letter highlighting as Renderer06, uses an olive colour for row 2
			 * and has no count-row rules.
			 */
			class Renderer07 extends DefaultTableCellRenderer {
			    public Component getTableCellRendererComponent
			        (JTable table, Object value,
			        boolean isSelected, boolean hasFocus, int row, int column)
			        {

			        setText((String)value);
			        setFont(FONT1);
			        if(row==2){
			        setBackground(new Color(170, 180, 130));
			        return this;
			        }
			        setBackground(Color.white);
			        setText((String)value);
			        setFont(FONT1);
			        int a = 210;
			        int b = 210;
			        int c = 210;
			        if(row > (ue) && row < shita){
				        if(column > hidari && column < migi ){
				        
				        if("希".equals(table.getValueAt(row, column))){
				        	setFont(FONT);
				        	setBackground(new Color(a, b, c));
				        }
				        if("会".equals(table.getValueAt(row, column))){
				        	setFont(FONT);
				        	setBackground(new Color(a, b, c));
				        }
				        if("研".equals(table.getValueAt(row, column))){
				        	setFont(FONT);
				        	setBackground(new Color(a, b, c));
				        }
				        }
			        }else{
			        	setFont(FONT);
		        		setForeground(getForeground());
			        }
			        
			    	return this;

			   }
			}
	
	
	/**
	 * The anonymous subclass adjusts every cell after its column renderer has run, so these
	 * colours override whatever the renderer set.
	 */
	public static JTable tb = new JTable(90,100){
				
		public Component prepareRenderer
		(TableCellRenderer tcr,int row,int column){
			Component c = super.prepareRenderer(tcr, row, column);
			
			// When the row's cell in column P.Y+43 equals "0", columns 11 to 40 of that row get
			// blue text. Every other case restores the table foreground, which is needed because
			// renderer components are reused across cells.
			if("0".equals(getValueAt(row ,P.Y+30+13))){
				if(column >hidari  && column <migi  ){
					c.setForeground(Color.blue);
				}else{
			     	c.setForeground(getForeground());
				}
			}else{
				c.setForeground(getForeground());
			}
			
			// With swt on, columns 4 to 40 are checked; row-3 and column-11 map a cell to the
			// [staff][day] index of P.table_gene_check, bounded here to 23 by 30. Columns 4 to 10
			// and rows below 3 fail that bound and keep the renderer's background, while columns
			// outside 4 to 40 are forced to white.
			if(swt){
				if(column >hidari - 7 && column < migi  ){
						if(row-3 >= 0 && (column-11) >= 0 && row-3 < 23 && (column-11) < 30){
						if (P.table_gene_check[row - 3][column -11] ==1){
							c.setBackground(new Color(205, 175, 175));
						}
						}
					
				}else{
					c.setBackground(Color.white);
				}
			}
			
				return c;
			}
		};
		
	public static JScrollPane sp = new JScrollPane(tb);
	/**
	 * The text is built once when the class loads from the P values at that moment; later changes
	 * to P are not reflected.
	 */
	static Label label_data = new Label("人数"+P.T_TATE+"　日数"+P.T_YOKO+"   最低LV "+"日("+P.mini_LV_week+","+P.mini_LV_sat+","+P.mini_LV_holi+")"+" 深("+P.mini_LV_shin+")"+"準("+P.mini_LV_jun+")"); 
	static Label label_f = new Label("H1+H2+H3=");
	static Label label_yoko = new Label("横の制約 ");
	static Label label_alpha = new Label("α ");
	static Label label_beta = new Label("β");
	static Label label_ganma = new Label("γ");
	/**
	 * Built at class load from P.jigen_count and P.FIXED_D; public so other code can replace the
	 * text.
	 */
	public static Label label_jigen = new Label("/"+P.jigen_count); 
	public static Label label_fixed_jigen = new Label("　　　　　"+P.FIXED_D); 
	static Label label_H1 = new Label("H1 ");
	static Label label_H2 = new Label("H2");
	static Label label_H3 = new Label("H3");
	/**
	 * nichi_total is still 0 at class load, so this starts as " 0"; init_table replaces it with
	 * the average.
	 */
	static Label label_tate_zero = new Label(" "+ nichi_total/P.T_TATE);
	static Label label_yoko_zero = new Label("横 all0");
	public static JTextField text_tate_zero = new JTextField(P.TATE_H_zero+"",4);
	public static JTextField text_yoko_zero = new JTextField(P.YOKO_H_zero+"",4);
	public static JTextField text_tate0 = new JTextField("3",4);
	public static JTextField text_tate1 = new JTextField("2",4);
	public static JTextField text_tate2 = new JTextField("2",4);
	public static JTextField text_yoko = new JTextField("8",4);
	public static JTextField text_H1 = new JTextField("",4);
	public static JTextField text_H2 = new JTextField("",4);
	public static JTextField text_H3 = new JTextField("",4);
	static Label label_fit = new Label("Distance");
	public static JTextField text_mini_fit = new JTextField("",8);

	/**
	 * Arguments are orientation, value 1, extent 0, minimum 1 and maximum 10, so with zero extent
	 * the value ranges from 1 to 10; each change is copied into P.W_1 to P.W_3.
	 */
	JScrollBar sb1 = new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,10);
	JScrollBar sb2= new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,10);
	JScrollBar sb3 = new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,10);
	/**
	 * Map to P.H_Direciton values 0 to 3 in actionPerformed; group1 keeps exactly one selected,
	 * starting with radio_N.
	 */
	public static JRadioButton radio_N =  new JRadioButton("N",true) ;
	public static JRadioButton radio1 =  new JRadioButton("H1") ;
	public static JRadioButton radio2 = new JRadioButton("H2") ;
	public static JRadioButton radio3 = new JRadioButton("H3") ;
	static ButtonGroup group1 = new ButtonGroup(); 
	
	/**
	 * Each of these arrays is filled with four new panels in the constructor; panel[0] stacks
	 * panel_mini[0] to panel_mini[2] in a 3x1 grid below the table.
	 */
	JPanel[] panel = new JPanel[4];
	JPanel[] panel_mini = new JPanel[4];

	/**
	 * Sets up renderers and widths, fills the grid through init_table, builds the control panels,
	 * shows the frame, and only then registers the radio listeners.
	 */
	public Table(String title) {
		super(title);
	
	
		  DefaultTableCellRenderer renderer04 = new Table.Renderer04();
		  DefaultTableCellRenderer renderer06 = new Table.Renderer06();
		  DefaultTableCellRenderer renderer07 = new Table.Renderer07();
		  DefaultTableColumnModel columnModel = (DefaultTableColumnModel)tb.getColumnModel();
		    TableColumn column = null;
		    // Renderer04 goes on the name column, Renderer06 on the 30 day columns and Renderer07
		    // on the P.LDAY columns of the earlier period that come just before them.
		    columnModel.getColumn(P.Y - P.LDAY).setCellRenderer(renderer04);
		    for (int i = P.Y + 1; i < P.Y + 1 + 30; i++) {
			      columnModel.getColumn(i).setCellRenderer(renderer06);
			}
		    for (int i = P.Y + 1-P.LDAY; i < P.Y + 1 ; i++) {
		      columnModel.getColumn(i).setCellRenderer(renderer07);
		    }
		    // Every column first gets width 20; the specific widths below must come afterwards or
		    // this loop would overwrite them.
		    for (int i=0; i < columnModel.getColumnCount(); i++) {
		      column = columnModel.getColumn(i);
		      column.setPreferredWidth(20);
		    }
		    column = columnModel.getColumn(0);
		    column.setPreferredWidth(2);
		    
		    
		    // Team, LV, rank and name columns sit at P.Y-3-P.LDAY through P.Y-P.LDAY, matching
		    // where flame_set writes those attributes.
		    column = columnModel.getColumn(P.Y - 3 - P.LDAY);
		    column.setPreferredWidth(10);
		    
		    column = columnModel.getColumn(P.Y - 2 - P.LDAY);
		    column.setPreferredWidth(20);
		    
		    column = columnModel.getColumn(P.Y - 1 - P.LDAY);
		    column.setPreferredWidth(60);
		    
		    column = columnModel.getColumn(P.Y  - P.LDAY);
		    column.setPreferredWidth(44);
		    
		
		    column = columnModel.getColumn(P.Y + 31);
		    column.setPreferredWidth(30);
		    
		    for (int i = P.Y + 43; i <P.Y+51; i++) {
			      column = columnModel.getColumn(i);
			      column.setPreferredWidth(35);
			}
		    
		    // P.Y+46 lies inside the 35-wide range set just above, and this later call leaves it
		    // at 60.
		    column = columnModel.getColumn(P.Y +46 );
		    column.setPreferredWidth(60);
		    label_data.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_f.setFont(new Font("MS UI Gothic", Font.BOLD, 17));
		    label_yoko.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_fit.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_tate_zero.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_yoko_zero.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_H1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_H2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_H3.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_H1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_H2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_H3.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_tate0.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_tate1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_tate2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_tate_zero.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_yoko_zero.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    alpha.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    beta.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    ganma.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_fixed_jigen.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_jigen.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_alpha.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_beta.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    label_ganma.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_yoko.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    text_mini_fit.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		    
		    for(int i = 0;i<4;i++){
		    	panel[i]= new JPanel();
		    
		    }
		    for(int i = 0;i<4;i++){
		    	panel_mini[i]= new JPanel();
		    
		    }
		    
			sb1.addAdjustmentListener(this);
			sb1.setPreferredSize(new Dimension(100,17));
			sb2.addAdjustmentListener(this);
			sb2.setPreferredSize(new Dimension(100,17));
			sb3.addAdjustmentListener(this);
			sb3.setPreferredSize(new Dimension(100,17));

		    // With auto-resize off the preferred widths hold, and the scroll pane scrolls
		    // horizontally across the 100 columns.
		    tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		    // Fills the grid and the P arrays before the frame becomes visible.
		    init_table();
			//　グリッドレイアウトを利⽤
			setLayout(new GridLayout(2,1));
			
			group1.add(radio_N);
			group1.add(radio1);
			group1.add(radio2);
			group1.add(radio3);
			group_t.add(radio_t1);
			group_t.add(radio_t2);
			
			panel_mini[0].add(radio_t1);
			panel_mini[0].add(radio_t2);
			panel_mini[0].add(label_H1);
			panel_mini[0].add(text_H1);
			panel_mini[0].add(label_H2);
			panel_mini[0].add(text_H2);
			panel_mini[0].add(label_H3);
			panel_mini[0].add(text_H3);
			panel_mini[0].add(label_f);
			panel_mini[0].add(label_fit);
			panel_mini[0].add(text_mini_fit);
			panel_mini[1].add(saiyou);
			panel_mini[1].add(you);
			panel_mini[1].add(dakyo);
			panel_mini[1].add(yokushi);

			
			panel_mini[2].add(label_data);
			panel_mini[2].add(label_jigen);
			panel_mini[2].add(label_fixed_jigen);
			panel_mini[2].add(label_tate_zero);	
		
			
			panel[0].setLayout(new GridLayout(3,1));
			panel[0].add(panel_mini[0]);
			panel[0].add(panel_mini[1]);
			panel[0].add(panel_mini[2]);
			
			

			// The content pane puts the scrolling table in the centre and the stacked control
			// panels to the south.
			getContentPane().setLayout(new BorderLayout());
			sp.setPreferredSize(new Dimension(1000, 1000));
			getContentPane().add("Center",sp);
			getContentPane().add("South",panel[0]);
			
			// Closing this window ends the whole JVM.
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			setSize(1200,800);

			setVisible(true);
			
			
			// actionPerformed reads the state of all radios rather than the event source, so the
			// same handler serves all six buttons.
			radio_N.addActionListener(this);
			radio1.addActionListener(this);
			radio2.addActionListener(this);
			radio3.addActionListener(this);
			
			radio_t1.addActionListener(this);
			radio_t2.addActionListener(this);
			
			
	}
	
	
	/**
	 * Writes the fixed input data into the grid using setValueAt(value, row, column): staff s sits
	 * on row P.X+1+s, and attributes occupy the columns left of the days. It then parses the
	 * written cells into P.NURASE_RANK, P.LV, P.TEAM and P.laset_tb. It must run before init_table
	 * reads the required-count cells, since those cells are empty until written here.
	 */
	public static void flame_set(){

		int table_seiyaku_ichi = 1;
		int a_beteran = 0;
		int a_cyu = 0;
		int a_shin = 0;
		int b_beteran = 0;
		int b_cyu = 0;
		int b_shin = 0;
		
		tb.setFont(FONT);
		tb.setValueAt("先",P.X-2, P.Y -P.LDAY+ 3);
		tb.setValueAt("月",P.X - 2, P.Y - P.LDAY + 4);

		
		tb.setValueAt("名前",-1+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("スキル",-1+P.X+1,P.Y-P.LDAY-1);
		tb.setValueAt("LV",-1+P.X+1,P.Y-P.LDAY-2);
		
		// Writes numbers 1 to P.T_TATE into the name column; the fixed names just below overwrite
		// the first 23 of them.
		for(int s = 0; s < P.T_TATE; s++){
			tb.setValueAt(""+(s+1),s+P.X+1, P.Y-P.LDAY);
	    }
		
		tb.setValueAt("Aさん",0+P.X+1,P.Y-P.LDAY);
		tb.setValueAt("Bさん",1+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Cさん",2+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Dさん",3+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Eさん",4+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Fさん",5+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Gさん",6+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Hさん",7+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Iさん",8+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Jさん",9+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Kさん",10+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Lさん",11+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Mさん",12+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Nさん",13+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Oさん",14+P.X+1, P.Y-P.LDAY);
		
		tb.setValueAt("Pさん",15+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Qさん",16+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Rさん",17+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Sさん",18+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Tさん",19+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Uさん",20+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Vさん",21+P.X+1, P.Y-P.LDAY);
		tb.setValueAt("Wさん",22+P.X+1, P.Y-P.LDAY);
		
		// Rank column: staff 0 to 10 are ベテラン and 11 to 12 are 中堅, followed by individual
		// assignments for staff 13 to 22.
		int rank = P.Y-1-P.LDAY;
		
		for(int s = 0; s <11; s++){
			tb.setValueAt("ベテラン",s+P.X+1,rank);
		}
		for(int s = 11; s <13; s++){
			tb.setValueAt("中堅",s+P.X+1,rank);
		}
		
		tb.setValueAt("ベテラン",13+P.X+1,rank);
		tb.setValueAt("ベテラン",14+P.X+1,rank);
		tb.setValueAt("中堅",15+P.X+1,rank);
		tb.setValueAt("ベテラン",16+P.X+1,rank);
		tb.setValueAt("中堅",17+P.X+1,rank);
		tb.setValueAt("新人",18+P.X+1,rank);
		tb.setValueAt("新人",19+P.X+1,rank);
		tb.setValueAt("中堅",20+P.X+1,rank);
		tb.setValueAt("新人",21+P.X+1,rank);
		tb.setValueAt("中堅",22+P.X+1,rank);
		
		// Maps rank text to 3, 2 and 1. The == test matches because each cell holds the very
		// literal written above, and equal string literals are interned; a string built at runtime
		// with the same characters would not match and would leave the entry unchanged.
		for(int s = 0; s <P.T_TATE; s++){
			if(tb.getValueAt(P.X+1+s, rank).toString()=="ベテラン"){
				P.NURASE_RANK[s]=3;
			}
			if(tb.getValueAt(P.X+1+s, rank).toString()=="中堅"){
				P.NURASE_RANK[s]=2;
			}
			if(tb.getValueAt(P.X+1+s, rank).toString()=="新人"){
				P.NURASE_RANK[s]=1;
			}
		}
		
		// LV column: one level per staff member, parsed into P.LV by the loop below via
		// String.valueOf.
		int lv = P.Y-2-P.LDAY;
		
		 
			tb.setValueAt("10", P.X+1, lv);
			tb.setValueAt("9", P.X+2, lv);
			tb.setValueAt("9", P.X+3, lv);
			tb.setValueAt("8", P.X+4, lv);
			tb.setValueAt("8", P.X+5, lv);
			tb.setValueAt("8", P.X+6, lv);
			tb.setValueAt("7", P.X+7, lv);
			tb.setValueAt("7", P.X+8, lv);
			tb.setValueAt("7", P.X+9, lv);
			tb.setValueAt("8", P.X+10, lv);
			tb.setValueAt("7", P.X+11, lv);
			tb.setValueAt("5", P.X+12, lv);
			tb.setValueAt("6", P.X+13, lv);
			tb.setValueAt("8", P.X+14, lv);
			tb.setValueAt("8", P.X+15, lv);
			tb.setValueAt("5", P.X+16, lv);
			tb.setValueAt("7", P.X+17, lv);
			tb.setValueAt("6", P.X+18, lv);
			tb.setValueAt("1", P.X+19, lv);
			tb.setValueAt("2", P.X+20, lv);
			tb.setValueAt("4", P.X+21, lv);
			tb.setValueAt("3", P.X+22, lv);
			tb.setValueAt("4", P.X+23, lv);
			
			
					for(int s = 0; s <P.T_TATE; s++){
						 // An empty cell becomes "null" through String.valueOf and makes
						 // Integer.valueOf throw, so P.T_TATE must not exceed the 23 rows written
						 // above.
						 P.LV[s] =Integer.valueOf(String.valueOf(tb.getValueAt(P.X + 1 + s, lv)));
					 }
		
		
		
		// Team column: "A" maps to P.TEAM 1 and "B" to 2, using the same interned-literal
		// comparison as the rank mapping.
		int  team = P.Y-3-P.LDAY;
		
		
		
		tb.setValueAt("A",P.X+1,team);
		tb.setValueAt("B",P.X+2,team);
		tb.setValueAt("A",P.X+3,team);
		tb.setValueAt("B",P.X+4,team);
		tb.setValueAt("B",P.X+5,team);
		tb.setValueAt("A",P.X+6,team);
		tb.setValueAt("A",P.X+7,team);
		tb.setValueAt("B",P.X+8,team);
		tb.setValueAt("A",P.X+9,team);
		tb.setValueAt("A",P.X+10,team);
		tb.setValueAt("A",P.X+11,team);
		tb.setValueAt("B",P.X+12,team);
		tb.setValueAt("A",P.X+13,team);
		tb.setValueAt("A",P.X+14,team);
		tb.setValueAt("B",P.X+15,team);
		tb.setValueAt("A",P.X+16,team);
		tb.setValueAt("A",P.X+17,team);
		tb.setValueAt("B",P.X+18,team);
		tb.setValueAt("B",P.X+19,team);
		tb.setValueAt("B",P.X+20,team);
		tb.setValueAt("B",P.X+21,team);
		tb.setValueAt("A",P.X+22,team);
		tb.setValueAt("B",P.X+23,team);
		
		
		 
		for(int s = 0; s <P.T_TATE; s++){
			
			if(tb.getValueAt(P.X+1+s, team).toString()=="A"){
				
		
				P.TEAM[s]=1;
			}
			if(tb.getValueAt(P.X+1+s, team).toString()=="B"){		
				P.TEAM[s]=2;
			}	
		}
	
		 // Sums LV per team and rank. Example: staff 0 is team A, ベテラン, LV 10, so it adds 10 to
		 // a_beteran; staff with any other team or rank code add nothing.
		 for(int s = 0; s <P.T_TATE; s++){	 
			 if(P.TEAM[s] == 1){
				 if(P.NURASE_RANK[s] == 3){
					 a_beteran = a_beteran +P.LV[s];
				 }
				 if(P.NURASE_RANK[s] == 2){
					 a_cyu = a_cyu +P.LV[s];
				 }
				 if(P.NURASE_RANK[s] == 1){
					 a_shin = a_shin +P.LV[s];
				 }
			 }
				 
			 if(P.TEAM[s] == 2){
				 if(P.NURASE_RANK[s] == 3){
					 b_beteran = b_beteran +P.LV[s];
				 }
				 if(P.NURASE_RANK[s] == 2){
					 b_cyu = b_cyu +P.LV[s];
				 }
				 if(P.NURASE_RANK[s] == 1){
					 b_shin = b_shin +P.LV[s];
				 }
			 }
				
		 }
		 
		 // The six sums and their labels go into a small block at row P.T_TATE+8, columns
		 // P.T_YOKO+23 to P.T_YOKO+26.
		 int x = P.T_TATE+8;
		 int y = P.T_YOKO+23;
		 tb.setValueAt("lv_A",x,y);
		 tb.setValueAt("lv_B",x+1,y);
		 
		 tb.setValueAt("ベ",x-1,y+1);
		 tb.setValueAt("中",x-1,y+2);
		 tb.setValueAt("新",x-1,y+3);
		 
		 tb.setValueAt(a_beteran+"",x,y+1);
		 tb.setValueAt(a_cyu+"",x,y+2);
		 tb.setValueAt(a_shin+"",x,y+3);
		 
		 tb.setValueAt(b_beteran+"",x+1,y+1);
		 tb.setValueAt(b_cyu+"",x+1,y+2);
		 tb.setValueAt(b_shin+"",x+1,y+3);
		
		
		// Labels the earlier-period columns with day numbers starting at 26 on row P.X, so the
		// k-th of them shows 26+k.
		for(int k = 0; k <P.LDAY ; k++){
			tb.setValueAt(26 + k + "",P.X ,k+P.Y+1-P.LDAY);
		}
		
		
		// Shift codes for the earlier period: each block sets one column at offset p (0 to 5) for
		// staff rows 1+P.X to 23+P.X.
		tb.setValueAt("休",1+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",2+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("深",3+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("深",4+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("準",5+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",6+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("　",7+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",8+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",9+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("　",10+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",11+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("　",12+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",13+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("　",14+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",15+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("準",16+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",17+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("深",18+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("準",19+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",20+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",21+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("休",22+P.X,P.Y+1-P.LDAY);
		tb.setValueAt("　",23+P.X,P.Y+1-P.LDAY);
		
		int p = 1;
		tb.setValueAt("　",1+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",2+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",3+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",4+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",5+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",6+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",7+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",8+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",9+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",10+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",11+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",12+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",13+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",14+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",15+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",16+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",17+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",18+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",19+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",20+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",21+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",22+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",23+P.X,P.Y+1-P.LDAY + p);
		
		p = 2;
		tb.setValueAt("休",1+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",2+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",3+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",4+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",5+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",6+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",7+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",8+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",9+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",10+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",11+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",12+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",13+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",14+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",15+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",16+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",17+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",18+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",19+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",20+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",21+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",22+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",23+P.X,P.Y+1-P.LDAY + p);

		p = 3;
		tb.setValueAt("休",1+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",2+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("研",3+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",4+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",5+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",6+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",7+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",8+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",9+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",10+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",11+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",12+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",13+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",14+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("研",15+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",16+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",17+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("研",18+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",19+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",20+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",21+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",22+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",23+P.X,P.Y+1-P.LDAY + p);
		
		p = 4;		
		tb.setValueAt("　",1+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",2+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",3+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",4+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",5+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",6+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",7+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",8+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",9+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",10+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",11+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",12+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",13+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",14+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",15+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",16+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",17+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",18+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",19+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",20+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",21+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",22+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",23+P.X,P.Y+1-P.LDAY + p);
		
		p = 5;
		tb.setValueAt("準",1+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",2+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",3+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",4+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",5+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",6+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",7+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",8+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("準",9+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",10+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",11+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",12+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",13+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",14+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",15+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",16+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",17+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("休",18+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",19+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",20+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("深",21+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",22+P.X,P.Y+1-P.LDAY + p);
		tb.setValueAt("　",23+P.X,P.Y+1-P.LDAY + p);
		
		
		// Converts the earlier-period text into codes: 休 0, full-width space 1, 深 2, 準 3, 希 4, 会
		// 5, 研 6. Only offsets 0 to 5 and 23 staff are written above, so P.LDAY above 6 or
		// P.T_TATE above 23 reaches an empty cell, and toString on it throws.
		for(int s = 0; s <P.T_TATE; s++){
			for(int t = 0; t < P.LDAY; t++){
				 
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="休"){	
					 
					P.laset_tb[s][t]=0;
			}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="　"){
					P.laset_tb[s][t]=1;
				}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="深"){
					P.laset_tb[s][t]=2;
				}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="準"){
					P.laset_tb[s][t]=3;
				}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="希"){
					
					P.laset_tb[s][t]=4;
				}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="会"){
					
					P.laset_tb[s][t]=5;
				}
				if(tb.getValueAt(P.X+1+s, P.Y+1-P.LDAY +t).toString()=="研"){
					
					P.laset_tb[s][t]=6;
				}
			}
		}	
		 // Folds the three special codes back into the basic ones: 4 becomes 0 and 5 or 6 become
		 // 1. For example, staff 2 at offset 3 holds 研, so it is coded 6 and then stored as 1.
		 for(int s = 0; s <P.T_TATE; s++){	
			for(int t = 0; t < P.LDAY; t++){
				 
			 if(P.laset_tb[s][t]  == 4){
				 P.laset_tb[s][t] = 0;
			 }
			 if(P.laset_tb[s][t]  == 5){
				
				 P.laset_tb[s][t] = 1;
			 }
			 if(P.laset_tb[s][t]  == 6){
				
				 P.laset_tb[s][t] = 1;
			 }
			}
		 }
		 
		tb.setValueAt("日",P.X-1, P.Y+1-P.LDAY);
	
		// Numbers the day columns 1 to P.T_YOKO and labels the weekday row: k%7==0 gives 土 and
		// (k-1)%7==0 gives 日, so k=0 and 7 are 土 and k=1 and 8 are 日. For k=0, (k-1)%7 is -1 in
		// Java, so no 日 is written there. k=2 and k=23 then become 祝, overwriting any earlier
		// label.
		for(int k = 0; k <P.T_YOKO ; k++){
			tb.setValueAt(k+1 + "",P.X,k+P.Y+1);
			
			if(k%7 == 0){
				tb.setValueAt("土",P.X - 1, k+P.Y+1);
				
			}
			if((k-1)%7 == 0){
				tb.setValueAt("日",P.X - 1, k+P.Y+1);
				
			}
			
			if(k== 2 || k == 23){
				tb.setValueAt("祝",P.X - 1, k+P.Y+1);			
			}
		}
		
		// Labels of the requirement area: 制 and 約 below the day block, and 日, 深 and 準 as row
		// headers of three requirement rows placed after the staff rows.
		tb.setValueAt("制",P.X - 1, P.T_YOKO+P.Y+ 1 + 6);
		tb.setValueAt("約",P.X - 1, P.T_YOKO+P.Y+ 1 + 7);
		tb.setValueAt("約",1+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y);
		tb.setValueAt("制",1+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y-1);

		// Required 日 count per day: row P.X+3+P.T_TATE, column P.Y+d for day d from 1 to 30.
		// init_table reads these into P.S_NICHI and writes their total at column P.Y+31.
		tb.setValueAt("日",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y);
		tb.setValueAt("深",3+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y);
		tb.setValueAt("準",4+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+2);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+3);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+4);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+5);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+6);
		tb.setValueAt("12",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+7);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+8);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+9);
		tb.setValueAt("11",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+10);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+11);
		tb.setValueAt("9",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+12);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+13);
		tb.setValueAt("10",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+14);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+15);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+16);
		tb.setValueAt("9",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+17);
		tb.setValueAt("12",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+18);
		tb.setValueAt("12",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+19);
		tb.setValueAt("9",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+20);
		tb.setValueAt("13",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+21);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+22);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+23);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+24);
		tb.setValueAt("12",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+25);
		tb.setValueAt("12",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+26);
		tb.setValueAt("11",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+27);
		tb.setValueAt("9",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+28);
		tb.setValueAt("6",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+29);
		tb.setValueAt("5",2+P.X+table_seiyaku_ichi+P.T_TATE, 0+P.Y+30);

	}
	
	/**
	 * Copies the per-day requirements held in P.S_NICHI, P.S_SHIN and P.S_JUN into a second block
	 * 39 rows below the first requirement rows. It shows the values after init_table's
	 * adjustments, so it must run after they are filled.
	 */
	public static void init_condition_table(){
		 
		int table_seiyaku2_ichi = 40;
		
		for(int i = 0; i < P.T_YOKO; i++){
			tb.setValueAt(P.S_NICHI[i] +"", 2+P.X+table_seiyaku2_ichi+P.T_TATE, 0+P.Y+i+1);
			tb.setValueAt(P.S_SHIN[i] +"", 3+P.X+table_seiyaku2_ichi+P.T_TATE, 0+P.Y+i+1);
			tb.setValueAt(P.S_JUN[i] +"", 4+P.X+table_seiyaku2_ichi+P.T_TATE, 0+P.Y+i+1);
		}
		
	}

	/**
	 * Marks, for each staff row s of P.table_gene, every day belonging to a three-day window whose
	 * codes match one of the patterns chosen by condition. The result goes to P.table_gene_check
	 * as 1; all other days are 0. A condition outside 0 to 3 matches nothing and leaves the whole
	 * array cleared.
	 */
	public static void tabel_gene_check(int condition){
		int hantei = 0;
		 for(int s = 0; s < P.T_TATE ; s++){
			 for(int k = 0; k < P.T_YOKO ;k++){
				 P.table_gene_check[s][k]=0;

			 }
			}
		
			 // k stops at P.T_YOKO-3, so k+2 stays inside the day range.
			 for(int s = 0; s < P.T_TATE ; s++){

			 for(int k = 0; k < P.T_YOKO - 2; k++){
				
				 hantei = 0;
					 // Each condition has its own pair of patterns, compared against the day codes
					 // 0 to 3 used in P.laset_tb; condition 0, for instance, flags 1-2-3 and
					 // 3-0-0.
					 if(condition == 0)	{
						if(P.table_gene[s][k] == 1 && P.table_gene[s][k+1] == 2 && P.table_gene[s][k+2] == 3){
							hantei = 1;
						}
						if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 0){
							hantei = 1;
						}
						
					 }
					if(condition == 1){		
						if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 1){
							hantei = 1;
						}
						
						if(P.table_gene[s][k] == 0 && P.table_gene[s][k+1] == 1 && P.table_gene[s][k+2] == 2){
							hantei = 1;
						}
						
						 }
					if(condition == 2){		
						if(P.table_gene[s][k] == 1 && P.table_gene[s][k+1] == 3 && P.table_gene[s][k+2] == 3){
							hantei = 1;
						}
						if(P.table_gene[s][k] == 1 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 3){
							hantei = 1;
						}
					}
					if(condition == 3)		{
						 
						if(P.table_gene[s][k] == 0 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 2){
							hantei = 1;
							
						}
						if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 1 && P.table_gene[s][k+2] == 0){
							hantei = 1;
						}
						
						
						// When P.NSP_PROBLEM_NO is 1, condition 3 also flags eleven more triples,
						// including runs of the same code such as 0-0-0 and 3-3-3.
						if(P.NSP_PROBLEM_NO == 1){
								if(P.table_gene[s][k] == 0 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 1){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 0 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 0){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 1 && P.table_gene[s][k+1] == 1 && P.table_gene[s][k+2] == 1){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 1 && P.table_gene[s][k+1] == 1 && P.table_gene[s][k+2] == 2){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 2 && P.table_gene[s][k+2] == 3){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 2 && P.table_gene[s][k+1] == 3 && P.table_gene[s][k+2] == 3){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 3 && P.table_gene[s][k+2] == 3){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 2 && P.table_gene[s][k+1] == 2 && P.table_gene[s][k+2] == 2){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 2 && P.table_gene[s][k+2] == 2){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 3 && P.table_gene[s][k+1] == 2 && P.table_gene[s][k+2] == 1){
									hantei = 1;
								}
								if(P.table_gene[s][k] == 0 && P.table_gene[s][k+1] == 0 && P.table_gene[s][k+2] == 3){
									hantei = 1;
								}
									}
					 }
					// a cell already marked by an earlier window stays marked
					if(hantei!= 0 || P.table_gene_check[s][k] != 1){
					// Windows run left to right, so any mark already on day k+1 or k+2 also covers
					// day k; skipping when day k is marked therefore never erases an earlier mark.
					// Example with codes 1,2,3,1 and condition 0: k=0 marks days 0 to 2, and k=1
					// (codes 2,3,1) does not match but is skipped because day 1 is marked.
					P.table_gene_check[s][k]=hantei;
					P.table_gene_check[s][k+1]=hantei;
					P.table_gene_check[s][k+2]=hantei;
					}
			}
			}
	}
	
	/**
	 * Rebuilds the grid and the derived P values: calls flame_set, optionally applies the fixed
	 * entries, reads the per-day requirement rows into P.S_NICHI, P.S_SHIN and P.S_JUN with their
	 * totals, and writes per-staff average quotas. It ends by storing the sum of all daily
	 * requirements in P.init_Ob.
	 */
	public static void init_table(){
		int total2=0;
		int total3=0;
		int jigen = 0;
		int table_seiyaku_ichi = 1;
		nichi_total =0;
		flame_set();
		// The per-day counters and check flags are zeroed before init_pre_table adds to them, so
		// repeated calls do not accumulate.
		for(int k = 0; k <P.T_YOKO; k++){
	 		P.init_yasumi[k] = 0;
	 		P.init_nichi[k] = 0;

	 		for(int s = 0; s <P.T_TATE; s++){
	 			P.init_check[s][k] = 0;
			}
		}
		if(P.INIT_TABLE_SET){
	 	init_pre_table();
		}
	

	 
		for(int i = 0; i < P.T_YOKO; i++){
			// If P.T_YOKO exceeded the 30 days written by flame_set, an empty cell would read as
			// "null" and Integer.valueOf would throw NumberFormatException.
			P.S_NICHI[i] = Integer.valueOf(String.valueOf(tb.getValueAt(P.X+2+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1+i)));
			 
		 }
		for(int i = 0; i < P.T_YOKO; i++){
			// Sums the same cells again. With 30 days, the values written by flame_set total 257,
			// which is stored on the requirement row at column P.Y+31.
			nichi_total = nichi_total+Integer.valueOf(String.valueOf(tb.getValueAt(P.X+2+table_seiyaku_ichi+P.T_TATE, 0+P.Y+i+1)));
			
		 } 
		tb.setValueAt(nichi_total+"", P.X+2+table_seiyaku_ichi+P.T_TATE, 0+P.Y+31);
		// Average required days per staff, formatted by the default-locale NumberFormat; 257 over
		// 23 staff shows as 11.174.
		label_tate_zero.setText(" "+ nf.format((double)nichi_total/(double)P.T_TATE));
		
		for(int i = 0; i < P.T_YOKO; i++){
			// Every day's 深 requirement is set to "3" and read back, so total2 is 3 times
			// P.T_YOKO, 90 for 30 days; the 準 row below works the same way and gives total3.
			tb.setValueAt("3", P.X+3+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1+i);
			
		 }
		
		for(int i = 0; i < P.T_YOKO; i++){
			total2 = total2+Integer.valueOf(String.valueOf(tb.getValueAt(P.X+3+table_seiyaku_ichi+P.T_TATE, 0+P.Y+i+1)));
		 }  
		tb.setValueAt(total2+"", P.X+3+table_seiyaku_ichi+P.T_TATE, 0+P.Y+31);
		
		for(int i = 0; i < P.T_YOKO; i++){
		P.S_SHIN[i] = Integer.valueOf(String.valueOf(tb.getValueAt(P.X+3+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1+i)));
		 }
		
		
		for(int i = 0; i < P.T_YOKO; i++){
			tb.setValueAt("3", P.X+4+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1+i);
		 }
		
		for(int i = 0; i < P.T_YOKO; i++){
			total3 = total3+Integer.valueOf(String.valueOf(tb.getValueAt(P.X+4+table_seiyaku_ichi+P.T_TATE, 0+P.Y+i+1)));
		 }   
		tb.setValueAt(total3+"", P.X+4+table_seiyaku_ichi+P.T_TATE, 0+P.Y+31);
		
		for(int i = 0; i < P.T_YOKO; i++){
			P.S_JUN[i] = Integer.valueOf(String.valueOf(tb.getValueAt(P.X+4+table_seiyaku_ichi+P.T_TATE, 0+P.Y+1+i)));
		 }
		// Fixed work entries reduce the remaining 日 requirement per day. Day 9 reads 11 from the
		// grid and has two entries of 5 or more in init_pre_table, so P.S_NICHI[9] becomes 9.
		if(P.INIT_TABLE_SET){
		 for(int i = 0; i < P.T_YOKO; i++){
			P.S_NICHI[i] = P.S_NICHI[i]-P.init_nichi[i];
		 }
		}
		// Labels the four per-staff quota rows placed five to eight rows below the day block.
		tb.setValueAt("日", P.X, P.Y+2+P.T_YOKO+5);
		tb.setValueAt("深", P.X, P.Y+2+P.T_YOKO+6);
		tb.setValueAt("準", P.X, P.Y+2+P.T_YOKO+7);
		tb.setValueAt("休", P.X, P.Y+2+P.T_YOKO+8);
		
		for(int i = 0; i < P.T_TATE; i++){	
			// Integer division gives each staff member the same quota, so 257/23 becomes 11 and
			// the remainder is dropped.
			tb.setValueAt(nichi_total/P.T_TATE+"", P.X+1+i, P.Y+2+P.T_YOKO+5);
		}
		for(int i = 0; i < P.T_TATE; i++){	
			tb.setValueAt(total2/P.T_TATE+"", P.X+1+i, P.Y+2+P.T_YOKO+6);
		}
		for(int i = 0; i < P.T_TATE; i++){	
			tb.setValueAt(total3/P.T_TATE+"", P.X+1+i, P.Y+2+P.T_YOKO+7);
		}
		for(int i = 0; i < P.T_TATE; i++){	
			tb.setValueAt(P.No_YASUMI +"", P.X+1+i, P.Y+2+P.T_YOKO+8);
		} 
		// P.one_day sums the three requirements per day; day 0 gives 6+3+3 = 12, since no fixed
		// work entry falls on it. Their total becomes P.init_Ob, and it already excludes fixed
		// work days when P.INIT_TABLE_SET is on.
		for(int i = 0; i < P.T_YOKO; i++){	
			P.one_day[i] = P.S_NICHI[i]+P.S_SHIN[i]+P.S_JUN[i];
			jigen = jigen + P.one_day[i];
		}
		 // Runs after the subtraction above, so the copied block shows the reduced 日 counts.
		 if(P.INIT_TABLE_SET){
		init_condition_table();
		 }
		 P.init_Ob = jigen; 
	}
	
	
	/**
	 * Hard-codes fixed entries in P.init_tablegene indexed [staff][day], using 4 and values of 5
	 * or more, then tallies them per day. The indices reach staff 22 and day 29, so the arrays
	 * need at least 23 by 30 entries.
	 */
	public static void init_pre_table(){
		
		  P.init_tablegene[2][0] = 4;
		  P.init_tablegene[3][0] = 4;
		  P.init_tablegene[5][0] = 4;
		  P.init_tablegene[8][0] = 4;
		  P.init_tablegene[22][0] = 4;
		  
		  P.init_tablegene[2][1] = 4;
		  P.init_tablegene[6][1] = 4;
		  P.init_tablegene[8][1] = 4;
		  P.init_tablegene[10][1] = 4;
		  
		  P.init_tablegene[2][2] = 4;
		  P.init_tablegene[5][2] = 4;
		  P.init_tablegene[8][2] = 4;
		  P.init_tablegene[10][2] = 4;
		  P.init_tablegene[14][2] = 4;
		  
		  P.init_tablegene[2][3] = 4;
		  P.init_tablegene[10][3] = 4;
		  P.init_tablegene[11][3] = 4;
		  P.init_tablegene[20][3] = 4;
		  
		  P.init_tablegene[8][4] = 5;
		  P.init_tablegene[20][4] = 4;
		  
		  P.init_tablegene[6][5] = 4;
		  P.init_tablegene[14][5] = 5;
		  
		  P.init_tablegene[2][6] = 5;
		  P.init_tablegene[5][6] = 5;
		  P.init_tablegene[11][6] = 4;
		  
		  P.init_tablegene[0][7] = 4;
		  P.init_tablegene[7][7] = 4;
		  P.init_tablegene[11][7] = 4;
		  
		  P.init_tablegene[3][8] = 4;
		  P.init_tablegene[5][8] = 4;
		  P.init_tablegene[7][8] = 4;
		  P.init_tablegene[11][8] = 4;
		  P.init_tablegene[12][8] = 4;
		  P.init_tablegene[17][8] = 4;
		  P.init_tablegene[21][8] = 4;
		  P.init_tablegene[22][8] = 4;
		  
		  P.init_tablegene[1][9] = 5;
		  P.init_tablegene[2][9] = 5;
		  P.init_tablegene[3][9] = 4;
		  P.init_tablegene[4][9] = 4;
		  P.init_tablegene[5][9] = 4;
		  P.init_tablegene[17][9] = 4;
		  P.init_tablegene[21][9] = 4;
		  P.init_tablegene[22][9] = 4;
		  
		  P.init_tablegene[1][10] = 5;
		  P.init_tablegene[2][10] = 5;
		  P.init_tablegene[3][10] = 4;
		  P.init_tablegene[5][10] = 4;
		  P.init_tablegene[7][10] = 5;
		  P.init_tablegene[8][10] = 5;
		  P.init_tablegene[17][10] = 4;
		  P.init_tablegene[22][10] = 4;
		  
		  P.init_tablegene[0][11] = 4;
		  P.init_tablegene[2][11] = 5;
		  P.init_tablegene[14][11] = 4;
		  
		  P.init_tablegene[10][12] = 4;
		  P.init_tablegene[19][12] = 4;
		  P.init_tablegene[20][12] = 6;
		  
		  P.init_tablegene[4][13] = 4;
		  P.init_tablegene[5][13] = 5;
		  P.init_tablegene[19][13] = 4;
		  
		  P.init_tablegene[4][14] = 4;
		  
		  P.init_tablegene[0][16] = 5;
		  P.init_tablegene[1][16] = 5;
		  P.init_tablegene[2][16] = 5;
		  P.init_tablegene[4][16] = 4;
		  
		  P.init_tablegene[0][17] = 5;
		  P.init_tablegene[3][17] = 4;
		  P.init_tablegene[9][17] = 5;
		  P.init_tablegene[20][17] = 4;
		  P.init_tablegene[21][17] = 4;
		  
		  P.init_tablegene[4][18] = 5;
		  P.init_tablegene[8][18] = 5;
		  P.init_tablegene[10][18] = 5;
			   
		  P.init_tablegene[1][20] = 4;
		  P.init_tablegene[5][20] = 6;
		  P.init_tablegene[8][20] = 6;
		  P.init_tablegene[13][20] = 4;
		  P.init_tablegene[14][20] = 6;
		  P.init_tablegene[15][20] = 5;
		  
		  P.init_tablegene[1][21] = 4;
		  P.init_tablegene[12][21] = 4;
		  P.init_tablegene[19][21] = 4;
		  
		  P.init_tablegene[1][22] = 4;
		  P.init_tablegene[6][22] = 4;
		  P.init_tablegene[9][22] = 4;
		  P.init_tablegene[12][22] = 4;
		  P.init_tablegene[19][22] = 4;

		 P.init_tablegene[1][23] = 4;
		  P.init_tablegene[4][23] = 4;
		  P.init_tablegene[6][23] = 4;
		  P.init_tablegene[9][23] = 4;
		  P.init_tablegene[10][23] = 4;
		  P.init_tablegene[13][23] = 4;
		  P.init_tablegene[14][23] = 4;
		  P.init_tablegene[15][23] = 4;
		  P.init_tablegene[21][23] = 4;
		  
		 P.init_tablegene[1][24] = 4;
		  P.init_tablegene[7][24] = 5;
		  P.init_tablegene[8][24] = 5;
		
		  P.init_tablegene[9][24] = 4;
		  P.init_tablegene[12][24] = 4;
		  
		  P.init_tablegene[2][25] = 5;
		  P.init_tablegene[21][25] = 4;
		 
		  P.init_tablegene[16][26] = 5;
		  P.init_tablegene[17][26] = 5;
		  
		 P.init_tablegene[5][27] = 5;
		 P.init_tablegene[6][27] = 4;
		 
		 P.init_tablegene[0][29] = 4;
		 P.init_tablegene[11][29] = 4;
		 P.init_tablegene[14][29] = 4; 
		
		// Per day, each 4 adds to P.init_yasumi and each value of 5 or more adds to P.init_nichi,
		// and both set P.init_check. Day 0, for instance, has five entries of 4 from staff 2, 3,
		// 5, 8 and 22, giving P.init_yasumi[0] = 5.
		for(int k = 0; k <P.T_YOKO; k++){
			for(int s = 0; s <P.T_TATE; s++){
				if(P.init_tablegene[s][k] == 4){
					P.init_yasumi[k] = P.init_yasumi[k]+1;
					P.init_check[s][k] = 1;
				}
				if(P.init_tablegene[s][k] >= 5){
					P.init_nichi[k] = P.init_nichi[k]+1;
					P.init_check[s][k] = 1;
				}
				
			}
		}
		
	}

	/**
	 * Each radio click rereads both groups and writes the selected index into P.H_Direciton (0 to
	 * 3) and P.H_hyouji (0 or 1).
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {

		if(radio_N.isSelected()) P.H_Direciton=0;
		if(radio1.isSelected()) P.H_Direciton=1;
		if(radio2.isSelected()) P.H_Direciton=2;
		if(radio3.isSelected()) P.H_Direciton=3;
		
		if(radio_t1.isSelected()) P.H_hyouji=0;
		if(radio_t2.isSelected()) P.H_hyouji=1;
	}

	/**
	 * Any move of one scroll bar copies all three current values (1 to 10) into P.W_1 to P.W_3 and
	 * mirrors them into the alpha, beta and ganma fields.
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		P.W_1=sb1.getValue();
		P.W_2=sb2.getValue();
		P.W_3=sb3.getValue();
		alpha.setText(P.W_1+"");
		beta.setText(P.W_2+"");
		ganma.setText(P.W_3+"");
	
		
	}
	
}
