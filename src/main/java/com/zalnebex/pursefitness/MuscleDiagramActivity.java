package com.zalnebex.pursefitness;

import android.os.Bundle;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;
import com.zalnebex.common.Constants;

/**
 * Shows the muscle diagram of the part of body in the MUSCLE extra.
 */
public class MuscleDiagramActivity extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.muscle_diagram_screen);
		ImageView diagram = (ImageView) findViewById(R.id.muscle_diagram);
		// MUSCLE is passed as it is, null when the extra is missing; "back" shows back_md.
		diagram.setImageResource(Constants.selectMuscleDiagram(getIntent().getStringExtra("MUSCLE")));
	}
}
