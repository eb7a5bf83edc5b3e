/*
 * Shows a list of stretches for the muscle named in the fragment arguments, read from the bundled
 * database once when the view is created. The inner adapter draws each row from the shared
 * workoutList field, and sizes each thumbnail from the screenWidth argument. Tapping a row opens
 * WorkoutScreen with that row's numeric image name as MUSCLE_ID and the type "Stretch". The menu
 * item opens MuscleDiagramActivity for the same muscle.
 */
package com.zalnebex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.zalnebex.actor.Workout;
import com.zalnebex.common.Constants;
import com.zalnebex.common.ImageModification;
import com.zalnebex.db.DatabaseHandler;
import com.zalnebex.pursefitness.MuscleDiagramActivity;
import com.zalnebex.pursefitness.R;
import com.zalnebex.pursefitness.WorkoutScreen;

import java.io.IOException;
import java.util.ArrayList;

public class StretchListFragment extends SherlockFragment{
	
	/**
	 * Opened, queried and closed inside onCreateView; it is not held open while the list is shown.
	 */
	private DatabaseHandler db;
	private ArrayList<Workout> workoutList;
	private ListView list;
	private ListAdapter adapter;
	private Typeface font;
	private String selectedMuscle;
	public int screenHeight;
	/**
	 * Comes from the SCREEN_WIDTH argument and stays 0 when there are no arguments, which gives
	 * zero-sized thumbnails.
	 */
	public int screenWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View V = inflater.inflate(R.layout.list_screen, container, false);
		setHasOptionsMenu(true);
		list = (ListView) V.findViewById(R.id.list);
		font = Typeface.createFromAsset(getActivity().getAssets(),
				Constants.HERO_BOLD);

		Bundle extras = getArguments();
		if (extras != null) {
			selectedMuscle = extras.getString("MUSCLE");
			screenHeight = extras.getInt("SCREEN_HEIGHT");
			screenWidth = extras.getInt("SCREEN_WIDTH");
		}

		db = new DatabaseHandler(getActivity());
		try {
			// The database is created before it is opened. An IOException becomes an Error that
			// ends the app, and an SQLException is rethrown unchanged.
			db.createDataBase();
			db.openDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		catch(SQLException sqle){
			 throw sqle;
			}
		
		// selectedMuscle is null here if no arguments were passed. After the handler closes, the
		// adapter reads only this in-memory list.
		workoutList = db.getStretchArray(selectedMuscle);
		db.close();

		list = (ListView) V.findViewById(R.id.list);
		adapter = new ListAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				Intent i = new Intent(getActivity().getBaseContext(),
						WorkoutScreen.class);
				// The tag is the Integer that getView set from the row's image name, so the cast
				// matches what getView stored.
				i.putExtra("MUSCLE_ID", (Integer) v.getTag());
				i.putExtra("EXERCISE_TYPE", "Stretch");
				startActivity(i);
				getActivity().overridePendingTransition(R.anim.translate_left_offscreen,
						R.anim.translate_right_onscreen);
			}
		});
		
		return V;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.muscle_diagram, menu);
	}

	/**
	 * Returns true for every item, so every menu event counts as handled, including ids that do
	 * not match.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.md_action_icon:
			Intent i = new Intent(getActivity().getBaseContext(),
					MuscleDiagramActivity.class);
			i.putExtra("MUSCLE", selectedMuscle);
			startActivity(i);
			getActivity().overridePendingTransition(R.anim.translate_left_offscreen,
					R.anim.translate_right_onscreen);
			break;
		default:
			break;
		}
		return true;
	}
	
	
	/**
	 * An inner class, so it reads the fragment's workoutList, font and screenWidth directly. It
	 * must be attached only after workoutList is loaded, because getCount dereferences it.
	 */
	public class ListAdapter extends BaseAdapter {
		private Activity activity;

		private LayoutInflater inflater = null;

		public ListAdapter(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {
			return workoutList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			// A recycled row keeps its old content, so every text, size, image and tag below is
			// rewritten for the new position.
			if (convertView == null)
				vi = inflater.inflate(R.layout.list_row_workout, null);

			TextView wName = (TextView) vi.findViewById(R.id.workout_name);
			TextView wBodyArea = (TextView) vi
					.findViewById(R.id.workout_body_area);

			wName.setTypeface(font);
			wBodyArea.setTypeface(font);

			ImageView thumb_image = (ImageView) vi
					.findViewById(R.id.workout_thumb);

			wName.setText(workoutList.get(position).getTitle());
			wBodyArea.setText("Main Muscle: "
					+ workoutList.get(position).getSpecMuscle());
			
			// With screenWidth 720 the view becomes (int)(720*0.16) = 115 square, and the bitmap
			// is decoded for (int)(720*0.18) = 129, a little larger than the view.
			thumb_image.getLayoutParams().height = (int) (screenWidth * .16);
			thumb_image.getLayoutParams().width = (int) (screenWidth * .16);
			thumb_image.setImageBitmap(ImageModification.decodeSampledBitmapFromResource(
					getResources(), Constants.selectWorkoutThumb(Integer
							.parseInt(workoutList.get(position).getImageName())),
							(int)(screenWidth*.18), (int)(screenWidth*.18)));
			// getImageName must parse as an int, or a NumberFormatException is thrown. The same
			// number chooses the thumbnail and is sent as MUSCLE_ID on click.
			vi.setTag(Integer.parseInt(workoutList.get(position).getImageName()));
			return vi;
		}
	}
}
