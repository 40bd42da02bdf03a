/*
 * Maps a question id to the string resource of its charm text, or 0 when the question has no
 * charm; question ids 2 and 44 both give charm8.
 */
package com.ixlafen.android.ladiesoracle;

public class Charms {
	
	public int getCharm(int questionId){
		int charmid;
		
		switch (questionId){
		
		case 1:
			charmid=R.string.charm1;
			break;
		case 9:
			charmid=R.string.charm2;
			break;
		case 30:
			charmid=R.string.charm3;
			break;

		case 84:
			charmid=R.string.charm4;
			break;

		case 38:
			charmid=R.string.charm5;
			break;


		case 36:
			charmid=R.string.charm6;
			break;


		case 6:
			charmid=R.string.charm7;
			break;


		case 2:
			charmid=R.string.charm8;
			break;
		case 44:
			charmid=R.string.charm8;
			break;
		default:
			charmid=0;

		}
		
		return charmid;
		
		
	}
	

}
