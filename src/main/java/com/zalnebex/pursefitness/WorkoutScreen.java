/*
 * Shows one workout, chosen by a muscle id passed in the launching intent, and lets the user share
 * its picture. onCreate reads the extras, copies the workout's raw image into an app file, loads
 * the same image into a full-screen view, and fills the text views from a single database row. A
 * sliding drawer holds the instructions and can be toggled by a tap on the image, by a menu item
 * or by the back key. The share menu sends the file written in onCreate, so that copy must run
 * before the menu is used.
 */
package com.zalnebex.pursefitness;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zalnebex.actor.Workout;
import com.zalnebex.common.Constants;
import com.zalnebex.db.DatabaseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WorkoutScreen extends SherlockActivity implements ShareActionProvider.OnShareTargetSelectedListener{
	/**
	 * Starts as an empty string so the stretch check in onCreate still works when no extras bundle
	 * arrives.
	 */
	public String exerciseType ="";
	private Typeface font;
	private TextView title,workoutInstruction,repDescription,otherMuscleDescription,mainMuscleName;
	private ImageView workoutImage;
	private SlidingDrawer slide;
	private AdView adView;
	private LinearLayout adHolder;
	private DisplayMetrics dm;
	private int screen_width, screen_height;
	DisplayImageOptions options;
	private Workout workout;
	private DatabaseHandler db;
	/**
	 * One id picks both the image resource, through Constants.selectWorkout, and the database row,
	 * through getSingleWorkout. It stays 0 when there are no extras.
	 */
	private int selectedMuscle;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.workout_screen);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		//get intent extras to determine which workout to display. 
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{  
			// Read before the image copy and the image loader below, because both choose their
			// resource from this id.
			selectedMuscle = extras.getInt("MUSCLE_ID");
			exerciseType = extras.getString("EXERCISE_TYPE");
		}

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		//copy the workout image from raw resources into a publicly readable file for sharing
		copyPrivateRawResuorceToPubliclyAccessibleFile();
		//text views from layout xml
		otherMuscleDescription = (TextView)findViewById(R.id.other_muscle_description);
		mainMuscleName = (TextView)findViewById(R.id.main_muscle_description);
		title = (TextView)findViewById(R.id.title);
		workoutInstruction =(TextView)findViewById(R.id.sliding_drawer_text);
		workoutImage = (ImageView)findViewById(R.id.workout_image);
		repDescription = (TextView)findViewById(R.id.rep_description);
		slide = (SlidingDrawer)findViewById(R.id.slidingDrawer);
		adHolder = (LinearLayout)findViewById(R.id.adholder);

		//set ad stuff
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adRequest.addTestDevice("000926685fd52f");
		adView = new AdView(WorkoutScreen.this, AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/0000000000");
		adHolder.addView(adView);
		adView.loadAd(adRequest);
		//set fonts from assets directory
		font = Typeface.createFromAsset(getAssets(),
				Constants.HERO_BOLD);	
		//get screen dimensions
		dm =  new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;
		// do things based on screen size
		workoutImage.getLayoutParams().height = screen_height;
		workoutImage.getLayoutParams().width = screen_width;
		// for universal image loader
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(false)	.cacheOnDisk(false)		.considerExifParams(true)		.bitmapConfig(Bitmap.Config.RGB_565)		.build();
		// Caching is off in memory and on disk, so the image is decoded each time the screen
		// opens. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving the bitmap's
		// memory.
		ImageLoader.getInstance().displayImage("drawable://" + Constants.selectWorkout(selectedMuscle), workoutImage, options);

		
		//get data from local database and set text views
		db = new DatabaseHandler(this);	
		try 
		{
			// The database must be created before it is opened. An IOException here becomes an
			// Error that stops the app, and an SQLException is rethrown unchanged.
			db.createDataBase();
			db.openDataBase();
		}
		catch(IOException e){
			throw new Error("Unable to create database");
		}
		catch(SQLException sqle)
		{
			throw sqle;
		}
		// The workout is read once and the handler closed at once. onDestroy calls close again on
		// the same handler.
		workout = db.getSingleWorkout(selectedMuscle);
		db.close();
		//set text and font for views.
		title.setText(workout.getTitle());
		title.setTypeface(font);
		title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		// for formatted text
		String[] instructionArray = workout.getInstruction().split(":");
		String instructions= "Instructions: ";
		for(int i = 0;i<instructionArray.length;i++)
		{
			if(i == instructionArray.length-1)
			{
				instructions = instructions+instructionArray[i];
			}
			else
				instructions = instructions+instructionArray[i]+'\n';
		}
		
		workoutInstruction.setText(instructions);
		workoutInstruction.setTypeface(font);
		mainMuscleName.setTypeface(font);
		mainMuscleName.setText("Main Muscle: "+ workout.getSpecMuscle());
		//check to see if other muscles text view should be blank
		if(workout.getOtherMuscles().equalsIgnoreCase("")||
				workout.getOtherMuscles().equalsIgnoreCase(" "))
		{
			otherMuscleDescription.setVisibility(View.GONE);
		}
		else
		{
			otherMuscleDescription.setTypeface(font);
			otherMuscleDescription.setText("Other Muscles: "+workout.getOtherMuscles());
		}
		// For stretches no rep text is set, so the rep view keeps whatever the layout gives it.
		if(!exerciseType.equalsIgnoreCase("stretch"))
		{
			repDescription.setTypeface(font);
			// The beginner routine is split on 'x', so "3x12" with rep type 0 gives "Reps: 3 sets
			// of 12 repetitions". Types 0 to 2 need at least one 'x', or breakdown[1] throws. Type
			// 4 shows the routine string as stored, and any other type sets no text.
			String[] breakdown = workout.getBeginnerRoutine().split("x");
			//regular reps
			if(workout.getRepType()==0)
			{
				repDescription.setText("Reps: " + breakdown[0] + " sets of " +
						breakdown[1] + " repetitions"); 
			}
			//reps on each side
			else if(workout.getRepType()==1)
			{
				repDescription.setText("Reps: " + breakdown[0] + " sets of " +
						breakdown[1] + " reps on each side");
			}
			//hold in position
			else if(workout.getRepType()==2)
			{
				repDescription.setText("Hold for " + breakdown[0] + " sets of " +
						breakdown[1] + " seconds");
			}
			else if(workout.getRepType()==4)
			{
				repDescription.setText(workout.getBeginnerRoutine());
			}
		}
		
	
		// Tapping the image toggles the drawer, the same toggle the menu item and the back key
		// use.
		workoutImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(slide.isOpened()==true)
				{
					slide.close();
				}
				else
					slide.open();

			}});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// set up share icon and associated menu item.
		getSupportMenuInflater().inflate(R.menu.share_action_provider, menu);
		// Get the menu item.
		MenuItem menuItem = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
		// Get the provider and hold onto it to set/change the share intent.
		ShareActionProvider mShareActionProvider =
				(ShareActionProvider)menuItem.getActionProvider();
		// Remembers recent share targets in the provider's default history file.
		mShareActionProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
		mShareActionProvider.setOnShareTargetSelectedListener(this);
		// Set the share intent of the share action provider.
		mShareActionProvider.setShareIntent(createShareIntent());
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {		
		if (item.getItemId() == R.id.information_action_slide)
		{

			if(slide.isOpened()==true)
			{
				slide.close();
			}
			else
				slide.open();
		}
		else
			if (item.getItemId() == android.R.id.home) {
				workoutImage.setImageDrawable(null);
				System.gc();
				super.onBackPressed();
				overridePendingTransition(R.anim.translate_left_onscreen,
						R.anim.translate_right_offscreen);
				finish();
			}		
		// Every item is reported as handled, including ones matched by neither branch.
		return true;
	}

	private Intent createShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		// Resolves to the same file in the app's files directory that openFileOutput writes under
		// SHARED_FILE_NAME.
		Uri uri = Uri.fromFile(getFileStreamPath(SHARED_FILE_NAME));
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		return shareIntent;
	}
	/**
	 * Shared by the writer in copyPrivateRawResuorceToPubliclyAccessibleFile and the reader in
	 * createShareIntent, so both must keep using this one name.
	 */
	private static final String SHARED_FILE_NAME = "workout.png";

	/**
	 * Buffers the private raw file to the publicly accessible "internal" storage
	 * file in order to be able to share it via a URI
	 */
	private void copyPrivateRawResuorceToPubliclyAccessibleFile() {
		String path = getFilesDir().getAbsolutePath();
		System.out.println(path+" Path where image is saved");
		InputStream is = null;
		FileOutputStream os = null;
		try {
			is = getResources().openRawResource(Constants.selectWorkout(selectedMuscle));
			os = openFileOutput(SHARED_FILE_NAME, Context.MODE_WORLD_READABLE);

			// The copy runs in 1024-byte chunks until read returns -1. A 2500-byte image is
			// written as 1024, 1024 and then 452 bytes.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} catch (FileNotFoundException fnfe) {
		} catch (IOException ioe) {
		} finally {
			// Each stream is closed in its own try, so a failure closing the input still lets the
			// output close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
					/* ignore */
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException ioe) {
					/* ignore */
				}
			}
		}
	}
	@Override
	public void onBackPressed()
	{
		// The first back press only closes an open drawer, and a second one leaves the screen with
		// the slide animation.
		if(slide.isOpened()==true)
		{
			slide.close();
		}
		else
		{
			System.gc();
			super.onBackPressed();
			overridePendingTransition(R.anim.translate_left_onscreen,
					R.anim.translate_right_offscreen);
			this.finish();
		}
	}
	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		// The image drawable is cleared before the superclass teardown, after the ad view is
		// destroyed.
		workoutImage.setImageDrawable(null);
		db.close();
		super.onDestroy();
	}


	@Override
	public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
		// Takes no action when the user picks a share target.
		return false;
	}
}
