/*
 * Opens WorkoutScreen under Robolectric for given workout ids and exercise types, then checks its
 * texts, image, sliding drawer, back and home handling, and sharing. open builds the activity
 * through setup with MUSCLE_ID and EXERCISE_TYPE extras. text reads a view's string, and read
 * drains a stream into bytes and closes it. Ids 5, 7, 8 and 21 cover the different reps lines, and
 * id 6 opened as a stretch covers the stretch case.
 */
package com.zalnebex.pursefitness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.google.ads.AdView;
import com.zalnebex.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class WorkoutScreenTest {

	@Test
	public void workoutDetailsShowTheWorkoutAndItsDrawer() throws InterruptedException {
		WorkoutScreen screen = open(8, "Workout");
		assertEquals("Side Lunge", text(screen, R.id.title));
		// The instruction is stored joined by ':' and is expected with each part on its own line
		// after the label.
		assertEquals("Instructions: Step wide to one side\nBend that knee and keep the other leg straight\n"
				+ "Push back to the middle", text(screen, R.id.sliding_drawer_text));
		assertEquals("Main Muscle: Quadriceps", text(screen, R.id.main_muscle_description));
		assertEquals("Other Muscles: Adductors", text(screen, R.id.other_muscle_description));
		// Side Lunge has rep type 1, and its beginner 3x10 is shown as sets of reps on each side.
		assertEquals("Reps: 3 sets of 10 reps on each side", text(screen, R.id.rep_description));
		assertTrue(((ViewGroup) screen.findViewById(R.id.adholder)).getChildAt(0) instanceof AdView);

		ImageView image = (ImageView) screen.findViewById(R.id.workout_image);
		// The image is filled later, so the loop polls up to 100 times at 50 ms apart, about 5
		// seconds. It idles the main looper each time so that posted results reach the view.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(image.getDrawable());

		SlidingDrawer slide = (SlidingDrawer) screen.findViewById(R.id.slidingDrawer);
		// A click on the image opens the drawer, and the information slide action closes it.
		image.performClick();
		assertTrue(slide.isOpened());
		screen.getWindow().getDecorView().findViewById(R.id.information_action_slide).performClick();
		assertFalse(slide.isOpened());
		image.performClick();
		// With the drawer open, the first back closes it and keeps the screen. Only the second
		// back finishes the screen.
		screen.onBackPressed();
		assertFalse(slide.isOpened());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());

		WorkoutScreen other = open(8, "Workout");
		// The home item in the action bar finishes the screen as well.
		shadowOf(other).clickMenuItem(android.R.id.home);
		assertTrue(other.isFinishing());
	}

	@Test
	public void theRepsLineFollowsTheRepTypeAndStretchesHaveNone() {
		// Each call opens a fresh screen, and ids 7, 5 and 21 show how the reps line differs by
		// rep type.
		assertEquals("Reps: 3 sets of 12 repetitions", text(open(7, "Workout"), R.id.rep_description));
		assertEquals("Hold for 3 sets of 20 seconds", text(open(5, "Workout"), R.id.rep_description));
		assertEquals("1 minute forward, then 1 minute back", text(open(21, "Workout"), R.id.rep_description));

		// Opened as a stretch, the screen leaves the reps text empty and hides the other muscles
		// line.
		WorkoutScreen stretch = open(6, "Stretch");
		assertEquals("", text(stretch, R.id.rep_description));
		assertEquals(View.GONE, stretch.findViewById(R.id.other_muscle_description).getVisibility());
	}

	@Test
	public void shareSendsTheWorkoutsImageAsAFileToThePickedTarget() throws IOException {
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "com.example.mail";
		target.activityInfo.name = "com.example.mail.Send";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);
		WorkoutScreen screen = open(8, "Workout");
		// Opening the screen is expected to have already copied the workout's raw image into the
		// app's private files as workout.png. Its bytes must equal the resource's.
		File file = screen.getFileStreamPath("workout.png");
		assertArrayEquals(read(screen.getResources().openRawResource(Constants.selectWorkout(8))),
				read(new FileInputStream(file)));

		screen.getWindow().getDecorView()
				.findViewById(com.actionbarsherlock.R.id.abs__expand_activities_button).performClick();
		ListView targets = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView();
		targets.performItemClick(targets.getChildAt(0), 0, 0);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.example.mail.Send", share.getComponent().getClassName());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	private WorkoutScreen open(int workoutId, String exerciseType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutScreen.class)
				.putExtra("MUSCLE_ID", workoutId).putExtra("EXERCISE_TYPE", exerciseType);
		return Robolectric.buildActivity(WorkoutScreen.class, intent).setup().get();
	}

	private String text(WorkoutScreen screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private byte[] read(InputStream in) throws IOException {
		// The whole stream is read before closing, so both sides of the byte comparison are
		// complete.
		byte[] bytes = in.readAllBytes();
		in.close();
		return bytes;
	}
}
