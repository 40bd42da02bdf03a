/*
 * Shown when today counts as unlucky: it puts a fixed warning in the custom font on screen, lets
 * the user go on to the questions anyway, and offers a menu entry that opens this month's list of
 * unlucky days. The button's touch listener only swaps its background between pressed and normal
 * images, while moving on happens in continueClkHandler. Both exits finish this activity, so back
 * does not return to the warning.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixlafen.android.ladiesoracle.models.UnluckyDays;

public class UnluckyDaysAct extends Activity {

	/**
	 * Static, so one Typeface is shared by every instance of this activity; each onCreate loads it
	 * from assets again and overwrites it.
	 */
	private static Typeface fontType;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unluckydays_act);
		fontType = Typeface.createFromAsset(getAssets(), "fonts/CONSTAN.TTF");
		TextView txtView = (TextView) this.findViewById(R.id.textView1);
		Button btn = (Button) this.findViewById(R.id.btnAskAnyways);
		// Returning false from onTouch leaves the event unconsumed, so the button still gets its
		// normal press and click handling after the background swap.
		btn.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN shows the pressed image and ACTION_UP restores the normal one; other
				// actions such as moves leave the background as it is.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn.setBackgroundResource(R.drawable.btn_unlucky_yes_clicked);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					btn.setBackgroundResource(R.drawable.btn_unlucky_yes);
				}
				return false;
			}
		});
		// The message is one fixed sentence; no date or list of days is put into it here.
		StringBuffer sbf = new StringBuffer();
		sbf
				.append("Today is an unlucky day for predictions to take place.");
		txtView.setTypeface(fontType);
		txtView.setText(sbf.toString());

	}

	/**
	 * Public with a single View parameter so it can be bound as a click handler; it opens
	 * Questions and finishes this activity so the warning is not kept on the back stack.
	 */
	public void continueClkHandler(View view) {
		Intent myIntent = new Intent(this, Questions.class);
		startActivity(myIntent);
		finish();
	}

	/**
	 * Joins the unlucky days of a month, given as a three-letter abbreviation matched without
	 * regard to case, into a comma list: days 3, 14 and 27 first build "3,14,27," and cutting at
	 * the last comma leaves "3,14,27". An abbreviation that matches no month returns the empty
	 * string. The matched month's array needs at least one entry, since with none lastIndexOf
	 * returns -1 and substring(0, -1) throws.
	 */
	@SuppressWarnings("unused")
	private String getUnluckyDays(String month) {
		String days = "";
		// The twelve names differ, so at most one of these blocks runs even though each is a
		// separate if rather than an else-if.
		if (month.equalsIgnoreCase("jan")) {
			for (int i = 0; i < UnluckyDays.getJanUnluckyDays().length; i++)
				days = days + UnluckyDays.getJanUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("feb")) {
			for (int i = 0; i < UnluckyDays.getFebUnluckyDays().length; i++)
				days = days + UnluckyDays.getFebUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("mar")) {
			for (int i = 0; i < UnluckyDays.getMarUnluckyDays().length; i++)
				days = days + UnluckyDays.getMarUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}

		if (month.equalsIgnoreCase("apr")) {
			for (int i = 0; i < UnluckyDays.getAprUnluckyDays().length; i++)
				days = days + UnluckyDays.getAprUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}

		if (month.equalsIgnoreCase("may")) {
			for (int i = 0; i < UnluckyDays.getMayUnluckyDays().length; i++)
				days = days + UnluckyDays.getMayUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}

		if (month.equalsIgnoreCase("jun")) {
			for (int i = 0; i < UnluckyDays.getJunUnluckyDays().length; i++)
				days = days + UnluckyDays.getJunUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}

		if (month.equalsIgnoreCase("jul")) {
			for (int i = 0; i < UnluckyDays.getJulUnluckyDays().length; i++)
				days = days + UnluckyDays.getJulUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}

		if (month.equalsIgnoreCase("aug")) {
			for (int i = 0; i < UnluckyDays.getAugUnluckyDays().length; i++)
				days = days + UnluckyDays.getAugUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("sep")) {
			for (int i = 0; i < UnluckyDays.getSepUnluckyDays().length; i++)
				days = days + UnluckyDays.getSepUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("oct")) {
			for (int i = 0; i < UnluckyDays.getOctUnluckyDays().length; i++)
				days = days + UnluckyDays.getOctUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("nov")) {
			for (int i = 0; i < UnluckyDays.getNovUnluckyDays().length; i++)
				days = days + UnluckyDays.getNovUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		if (month.equalsIgnoreCase("dec")) {
			for (int i = 0; i < UnluckyDays.getDecUnluckyDays().length; i++)
				days = days + UnluckyDays.getDecUnluckyDays()[i] + ",";
			days = days.substring(0, days.lastIndexOf(","));
		}
		return days;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu_unlucky, menu);
		return true;
	}

	/**
	 * Only the view-days item is handled here and reports true; any other item falls back to the
	 * framework's handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.viewUnluckyDays:
			viewUnluckyDays();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Opens the list of this month's unlucky days and finishes this activity, so leaving that list
	 * does not come back to this warning.
	 */
	private void viewUnluckyDays() {
		Intent myIntent = new Intent(this, ViewUnluckyDays.class);
		startActivity(myIntent);
		finish();
	}
}
