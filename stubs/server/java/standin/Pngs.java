package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Images of the stand-in for the app's server (the real server cannot be had): QR codes drawn with
 * zxing, captcha images and the plain pictures the settings name. Nothing of SMS, payments or the
 * review of papers is rebuilt here.
 */
final class Pngs {

	/** A QR code of text, size by size pixels. */
	static byte[] qr(String text, int size) {
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		try {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
			BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < m.getWidth(); x++) {
				for (int y = 0; y < m.getHeight(); y++) {
					img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
				}
			}
			return png(img);
		} catch (WriterException e) {
			throw new RuntimeException(e);
		}
	}

	/** The captcha: its text over a few noise lines. */
	static byte[] captcha(String text) {
		BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = start(img, new Color(0xEEF3F8));
		Random r = new Random();
		for (int i = 0; i < 6; i++) {
			g.setColor(new Color(r.nextInt(0xFFFFFF)));
			g.drawLine(r.nextInt(100), r.nextInt(40), r.nextInt(100), r.nextInt(40));
		}
		g.setColor(new Color(0x1A3C6E));
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
		g.drawString(text, 14, 30);
		g.dispose();
		return png(img);
	}

	/** A plain picture for a name the settings use (icons, ads, logos): a coloured square with the name. */
	static byte[] picture(String name) {
		BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = start(img, new Color(0x3A7BD5 ^ (name.hashCode() & 0x3F3F3F)));
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
		g.drawString(name, 8, 88);
		g.dispose();
		return png(img);
	}

	private static Graphics2D start(BufferedImage img, Color background) {
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(background);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		return g;
	}

	private static byte[] png(BufferedImage img) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}
}
