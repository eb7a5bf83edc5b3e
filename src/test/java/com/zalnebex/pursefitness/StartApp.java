package com.zalnebex.pursefitness;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, left out of the test run: does the host's part, launching the launcher
 * with the extras given as -D properties (upper-case names, whole numbers as ints), and prints the
 * texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		for (String name : System.getProperties().stringPropertyNames()) {
			String value = System.getProperty(name);
			// Only upper-case names are extras, so JVM properties are skipped. -DWORKOUT_ID=7
			// gives int 7 and -DMUSCLE=legs a String. A number beyond int range matches the
			// pattern but makes parseInt throw.
			if (name.matches("[A-Z_]+") && value.matches("-?\\d+"))
				intent.putExtra(name, Integer.parseInt(value));
			else if (name.matches("[A-Z_]+"))
				intent.putExtra(name, value);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		printTexts(activity.getWindow().getDecorView());
	}

	private void printTexts(View view) {
		// Only texts that are shown and not empty are printed, in child order, depth first.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
