/*
 * Starts Com.Test.main, picks the QRCodeGUI window from the open frames, types text and clicks the
 * button, then expects both the label's icon and qrcode.jpg in the parent directory to decode to
 * that text.
 */
package GUI;

import static Code.QRCodeEncoderTest.decode;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class QRCodeGUITest {

	/**
	 * Depth-first: returns the first match in child order, or null if there is none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				return type.cast(component);
			}
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void changeShowsAndWritesCode() throws Exception {
		Com.Test.main(new String[0]);
		QRCodeGUI frame = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof QRCodeGUI) {
				frame = (QRCodeGUI) f;
			}
		}
		Container pane = frame.getContentPane();
		// invokeAndWait runs the edits on the event thread and waits for the click handler to
		// finish before the icon and file are read.
		SwingUtilities.invokeAndWait(() -> {
			find(pane, JTextField.class).setText("typed text");
			find(pane, JButton.class).doClick();
		});
		ImageIcon icon = (ImageIcon) find(pane, JLabel.class).getIcon();
		assertEquals("typed text", decode((BufferedImage) icon.getImage()));
		assertEquals("typed text", decode(ImageIO.read(new File("..", "qrcode.jpg"))));
		frame.dispose();
	}

}
