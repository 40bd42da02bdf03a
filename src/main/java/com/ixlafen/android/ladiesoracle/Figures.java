/*
 * Turns the drawable id of the shape a user picked into its text name. The sixteen names pair each
 * count from ONE to FOUR with each of CIRCLE, SQUARE, TRIANGLE and BOX exactly once, and the
 * drawable numbers do not follow that order: shape1 gives TWO_CIRCLE, shape6 gives ONE_CIRCLE.
 */
package com.ixlafen.android.ladiesoracle;

public class Figures {
	
	/**
	 * Maps a shape drawable id to the fig_name text used when looking up Answers. Any other id gives
	 * an empty name.
	 */
	public String getSelectionName(int selItemId){
		String itemName="";
		switch(selItemId) {
		// A name must equal the stored fig_name text exactly for the Answers query to find
		// matching rows.
		case R.drawable.shape1 :
			itemName="TWO_CIRCLE";
			break;
		case R.drawable.shape2 :
			itemName="FOUR_SQUARE";
			break;
		case R.drawable.shape3 : 
			itemName="THREE_TRIANGLE";
			break;
		case R.drawable.shape4 : 
			itemName="FOUR_CIRCLE";
			break;
		case R.drawable.shape5 : 
			itemName="FOUR_TRIANGLE";
			break;
		case R.drawable.shape6 : 
			itemName="ONE_CIRCLE";
			break;
		case R.drawable.shape7 : 
			itemName="TWO_BOX";
			break;
		case R.drawable.shape8 : 
			itemName="TWO_TRIANGLE";
			break;
		case R.drawable.shape9 : 
			itemName="THREE_CIRCLE";
			break;
		case R.drawable.shape10 : 
			itemName="THREE_BOX";
			break;
		case R.drawable.shape11 : 
			itemName="ONE_TRIANGLE";
			break;
		case R.drawable.shape12 : 
			itemName="THREE_SQUARE";
			break;
		case R.drawable.shape13 : 
			itemName="ONE_BOX";
			break;
		case R.drawable.shape14 : 
			itemName="FOUR_BOX";
			break;
		case R.drawable.shape15 : 
			itemName="ONE_SQUARE";
			break;
		case R.drawable.shape16 : 
			itemName="TWO_SQUARE";
			break;
		default:
			break;
		}
		return itemName;
	}

}
