/*
 * Sets up the launcher screen by filling in a default muscle and the display size, then picking
 * one fragment from the extras and adding it to the container. On a recreated activity it adds
 * nothing.
 */
package com.zalnebex.pursefitness;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zalnebex.fragments.StretchListFragment;
import com.zalnebex.fragments.WorkoutListFragment;
import com.zalnebex.fragments.WorkoutRoutineFragment;

/**
 * The launcher: shows the list, the stretches or the routine exercise that the intent's
 * EXERCISE_TYPE asks for, handing the intent's extras on to it.
 */
public class MainActivity extends SherlockFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		// A saved state means the activity is being recreated and the fragment manager restores
		// the earlier fragment, so adding another would stack a second one in the container.
		if (savedInstanceState != null)
			return;

		Bundle arguments = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so the empty bundle keeps the
		// later puts and gets working.
		if (arguments == null)
			arguments = new Bundle();
		if (arguments.getString("MUSCLE") == null)
			arguments.putString("MUSCLE", "arms");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		arguments.putInt("SCREEN_WIDTH", dm.widthPixels);
		arguments.putInt("SCREEN_HEIGHT", dm.heightPixels);

		String exerciseType = arguments.getString("EXERCISE_TYPE");
		Fragment fragment;
		// Calling equalsIgnoreCase on the constant tolerates a null type, so a missing or unknown
		// EXERCISE_TYPE, such as "Workout", lands on the workout list.
		if ("Stretch".equalsIgnoreCase(exerciseType))
			fragment = new StretchListFragment();
		else if ("Routine".equalsIgnoreCase(exerciseType))
			fragment = new WorkoutRoutineFragment();
		else
			fragment = new WorkoutListFragment();
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, fragment).commit();
	}
}
