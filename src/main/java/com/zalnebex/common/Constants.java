/*
 * Gathers app-wide constant values (preference file and key strings, flag values, difficulty
 * levels, database and table names, a theme style id, a font path and welcome text) together with
 * three static lookups. The lookups turn a workout id into a full image or thumbnail drawable id,
 * and a body-part name into a muscle-diagram drawable id. Each lookup starts from a default
 * resource and overwrites it only when the input matches a listed case. As a result, the two id
 * lookups return a default for unknown ids instead of failing.
 */
package com.zalnebex.common;

import com.zalnebex.pursefitness.R;

/**
 * This class defines a set of constants. The constants are grouped into different areas.
 */
public class Constants {
	
	public static final String PUBLISHER_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Preference file name followed by key strings. These are plain string literals, so changing
	 * one makes code that uses it read or write a different stored entry.
	 */
	public static final String SHARED_PREFERENCE_NAME = "appSettings";
	public static final String OPENING_MESSAGE_KEY = "opening_message";
	public static final String SETTING_PURCHASE_KEY = "inAppPurchase";
	public static final String SETTING_DIFFICULTY_KEY = "difficulty";
	
	public static final boolean OPENING_MESSAGE_SEEN =  true;
	public static final boolean OPENING_MESSAGE_NOT_SEEN =  false;
	/**
	 * Unlike the primitive booleans above, these two are boxed Boolean objects holding true and
	 * false.
	 */
	public static final Boolean PURCHASE_VERSION_ONE_PURCHASED = true;
	public static final Boolean PURCHASE_VERSION_ONE_NOT_PURCHASED = false;
	
	/**
	 * Difficulty levels are plain ints, 0 and 1. Any other int matches neither constant.
	 */
	public static final int DIFFICULTY_BEGINNER = 0;
	public static final int DIFFICULTY_INTERMEDIATE = 1;
	
	/**
	 * Directory and file name are kept separate. The directory string ends in a slash, so
	 * appending DATABASE_NAME gives a complete file path ending in databases/workouts.db.
	 */
	public static final String DATABASE_NAME = "workouts.db";
	public static final String DATABASE_PATH = "/data/data/com.zalnebex.pursefitness/databases/";
	public static final String WORKOUT_TABLE_NAME = "workouts";
	public static final String ROUTINE_TABLE_NAME = "routines";
	public static final String ROUTINE_WORKOUT_TABLE_NAME = "routine_workout";
	
	/**
	 * Style resource id taken from the ActionBarSherlock library's R class rather than the app's
	 * own R class.
	 */
	public static final int THEME_SHERLOCK = com.actionbarsherlock.R.style.Theme_Sherlock; 
	
	/**
	 * Relative font file path with no leading slash.
	 */
	public static final String HERO_BOLD = "fonts/hero-bold.ttf";  
	
	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	

	/**
	 * Built by concatenating string literals, so the compiler folds it into one constant string.
	 * The embedded \n puts the closing disclaimer on its own line.
	 */
	public static final String welcomeText = "Welcome to Purse Fitness and thank you for the download! Here you will find effective exercises to stay in shape and " +
			"routines you can follow to guide you along the way. Instructions for each workout are provided and frequently updated health tips are given. Each " +
			"exercise is approved by a certified personal trainer. Adding an item, such as a purse, to each workout adds resistance and will increase the" +
			" calories burnt. If you like the app please rate and recommend it. As well check out the team below.\n*Please consult a physician before attempting any of" +
			" these exercises, we are not liable for any injuries that occur during usage.";
	

	/**
	 * Helper method to retrieve the image resourse for each workout.
	 */
	public static int selectWorkout(int workoutId){

		// Fallback for any id without a case below, including 13. For example, 13, 52 or -1 all
		// return w13 rather than raising an error.
		int workoutImage = R.drawable.w13;
		
		// Most ids map to the drawable with the matching number. However, 44 returns w60, the same
		// drawable as 60, and ids 52 through 59 have no case and so fall to the default.
		switch(workoutId){
		
		case 1: workoutImage = R.drawable.w01;
		break;
		case 2:	workoutImage = R.drawable.w02;
		break;
		case 3:	workoutImage = R.drawable.w03;
		break;
		case 4: workoutImage = R.drawable.w04;
		break;
		case 5: workoutImage = R.drawable.w05;
		break;
		case 6: workoutImage = R.drawable.w06;
		break;
		case 7: workoutImage = R.drawable.w07;
		break;
		case 8: workoutImage = R.drawable.w08;
		break;
		case 9: workoutImage = R.drawable.w09;
		break;
		case 10: workoutImage = R.drawable.w10;
		break;
		case 11: workoutImage = R.drawable.w11;
		break;
		case 12: workoutImage = R.drawable.w12;
		break;
		case 14: workoutImage = R.drawable.w14;
		break;
		case 15: workoutImage = R.drawable.w15;
		break;
		case 16: workoutImage = R.drawable.w16;
		break;
		case 17: workoutImage = R.drawable.w17;
		break;
		case 18: workoutImage = R.drawable.w18;
		break;
		case 19: workoutImage = R.drawable.w19;
		break;
		case 20: workoutImage = R.drawable.w20;
		break;
		case 21: workoutImage = R.drawable.w21;
		break;
		case 22: workoutImage = R.drawable.w22;
		break;
		case 23: workoutImage = R.drawable.w23;
		break;
		case 24: workoutImage = R.drawable.w24;
		break;
		case 25: workoutImage = R.drawable.w25;
		break;
		case 26: workoutImage = R.drawable.w26;
		break;
		case 27: workoutImage = R.drawable.w27;
		break;
		case 28: workoutImage = R.drawable.w28;
		break;
		case 29: workoutImage = R.drawable.w29;
		break;
		case 30: workoutImage = R.drawable.w30;
		break;
		case 31: workoutImage = R.drawable.w31;
		break;
		case 32: workoutImage = R.drawable.w32;
		break;
		case 33: workoutImage = R.drawable.w33;
		break;
		case 34: workoutImage = R.drawable.w34;
		break;
		case 35: workoutImage = R.drawable.w35;
		break;
		case 36: workoutImage = R.drawable.w36;
		break;
		case 37: workoutImage = R.drawable.w37;
		break;
		case 38: workoutImage = R.drawable.w38;
		break;
		case 39: workoutImage = R.drawable.w39;
		break;
		case 40: workoutImage = R.drawable.w40;
		break;
		case 41: workoutImage = R.drawable.w41;
		break;
		case 42: workoutImage = R.drawable.w42;
		break;
		case 43: workoutImage = R.drawable.w43;
		break;
		case 44: workoutImage = R.drawable.w60;
		break;
		case 45: workoutImage = R.drawable.w45;
		break;
		case 46: workoutImage = R.drawable.w46;
		break;
		case 47: workoutImage = R.drawable.w47;
		break;
		case 48: workoutImage = R.drawable.w48;
		break;
		case 49: workoutImage = R.drawable.w49;
		break;
		case 50: workoutImage = R.drawable.w50;
		break;
		case 51: workoutImage = R.drawable.w51;
		break;
		case 60: workoutImage = R.drawable.w60;
		break;
		case 61: workoutImage = R.drawable.w61;
		break;
		case 62: workoutImage = R.drawable.w62;
		break;
		case 63: workoutImage = R.drawable.w63;
		break;
		case 64: workoutImage = R.drawable.w64;
		break;
		case 65: workoutImage = R.drawable.w65;
		break;
		
		}
		
		// Always a valid drawable id, because the default is assigned before the switch.
		return workoutImage;
	}
	
	/**
	 * Helper method to retrieve the image resourse for each workout thumbnail.
	 */
	public static int selectWorkoutThumb(int workoutId){
		// Default thumbnail for ids with no case: 36, 44, 52 through 59, and anything below 1 or
		// above 65. For example, 44 returns th_36 here, while selectWorkout(44) returns w60.
		int workoutImage = R.drawable.th_36;
		
		// Unlike selectWorkout, this switch has a case for 13 but none for 36. When a workout id
		// is added, both switches need a case, or the full image and thumbnail fall back to
		// unrelated defaults.
		switch(workoutId){
		
		case 1: workoutImage = R.drawable.th_01;
		break;
		case 2:	workoutImage = R.drawable.th_02;
		break;
		case 3:	workoutImage = R.drawable.th_03;
		break;
		case 4: workoutImage = R.drawable.th_04;
		break;
		case 5: workoutImage = R.drawable.th_05;
		break;
		case 6: workoutImage = R.drawable.th_06;
		break;
		case 7: workoutImage = R.drawable.th_07;
		break;
		case 8: workoutImage = R.drawable.th_08;
		break;
		case 9: workoutImage = R.drawable.th_09;
		break;
		case 10: workoutImage = R.drawable.th_10;
		break;
		case 11: workoutImage = R.drawable.th_11;
		break;
		case 12: workoutImage = R.drawable.th_12;
		break;
		case 13: workoutImage = R.drawable.th_13;
		break;
		case 14: workoutImage = R.drawable.th_14;
		break;
		case 15: workoutImage = R.drawable.th_15;
		break;
		case 16: workoutImage = R.drawable.th_16;
		break;
		case 17: workoutImage = R.drawable.th_17;
		break;
		case 18: workoutImage = R.drawable.th_18;
		break;
		case 19: workoutImage = R.drawable.th_19;
		break;
		case 20: workoutImage = R.drawable.th_20;
		break;
		case 21: workoutImage = R.drawable.th_21;
		break;
		case 22: workoutImage = R.drawable.th_22;
		break;
		case 23: workoutImage = R.drawable.th_23;
		break;
		case 24: workoutImage = R.drawable.th_24;
		break;
		case 25: workoutImage = R.drawable.th_25;
		break;
		case 26: workoutImage = R.drawable.th_26;
		break;
		case 27: workoutImage = R.drawable.th_27;
		break;
		case 28: workoutImage = R.drawable.th_28;
		break;
		case 29: workoutImage = R.drawable.th_29;
		break;
		case 30: workoutImage = R.drawable.th_30;
		break;
		case 31: workoutImage = R.drawable.th_31;
		break;
		case 32: workoutImage = R.drawable.th_32;
		break;
		case 33: workoutImage = R.drawable.th_33;
		break;
		case 34: workoutImage = R.drawable.th_34;
		break;
		case 35: workoutImage = R.drawable.th_35;
		break;
		case 37: workoutImage = R.drawable.th_37;
		break;
		case 38: workoutImage = R.drawable.th_38;
		break;
		case 39: workoutImage = R.drawable.th_39;
		break;
		case 40: workoutImage = R.drawable.th_40;
		break;
		case 41: workoutImage = R.drawable.th_41;
		break;
		case 42: workoutImage = R.drawable.th_42;
		break;
		case 43: workoutImage = R.drawable.th_43;
		break;
		case 45: workoutImage = R.drawable.th_45;
		break;
		case 46: workoutImage = R.drawable.th_46;
		break;
		case 47: workoutImage = R.drawable.th_47;
		break;
		case 48: workoutImage = R.drawable.th_48;
		break;
		case 49: workoutImage = R.drawable.th_49;
		break;
		case 50: workoutImage = R.drawable.th_50;
		break;
		case 51: workoutImage = R.drawable.th_51;
		break;
		case 60: workoutImage = R.drawable.th_60;
		break;
		case 61: workoutImage = R.drawable.th_61;
		break;
		case 62: workoutImage = R.drawable.th_62;
		break;
		case 63: workoutImage = R.drawable.th_63;
		break;
		case 64: workoutImage = R.drawable.th_64;
		break;
		case 65: workoutImage = R.drawable.th_65;
		break;
		}
		
		// Always a valid drawable id, because the default is assigned before the switch.
		return workoutImage;
	}
	
	
	/**
	 *  Helper method to select which muscle diagram image to display.
	 *  
	 * @param pob : Part Of Body
	 */
	public static int selectMuscleDiagram(String pob){
		
		// arms_md serves both as the result for "arms" and as the fallback for any unmatched name,
		// such as "neck" or an empty string.
		int musclePic = R.drawable.arms_md;
		
		// pob is dereferenced on this first test, so a null argument throws NullPointerException.
		// Matching ignores case, so "ABS" and "abs" both return oblique_md. Surrounding spaces are
		// not trimmed, though, so " abs" falls back to arms_md.
		if (pob.equalsIgnoreCase("arms")){
		//Default image is arms
		} else if (pob.equalsIgnoreCase("abs")){
			musclePic = R.drawable.oblique_md;
		} else if (pob.equalsIgnoreCase("legs")){
			musclePic = R.drawable.legs_md;
		} else if (pob.equalsIgnoreCase("back")){
			musclePic = R.drawable.back_md;
		} else if (pob.equalsIgnoreCase("butt")){
			musclePic = R.drawable.glutes_md;
		} else if (pob.equalsIgnoreCase("chest")){
			musclePic = R.drawable.chest_md;
		} else if (pob.equalsIgnoreCase("shoulder")){
			musclePic = R.drawable.shoulder_md;
		}
		
		// Returns the first matching branch's drawable. The names are distinct, so at most one
		// branch can match.
		return musclePic;
	}
	
}
