/*
 * Start screen: until the terms are accepted it shows a non-cancelable terms dialog whose
 * acceptance is stored in default shared preferences, then it styles the ask button, opens a web
 * page from the logo, and has DataBaseHelper create and open the database and run deleteQuesTrans
 * for the current date. The ask handler checks UnluckyDays for today and opens either the
 * unlucky-day warning or the questions screen, without finishing this one, so back returns here.
 * The options menu opens the help and about screens.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlafen.android.databasemanagement.DataBaseHelper;
import com.ixlafen.android.ladiesoracle.models.UnluckyDays;

import java.io.IOException;
import java.util.Calendar;

public class home extends Activity {

	/**
	 * Kept as a field so the anonymous touch listener can change its background.
	 */
	Button playButton;
	ImageView logoIxlafen;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		/**
		 * Check for terms and condition
		 */
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The flag reads false until the accept button has stored true, so the dialog appears on
		// every launch before that; onCreate goes on setting up the screen behind it either way.
		boolean isTermsAccepted = pref.getBoolean("isTermsAccepted", false);
		if (!isTermsAccepted) {
			openTermsDialog();
		}

		playButton = (Button) this.findViewById(R.id.btnAskQstn);
		Typeface fontType = Typeface.createFromAsset(getAssets(),
				"fonts/CONSTAN.TTF");
		playButton.setTypeface(fontType);
		playButton.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					playButton.setBackgroundResource(R.drawable.btn_play_clicked);

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					playButton.setBackgroundResource(R.drawable.btn_play);

				}
				return false;
			}
		});
		// Sets the normal image at start so the button matches the state the touch listener
		// restores on release.
		playButton.setBackgroundResource(R.drawable.btn_play);

		logoIxlafen = (ImageView) this.findViewById(R.id.ideafarmslogo);

		logoIxlafen.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.developer.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		// DB stuff
		Context ctx = getApplicationContext();
		DataBaseHelper myDbHelper = new DataBaseHelper(ctx);

		try {
			// If creating the database throws IOException, a toast is queued and an unchecked
			// Error is thrown, which nothing here catches, so it leaves onCreate.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {

			Toast.makeText(this, R.string.dbFailed, Toast.LENGTH_LONG).show();
			throw (new Error("Unable to create database"));

		}

		try {

			// The steps run in order: open, delete against today's calendar, then close; an
			// SQLException from any of them is rethrown unchanged.
			myDbHelper.openDataBase();
			Calendar currCal = Calendar.getInstance();
			myDbHelper.deleteQuesTrans(currCal);
			myDbHelper.close();
		} catch (SQLException sqle) {

			throw sqle;

		}

	}

	/**
	 * Method to handle on click of the button
	 * 
	 * @param view
	 */
	public void onAskClickHandler(View view) {

		// Today's date picks the route: an unlucky day opens UnluckyDaysAct, from which the user
		// can still go on to Questions, and any other day opens Questions directly.
		Calendar currCal = Calendar.getInstance();
		UnluckyDays unluckyDays = new UnluckyDays();
		boolean isCurrDayUnlucky = unluckyDays.isCurrentDayUnlucky(currCal);
		System.out.println("Current day is unlucky>>" + isCurrDayUnlucky);
		if (isCurrDayUnlucky) {
			Intent myIntent = new Intent(this, UnluckyDaysAct.class);
			startActivity(myIntent);
		} else {
			Intent myIntent = new Intent(this, Questions.class);
			startActivity(myIntent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.optionsmenu_home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Help and info each start their screen and then return the superclass result rather than
		// true; the default branch does the same for items not handled here.
		case R.id.help:
			Intent myIntent = new Intent(this, HowToPlay.class);
			startActivity(myIntent);

			return super.onOptionsItemSelected(item);
		case R.id.info:
			Intent intent = new Intent(this, About.class);
			startActivity(intent);

			return super.onOptionsItemSelected(item);
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/*
	 * Opens the dialog to display the terms and condition
	 */
	public void openTermsDialog() {
		// Errors during setup are caught and only logged, so the dialog is still shown even if an
		// earlier step threw.
		Dialog dialog = new Dialog(this);
		try {
			dialog.setContentView(R.layout.terms_and_condition);
			WebView contentView = (WebView) dialog.findViewById(R.id.webview);
			Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);
			Button btnCancle = (Button) dialog.findViewById(R.id.btnCancel);
			// Not cancelable, so the back key and touches outside do not dismiss it; only the two
			// buttons act on it.
			dialog.setCancelable(false);
			// The terms page is loaded from the app's bundled assets through the android_asset
			// path.
			contentView.loadUrl("file:///android_asset/LadiesOracle_EULA.html");
			dialog.setTitle(getResources().getString(
					R.string.termsAndConditionTitle));

			// Accept writes the flag with commit, which saves it before returning, so later
			// launches read true and skip the dialog; it then closes the dialog.
			btnAccept.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences sp = PreferenceManager
							.getDefaultSharedPreferences(home.this);
					Editor editor = sp.edit();
					editor.putBoolean("isTermsAccepted", true);
					editor.commit();
					dialog.cancel();
				}
			});

			// Cancel finishes the activity without storing anything, so the dialog appears again
			// on the next launch.
			btnCancle.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		} catch (Exception e) {
			Log.e("LadiesOracle", "openTermsDialog :: Method - openTermsDialog - "
					+ e.getMessage());
		}
		dialog.show();
	}
}
