/*
 * Boots the app under Robolectric the way a launcher would, and saves what its first screen draws.
 * It resolves the MAIN/LAUNCHER activity for the app's own package, drives that activity through
 * setup, then draws its decor view into an ARGB_8888 bitmap and compresses it to a PNG file.
 */
package zenvoto.com.nvs.credentialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, with Robolectric as the phone: starts the launcher activity that the manifest
 * names, and writes a PNG of its window to target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Takes the first match. With no launcher activity for this package the list is empty and
		// get(0) throws.
		ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the window is laid out
		// before it is drawn below.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View window = activity.getWindow().getDecorView();
		// Uses the laid-out window's size; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot of " + info.activityInfo.name + ": " + png);
	}
}
