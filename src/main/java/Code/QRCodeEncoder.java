/*
 * Turns text into a QR code picture and saves it as an image file. The constructor sets up a 200
 * by 200 canvas and the encoder settings. Each createQRCode call clears the canvas to white and
 * paints a black square for every dark module that the Qrcode library returns. It then writes the
 * image in the format named by the path's extension.
 */
package Code;

import com.swetake.util.Qrcode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class QRCodeEncoder {

	private String imgPath = new File("..").getAbsolutePath()+"/qrcode.jpg";
	private String imgExtension = "jpg";
	private Qrcode qrcodeHandler;
	private BufferedImage bufferImgage;
	private Point rectSize = new Point();
	private Graphics2D graphics2D;

	public QRCodeEncoder() {
		rectSize.x = 200;
		rectSize.y = 200;
		InitialQRCodeHandler();
	}

	private void InitialQRCodeHandler() {
	    qrcodeHandler = new Qrcode();
	    qrcodeHandler.setQrcodeErrorCorrect('M');
	    qrcodeHandler.setQrcodeEncodeMode('B');
	    // This sets medium error correction and byte mode. A version 7 symbol is 45 modules wide,
	    // so 45 times 4 plus the 10-pixel offset gives 190 pixels, which fits inside the 200-pixel
	    // canvas.
	    qrcodeHandler.setQrcodeVersion(7);
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String path) {
		imgPath = path;
		// This keeps the image format in step with the path: for out/code.png, the writer gets
		// png.
		imgExtension = this.imgPath.substring(this.imgPath.lastIndexOf(".") + 1);
	}

	public void createQRCode(String content) throws IOException {
		try {
			byte[] contentBytes = content.getBytes("utf-8");
			IntialBufferImage();

			int proportion = 4;
			int pixoff = 10;
			// Text that encodes to 0 bytes, or to 120 or more UTF-8 bytes, is not drawn, so a
			// blank white image is still written.
			if (contentBytes.length > 0 && contentBytes.length < 120) {
				boolean[][] matrix = qrcodeHandler.calQrcode(contentBytes);

				for (int i = 0; i < matrix.length; i++) {
					for (int j = 0; j < matrix.length; j++) {
						// Here j picks the column and i picks the row.
						if (matrix[j][i]) {
							graphics2D.fillRect(j * proportion + pixoff, i * proportion + pixoff, proportion,proportion);
						}
					}
				}
			}
			graphics2D.dispose(); 
			bufferImgage.flush();

			File imgFile = new File(imgPath);	
			if (!ImageIO.write(bufferImgage, imgExtension, imgFile)) {
				throw new IOException("No image writer for " + imgExtension);
			}
		} catch (Exception e) {
			// Failures are passed on, so callers don't read a stale or missing file.
			throw new IOException("Could not write " + imgPath, e);
		}
	}

	private void IntialBufferImage() {
		bufferImgage = new BufferedImage(rectSize.x, rectSize.y, BufferedImage.TYPE_INT_RGB);
		graphics2D = bufferImgage.createGraphics();
		graphics2D.setBackground(Color.WHITE);
		graphics2D.clearRect(0, 0, rectSize.x, rectSize.y);
		graphics2D.setColor(Color.BLACK);
	}

}
