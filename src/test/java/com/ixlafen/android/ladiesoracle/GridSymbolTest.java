/*
 * Drives the symbol grid for a question the same way the question list opens it. Each test starts
 * home and keeps an open database helper, so it can read questions, answers and daily records and
 * compare them with the screen. The main looper is run forward in fake time: first so the shuffle
 * ticks, then so a tapped slot can finish its flip. The menu is checked before and after a tap,
 * and the grid's own shuffle, figure names and the charm table are also checked directly.
 */
package com.ixlafen.android.ladiesoracle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlafen.android.databasemanagement.DataBaseHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GridSymbolTest {

	private home home;
	private DataBaseHelper db;

	/**
	 * Home is set up first, and the helper is opened against it; the HomeTest start test shows
	 * home's start leaves the question database in place.
	 */
	@Before
	public void startHome() {
		home = Robolectric.buildActivity(home.class).setup().get();
		db = new DataBaseHelper(home);
		db.openDataBase();
	}

	/**
	 * Closed after every test, because each test opens its own helper in startGrid's caller.
	 */
	@After
	public void closeDatabase() {
		db.close();
	}

	/** Opens the grid as Questions does for the question at that id. */
	private ActivityController<GridSymbol> startGrid(int questionId) {
		// Cursor positions count from 0, so question id 3 is read from row 2. This assumes the
		// rows come back in id order.
		Cursor c = db.getQuestions();
		c.moveToPosition(questionId - 1);
		Intent intent = new Intent(home, GridSymbol.class).putExtra("questionId", questionId)
				.putExtra("question", "Q." + questionId + ": " + c.getString(1));
		c.close();
		// Returning the controller, rather than the activity, lets a test drive pause, stop and
		// destroy later.
		return Robolectric.buildActivity(GridSymbol.class, intent).setup();
	}

	private GridSymbol openGrid(int questionId) {
		return startGrid(questionId).get();
	}

	/**
	 * Reads the "answer" column of the first row for this question and figure; it assumes such a
	 * row exists.
	 */
	private String answer(int questionId, String figure) {
		Cursor c = db.getAnswer(questionId, figure);
		c.moveToFirst();
		String answer = c.getString(c.getColumnIndex("answer"));
		c.close();
		return answer;
	}

	private static void waitMillis(GridSymbol grid, long millis) {
		// Runs every task posted to the main looper within that much fake time, which is how the
		// shuffle ticks and animations move forward.
		shadowOf(grid.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps a slot, lets the shuffle tick and the flip run; gives the symbol that was tapped. */
	private int tap(GridSymbol grid, int button) {
		// The slot's picture is read after the tick and just before the click, so the returned id
		// is the symbol actually under the tap.
		waitMillis(grid, 500);
		ImageView slot = (ImageView) grid.findViewById(button);
		int symbol = shadowOf(slot.getDrawable()).getCreatedFromResId();
		slot.performClick();
		// Three seconds covers the flip, so the answer views are in place when tap returns.
		waitMillis(grid, 3000);
		return symbol;
	}

	private Menu preparedMenu(GridSymbol grid) {
		// The menu is prepared again on each call, so its items show the grid's state at that
		// moment rather than at creation.
		Menu menu = shadowOf(grid).getOptionsMenu();
		grid.onPrepareOptionsMenu(menu);
		return menu;
	}

	@Test
	public void openingTheGridShowsAndRecordsTheQuestion() {
		GridSymbol grid = openGrid(3);
		String asked = ((TextView) grid.findViewById(R.id.quesAsked)).getText().toString();
		assertTrue(asked, asked.contains("Shall I travel this year?"));
		// Opening the grid alone writes exactly one record for question 3.
		Cursor c = db.getQuestTrans(3);
		assertEquals(1, c.getCount());
		c.close();
	}

	@Test
	public void theSymbolsShuffleUntilATapThenTheAnswerShows() {
		GridSymbol grid = openGrid(3);
		ImageView first = (ImageView) grid.findViewById(R.id.button1);
		// Two reads taken 500 ms apart must differ, which shows the shuffle is running before any
		// tap.
		waitMillis(grid, 500);
		int before = shadowOf(first.getDrawable()).getCreatedFromResId();
		waitMillis(grid, 500);
		assertNotEquals(before, shadowOf(first.getDrawable()).getCreatedFromResId());

		int symbol = tap(grid, R.id.button7);
		assertEquals(View.GONE, grid.findViewById(R.id.relativeLayout1).getVisibility());
		assertEquals(View.VISIBLE, grid.findViewById(R.id.relativeLayout2).getVisibility());
		ImageView icon = (ImageView) grid.findViewById(R.id.imageIcon);
		// The answer icon shows the tapped symbol, and the answer text is that symbol's figure
		// looked up for question 3.
		assertEquals(symbol, shadowOf(icon.getBackground()).getCreatedFromResId());
		assertEquals("The Oracle says:", ((TextView) grid.findViewById(R.id.destiny)).getText().toString());
		assertEquals(answer(3, new Figures().getSelectionName(symbol)),
				((TextView) grid.findViewById(R.id.textanswer)).getText().toString());
	}

	@Test
	public void leavingTheGridStopsTheShuffle() {
		ActivityController<GridSymbol> controller = startGrid(3);
		GridSymbol grid = controller.get();
		ImageView first = (ImageView) grid.findViewById(R.id.button1);
		waitMillis(grid, 500);
		// After destroy, a further 500 ms of fake time must leave the first slot's picture
		// unchanged.
		controller.pause().stop().destroy();
		int shown = shadowOf(first.getDrawable()).getCreatedFromResId();
		waitMillis(grid, 500);
		assertEquals(shown, shadowOf(first.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void shareSavesTheAnswerPictureAndOffersIt() {
		GridSymbol grid = openGrid(3);
		tap(grid, R.id.button2);
		grid.findViewById(R.id.btnShare).performClick();
		// The share button starts a chooser that wraps the real send intent, so the test unwraps
		// EXTRA_INTENT before checking the image.
		Intent chooser = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(image.getPath(), image.length() > 0);
		// The saved image must be non-empty and must sit in a folder named LadiesOracle.
		assertEquals("LadiesOracle", image.getParentFile().getName());
	}

	@Test
	public void seekAdviceShowsOnlyForAQuestionWithACharm() {
		// Question 3 has no charm, as getCharm(3) == 0 in charmsAreMappedByQuestion shows, so the
		// advice button stays gone.
		GridSymbol plain = openGrid(3);
		tap(plain, R.id.button4);
		assertEquals(View.GONE, plain.findViewById(R.id.btnSeekAdvice).getVisibility());

		GridSymbol grid = openGrid(1);
		tap(grid, R.id.button4);
		View seek = grid.findViewById(R.id.btnSeekAdvice);
		assertEquals(View.VISIBLE, seek.getVisibility());
		seek.performClick();
		Intent intent = shadowOf(grid).getNextStartedActivity();
		// The intent sent by the advice button opens the charm screen, which shows question 1's
		// title and the text of charm1.
		CharmsnRituals charm = Robolectric.buildActivity(CharmsnRituals.class, intent).setup().get();
		assertEquals("TO SEE A FUTURE HUSBAND",
				((TextView) charm.findViewById(R.id.txtLabel)).getText().toString());
		assertEquals(charm.getString(R.string.charm1),
				((TextView) charm.findViewById(R.id.txtText)).getText().toString());

		shadowOf(charm).clickMenuItem(R.id.askquestion);
		assertEquals(Questions.class.getName(),
				shadowOf(charm).getNextStartedActivity().getComponent().getClassName());
		// Going back to the questions from a charm also finishes the charm screen.
		assertTrue(charm.isFinishing());

		CharmsnRituals none = Robolectric.buildActivity(CharmsnRituals.class,
				new Intent(home, CharmsnRituals.class).putExtra("questionId", 3)).setup().get();
		assertEquals("The Oracle cannot help you.",
				((TextView) none.findViewById(R.id.txtText)).getText().toString());
	}

	@Test
	public void theMenusFollowTheGridAndBackClosesIt() {
		GridSymbol grid = openGrid(5);
		Menu menu = preparedMenu(grid);
		// Before a tap the menu has two items, one of which opens the symbol key dialog.
		assertEquals(2, menu.size());
		shadowOf(grid).clickMenuItem(R.id.knowthesymbol);
		Dialog symbols = ShadowDialog.getLatestDialog();
		assertTrue(symbols.isShowing());
		ArrayList<View> found = new ArrayList<View>();
		// The key dialog must name the two-circles figure exactly once.
		symbols.getWindow().getDecorView().findViewsWithText(found, "Two circles", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());

		tap(grid, R.id.button9);
		menu = preparedMenu(grid);
		// After a tap only the ask-question item is left.
		assertEquals(1, menu.size());
		assertEquals(R.id.askquestion, menu.getItem(0).getItemId());
		shadowOf(grid).clickMenuItem(R.id.askquestion);
		assertEquals(Questions.class.getName(),
				shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		assertTrue(grid.isFinishing());

		GridSymbol other = openGrid(6);
		// A fresh grid is used, because the first one is already finishing.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	@Test
	public void theShuffleKeepsEverySymbolOnce() {
		GridSymbol grid = openGrid(2);
		for (int tick = 0; tick < 8; tick++) {
			// Calls the shuffle step directly eight times. After each call, the sorted slot
			// assignments must be exactly 1 to 16, so no symbol repeats and none is lost.
			grid.initGridPos();
			int[] symbols = grid.assigned.clone();
			Arrays.sort(symbols);
			assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 }, symbols);
		}
	}

	@Test
	public void everySymbolNamesItsOwnFigureWithAnAnswer() throws Exception {
		GridSymbol grid = openGrid(2);
		// The name lookup is private, so it is reached by reflection and must agree with the
		// Figures mapping for each slot's resource.
		Method name = GridSymbol.class.getDeclaredMethod("getFigureNameById", int.class);
		name.setAccessible(true);
		HashSet<String> figures = new HashSet<String>();
		for (int place = 1; place <= 16; place++) {
			String figure = (String) name.invoke(grid, grid.resource(place));
			assertEquals(figure, new Figures().getSelectionName(grid.resource(place)));
			figures.add(figure);
			for (int question = 1; question <= 10; question++) {
				Cursor c = db.getAnswer(question, figure);
				// Each of the 16 figures must have exactly one answer for every question from 1 to
				// 10, and the set check below requires 16 distinct names.
				assertEquals(figure, 1, c.getCount());
				c.close();
			}
		}
		assertEquals(16, figures.size());
	}

	@Test
	public void charmsAreMappedByQuestion() {
		Charms charms = new Charms();
		assertEquals(R.string.charm1, charms.getCharm(1));
		assertEquals(R.string.charm8, charms.getCharm(2));
		assertEquals(R.string.charm8, charms.getCharm(44));
		assertEquals(R.string.charm7, charms.getCharm(6));
		// A question with no charm maps to 0, which is what keeps the advice button hidden.
		assertEquals(0, charms.getCharm(3));
	}
}
