/*
 * Covers the question list and the unlucky-day screens. Home is started before each test so the
 * database is ready. Questions is opened with window focus given, and the next started activity is
 * read to see where each tap leads. Daily records are written through the database helper before
 * the list opens, to make it ask before reopening a question. The month text and the day lookup
 * are checked against the static tables in UnluckyDays.
 */
package com.ixlafen.android.ladiesoracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlafen.android.databasemanagement.DataBaseHelper;
import com.ixlafen.android.ladiesoracle.models.UnluckyDays;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	private home home;

	@Before
	public void startHome() {
		home = Robolectric.buildActivity(home.class).setup().get();
	}

	private Questions openQuestions() {
		ActivityController<Questions> controller = Robolectric
				.buildActivity(Questions.class, new Intent(home, Questions.class)).setup();
		// Also delivers a window-focus gain after setup, so whatever Questions does when its
		// window gains focus has already run before views are read.
		controller.windowFocusChanged(true);
		return controller.get();
	}

	private static String started(android.app.Activity activity) {
		// Each call takes the next started intent off the shadow's queue, so two calls in a row
		// see two different starts.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void listShowsEveryQuestionAndTheSideIndexJumps() {
		Questions activity = openQuestions();
		ListView list = (ListView) activity.findViewById(R.id.questionList);
		DataBaseHelper db = new DataBaseHelper(activity);
		db.openDataBase();
		Cursor c = db.getQuestions();
		assertEquals(c.getCount(), list.getCount());
		for (int i = 0; c.moveToNext(); i++) {
			// Row i must be cursor row i in the form "Q.<id>: <text>".
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals("Q." + c.getInt(0) + ": " + c.getString(1), row.getText().toString());
		}
		c.close();
		db.close();

		LinearLayout sideIndex = (LinearLayout) activity.findViewById(R.id.sideIndex);
		assertEquals(10, sideIndex.getChildCount());
		for (int i = 0; i < 10; i++) {
			assertEquals(String.valueOf(i + 1), ((TextView) sideIndex.getChildAt(i)).getText());
		}

		// Selecting the last row and idling scrolls the list, so the later return to position 0
		// shows that the index touch moved it.
		list.setSelection(9);
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(list.getFirstVisiblePosition() > 0);
		long now = SystemClock.uptimeMillis();
		// The touch lands at local x 5, y 1, on the strip's first entry, and must bring question 1
		// to the top.
		sideIndex.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 1, 0));
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());

		// A drag along the strip that runs on past its bottom edge is taken without a crash.
		int[] at = new int[2];
		// The activity dispatches touches in window coordinates, so the strip's window position is
		// added. The move then ends 50 pixels below the strip's bottom.
		sideIndex.getLocationInWindow(at);
		float x = at[0] + 5, y = at[1] + 1;
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x,
				y + sideIndex.getHeight() + 50, 0));
		shadowOf(activity.getMainLooper()).idle();
	}

	@Test
	public void aQuestionNotAskedTodayOpensTheGrid() {
		Questions activity = openQuestions();
		ListView list = (ListView) activity.findViewById(R.id.questionList);
		// List position 2 is question id 3, and the grid gets the row's own text as its question
		// extra.
		list.performItemClick(null, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GridSymbol.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("questionId", 0));
		assertEquals(list.getItemAtPosition(2), intent.getStringExtra("question"));
	}

	@Test
	public void aQuestionAskedTodayAsksFirst() {
		DataBaseHelper db = new DataBaseHelper(home);
		db.openDataBase();
		// A record for question 4 dated today makes the list ask before reopening it.
		db.insertQuesTrans(4, Calendar.getInstance());
		db.close();
		Questions activity = openQuestions();
		ListView list = (ListView) activity.findViewById(R.id.questionList);

		list.performItemClick(null, 3, 3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnno).performClick();
		assertFalse(dialog.isShowing());
		// Saying no only closes the dialog, and nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());

		list.performItemClick(null, 3, 3);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnyes).performClick();
		assertFalse(dialog.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GridSymbol.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, intent.getIntExtra("questionId", 0));
	}

	@Test
	public void theWarningLetsTheUserAskAnywayOrSeeTheDays() {
		// Built with no intent extras; the warning text does not depend on them.
		UnluckyDaysAct warning = Robolectric.buildActivity(UnluckyDaysAct.class).setup().get();
		assertEquals("Today is an unlucky day for predictions to take place.",
				((TextView) warning.findViewById(R.id.textView1)).getText().toString());
		warning.findViewById(R.id.btnAskAnyways).performClick();
		assertEquals(Questions.class.getName(), started(warning));
		assertTrue(warning.isFinishing());

		// A fresh warning is built because the first one is already finishing.
		warning = Robolectric.buildActivity(UnluckyDaysAct.class).setup().get();
		shadowOf(warning).clickMenuItem(R.id.viewUnluckyDays);
		assertEquals(ViewUnluckyDays.class.getName(), started(warning));
		assertTrue(warning.isFinishing());
	}

	@Test
	public void theQuestionsMenuShowsThisMonthsUnluckyDays() throws Exception {
		Questions activity = openQuestions();
		shadowOf(activity).clickMenuItem(R.id.viewUnluckyDays);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ViewUnluckyDays days = Robolectric.buildActivity(ViewUnluckyDays.class, intent).setup().get();
		String text = ((TextView) days.findViewById(R.id.text_unlucky)).getText().toString()
				.replaceAll("\\s+", " ").trim();

		Date today = new Date();
		String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today);
		// The table field name comes from the short month name, so March reads marUnluckyDays, and
		// the text must end with "in the month of March:" followed by " - <day>" for each day.
		// Whitespace in the screen text is collapsed first so line breaks do not matter.
		String field = new SimpleDateFormat("MMM", Locale.ENGLISH).format(today).toLowerCase(Locale.ENGLISH)
				+ "UnluckyDays";
		StringBuilder expected = new StringBuilder("in the month of " + month + ":");
		for (int day : (int[]) UnluckyDays.class.getField(field).get(null)) {
			expected.append(" - ").append(day);
		}
		assertTrue(text, text.endsWith(expected.toString()));
	}

	@Test
	public void unluckyDaysAreLookedUpByMonthAndDay() {
		UnluckyDays days = new UnluckyDays();
		// These dates check the lookup across a month change in both directions and across a year
		// change, using the unchanged day tables, since HomeTest puts back any days it sets.
		assertTrue(days.isCurrentDayUnlucky(new java.util.GregorianCalendar(2026, Calendar.FEBRUARY, 28)));
		assertFalse(days.isCurrentDayUnlucky(new java.util.GregorianCalendar(2026, Calendar.MARCH, 1)));
		assertFalse(days.isCurrentDayUnlucky(new java.util.GregorianCalendar(2026, Calendar.DECEMBER, 31)));
		assertTrue(days.isCurrentDayUnlucky(new java.util.GregorianCalendar(2027, Calendar.JANUARY, 1)));
		assertFalse(days.isCurrentDayUnlucky(new java.util.GregorianCalendar(2026, Calendar.MAY, 6)));
	}
}
