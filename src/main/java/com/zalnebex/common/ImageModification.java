package com.zalnebex.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Helper methods for loading images at the size they are shown.
 */
public class ImageModification {

	/**
	 * Decodes an image resource scaled down by the largest power of two that keeps it
	 * at least as large as the requested size.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
			int reqWidth, int reqHeight) {

		// Decoding with inJustDecodeBounds set fills outWidth and outHeight only, without loading
		// any pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int sampleSize = 1;
		// Example: 1000x800 asked at 200x200 gives 2 (500x400), then 4 (250x200); 8 would give
		// 125, so 4.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
