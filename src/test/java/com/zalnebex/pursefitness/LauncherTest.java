/*
 * Drives MainActivity under Robolectric with different extras, then checks what the chosen
 * fragment shows and which activity a click starts. launch builds the activity through setup and
 * idles the main looper, so posted work is done before any assertion. text reads the string of a
 * TextView found under a parent. The expected titles, ids and sets come from the bundled workout
 * data, such as Side Lunge with id 8 among the legs workouts.
 */
package com.zalnebex.pursefitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.google.ads.AdView;
import com.zalnebex.fragments.WorkoutRoutineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that start at the launcher: the lists, the muscle diagram and the routine exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void workoutListShowsTheBodyPartsWorkoutsAndOpensOne() {
		// With MUSCLE set to legs and no EXERCISE_TYPE, the launcher picks the workout list. Its
		// two rows are the two non-stretch legs workouts in id order, which puts Side Lunge at
		// position 1.
		MainActivity activity = launch(new Intent().putExtra("MUSCLE", "legs"));
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("Side Lunge", text(row, R.id.workout_name));
		assertEquals("Main Muscle: Quadriceps", text(row, R.id.workout_body_area));
		assertNotNull(((ImageView) row.findViewById(R.id.workout_thumb)).getDrawable());

		// A row click is expected to start WorkoutScreen with the workout's id under MUSCLE_ID and
		// the type Workout.
		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WorkoutScreen.class.getName(), next.getComponent().getClassName());
		assertEquals(8, next.getIntExtra("MUSCLE_ID", 0));
		assertEquals("Workout", next.getStringExtra("EXERCISE_TYPE"));
	}

	@Test
	public void stretchListShowsTheBodyPartsStretchesAndOpensOne() {
		// EXERCISE_TYPE Stretch selects the stretch list, and abs has a single stretch, id 6.
		MainActivity activity = launch(new Intent().putExtra("MUSCLE", "abs").putExtra("EXERCISE_TYPE", "Stretch"));
		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(1, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("Cobra Stretch", text(row, R.id.workout_name));

		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(6, next.getIntExtra("MUSCLE_ID", 0));
		assertEquals("Stretch", next.getStringExtra("EXERCISE_TYPE"));
	}

	@Test
	public void muscleDiagramActionShowsTheBodyPartsDiagram() {
		MainActivity activity = launch(new Intent().putExtra("MUSCLE", "back"));
		// The muscle diagram action should pass the current MUSCLE on to MuscleDiagramActivity.
		// That activity is then built from the started intent to check that it shows the back
		// diagram resource.
		activity.getWindow().getDecorView().findViewById(R.id.md_action_icon).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MuscleDiagramActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("back", next.getStringExtra("MUSCLE"));

		MuscleDiagramActivity diagram = Robolectric.buildActivity(MuscleDiagramActivity.class, next).setup().get();
		ImageView image = (ImageView) diagram.findViewById(R.id.muscle_diagram);
		assertEquals(R.drawable.back_md, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void routineExerciseShowsTheSetsOfItsDifficulty() {
		// This intent holds the routine position shared by both launches. Each launch copies it
		// and adds its own DIFFICULTY, 0 for beginner and 1 for intermediate, giving workout 7's
		// 3x12 and 4x15.
		Intent intent = new Intent().putExtra("EXERCISE_TYPE", "Routine").putExtra("WORKOUT_ID", 7)
				.putExtra("EXERCISE_NUMBER", 2).putExtra("NUM_WORKOUTS", 5);
		MainActivity activity = launch(new Intent(intent).putExtra("DIFFICULTY", 0));
		View beginner = activity.getWindow().getDecorView();
		assertEquals("Exercise # 2 of 5\nPurse Squat", text(beginner, R.id.title));
		assertEquals("Sets: 3x12", text(beginner, R.id.repition_textview));
		// The breakdown line spells out the sets string, so 3x12 reads as 3 sets of 12
		// repetitions.
		assertEquals("(3 sets of 12 repetitions)", text(beginner, R.id.repition_breakdown));
		assertTrue(((ViewGroup) beginner.findViewById(R.id.adholder)).getChildAt(0) instanceof AdView);

		SlidingDrawer slide = (SlidingDrawer) beginner.findViewById(R.id.slidingDrawer);
		View information = beginner.findViewById(R.id.information_action_icon);
		// The information action toggles the drawer: one click opens it and the next closes it.
		information.performClick();
		assertTrue(slide.isOpened());
		information.performClick();
		assertFalse(slide.isOpened());

		View intermediate = launch(new Intent(intent).putExtra("DIFFICULTY", 1)).getWindow().getDecorView();
		assertEquals("Sets: 4x15", text(intermediate, R.id.repition_textview));
		assertEquals("(4 sets of 15 repetitions)", text(intermediate, R.id.repition_breakdown));

		// leaving the exercise destroys its fragment once
		final int[] destroyed = { 0 };
		// An anonymous subclass counts its onDestroy calls. It replaces the container's fragment
		// and is then removed, and executePendingTransactions runs each step at once so the count
		// is final before the assertion.
		WorkoutRoutineFragment routine = new WorkoutRoutineFragment() {
			@Override
			public void onDestroy() {
				destroyed[0]++;
				super.onDestroy();
			}
		};
		// These extras carry no DIFFICULTY, since the per-launch copies added it and the shared
		// intent was never changed.
		routine.setArguments(intent.getExtras());
		FragmentManager fragments = activity.getSupportFragmentManager();
		fragments.beginTransaction().replace(R.id.fragment_container, routine).commit();
		fragments.executePendingTransactions();
		fragments.beginTransaction().remove(routine).commit();
		fragments.executePendingTransactions();
		assertEquals(1, destroyed[0]);
	}

	private MainActivity launch(Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Idling runs the work posted to the main looper during start, so lists and texts are
		// filled before a test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
