/*
 * Opens the login screen through openLogin, draws its window's root view into a bitmap and writes
 * that bitmap as a PNG under target. The test passes when the written file is not empty.
 */
package com.belviria.yinmazf;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belviria.yinmazf.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the stand-in server up, the app pointed at it, LoginActivity open, its screen saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void opensTheLoginScreenAndSavesIt() throws Exception {
		LoginActivity login = openLogin();
		View screen = login.getWindow().getDecorView();
		// The view must already be laid out, since createBitmap throws IllegalArgumentException
		// for a zero width or height. The native graphics mode set on the class is what lets draw
		// fill in real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/login-screen.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(png.length() > 0);
	}
}
