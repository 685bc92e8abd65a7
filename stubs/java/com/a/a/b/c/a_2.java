// Stand-in for the image loader under its hidden names: the displayer that puts a loaded image into its view.
package com.a.a.b.c;

import android.graphics.Bitmap;

import com.a.a.b.a.g;

public interface a_2 {

	void display(Bitmap bitmap, com.a.a.b.e.a_2 imageAware, g loadedFrom);
}
