package com.zalnebex.pursefitness;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application.onCreate runs before any activity is created, so the loader is ready before its
 * first use.
 */
public class PurseFitnessApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// every screen that displays a workout image uses the one image loader
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
