/*
 * Runs one oracle reading: it records the question, cycles sixteen symbol images across the slots,
 * and flips to the answer for whichever slot is tapped. Every 500 ms a handler tick rotates the
 * shape numbers in assigned[] and redraws the slots until a tap sets selectedSlot and tapState;
 * the next tick then turns the tapped shape into a drawable id and figure name. applyRotation
 * reads the answer from the database and turns the container edge-on, after which DisplayNextView
 * and SwapViews swap the grid for the answer view, turn it back, and fade in the answer text. The
 * share button captures the layout as a watermarked JPEG on external storage and offers it through
 * a send chooser. mGridIsShowing, showSeekAdvice, mResource and mAnswer carry state from the
 * shuffle and animation callbacks to the menu and button code.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.ixlafen.android.databasemanagement.DataBaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GridSymbol extends Activity {
	
	/**
	 * Drawable id of the tapped symbol, set in getpictures() and shown by SwapViews on the answer
	 * side.
	 */
	private int mResource ;
	/**
	 * True until the first half-turn ends; onPrepareOptionsMenu() uses it to choose between the
	 * two symbol menus.
	 */
	private boolean mGridIsShowing;
	private Paint mPaint;
	
	private AlphaAnimation alphaDown;
	
	ImageView btn1;
	private ViewGroup mContainer;
	private ViewGroup mSymbolGrid;
	private ViewGroup mAnswerShowView;
	ImageView mSymbol;
	private TextView shareText;
    // The Typeface for the TextView that shows the asked question
	private static Typeface fontType;
	private TextView answerDisplay;
	
	/**
	 * Set by takeImage() after a save succeeds and attached to the send intent by shareImage().
	 */
	private Uri imageUri;
	
	Button btnSeekAdvice;
	Button btnShare;
	int assignCount;
	private AndroidCharacter charUtil;
	// Index of the grid slot the user tapped
	int selectedSlot;
	// Set to 100 once a grid slot has been tapped
	int tapState=0;
		
	private TextView destinyText;
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd_hh-mm-ss";
	  
	private Animation fadeAnim, unfadeAnim;
	
	/**
	 * Charm id for the question; 0 means none, and SwapViews then hides the seek-advice button
	 * instead of enabling it.
	 */
	private int charmid;
	

	/**
	 * Set true by SwapViews when a charm exists; each place that shows the buttons again checks
	 * it, so the seek-advice button stays hidden otherwise.
	 */
	private boolean showSeekAdvice;

	ImageView btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btn11, btn12, btn13, btn14, btn15, btn16;
	/**
	 * Slot passed into the flip; SwapViews treats any value above -1 as the grid-to-answer
	 * direction.
	 */
	private int position = 0;
	/**
	 * Index is the slot and value is a shape number from 1 to 16. The values form a permutation,
	 * and initGridPos() keeps them one because adding 6 and wrapping maps 1..16 onto itself.
	 */
	int[] assigned={16,5,2,14,13,8,3,4,9,7,1,11,15,12,6,10};
	
	int spareCounter=0;
	
	private int quesId;
	private String ques;
	/**
	 * Answer text read in applyRotation(); the delayed runnable in DisplayNextView writes it into
	 * answerDisplay.
	 */
	private String mAnswer;
	/**
	 * Opened and closed within each use and set to null afterwards, so no connection is held
	 * between calls.
	 */
	private DataBaseHelper db;
	// Runs the shuffle; its pending tick is dropped when the screen is destroyed
	private final Handler mShuffleHandler = new Handler();

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras(); 
		// Without extras, quesId stays 0 and ques stays null.
		if( extras != null ) {
			quesId = extras.getInt("questionId");
			ques = extras.getString("question");
			int colonIndex = ques.indexOf(":");
			ques = ques.substring(colonIndex+1);
		} 
		
		db = new DataBaseHelper(this);
		db.openDataBase();
		
		// The question is recorded through insertQuesTrans with the current time before the layout
		// is set, and the helper is closed straight after.
		Calendar cal = Calendar.getInstance();
		
		db.insertQuesTrans(quesId, cal);
		
		db.close();
		db = null;		
		setContentView(R.layout.grid_symbol);

		// fontType is static, so each new screen loads it again and the last one loaded is shared
		// by every instance.
		fontType = Typeface.createFromAsset(getAssets(), "fonts/CONSTAN.TTF");		
		fadeAnim = AnimationUtils.loadAnimation(this , R.anim.fade);
		unfadeAnim = AnimationUtils.loadAnimation(this , R.anim.unfade);
		
		Charms charms = new Charms();
		charmid = charms.getCharm(quesId);

		btnShare = (Button) findViewById(R.id.btnShare);
		mSymbol = (ImageView) findViewById(R.id.imageIcon);
		shareText = (TextView)findViewById(R.id.shareText);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		// Find out if the grid is showing or not
		mGridIsShowing=true;
		
		btnSeekAdvice = (Button)findViewById(R.id.btnSeekAdvice);
		
		// BackGround for the buttons
		// Share Button 
		btnShare.setBackgroundResource(R.drawable.btn_share);
		btnShare.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btnShare.setBackgroundResource(R.drawable.btn_share_clicked);
				}
				if(event.getAction()==MotionEvent.ACTION_UP){
					btnShare.setBackgroundResource(R.drawable.btn_share);
				}
				// Returning false leaves the touch unconsumed, so the click listener still fires
				// after the pressed background is swapped.
				return false;
			}
		});
				
		btnShare.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	  shareImage();
	        	  // takeImage() hides both buttons and returns early on a failure without showing
	        	  // them again, so they are shown here after every share attempt.
	        	  btnShare.setVisibility(View.VISIBLE);
					if(showSeekAdvice == true){
									btnSeekAdvice.setVisibility(View.VISIBLE);
								}
	           }
		});
		
		// Seek Advice button
		btnSeekAdvice.setBackgroundResource(R.drawable.btn_charms);
		btnSeekAdvice.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btnSeekAdvice.setBackgroundResource(R.drawable.btn_charms_clicked);
				}
				if(event.getAction()==MotionEvent.ACTION_UP){
					btnSeekAdvice.setBackgroundResource(R.drawable.btn_charms);
				}
				return false;
			}
		});
				
		btnSeekAdvice.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	            	Intent myIntent = new Intent(GridSymbol.this, CharmsnRituals.class).putExtra("questionId", quesId);
	        		startActivity(myIntent);
	           }
		});
		
		
		
		
		
		mContainer = (ViewGroup) findViewById(R.id.container);		
		mAnswerShowView = (ViewGroup) findViewById(R.id.relativeLayout2);
		// Enable the two views to be loaded during the rotation, this prevents
        // lags and removes flickering
		mContainer.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
		mSymbolGrid = (ViewGroup) findViewById(R.id.relativeLayout1);
		
		
		showSeekAdvice =false;
		TextView questionAsked = (TextView)findViewById(R.id.quesAsked);
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
	    .getDefaultDisplay();
		    // Width in pixels of the default display; the question text is sized to span it.
		    int qWidth = display.getWidth();      //deprecated
		    
		    questionAsked.setWidth(qWidth);
		questionAsked.setTypeface(fontType);
		destinyText = (TextView)findViewById(R.id.destiny);
		destinyText.setTypeface(fontType);
		
		// The question is wrapped in an h5 element, so Html.fromHtml renders it as a heading
		// beneath the label.
		questionAsked.setText(Html.fromHtml("You asked the Oracle:"+"<h5>"+"'"+ques+"'"+"</h5>"));
		
		answerDisplay = (TextView)findViewById(R.id.textanswer);
		answerDisplay.setTypeface(fontType);
		// Makes the answer background fully transparent; getBackground() returns null when the
		// view has no background, so the layout must give it one.
		answerDisplay.getBackground().setAlpha(0);
		
		btn1 = (ImageView)findViewById(R.id.button1);
		btn1.setScaleType(ScaleType.CENTER);
		// Each of the sixteen slot listeners paints its slot with the notepad_lines colour, stores
		// its index 0..15 in selectedSlot and sets tapState to 100; the next shuffle tick then
		// stops and flips to that slot. Taps after the loop has ended change selectedSlot but
		// start no new flip.
		btn1.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn1.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=0;
	        	   tapState=100;
	           }
		});
		btn2 = (ImageView)findViewById(R.id.button2);
		btn2.setScaleType(ScaleType.CENTER);
		btn2.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn2.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=1;
	        	   tapState=100;
	           }
		});
		btn3 = (ImageView)findViewById(R.id.button3);
		btn3.setScaleType(ScaleType.CENTER);
		btn3.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn3.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=2;
	        	   tapState=100;
	           }
		});
		btn4 = (ImageView)findViewById(R.id.button4);
		btn4.setScaleType(ScaleType.CENTER);
		btn4.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn4.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=3;
	        	   tapState=100;
	           }
		});
		btn5 = (ImageView)findViewById(R.id.button5);
		btn5.setScaleType(ScaleType.CENTER);
		btn5.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn5.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=4;
	        	   tapState=100;
	           }
		});
		btn6 = (ImageView)findViewById(R.id.button6);
		btn6.setScaleType(ScaleType.CENTER);
		btn6.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn6.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=5;
	        	   tapState=100;
	           }
		});
		btn7 = (ImageView)findViewById(R.id.button7);
		btn7.setScaleType(ScaleType.CENTER);
		btn7.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn7.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=6;
	        	   tapState=100;
	           }
		});
		btn8 = (ImageView)findViewById(R.id.button8);
		btn8.setScaleType(ScaleType.CENTER);
		btn8.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn8.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=7;
	        	   tapState=100;
	           }
		});
		btn9 = (ImageView)findViewById(R.id.button9);
		btn9.setScaleType(ScaleType.CENTER);
		btn9.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn9.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=8;
	        	   tapState=100;
	           }
		});
		btn10 = (ImageView)findViewById(R.id.button10);
		btn10.setScaleType(ScaleType.CENTER);
		btn10.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn10.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=9;
	        	   tapState=100;
	           }
		});
		btn11 = (ImageView)findViewById(R.id.button11);
		btn11.setScaleType(ScaleType.CENTER);
		btn11.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn11.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=10;
	        	   tapState=100;
	           }
		});
		btn12 = (ImageView)findViewById(R.id.button12);
		btn12.setScaleType(ScaleType.CENTER);
		btn12.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn12.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=11;
	        	   tapState=100;
	           }
		});
		btn13 = (ImageView)findViewById(R.id.button13);
		btn13.setScaleType(ScaleType.CENTER);
		btn13.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn13.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=12;
	        	   tapState=100;
	           }
		});
		btn14 = (ImageView)findViewById(R.id.button14);
		btn14.setScaleType(ScaleType.CENTER);
		btn14.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn14.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=13;
	        	   tapState=100;
	           }
		});
		btn15 = (ImageView)findViewById(R.id.button15);
		btn15.setScaleType(ScaleType.CENTER);
		btn15.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn15.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=14;
	        	   tapState=100;
	           }
		});
		btn16 = (ImageView)findViewById(R.id.button16);
		btn16.setScaleType(ScaleType.CENTER);
		btn16.setOnClickListener( new View.OnClickListener() {
	           public void onClick(View v) {
	        	   btn16.setBackgroundColor(getResources().getColor(R.color.notepad_lines));
	        	   selectedSlot=15;
	        	   tapState=100;
	           }
		});
		
		// Starts the shuffle; the first tick runs 500 ms later.
		initialiseGrid();
		
	}
	// To handle the hard back button
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Drops any pending shuffle tick so it cannot redraw or flip views after the screen is
		// gone.
		mShuffleHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
		
	// Shuffles the grid every 500 ms until a slot is tapped
	void initialiseGrid(){
		// Each tick first redraws the current arrangement, then checks for a tap before shifting.
		// This way getpictures() reads the same assigned[] values that were on screen when the
		// slot was tapped. The runnable re-posts itself until tapState is 100, which ends the
		// loop, or until onDestroy removes it.
		mShuffleHandler.postDelayed(new Runnable() {
		  @Override
		  public void run() {
			  putpictures();
			  if(tapState==100){
				  getpictures();
			  }
			  else{
				  initGridPos();
				  putpictures();
				  initialiseGrid();
			  }
		  }
		}, 500);

		
	}
	/**
	 * Reads the shape number on screen in the tapped slot, converts it to a drawable id and starts
	 * the first half-turn. Example: with the initial array and selectedSlot 3, assigned[3] is 14,
	 * giving R.drawable.shape14.
	 */
	void getpictures(){	
		int resourceId = resource(assigned[selectedSlot]);
		
		mResource = resourceId;
		position=selectedSlot;
		applyRotation(position, 0, 90, resourceId, quesId, ques);
	}
		
	/**
	 * Adds 6 to every shape number and wraps values above 16 back by 16: 16 becomes 6, 12 becomes
	 * 2, 5 becomes 11. Since 6 times 8 is 48, a multiple of 16, the arrangement returns to its
	 * start after 8 ticks, about 4 seconds.
	 */
	void initGridPos(){
		
		for(int a=0;a<16;a++){
			assigned[a] = assigned[a] + 6;
			if (assigned[a] > 16)
				assigned[a] = assigned[a] - 16;
		}
	}

	/**
	 * Maps a slot index 0..15 to its one-based number as a string; any other value returns null.
	 */
	String checkSymbol(int place){
		
		String file=null;
		switch(place){
		case 0:file = "1";
		break;
		case 1:file = "2";
		break;
		case 2:file = "3";
		break;
		case 3:file = "4";
		break;
		case 4:file = "5";
		break;
		case 5:file = "6";
		break;
		case 6:file = "7";
		break;
		case 7:file = "8";
		break;
		case 8:file = "9";
		break;
		case 9:file = "10";
		break;
		case 10:file = "11";
		break;
		case 11:file = "12";
		break;
		case 12:file = "13";
		break;
		case 13:file = "14";
		break;
		case 14:file = "15";
		break;
		case 15:file = "16";
		break;
		}
		return file;
	}	

	/**
	 * Slot i shows shape assigned[i]; the shuffle calls this on every tick.
	 */
	void putpictures(){
		
		btn1.setImageResource(resource(assigned[0]));
		btn2.setImageResource(resource(assigned[1]));
		btn3.setImageResource(resource(assigned[2]));
		btn4.setImageResource(resource(assigned[3]));
		btn5.setImageResource(resource(assigned[4]));
		btn6.setImageResource(resource(assigned[5]));
		btn7.setImageResource(resource(assigned[6]));
		btn8.setImageResource(resource(assigned[7]));
		btn9.setImageResource(resource(assigned[8]));
		btn10.setImageResource(resource(assigned[9]));
		btn11.setImageResource(resource(assigned[10]));
		btn12.setImageResource(resource(assigned[11]));
		btn13.setImageResource(resource(assigned[12]));
		btn14.setImageResource(resource(assigned[13]));
		btn15.setImageResource(resource(assigned[14]));
		btn16.setImageResource(resource(assigned[15]));
	}

	/**
	 * Maps a shape number 1..16 to its drawable id; any other value yields 0.
	 */
	int resource(int place){
		int res = 0;
		switch (place) {
		case 1:
			res = R.drawable.shape1;
			break;
		case 2:
			res = R.drawable.shape2;
			break;
		case 3:
			res = R.drawable.shape3;
			break;
		case 4:
			res = R.drawable.shape4;
			break;
		case 5:
			res = R.drawable.shape5;
			break;
		case 6:
			res = R.drawable.shape6;
			break;
		case 7:
			res = R.drawable.shape7;
			break;
		case 8:
			res = R.drawable.shape8;
			break;
		case 9:
			res = R.drawable.shape9;
			break;
		case 10:
			res = R.drawable.shape10;
			break;
		case 11:
			res = R.drawable.shape11;
			break;
		case 12:
			res = R.drawable.shape12;
			break;
		case 13:
			res = R.drawable.shape13;
			break;
		case 14:
			res = R.drawable.shape14;
			break;
		case 15:
			res = R.drawable.shape15;
			break;
		case 16:
			res = R.drawable.shape16;
			break;
		}
		return res;
	}
	
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Called each time the menu is about to show; clearing first stops items from piling up,
		// and mGridIsShowing picks the menu, so the menu changes after the flip.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		if(mGridIsShowing){
			inflater.inflate(R.menu.optionsmenu_symbols, menu);
		}
		else{
			inflater.inflate(R.menu.optionsmenu_symbols2, menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		
		
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.askquestion:
				
				askQuestion();
				return true;
				// This case has no return of its own, so after knowSymbol() it continues into
				// default and the superclass supplies the result.
				case R.id.knowthesymbol:
					knowSymbol();
					
				default:
					return super.onOptionsItemSelected(item);
		}
	}
	
	void askQuestion(){
		
		Intent myIntent = new Intent(this, Questions.class);
    	startActivity(myIntent);
    	// Finishing removes this screen from the back stack, so back from the question list does
    	// not return to this reading.
    	finish();
	}
	
	
	
	/**
	 * Looks up the answer for the question and the tapped figure, then turns the container from
	 * start to end degrees about its centre with a depth of 310 and attaches DisplayNextView to
	 * carry on the flip. The centre is read from the current size, so the container must already
	 * be laid out.
	 */
	private void applyRotation(int position, float start, float end, int figureId, int quesId, String question) {
		//To enable the View switching we show the two differeant screens that are overlayed according to the state we are in  
		final float centerX = mContainer.getWidth() / 2.0f;
		final float centerY = mContainer.getHeight() / 2.0f;
		String figureName = getFigureNameById(figureId);
		db = new DataBaseHelper(this);
		db.openDataBase();
		Cursor c = db.getAnswer(quesId,figureName);
		// When the cursor holds several rows each one overwrites the text, so the last row's
		// answer is kept; an empty cursor skips the loop and leaves mAnswer unchanged.
		if (c != null) {
			c.moveToFirst();
			while(!c.isAfterLast()){
				answerDisplay.setText(c.getString(c.getColumnIndex("answer")).trim());
				mAnswer = c.getString(c.getColumnIndex("answer")).trim();
				c.moveToNext();
			}
			c.close();
		}
		db.close();
		db = null;
		
		
 
        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        // In 500 ms the container reaches 90 degrees and is edge-on, which is where SwapViews
        // changes the visible view.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));
        mContainer.startAnimation(rotation);
    }

	/**
	 * Switching on drawable ids works because R ids are compile-time constants. An id not listed
	 * returns "".
	 */
	private String getFigureNameById(int figureId) {
		String itemName = "";
		switch (figureId) {
		case R.drawable.shape1:
			itemName = "TWO_CIRCLE";
			break;
		case R.drawable.shape10:
			itemName = "THREE_BOX";
			break;
		case R.drawable.shape11:
			itemName = "ONE_TRIANGLE";
			break;
		case R.drawable.shape12:
			itemName = "THREE_SQUARE";
			break;
		case R.drawable.shape13:
			itemName = "ONE_BOX";
			break;
		case R.drawable.shape14:
			itemName = "FOUR_BOX";
			break;
		case R.drawable.shape15:
			itemName = "ONE_SQUARE";
			break;
		case R.drawable.shape16:
			itemName = "TWO_SQUARE";
			break;
		case R.drawable.shape2:
			itemName = "FOUR_SQUARE";
			break;
		case R.drawable.shape3:
			itemName = "THREE_TRIANGLE";
			break;
		case R.drawable.shape4:
			itemName = "FOUR_CIRCLE";
			break;
		case R.drawable.shape5:
			itemName = "FOUR_TRIANGLE";
			break;
		case R.drawable.shape6:
			itemName = "ONE_CIRCLE";
			break;
		case R.drawable.shape7:
			itemName = "TWO_BOX";
			break;
		case R.drawable.shape8:
			itemName = "TWO_TRIANGLE";
			break;
		case R.drawable.shape9:
			itemName = "THREE_CIRCLE";
			break;

		}
		return itemName;
	}


	
	
	/**
	 * Builds an HTML summary of the question and the answer now shown, logs it and puts it into
	 * shareText.
	 */
	public void makeImage(){
				
		String send = 
			"<p><b>Asked the Oracle:</b> <br>"+
			ques+"<br> <b>To which the Oracle has replied:</b>  <br> '"+answerDisplay.getText()+" '";
		
		Log.i("send>>>>>>", send);

		shareText.setText(Html.fromHtml(send));
	}
	
	
	public boolean takeImage()
	{
		try
		{
			// The buttons are hidden before the drawing cache is built so they are left out of the
			// captured picture.
			btnShare.setVisibility(View.GONE);
			btnSeekAdvice.setVisibility(View.GONE);
				ViewGroup parentLayout = (ViewGroup) findViewById(R.id.parentLayout);
				
			    parentLayout.setDrawingCacheEnabled(true);
				
				// An UNSPECIFIED spec measures the layout at its natural size, and it is then laid
				// out from the origin to that size.
				parentLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
		                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				parentLayout.bringToFront();		        
				parentLayout.layout(0, 0, parentLayout.getMeasuredWidth(),
		                parentLayout.getMeasuredHeight());
				// The old cache is destroyed and rebuilt so the bitmap shows the current layout
				// rather than an earlier capture; addWatermark() then draws on that cache bitmap
				// in place.
				parentLayout.destroyDrawingCache();
				parentLayout.setDrawingCacheEnabled(true);
				parentLayout.buildDrawingCache(true);
				Bitmap greetBitmap = parentLayout.getDrawingCache();
				addWatermark(greetBitmap);
				// Images go into a LadiesOracle folder on external storage; when it already exists
				// its files are deleted first, so only the newest image remains.
				String filePath = Environment.getExternalStorageDirectory() + "/LadiesOracle";
				File tmpDir = new File(filePath);
				if(tmpDir.exists())
				{
					// Delete any previously shared images
					if (tmpDir.isDirectory()){
			            String[] children = tmpDir.list();
			            for (int i = 0; i < children.length; i++){
			                new File(tmpDir, children[i]).delete();
			            }
			        }
					
					// Save the bitmap as a JPEG
					String imageName = "The_Ladies’_Oracle_"+now().toString()+".jpg";
					String sharedFileName = filePath + "/" + imageName;
					OutputStream fOut = new FileOutputStream(sharedFileName);
					greetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.flush();
					fOut.close();
					File imageFile = new File(filePath, imageName);  // file URI of the saved image
					imageUri = Uri.fromFile(imageFile);

				}
				else
				{
					// When the folder is missing it is created here and the same save steps
					// follow; if creation fails, the FileOutputStream constructor throws and the
					// catch below returns false.
					tmpDir.mkdir();
					String imageName = "The_Ladies’_Oracle_"+now().toString()+".jpg";
					String sharedFileName = filePath + "/" + imageName;
					OutputStream fOut = new FileOutputStream(sharedFileName);
					greetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.flush();
					fOut.close();
					File imageFile = new File(filePath, imageName);  // file URI of the saved image
					imageUri = Uri.fromFile(imageFile);
				}	
				btnShare.setVisibility(View.VISIBLE);
				if(showSeekAdvice == true){
					btnSeekAdvice.setVisibility(View.VISIBLE);
				}
		}
		
	catch(Exception e)
		{
			// Any failure while capturing or saving is logged and reported as false, leaving the
			// buttons hidden until the share click handler shows them.
			Log.i("LadiesOrcale", "Sharing :: Method - SaveImageForSharing - " + e.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Draws a band and two captions onto the bitmap in place; Canvas needs a mutable bitmap, and
	 * any exception here is only logged.
	 */
	public void addWatermark(Bitmap bmp)
	{
		try
		{
			Canvas c = new Canvas(bmp);
			
		float bandOffset=20;

			// mPaint is replaced on each call, so settings such as the right alignment set below
			// never carry over.
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setTypeface(fontType);
			mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			mPaint.setColor(getResources().getColor(R.color.waterMarkBackGround));
		
			DisplayMetrics   dm   =   new   DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(dm); 
		    // Text size is 14 scaled pixels: with a scaledDensity of 2.0 it becomes 28 pixels.
		    float textSize = dm.scaledDensity*14; 
			mPaint.setTextSize(textSize);
			// The band's vertical edges are 20 and 60 pixels above the bottom, and both captions
			// use a baseline 40 pixels above the bottom, between them.
			c.drawRect(0,bmp.getHeight() -bandOffset, bmp.getWidth(), bmp.getHeight()-60, mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.FILL);
			c.drawText("Powered by: Examplesoft",5, bmp.getHeight() -40, mPaint);
			// Right alignment makes x the caption's right end, here 5 pixels in from the right
			// edge.
			mPaint.setTextAlign(Paint.Align.RIGHT);
			c.drawText("The Ladies' Oracle",c.getWidth()-5, bmp.getHeight() -40, mPaint);
			
			// The buttons come back here, after the bitmap was already captured but before
			// takeImage() saves it.
			btnShare.setVisibility(View.VISIBLE);
			if(showSeekAdvice == true){
							btnSeekAdvice.setVisibility(View.VISIBLE);
						}
		}
		
		catch(Exception e)
		{
			Log.i("LadiesOrcale", "Sharing :: Method - SaveImageForSharing - " + e.getMessage());
		}
	}
	

	public void shareImage()
	{
		// takeImage() must finish before the intent is built, because it sets the imageUri that
		// the intent attaches. When the picture could not be saved, nothing is shared.
		if(!takeImage()){
			return;
		}
			// Now finally share the image
			Intent emailShare = new Intent(Intent.ACTION_SEND);
			emailShare.setType("image/jpeg");
			emailShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			emailShare.putExtra(Intent.EXTRA_STREAM, imageUri);
		  	emailShare.putExtra(android.content.Intent.EXTRA_SUBJECT, "I know the future");
		  	emailShare.putExtra(android.content.Intent.EXTRA_TEXT, "I consulted The Ladies’ Oracle about the future.");
		  	// Let the user choose the sharing app
		  	startActivity(Intent.createChooser(emailShare, "Share with Friends:"));
	}
	
	/**
	 * Formats the current local time with DATE_FORMAT_NOW and strips the hyphens, giving the shape
	 * yyyyMMdd_hhmmss. hh is the 12-hour field and there is no AM/PM marker, so two times twelve
	 * hours apart give the same string.
	 */
	public static String now() {
	    Calendar cal = Calendar.getInstance();
	    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	    return sdf.format(cal.getTime()).replace("-", "");

	}

	/**
	 * Shows the know_the_symbols layout in a dialog without a title bar.
	 */
	public void knowSymbol(){

		Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		alertDialog.setContentView(R.layout.know_the_symbols);
		alertDialog.show();
	}

	/**
	 * Waits for the first half-turn to end, then hands the second half to SwapViews and schedules
	 * the answer text.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;
		
		private DisplayNextView(int position) {
			mPosition = position;
		}
		

		public void onAnimationStart(Animation animation) {
			
		}

		public void onAnimationEnd(Animation animation) {
			// Posting to the container runs the swap on a later main-thread pass rather than
			// inside the animation callback; mGridIsShowing turns false so the menu changes.
			mContainer.post(new SwapViews(mPosition));
			mGridIsShowing =false;
			
			final Handler handler = new Handler();
			// The answer is written 500 ms later, about when the second half-turn ends; SwapViews,
			// posted first with no delay, has set showSeekAdvice by then.
			handler.postDelayed(new Runnable() {
			  @Override
			  public void run() {
				  	if(showSeekAdvice == true){
						btnSeekAdvice.setVisibility(View.VISIBLE);
					  	}
				  	
				  	answerDisplay.setTextColor(getResources().getColor(R.color.answer_text));
					answerDisplay.startAnimation(fadeAnim);
					answerDisplay.setTextColor(getResources().getColor(R.color.notepad_text));
				  	answerDisplay.setText(mAnswer);
			  }
			}, 500);
			
		}

		public void onAnimationRepeat(Animation animation) {
		}

		

	}

	/**
	 * Runs at the edge-on point, swapping which view is visible and starting the second half-turn.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;

		public SwapViews(int position) {
			mPosition = position;
		}

		public void run() {
			final float centerX = mContainer.getWidth() / 2.0f;
			final float centerY = mContainer.getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			// Any position from 0 up shows the answer side; a negative one shows the grid again
			// and turns from 90 back to 0.
			if (mPosition > -1) {
				mSymbolGrid.setVisibility(View.GONE);
				mAnswerShowView.setVisibility(View.VISIBLE);

				mSymbol.setBackgroundResource(mResource);
								
				answerDisplay.requestFocus();
				destinyText.setText(Html.fromHtml("<b>The Oracle says:<b>"));
				btnShare.setVisibility(View.VISIBLE);
				// A nonzero charmid enables the seek-advice button, which appears when the delayed
				// runnable in DisplayNextView runs; zero hides it at once.
				if(charmid!=0){
					alphaDown = new AlphaAnimation(1, 0);
					alphaDown.setFillAfter(true);
					showSeekAdvice =true;
				}else if(charmid==0){
					btnSeekAdvice.setVisibility(View.GONE);
				}
				// The answer side turns in from 270 to 360 degrees.
				rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
			} else {
				mSymbolGrid.setVisibility(View.VISIBLE);
				mSymbolGrid.requestFocus();
				rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
			}
			// Same 500 ms as the first half, but decelerating, so the whole turn speeds up into
			// the edge-on point and slows out of it.
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			
			mContainer.startAnimation(rotation);
		}
		
	}
	
}
