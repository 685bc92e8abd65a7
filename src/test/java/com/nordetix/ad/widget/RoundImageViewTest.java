/*
 * Draws a 40 by 40 px RoundImageView with a 10 px corner radius over a solid red drawable into a
 * bitmap, using native graphics so that real pixels can be read. It checks that only the top-left
 * corner is cut.
 */
package com.nordetix.ad.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.nordetix.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

	@Test
	public void drawCutsOnlyTheTopLeftCorner() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.RCSimpleAd_corner_radius, "10px").build();
		RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication(), attrs);
		view.setImageDrawable(new ColorDrawable(Color.RED));
		view.layout(0, 0, 40, 40);
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		// Pixel (0,0) lies outside the 10 px arc and stays transparent, while (9,9) is inside the
		// arc and red.
		assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
		assertEquals(Color.RED, bitmap.getPixel(9, 9));
		// Top-right, bottom-left and center pixels are fully red, so the other three corners stay
		// square.
		assertEquals(Color.RED, bitmap.getPixel(39, 0));
		assertEquals(Color.RED, bitmap.getPixel(0, 39));
		assertEquals(Color.RED, bitmap.getPixel(20, 20));
	}
}
