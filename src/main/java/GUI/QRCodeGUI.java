/*
 * Shows a window with a text field and a Change button above a centred image area. Each click
 * builds a fresh encoder and has it write the text's QR code to its default file. It then loads
 * that file into the label as an icon.
 */
package GUI;

import Code.QRCodeEncoder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class QRCodeGUI extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	private JPanel northPanel;
	private JTextField jtf;
	private JButton jbtn;
	private JLabel jlbl;

	public QRCodeGUI() {
		setTitle("QRCode");	
		setSize(800, 500);
		setLocation(200, 200);	
		Initial();
		setVisible(true);
		setDefaultCloseOperation(EXIT_ON_CLOSE);	
	}
	
	private void Initial(){
		northPanel = new JPanel();
		jtf  = new JTextField(62);
		jbtn = new JButton("Change");
		jbtn.addActionListener(this);
		northPanel.add(jtf);
		northPanel.add(jbtn);	
		this.add(northPanel,BorderLayout.NORTH);
		jlbl = new JLabel();
		jlbl.setVerticalAlignment(SwingConstants.CENTER);
		jlbl.setHorizontalAlignment(SwingConstants.CENTER);
		this.add(jlbl,BorderLayout.CENTER);	
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try{		
		    // A new encoder on each click means the default path and settings are always used, so
		    // every click overwrites the same file.
		    QRCodeEncoder qrCode = new QRCodeEncoder();
		    qrCode.createQRCode(jtf.getText());
			// Reads back the same file the encoder just wrote, using its path.
			jlbl.setIcon(new ImageIcon(ImageIO.read(new File(qrCode.getImgPath()))));
		}catch(IOException ie){
			// A failed write or read is printed, and the label is cleared so no earlier code is shown.
			ie.printStackTrace();
			jlbl.setIcon(null);
		}
	} 
	
}
