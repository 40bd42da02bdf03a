/*
 * Shows an about screen where three text labels act as tabs over one shared content view. Tapping
 * a label shows its string resource in txtContent, gives that label the selected colour and the
 * indicator drawable at its bottom edge, clears the other two, and scrolls the content back to the
 * top. onCreate starts with the book label selected, matching what its click handler sets.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class About extends Activity {


    /**
     * txtContent and scrollview are shared by all three click handlers; each handler rewrites the
     * whole tab state rather than tracking which tab was chosen before.
     */
    TextView txtBook,txtAuthor,txtDev,txtContent;
    ScrollView scrollview;
    /**
     * A single Drawable instance serves as the tab indicator; each handler attaches it to the
     * chosen label and passes null to the other two, so it shows under one label at a time.
     */
    Drawable myIcon;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
        txtBook=(TextView)findViewById(R.id.txtBook);
        txtAuthor=(TextView)findViewById(R.id.txtAuthor);
        txtDev=(TextView)findViewById(R.id.txtDev);
        scrollview=(ScrollView)findViewById(R.id.scrollview1);
        // These starting colours mirror the book handler, so the first screen looks the same as
        // after tapping the book label.
        txtBook.setTextColor(getResources().getColor(R.color.about_selected));
        txtAuthor.setTextColor(getResources().getColor(R.color.about_default));
        txtDev.setTextColor(getResources().getColor(R.color.about_default));
        myIcon = getResources().getDrawable( R.drawable.about_tab_indicator
                );
        
        txtContent=(TextView)findViewById(R.id.txtContent);
        
        txtBook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				txtBook.setCompoundDrawablesWithIntrinsicBounds(null, null, null, myIcon);
				txtAuthor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				txtDev.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				scrollview.invalidate();
				txtContent.invalidate();
				txtContent.setText(R.string.about_ladies_oracle);
				txtBook.setTextColor(getResources().getColor(R.color.about_selected));
		        txtAuthor.setTextColor(getResources().getColor(R.color.about_default));
		        txtDev.setTextColor(getResources().getColor(R.color.about_default));
				// Resets to the top so new text is not shown at the scroll offset left by the
				// previous tab.
				scrollview.scrollTo(0, 0);
			}
		});
        txtAuthor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				txtBook.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				txtAuthor.setCompoundDrawablesWithIntrinsicBounds(null, null,null, myIcon);
				txtDev.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				scrollview.invalidate();
				scrollview.scrollTo(0, 0);
				txtContent.invalidate();
				txtContent.setText(R.string.about_author);
				txtBook.setTextColor(getResources().getColor(R.color.about_default));
		        txtAuthor.setTextColor(getResources().getColor(R.color.about_selected));
		        txtDev.setTextColor(getResources().getColor(R.color.about_default));
				scrollview.scrollTo(0, 0);
			}
		});
        txtDev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				txtBook.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				txtAuthor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				txtDev.setCompoundDrawablesWithIntrinsicBounds(null, null, null, myIcon);
				scrollview.invalidate();
				scrollview.scrollTo(0, 0);
				txtContent.invalidate();
				txtContent.setText(R.string.about_ixlafen);
				txtBook.setTextColor(getResources().getColor(R.color.about_default));
		        txtAuthor.setTextColor(getResources().getColor(R.color.about_default));
		        txtDev.setTextColor(getResources().getColor(R.color.about_selected));
		        scrollview.scrollTo(0, 0);
			}
		});
        // Sets the indicator and text for the default book tab; its colours were already set
        // above.
        txtBook.setCompoundDrawablesWithIntrinsicBounds(null, null, null, myIcon);
        txtContent.invalidate();
        txtContent.setText(R.string.about_ladies_oracle);
	}
	
    
}
