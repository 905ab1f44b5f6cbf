/*
 * Builds one activity under Robolectric with native graphics and draws its decor view into a
 * bitmap. It saves the bitmap as target/screen.png and prints that file's absolute path. The
 * activity system property names the class, and the lanlevio MainActivity is the default.
 */
package com.lanlevio.mp3access;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: builds the activity named by -Dactivity and draws its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "com.lanlevio.mp3access.MainActivity");
		Activity activity = Robolectric.buildActivity(
				Class.forName(name).asSubclass(Activity.class)).setup().get();
		View root = activity.getWindow().getDecorView();
		// The size comes from the decor view after setup() has laid it out, and createBitmap
		// rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File screen = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(screen)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(screen.getAbsolutePath());
	}
}
