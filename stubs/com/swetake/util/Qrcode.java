// Stand-in for the Swetake QR code library, which no registry serves: it hands the encoding to ZXing.
package com.swetake.util;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Qrcode {

	private char errorCorrect = 'M';
	private int version = 7;

	public void setQrcodeErrorCorrect(char level) {
		errorCorrect = level;
	}

	/**
	 * Only 'B' (8-bit bytes) is used. ZXing picks the mode from the bytes; any mode reads back the same bytes.
	 */
	public void setQrcodeEncodeMode(char mode) {
	}

	public void setQrcodeVersion(int ver) {
		version = ver;
	}

	/**
	 * Returns the modules as [x][y], true = dark, without quiet zone.
	 */
	public boolean[][] calQrcode(byte[] content) throws Exception {
		// ISO-8859-1 keeps the caller's bytes unchanged and adds no ECI header.
		ByteMatrix byteMatrix = Encoder.encode(new String(content, StandardCharsets.ISO_8859_1),
				ErrorCorrectionLevel.valueOf(String.valueOf(errorCorrect)),
				Map.of(EncodeHintType.QR_VERSION, version)).getMatrix();
		boolean[][] matrix = new boolean[byteMatrix.getWidth()][byteMatrix.getHeight()];
		for (int x = 0; x < matrix.length; x++) {
			for (int y = 0; y < matrix[x].length; y++) {
				matrix[x][y] = byteMatrix.get(x, y) == 1;
			}
		}
		return matrix;
	}

}
