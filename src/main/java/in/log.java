/*
 * Opens a Swing window titled Log that shows one static text area in a scroll pane; closing the
 * window exits the JVM.
 */
package in;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class log extends JFrame{
/**
 * Static, so every log instance adds the same area, which is reachable as log.textArea without an
 * instance.
 */
public static JTextArea textArea=new JTextArea();


public log(){
	
	textArea.setWrapStyleWord(true);
	textArea.setLineWrap(false);
	textArea.setForeground(Color.BLACK);
	// The fixed preferred size makes the scrollable extent 1800 by 1800, however much text the
	// area holds.
	textArea.setPreferredSize(new Dimension(1800,1800));
	textArea.setFont(new Font("MS UI Gothic",Font.BOLD,14));
JScrollPane  scrollPane = new JScrollPane(textArea);
	scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
	scrollPane.setPreferredSize(new Dimension(1800,1800));
	getContentPane().add(scrollPane, BorderLayout.CENTER);//テキストエリア配置



	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setTitle("Log");//タイトル表記
    setSize(800,200);//フレームの大きさ
    setLocation(new Point(100,600));
    setVisible(true);//ウィンドウ表示

	

}
}
