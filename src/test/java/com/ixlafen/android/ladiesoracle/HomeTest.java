/*
 * Covers the home screen: the terms dialog and its stored acceptance, the daily cleanup of
 * question records, and where the ask button and menu lead. Unlucky days are static fields of
 * UnluckyDays. A test overwrites them to fix today's answer, so each original value is saved
 * before its first change and put back after every test.
 */
package com.ixlafen.android.ladiesoracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.webkit.WebView;

import com.ixlafen.android.databasemanagement.DataBaseHelper;
import com.ixlafen.android.ladiesoracle.models.UnluckyDays;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Keyed by field. Only the value seen before a test's first change is kept, so a second
	 * setUnluckyDays call in the same test cannot overwrite the original.
	 */
	private final Map<Field, Object> savedDays = new HashMap<Field, Object>();

	private home startHome() {
		return Robolectric.buildActivity(home.class).setup().get();
	}

	@After
	public void restoreUnluckyDays() throws Exception {
		for (Map.Entry<Field, Object> e : savedDays.entrySet()) {
			// The fields are static, so the instance argument is null; without this restore, later
			// tests would see the changed days.
			e.getKey().set(null, e.getValue());
		}
	}

	/** Gives every month the same unlucky days, so that today's answer is known. */
	private void setUnluckyDays(int... days) throws Exception {
		// Every public field of UnluckyDays is set to the same array, so every month gets these
		// days. Called with no arguments, the array is empty and no day is unlucky.
		for (Field f : UnluckyDays.class.getFields()) {
			if (!savedDays.containsKey(f)) {
				savedDays.put(f, f.get(null));
			}
			f.set(null, days);
		}
	}

	@Test
	public void termsShowUntilAccepted() {
		home activity = startHome();
		Dialog terms = ShadowDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		assertEquals("file:///android_asset/LadiesOracle_EULA.html",
				shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

		// Accepting hides the dialog, keeps home running and stores the flag in the default
		// preferences.
		terms.findViewById(R.id.btnAccept).performClick();
		assertFalse(terms.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("isTermsAccepted", false));

		int shown = ShadowDialog.getShownDialogs().size();
		startHome();
		// A second start after acceptance must add no new dialog to the shown list.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void cancellingTheTermsClosesHome() {
		home activity = startHome();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startCopiesTheDatabaseAndKeepsOnlyTodaysRecords() {
		home activity = startHome();
		DataBaseHelper db = new DataBaseHelper(activity);
		db.openDataBase();
		Cursor questions = db.getQuestions();
		assertEquals(10, questions.getCount());
		questions.close();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// One record is dated yesterday and one today; after home starts again, only today's
		// record must be left.
		db.insertQuesTrans(1, yesterday);
		db.insertQuesTrans(2, Calendar.getInstance());
		db.close();

		startHome();
		// The same helper is reopened after close, to see what the second home start left behind.
		db.openDataBase();
		Cursor old = db.getQuestTrans(1);
		Cursor today = db.getQuestTrans(2);
		assertEquals(0, old.getCount());
		assertEquals(1, today.getCount());
		old.close();
		today.close();
		db.close();
	}

	@Test
	public void askOpensTheWarningOnAnUnluckyDayAndTheQuestionsOtherwise() throws Exception {
		home activity = startHome();
		// Makes today unlucky in every month, so the ask click must open the warning. The next
		// call empties the days, and the same click must then open the questions; the check is
		// made at each click, not when home starts.
		setUnluckyDays(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		activity.findViewById(R.id.btnAskQstn).performClick();
		assertEquals(UnluckyDaysAct.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		setUnluckyDays();
		activity.findViewById(R.id.btnAskQstn).performClick();
		assertEquals(Questions.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensHowToPlayAndAbout() {
		home activity = startHome();
		// A RoboMenu is filled directly through onCreateOptionsMenu so the item titles can be
		// read.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("How to play", menu.findItem(R.id.help).getTitle().toString());
		assertEquals("Info", menu.findItem(R.id.info).getTitle().toString());

		shadowOf(activity).clickMenuItem(R.id.help);
		assertEquals(HowToPlay.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.info);
		assertEquals(About.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoOpensTheDevelopersAddress() {
		home activity = startHome();
		activity.findViewById(R.id.ideafarmslogo).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The logo starts a view intent for the developer's web address.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://www.developer.example"), intent.getData());
	}
}
