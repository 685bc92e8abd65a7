/*
 * Drives the app's start in a single Robolectric test. The test idles the main looper itself,
 * polling every 50 ms: first until the splash screen has started the next activity, then for three
 * more seconds so the home screen's posted work can run. open turns a recorded intent into a
 * set-up activity, and print walks the visible view tree. The proxy properties are set before any
 * activity is created, and the server stops in finally.
 */
package com.torterel.clearmaster;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the stand-in server from stubs/ answers the
 * app's URLs (the JVM's http.proxyHost/http.proxyPort point them at it), the launcher intent opens
 * SplashActivity, which opens HomeActivity after its delay. Prints what the home screen shows and
 * saves a picture of it as target/home.png.
 * Run: mvn -q test -Dtest=StartApp -Drun.dir=/
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// basedir falls back to the working directory.
		File basedir = new File(System.getProperty("basedir", "."));
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer server = StandInServer.start(0, new File(basedir, "stubs/server"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Context context = RuntimeEnvironment.getApplication();
			// The device is this machine: its free memory as ActivityManager reports it.
			ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
			for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
				if (line.startsWith("MemAvailable:")) {
					// Only the digits are kept. For example, "MemAvailable:  123456 kB" becomes
					// 123456, and times 1024 that is 126,418,944 bytes.
					memory.availMem = Long.parseLong(line.replaceAll("[^0-9]", "")) * 1024;
				}
			}
			shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity splash = open(launch);
			System.out.println("launcher: " + splash.getClass().getName());
			Intent next = null;
			// If no activity is started within 5 s, next stays null and open fails on it.
			for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			Activity home = open(next);
			// This always idles the full three seconds; it does not stop early.
			for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("opened: " + home.getClass().getName());
			View root = home.getWindow().getDecorView();
			print(root, "");
			// The root already has its laid-out size here, after setup and the idling.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File(basedir, "target/home.png");
			FileOutputStream out = new FileOutputStream(png);
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("picture: " + png);
		} finally {
			server.stop(0);
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component name. asSubclass throws if that class is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view, String indent) {
		// Views that are hidden or gone are skipped, together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// This covers TextView subclasses such as buttons. Views with empty text are not printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
