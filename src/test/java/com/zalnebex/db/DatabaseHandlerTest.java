/*
 * Checks DatabaseHandler against the database built from the bundled SQL asset, using
 * Robolectric's application context. Before each test a fresh handler builds the database if
 * needed and opens it, and after each test it is closed. The tests pin the stretch split on rep
 * type 3, the column order of a returned workout, and that a second build leaves the rows
 * unchanged.
 */
package com.zalnebex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalnebex.actor.Workout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	private DatabaseHandler db;

	@Before
	public void openDataBase() throws IOException {
		db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// createDataBase has to run before openDataBase, because the read-only open needs the file
		// to exist.
		db.createDataBase();
		db.openDataBase();
	}

	@After
	public void closeDataBase() {
		db.close();
	}

	@Test
	public void aBodyPartsWorkoutsAndStretchesComeApart() {
		// Each of the seven parts of body must have at least two workouts and one stretch. Every
		// row must belong to the requested part and fall on the right side of rep type 3.
		for (String pob : new String[] { "arms", "abs", "legs", "back", "butt", "chest", "shoulder" }) {
			ArrayList<Workout> workouts = db.getPOBArray(pob);
			ArrayList<Workout> stretches = db.getStretchArray(pob);
			assertTrue(pob, workouts.size() >= 2);
			assertFalse(pob, stretches.isEmpty());
			for (Workout workout : workouts) {
				assertEquals(pob, workout.getPOB());
				assertNotEquals(3, workout.getRepType());
			}
			for (Workout stretch : stretches) {
				assertEquals(pob, stretch.getPOB());
				assertEquals(3, stretch.getRepType());
			}
		}
	}

	@Test
	public void aWorkoutComesBackWithEveryFieldInItsPlace() {
		// Id 8 checks every column in turn, so a shifted cursor index would show up as a value
		// under the wrong getter.
		Workout workout = db.getSingleWorkout(8);
		assertEquals(8, workout.getId());
		assertEquals("Side Lunge", workout.getTitle());
		assertEquals("Step wide to one side:Bend that knee and keep the other leg straight:Push back to the middle",
				workout.getInstruction());
		assertEquals("legs", workout.getPOB());
		assertEquals("Quadriceps", workout.getSpecMuscle());
		assertEquals("8", workout.getImageName());
		assertEquals("Adductors", workout.getOtherMuscles());
		assertEquals("3x10", workout.getBeginnerRoutine());
		assertEquals("4x12", workout.getIntermediateRoutine());
		assertEquals(1, workout.getRepType());
	}

	@Test
	public void aSecondCreateDataBaseAddsNoRows() throws IOException {
		// Here the file already exists, so createDataBase should return early. Legs then still
		// counts 2 workouts and 1 stretch rather than twice that.
		db.close();
		db.createDataBase();
		db.openDataBase();
		assertEquals(2, db.getPOBArray("legs").size());
		assertEquals(1, db.getStretchArray("legs").size());
	}
}
