/*
 * Decides whether the date in a Calendar falls on one of a fixed set of days for its month. Twelve
 * static arrays hold the day-of-month numbers, one array per month. isCurrentDayUnlucky reads the
 * calendar's month, fetches that month's array through its getter, and hands it to compareDates,
 * which scans it for the calendar's day of month. The arrays are public, static and mutable, so
 * any change to them is seen by every instance.
 */
package com.ixlafen.android.ladiesoracle.models;

import java.util.Calendar;

public class UnluckyDays {
	
	/**
	 * Each array holds 1-based day-of-month values for its month. Order and duplicates
	 * do not matter to the lookup.
	 */
	public static int[] janUnluckyDays= {1,2,4,6,10,20,22};
	
	public static int[] febUnluckyDays = {6,17,28};
	
	public static int[] marUnluckyDays = {24,26};
	
	public static int[] aprUnluckyDays = {10,27,28};
	
	public static int[] mayUnluckyDays = {7,8};
	
	public static int[] junUnluckyDays = {27};
	
	public static int[] julUnluckyDays ={17,21};
	
	public static int[] augUnluckyDays ={20,22};
	
	public static int[] sepUnluckyDays = {5,30};
	
	public static int[] octUnluckyDays = {6};
	
	public static int[] novUnluckyDays = {3,29};
	
	public static int[] decUnluckyDays = {6,10,15};
	
	/**
	 * @return the janUnluckyDays
	 */
	public static int[] getJanUnluckyDays() {
		// Returns the field's own array, not a copy, so writing into it changes later lookups.
		return janUnluckyDays;
	}

	/**
	 * @return the febUnluckyDays
	 */
	public static int[] getFebUnluckyDays() {
		return febUnluckyDays;
	}
	
	/**
	 * @return the marUnluckyDays
	 */
	public static int[] getMarUnluckyDays() {
		return marUnluckyDays;
	}

	/**
	 * @return the aprUnluckyDays
	 */
	public static int[] getAprUnluckyDays() {
		return aprUnluckyDays;
	}

	/**
	 * @return the mayUnluckyDays
	 */
	public static int[] getMayUnluckyDays() {
		return mayUnluckyDays;
	}

	/**
	 * @return the junUnluckyDays
	 */
	public static int[] getJunUnluckyDays() {
		return junUnluckyDays;
	}

	/**
	 * @return the julUnluckyDays
	 */
	public static int[] getJulUnluckyDays() {
		return julUnluckyDays;
	}

	/**
	 * @return the augUnluckyDays
	 */
	public static int[] getAugUnluckyDays() {
		return augUnluckyDays;
	}

	/**
	 * @return the sepUnluckyDays
	 */
	public static int[] getSepUnluckyDays() {
		return sepUnluckyDays;
	}

	/**
	 * @return the octUnluckyDays
	 */
	public static int[] getOctUnluckyDays() {
		return octUnluckyDays;
	}

	/**
	 * @return the novUnluckyDays
	 */
	public static int[] getNovUnluckyDays() {
		return novUnluckyDays;
	}

	/**
	 * @return the decUnluckyDays
	 */
	public static int[] getDecUnluckyDays() {
		return decUnluckyDays;
	}

	/**
	 * Reads only the month and day-of-month fields, so the year is ignored and a listed date
	 * matches every year. For example, March 24 gives Calendar.MARCH, which selects marUnluckyDays
	 * {24,26}; 24 is found, so the result is true. A month value that matches no case leaves the
	 * result false.
	 */
	public boolean isCurrentDayUnlucky(Calendar cal){		
		int currentMonth = cal.get(Calendar.MONTH);
		boolean isUnlucky = false;
		switch (currentMonth){
		case Calendar.JANUARY:
			isUnlucky = compareDates(getJanUnluckyDays(),cal);
			break;
		case Calendar.FEBRUARY:
			isUnlucky = compareDates(getFebUnluckyDays(),cal);
			break;
		case Calendar.MARCH:
			isUnlucky = compareDates(getMarUnluckyDays(),cal);
			break;
		case Calendar.APRIL:
			isUnlucky = compareDates(getAprUnluckyDays(),cal);
			break;
		case Calendar.MAY:
			isUnlucky = compareDates(getMayUnluckyDays(),cal);
			break;
		case Calendar.JUNE:
			isUnlucky = compareDates(getJunUnluckyDays(),cal);
			break;
		case Calendar.JULY:
			isUnlucky = compareDates(getJulUnluckyDays(),cal);
			break;
		case Calendar.AUGUST:
			isUnlucky = compareDates(getAugUnluckyDays(),cal);
			break;
		case Calendar.SEPTEMBER:
			isUnlucky = compareDates(getSepUnluckyDays(),cal);
			break;
		case Calendar.OCTOBER:
			isUnlucky = compareDates(getOctUnluckyDays(),cal);
			break;
		case Calendar.NOVEMBER:
			isUnlucky = compareDates(getNovUnluckyDays(),cal);
			break;
		case Calendar.DECEMBER:
			isUnlucky = compareDates(getDecUnluckyDays(),cal);
			break;
		}
		
		return isUnlucky;
	}

	/**
	 * Scans linearly and stops at the first match. Both the array values and DAY_OF_MONTH are
	 * 1-based. An empty array yields false.
	 */
	private boolean compareDates(int[] unluckyDays, Calendar cal) {
		boolean isUnlucky = false;
		for (int index = 0; index < unluckyDays.length; index++) {
			if(unluckyDays[index] == cal.get(Calendar.DAY_OF_MONTH)){
				isUnlucky = true;
				break;
			}
		}
		return isUnlucky;
	}
	
	
}
