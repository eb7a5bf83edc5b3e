/*
 * Shows one exercise within a routine. It takes the workout id, its position, the difficulty and
 * the exercise count from the arguments, loads that exercise from the database, and fills the
 * title, muscle lines, instructions and a sets summary. The summary text is chosen by difficulty
 * and rep type. It also adds a banner ad and loads the exercise image through Universal Image
 * Loader. Tapping the image or the information menu item toggles the sliding drawer that holds the
 * instructions. The image is cleared and the handler closed when the view or fragment is
 * destroyed.
 */
package com.zalnebex.fragments;

import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zalnebex.actor.Workout;
import com.zalnebex.common.Constants;
import com.zalnebex.db.DatabaseHandler;
import com.zalnebex.pursefitness.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

public class WorkoutRoutineFragment extends SherlockFragment {

	private TextView repsetTV, repBreakdown, title, workoutInstruction,
			otherMuscleDescription, mainMuscleName;
	private ImageView workoutImage;
	private Typeface font;
	private DatabaseHandler db;
	/**
	 * Built in onCreateView and used for the single exercise-image load.
	 */
	DisplayImageOptions options;
	private SlidingDrawer slide;
	private int workoutId;
	/**
	 * exerciseNumber and numWorkouts are used only in the title text; difficulty selects which
	 * routine string is shown.
	 */
	private int exerciseNumber;
	private int difficulty;
	private int numWorkouts;
	private Workout workout;
	private LinearLayout adHolder;
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.workout_routine_screen, container,
				false);
		setHasOptionsMenu(true);
		Bundle extras = getArguments();

		// If there are no arguments, all four values stay 0.
		if (extras != null) {
			workoutId = extras.getInt("WORKOUT_ID");
			exerciseNumber = extras.getInt("EXERCISE_NUMBER");
			difficulty = extras.getInt("DIFFICULTY");
			numWorkouts = extras.getInt("NUM_WORKOUTS");
		}

		// Create the AdView, add it to the holder and load a request.
		adHolder = (LinearLayout) v.findViewById(R.id.adholder);
		AdRequest adRequest = new AdRequest();
		// A smart-banner AdView created from the activity. It is added to adHolder before its
		// request is loaded.
		adView = new AdView(getActivity(), AdSize.SMART_BANNER,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		adHolder.addView(adView);
		adView.loadAd(adRequest);

		otherMuscleDescription = (TextView) v
				.findViewById(R.id.other_muscle_description);
		mainMuscleName = (TextView) v.findViewById(R.id.main_muscle_description);
		title = (TextView) v.findViewById(R.id.title);
		workoutInstruction = (TextView) v.findViewById(R.id.sliding_drawer_text);
		repsetTV = (TextView) v.findViewById(R.id.repition_textview);
		repBreakdown = (TextView) v.findViewById(R.id.repition_breakdown);
		workoutImage = (ImageView) v.findViewById(R.id.workout_image);
		slide = (SlidingDrawer) v.findViewById(R.id.slidingDrawer);
		font = Typeface.createFromAsset(getActivity().getAssets(),
				Constants.HERO_BOLD);

		// The image is kept in neither the memory nor the disk cache. RGB_565 uses 2 bytes per
		// pixel instead of 4, at the cost of transparency.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisk(false).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoader.getInstance().displayImage(
				"drawable://" + Constants.selectWorkout(workoutId),
				workoutImage, options);

		db = new DatabaseHandler(getActivity());
		try {
			db.createDataBase();
			db.openDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		} catch (SQLException sqle) {
			throw sqle;
		}

		// The handler is closed right after this single read, so only the Workout object is used
		// from here on.
		workout = db.getSingleWorkout(workoutId);
		db.close();

		// Example: exerciseNumber 2 and numWorkouts 5 produce "Exercise # 2 of 5" followed by the
		// title on the next line.
		title.setText("Exercise # " + exerciseNumber + " of " + numWorkouts
				+ "\n" + workout.getTitle());
		title.setTypeface(font);
		title.setGravity(Gravity.CENTER);
		repsetTV.setTypeface(font);
		repBreakdown.setTypeface(font);

		// Colons separate steps. "Stand:Bend:Hold" becomes "Instructions: Stand", "Bend", "Hold"
		// on three lines, with no newline after the last one.
		String[] instructionArray = workout.getInstruction().split(":");
		String instructions = "Instructions: ";
		for (int i = 0; i < instructionArray.length; i++) {

			if (i == instructionArray.length - 1)
				instructions += instructionArray[i];
			else
				instructions += instructionArray[i] + '\n';
		}

		workoutInstruction.setText(instructions);
		workoutInstruction.setTypeface(font);
		workoutInstruction.setTextColor(Color.WHITE);

		// The line is hidden only when the muscle is exactly "" or a single space; any other value
		// is shown.
		if (workout.getSpecMuscle().equalsIgnoreCase("")
				|| workout.getSpecMuscle().equalsIgnoreCase(" ")) {
			mainMuscleName.setVisibility(View.GONE);
		} else {
			mainMuscleName.setTypeface(font);
			mainMuscleName.setText("Main Muscle: " + workout.getSpecMuscle());
		}

		// Only beginner and intermediate are handled. For any other difficulty, the sets texts
		// keep their layout defaults.
		if (difficulty == Constants.DIFFICULTY_BEGINNER) {
			// The split is on a lowercase "x". "3x12" yields ["3","12"], which shows as "(3 sets
			// of 12 repetitions)". Rep types 0 to 2 need an "x" in the string, or breakdown[1]
			// throws.
			String[] breakdown = workout.getBeginnerRoutine().split("x");
			if (workout.getRepType() == 0) {// if it's reps

				repsetTV.setText("Sets: " + workout.getBeginnerRoutine());
				repBreakdown.setText("(" + breakdown[0] + " sets of "
						+ breakdown[1] + " repetitions)");
			} else if (workout.getRepType() == 1) {// reps each side

				repsetTV.setText("Sets: " + workout.getBeginnerRoutine()
						+ " each side");
				repBreakdown.setText("(" + breakdown[0] + " sets of "
						+ breakdown[1] + " reps on each side)");
			} else if (workout.getRepType() == 2) {// if it's seconds

				repsetTV.setText("Sets: " + workout.getBeginnerRoutine()
						+ " seconds");
				repBreakdown.setText("(Hold for " + breakdown[0] + " sets of "
						+ breakdown[1] + " seconds)");

			} else if (workout.getRepType() == 4) {
				// Rep type 4 shows the routine string as is and leaves repBreakdown unchanged. Rep
				// types outside 0, 1, 2 and 4 set neither text.
				repsetTV.setText(workout.getBeginnerRoutine());
			}
		} else if (difficulty == Constants.DIFFICULTY_INTERMEDIATE) {
			// The same rules apply as in the beginner branch, using the intermediate routine
			// string.
			String[] breakdown = workout.getIntermediateRoutine().split("x");
			if (workout.getRepType() == 0) {// if it's reps

				repsetTV.setText("Sets: " + workout.getIntermediateRoutine());
				repBreakdown.setText("(" + breakdown[0] + " sets of "
						+ breakdown[1] + " repetitions)");
			} else if (workout.getRepType() == 1) {// reps each side

				repsetTV.setText("Sets: " + workout.getIntermediateRoutine()
						+ " each side");
				repBreakdown.setText("(" + breakdown[0] + " sets of "
						+ breakdown[1] + " reps on each side)");
			} else if (workout.getRepType() == 2) {// if it's seconds

				repsetTV.setText("Sets: " + workout.getIntermediateRoutine()
						+ " seconds");
				repBreakdown.setText("(Hold for " + breakdown[0] + " sets of "
						+ breakdown[1] + " seconds)");

			} else if (workout.getRepType() == 4) {
				repsetTV.setText(workout.getIntermediateRoutine());
			}
		}

		if (workout.getOtherMuscles().equalsIgnoreCase("")
				|| workout.getOtherMuscles().equalsIgnoreCase(" ")) {
			otherMuscleDescription.setVisibility(View.GONE);
		} else {
			otherMuscleDescription.setTypeface(font);
			otherMuscleDescription.setText("Other Muscles: "
					+ workout.getOtherMuscles());
		}

		// The same open or close toggle as the information menu item, so either control shows or
		// hides the instructions.
		workoutImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (slide.isOpened()) {
					slide.close();
				} else {
					slide.open();
				}
			}
		});

		return v;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.information, menu);
	}

	/**
	 * Returns true for all items, including ids other than the information icon.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.information_action_icon:
			if (slide.isOpened()) {
				slide.close();
			} else {
				slide.open();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Clearing the drawable removes the view's reference to the loaded bitmap. db.close is
		// also called in onDestroyView, so it can run more than once.
		workoutImage.setImageDrawable(null);
		db.close();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Runs when the view hierarchy is torn down. It releases the image and calls close on the
		// handler before the superclass call.
		workoutImage.setImageDrawable(null);
		db.close();
		super.onDestroyView();

	}
}
