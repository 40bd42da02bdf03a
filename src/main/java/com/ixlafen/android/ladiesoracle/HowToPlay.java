package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

public class HowToPlay extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
		this.requestWindowFeature(1);
		setContentView(R.layout.howtoplay);
		ImageView imageview = (ImageView) findViewById(R.id.textHowToPlay);
		ScrollView scroller = (ScrollView)findViewById(R.id.scroller);
		// Starts the instructions scrolled to the top.
		scroller.smoothScrollTo(0, 0);
		
	}

}
