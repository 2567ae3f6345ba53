/*
 * Starts the program by opening the QR code window.
 */
package Com;

import GUI.QRCodeGUI;

public class Test {

	public static void main(String[] args) {
		
		new QRCodeGUI();
	}

}
