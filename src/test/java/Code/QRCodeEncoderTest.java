/*
 * Round-trips text through QRCodeEncoder: write points the encoder at a temporary PNG and reads
 * the image back, and decode checks the 200 by 200 size before ZXing reads the text. Contents of 1
 * to 119 characters, non-ASCII included, must decode unchanged, while empty or 120-character
 * content must leave a wholly white image.
 */
package Code;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class QRCodeEncoderTest {

	/**
	 * Public and static so the GUI test can reuse it; MultiFormatReader tries its formats on the
	 * black-and-white image that HybridBinarizer makes.
	 */
	public static String decode(BufferedImage image) throws Exception {
		assertEquals(200, image.getWidth());
		assertEquals(200, image.getHeight());
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new BufferedImageLuminanceSource(image)))).getText();
	}

	private BufferedImage write(String content) throws Exception {
		File imgFile = File.createTempFile("qrcode", ".png");
		imgFile.deleteOnExit();
		QRCodeEncoder qrCode = new QRCodeEncoder();
		qrCode.setImgPath(imgFile.getPath());
		qrCode.createQRCode(content);
		return ImageIO.read(imgFile);
	}

	@Test
	public void writesDecodableCode() throws Exception {
		for (String content : new String[] { "hello", "0123456789", "héllo 二维码", "x".repeat(119) }) {
			assertEquals(content, decode(write(content)));
		}
	}

	@Test
	public void writesBlankImageOutsideLimits() throws Exception {
		for (String content : new String[] { "", "x".repeat(120) }) {
			BufferedImage image = write(content);
			assertEquals(200, image.getWidth());
			assertEquals(200, image.getHeight());
			for (int x = 0; x < 200; x++) {
				for (int y = 0; y < 200; y++) {
					// The mask drops the alpha byte, so only the colour part has to be white.
					assertEquals(0xFFFFFF, image.getRGB(x, y) & 0xFFFFFF);
				}
			}
		}
	}

}
