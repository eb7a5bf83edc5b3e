/*
 * Holds one workout's id, text fields, muscle details, image name, two routine strings and an int
 * rep type. All values are set once through the constructor and read back through getters. No
 * setters exist, so a Workout keeps the values it was built with.
 */
package com.zalnebex.actor;

public class Workout {
	
	private int id;
	private String title;	
	private String instruction;
	private String pob;
	private String specMuscle;
	private String imageName;
	private String otherMuscles;
	private String beginnerRoutine;
	private String interRoutine;
	private int repType;
	
	/**
	 * Arguments are stored by position with no checks, so null strings are kept as given. Note
	 * that begRoutine and intRoutine are stored into beginnerRoutine and interRoutine.
	 */
	public Workout(int id, String title, String instruction, String pob, String specMuscle, String imageName, String otherMuscles, String begRoutine, String intRoutine, int repType){
		this.id = id;
		this.title = title; 
		this.instruction = instruction;
		this.pob = pob;
		this.specMuscle = specMuscle;
		this.imageName = imageName;
		this.otherMuscles = otherMuscles;
		this.beginnerRoutine = begRoutine;
		this.interRoutine = intRoutine;
		this.repType = repType;
	}

	public int getId(){
		return id;
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getInstruction(){
		return instruction;
	}
	
	public String getImageName(){
		return imageName;
	}
	
	public String getPOB(){
		return pob;
	}
	
	public String getSpecMuscle(){
		return specMuscle;
	}
	
	public String getOtherMuscles(){
		return otherMuscles;
	}
	
	public String getBeginnerRoutine(){
		return beginnerRoutine;
	}
	
	public String getIntermediateRoutine(){
		return interRoutine;
	}
		
	public int getRepType(){
		return repType;
	}
}
