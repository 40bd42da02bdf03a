/*
 * Shows a short note and the unlucky days of the current calendar month, taken from UnluckyDays,
 * as HTML in one TextView with the custom font at size 20. onCreate picks the month's array with a
 * switch, builds the markup with one dash line per day, and renders it through Html.fromHtml.
 * getMonth supplies the English month name for the heading.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ixlafen.android.ladiesoracle.models.UnluckyDays;

import java.util.Calendar;

public class ViewUnluckyDays extends Activity {
	private TextView unluckyDaysText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewunlucky_days);
		unluckyDaysText = (TextView) findViewById(R.id.text_unlucky);
		Typeface fontType = Typeface.createFromAsset(getAssets(),
				"fonts/CONSTAN.TTF");
		unluckyDaysText.setTypeface(fontType);
		unluckyDaysText.setTextSize(20.0f);

		// Calendar.MONTH counts from zero, so January is 0 and December is 11; the cases compare
		// against the Calendar constants rather than plain numbers.
		int month = Calendar.getInstance().get(Calendar.MONTH);
		// All twelve months have a case below, so this array of seven zeros is replaced on every
		// path that reaches a case.
		int unluckyDaysOfMonth[] = new int[7];
		switch (month) {
		case Calendar.JANUARY:
			unluckyDaysOfMonth = UnluckyDays.getJanUnluckyDays();
			break;

		case Calendar.FEBRUARY:
			unluckyDaysOfMonth = UnluckyDays.getFebUnluckyDays();
			break;

		case Calendar.MARCH:
			unluckyDaysOfMonth = UnluckyDays.getMarUnluckyDays();
			break;

		case Calendar.APRIL:
			unluckyDaysOfMonth = UnluckyDays.getAprUnluckyDays();
			break;

		case Calendar.MAY:
			unluckyDaysOfMonth = UnluckyDays.getMayUnluckyDays();
			break;
		case Calendar.JUNE:
			unluckyDaysOfMonth = UnluckyDays.getJunUnluckyDays();
			break;

		case Calendar.JULY:
			unluckyDaysOfMonth = UnluckyDays.getJulUnluckyDays();
			break;

		case Calendar.AUGUST:
			unluckyDaysOfMonth = UnluckyDays.getAugUnluckyDays();
			break;

		case Calendar.SEPTEMBER:
			unluckyDaysOfMonth = UnluckyDays.getSepUnluckyDays();
			break;

		case Calendar.OCTOBER:
			unluckyDaysOfMonth = UnluckyDays.getOctUnluckyDays();
			break;

		case Calendar.NOVEMBER:
			unluckyDaysOfMonth = UnluckyDays.getNovUnluckyDays();
			break;
		case Calendar.DECEMBER:
			unluckyDaysOfMonth = UnluckyDays.getDecUnluckyDays();
			break;
		}
		StringBuffer sbf = new StringBuffer();
		sbf
				.append("<br/>There are a few days in month when it is not adviced to consult the Oracle as the results might not be accurate<br/><br/>");
		// getMonth turns the zero-based month into its name, so a month of 2 reads "March" in this
		// heading.
		sbf.append("The unlucky days to ask the Oracle in the month of "
				+ getMonth(month) + ":\n <br/>");

		// Each day becomes one dash line: days {3, 14} give
		// "\t<b>-</b>\t3<br/>\t<b>-</b>\t14<br/>". Html.fromHtml treats the tabs and the earlier
		// \n as plain whitespace, so only the <br/> tags break lines.
		for (int cntr = 0; cntr < unluckyDaysOfMonth.length; cntr++) {

			sbf.append("\t<b>-</b>\t");
			sbf.append(unluckyDaysOfMonth[cntr]);
			sbf.append("<br/>");
		}
		sbf.append("</ul>");
		unluckyDaysText.setText(Html.fromHtml(sbf.toString()));
	}

	/**
	 * Maps a zero-based Calendar month to its English name, for example Calendar.MARCH (2) to
	 * "March"; a value outside 0 to 11 matches no case and returns null.
	 */
	public String getMonth(int month) {

		String monthChar = null;
		switch (month) {
		case Calendar.JANUARY:
			monthChar = "January";
			break;

		case Calendar.FEBRUARY:
			monthChar = "February";
			break;

		case Calendar.MARCH:
			monthChar = "March";
			break;

		case Calendar.APRIL:
			monthChar = "April";
			break;

		case Calendar.MAY:
			monthChar = "May";
			break;
		case Calendar.JUNE:
			monthChar = "June";
			break;

		case Calendar.JULY:
			monthChar = "July";
			break;

		case Calendar.AUGUST:
			monthChar = "August";
			break;

		case Calendar.SEPTEMBER:
			monthChar = "September";
			break;

		case Calendar.OCTOBER:
			monthChar = "October";
			break;

		case Calendar.NOVEMBER:
			monthChar = "November";
			break;
		case Calendar.DECEMBER:
			monthChar = "December";
			break;
		}

		return monthChar;
	}

}
