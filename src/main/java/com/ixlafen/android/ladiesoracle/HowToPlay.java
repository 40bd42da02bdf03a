/*
 * Shows the how-to-play help layout with no window title bar and asks its ScrollView to start at
 * the top of the text.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;

public class HowToPlay extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.howtoplay);
		ScrollView scroller = (ScrollView)findViewById(R.id.scroller);
		scroller.smoothScrollTo(0, 0);
		
	}

}
