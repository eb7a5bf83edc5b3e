package com.zalnebex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zalnebex.actor.Workout;
import com.zalnebex.common.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the workouts from the local database, which is built once from the workouts.sql asset.
 */
public class DatabaseHandler {

	private static final String SQL_ASSET = "workouts.sql";
	/**
	 * The rep_type value that marks a stretch; the two queries below split one part of body's rows
	 * on it.
	 */
	private static final int REP_TYPE_STRETCH = 3;

	private Context context;
	private SQLiteDatabase database;

	public DatabaseHandler(Context context) {
		this.context = context;
	}

	/**
	 * Builds the database from the SQL asset, unless it is there already.
	 */
	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(Constants.DATABASE_NAME);
		// An existing file is kept as it is, so a changed asset never reaches a database that was
		// already built.
		if (dbFile.exists())
			return;
		// The databases folder may not exist before the first database is made.
		dbFile.getParentFile().mkdirs();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(SQL_ASSET), "UTF-8"));
		// built under another name, so that a half-built file is never taken for the database
		File newFile = new File(dbFile.getPath() + ".new");
		// Removes a file left by a run that stopped midway, so its rows are not added twice.
		SQLiteDatabase.deleteDatabase(newFile);
		SQLiteDatabase newDatabase = SQLiteDatabase.openOrCreateDatabase(newFile, null);
		// A failing statement skips setTransactionSuccessful, so nothing is committed and the
		// rename below is never reached.
		newDatabase.beginTransaction();
		try {
			// statements may span lines and end with ';'
			String statement = "";
			String line;
			while ((line = reader.readLine()) != null) {
				statement += line + '\n';
				// Only a line ending in ';' runs the statement, so text after the last ';' is
				// never executed.
				if (line.trim().endsWith(";")) {
					newDatabase.execSQL(statement);
					statement = "";
				}
			}
			newDatabase.setTransactionSuccessful();
		} finally {
			newDatabase.endTransaction();
			newDatabase.close();
			reader.close();
		}
		newFile.renameTo(dbFile);
	}

	public void openDataBase() throws SQLException {
		// Read-only; createDataBase has to have built the file first.
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(Constants.DATABASE_NAME).getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		if (database != null)
			database.close();
		// Nulled so that a second close does nothing.
		database = null;
	}

	public Workout getSingleWorkout(int id) {
		ArrayList<Workout> workouts = getWorkouts("id = ?", String.valueOf(id));
		// Null when no row has that id.
		return workouts.isEmpty() ? null : workouts.get(0);
	}

	/**
	 * The workouts of a part of body, stretches left out.
	 */
	public ArrayList<Workout> getPOBArray(String pob) {
		return getWorkouts("pob = ? AND rep_type <> " + REP_TYPE_STRETCH, pob);
	}

	/**
	 * The stretches of a part of body.
	 */
	public ArrayList<Workout> getStretchArray(String pob) {
		return getWorkouts("pob = ? AND rep_type = " + REP_TYPE_STRETCH, pob);
	}

	private ArrayList<Workout> getWorkouts(String selection, String argument) {
		ArrayList<Workout> workouts = new ArrayList<Workout>();
		// The null projection returns all columns, read below by position 0 to 9, so the table's
		// column order has to match the Workout constructor. Rows come in id order.
		Cursor cursor = database.query(Constants.WORKOUT_TABLE_NAME, null, selection,
				new String[] { argument }, null, null, "id");
		while (cursor.moveToNext()) {
			workouts.add(new Workout(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
					cursor.getString(7), cursor.getString(8), cursor.getInt(9)));
		}
		cursor.close();
		return workouts;
	}
}
