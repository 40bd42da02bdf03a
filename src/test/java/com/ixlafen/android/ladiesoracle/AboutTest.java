/*
 * Checks the info and help screens by opening them with the intent the home menu actually sends.
 * The about test clicks each tab label in turn. After every step it checks which text is shown,
 * and that only the selected label has the selected colour and the bottom indicator. The help test
 * checks that the picture sits in the scroller and starts at the top.
 */
package com.ixlafen.android.ladiesoracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Builds a fresh home screen, clicks the menu item, and returns the intent home tried to
	 * start, so each screen gets the same extras a user's tap would give it.
	 */
	private static Intent fromHomeMenu(int item) {
		home home = Robolectric.buildActivity(home.class).setup().get();
		shadowOf(home).clickMenuItem(item);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void eachLabelShowsItsTextAsTheSelectedTab() {
		About about = Robolectric.buildActivity(About.class, fromHomeMenu(R.id.info)).setup().get();
		int[] tabs = { R.id.txtBook, R.id.txtAuthor, R.id.txtDev };
		int[] texts = { R.string.about_ladies_oracle, R.string.about_author, R.string.about_ixlafen };
		TextView content = (TextView) about.findViewById(R.id.txtContent);

		// Starting at -1 checks the state before any click; Math.max maps it to tab 0, so the
		// first label must already be selected when the screen opens.
		for (int click = -1; click < tabs.length; click++) {
			if (click >= 0) {
				about.findViewById(tabs[click]).performClick();
			}
			int selected = Math.max(click, 0);
			assertEquals(about.getString(texts[selected]), content.getText().toString());
			for (int tab = 0; tab < tabs.length; tab++) {
				TextView label = (TextView) about.findViewById(tabs[tab]);
				boolean isSelected = tab == selected;
				assertEquals(about.getColor(isSelected ? R.color.about_selected : R.color.about_default),
						label.getCurrentTextColor());
				if (isSelected) {
					// Index 3 of the compound drawables is the bottom one; only the selected label
					// carries an indicator there.
					assertEquals(R.drawable.about_tab_indicator,
							shadowOf(label.getCompoundDrawables()[3]).getCreatedFromResId());
				} else {
					assertNull(label.getCompoundDrawables()[3]);
				}
			}
		}
	}

	@Test
	public void howToPlayShowsItsPictureFromTheTop() {
		HowToPlay howToPlay = Robolectric.buildActivity(HowToPlay.class, fromHomeMenu(R.id.help))
				.setup().get();
		ImageView picture = (ImageView) howToPlay.findViewById(R.id.textHowToPlay);
		assertEquals(R.drawable.howtoplay, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Shows that the picture lies directly inside the scroller, and the next line checks the
		// scroller has not been moved down.
		assertSame(picture.getParent(), howToPlay.findViewById(R.id.scroller));
		assertEquals(0, howToPlay.findViewById(R.id.scroller).getScrollY());
	}
}
