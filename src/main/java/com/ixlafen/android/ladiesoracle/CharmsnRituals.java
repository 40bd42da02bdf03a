/*
 * Displays the charm for the question id passed in the launching intent's "questionId" extra.
 * Charms turns that id into a text resource and getHeader turns the resource into a title; an id
 * without a charm shows a fixed refusal message instead. The options menu leads to Questions and
 * closes this screen.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

public class CharmsnRituals extends Activity {
	
	TextView txtHeader, txtText;
	/**
	 * Stays 0 when the intent has no extras; 0 is not a case in Charms, so the refusal message is
	 * shown.
	 */
	public int questionId;
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.charms);
	    
	    
	    txtHeader=(TextView)findViewById(R.id.txtLabel);
	    txtText=(TextView)findViewById(R.id.txtText);
	    
	    
	    
	    //Setting the font type for description.
	    Typeface fontType=Typeface.createFromAsset(getAssets(), "fonts/CONSTAN.TTF");
		txtText.setTypeface(fontType);
		
		//Making the text scrollable
		txtText.setMovementMethod(new ScrollingMovementMethod());
		
	    
	    Bundle extras=getIntent().getExtras();
    	if(extras!=null){
    		questionId=extras.getInt("questionId");
    	}
    	
    	Charms charms=new Charms();
    	int charmid=charms.getCharm(questionId);
    	
    	// Computed before the check; for charmid 0 getHeader returns null, but the header is then
    	// never set.
    	String charmHeader=getHeader(charmid);
    	
  		if (charmid !=0){
    		
			txtHeader.setText(charmHeader);
    		// Uses the resource-id overload of setText, so the charm's string resource is loaded
    		// rather than the number.
    		txtText.setText(charmid);
    	} else {
    		
    		txtText.setText("The Oracle cannot help you.");}
	}
	
	/**
	 * Keys are the resources Charms returns; charm1 to charm3 share one title, and any other id
	 * leaves header null.
	 */
	String getHeader(int id){
		String header = null;
		
		switch (id) {
		
        case R.string.charm1: header="TO SEE A FUTURE HUSBAND";
            break;
        case R.string.charm2: header="TO SEE A FUTURE HUSBAND";
        	break;
        case R.string.charm3: header="TO SEE A FUTURE HUSBAND";
        	break;
        case R.string.charm4: header="TO KNOW WHAT TRADE YOUR HUSBAND WILL BE";
        	break;
        case R.string.charm5: header="THE APPLE AND THE LOOKING GLASS";
        	break;
        case R.string.charm6: header="THE NINE KEYS";
        	break;
        case R.string.charm7: header="LOVE LETTERS";
        	break;
        case R.string.charm8: header="A CURIOUS SPELL";
        	break;
        	
        	}
		return header;
		
	}
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        MenuInflater inflater=getMenuInflater();
	        inflater.inflate(R.menu.optionsmenu_symbols2, menu);
	        return true;
	    }
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        
	       boolean handled=false;
	        
	        switch(item.getItemId()){
	        case R.id.askquestion:
	        	
				askQuestion();
	            handled=true;
	            break;
	            
	        default:
	        	handled=super.onOptionsItemSelected(item);
	        	break;
	            
	        }
	        
	        return handled;
	        
	    }
	 void askQuestion(){
			Intent myIntent = new Intent(this, Questions.class);
	        startActivity(myIntent);
			// Finishing here means Back from Questions does not return to this charm screen.
			CharmsnRituals.this.finish();
			
			
		}

}
