/*
 * Lists questions read from the database, each labelled "Q.<id>: <text>", beside a side index
 * strip that jumps the list to a position when touched or dragged. onCreate fills two parallel
 * lists from one cursor, then wires the adapter and listeners. onWindowFocusChanged groups the
 * labels with createIndex and fills the strip with labels for them. Strip touches store
 * coordinates in static fields, which displayListItem turns into a list position through
 * roundingOff, and the gesture listener shifts them while dragging. Tapping a question either asks
 * for confirmation through a dialog or opens GridSymbol directly, depending on what getQuestTrans
 * returns.
 */
package com.ixlafen.android.ladiesoracle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlafen.android.databasemanagement.DataBaseHelper;

import java.util.ArrayList;

public class Questions extends Activity {

  
    /**
     * Opened and closed inside onCreate and again inside each item click, and set back to null
     * after every close.
     */
    private DataBaseHelper db  = null;
    private int questId = 0;

    private ArrayAdapter<String> adapter;
    /**
     * Parallel to questionIDs: index i of both lists comes from the same cursor row, so a list
     * position maps straight to a question id.
     */
    private ArrayList<String> questions;
    private ArrayList<Integer> questionIDs;
    private ListView listView;

    private LinearLayout sideIndex;
    /**
     * sideIndexX and sideIndexY hold the last strip touch point; the strip's touch listener sets
     * them and SideIndexGestureListener moves them during a drag.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    /**
     * Set in onWindowFocusChanged; displayListItem divides the strip height into indexListSize
     * equal slices.
     */
    private int sideIndexHeight;
    /**
     * Each entry is {key, first list position, last list position}, built by createIndex.
     */
    private ArrayList<Object[]> indexList = null;
    private int indexListSize;
    private static Typeface fontType;
    private GestureDetector mGestureDetector;
    

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        questions = new ArrayList<String>();
        questionIDs = new ArrayList<Integer>();

        Context context = this.getApplicationContext();
        db = new DataBaseHelper(context);
        db.openDataBase();
        Cursor c = db.getQuestions();
        // A null cursor leaves both lists empty, and the list and index then show nothing.
        if(c!=null) {
            c.moveToFirst();
            while(!c.isAfterLast()) {
                questionIDs.add(c.getInt(c.getColumnIndex("_id")));
                // A row with _id 7 becomes "Q.7: " followed by its text; createIndex reads its
                // group key from the characters right after "Q.".
                questions.add("Q."+c.getString(c.getColumnIndex("_id"))+": "+ c.getString(c.getColumnIndex("questions")));
                c.moveToNext();
            }
            c.close();
        }

        setContentView(R.layout.questionlist);
        Questions.fontType = Typeface.createFromAsset(this.getAssets(), "fonts/CONSTAN.TTF");
        listView = (ListView)findViewById(R.id.questionList);
        int resource = android.R.layout.simple_list_item_1;
        adapter = new OrderAdapter(this.getApplicationContext(), resource, questions);
        listView.setAdapter(adapter);

        sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
        sideIndex.setBackgroundResource(R.drawable.list_page_ribbon_translucent);


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView v, int s) {
            }
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // do nothing
            }
        });
        // Closed once the lists are filled; the click handler opens its own connection.
        db.close();
        db =null;

        listView.setOnTouchListener(new OnTouchListener() {
		
		
    @Override
		public boolean onTouch(View v, MotionEvent event) {
			// ACTION_MASK strips the pointer index bits, so a move by any finger makes the strip
			// opaque until ACTION_UP; returning false lets the list still scroll.
			if((event.getAction() & MotionEvent.ACTION_MASK)==MotionEvent.ACTION_MOVE){
				sideIndex.setBackgroundResource(R.drawable.list_page_ribbon);
			}
			
			if(event.getAction()==MotionEvent.ACTION_UP){
				sideIndex.setBackgroundResource(R.drawable.list_page_ribbon_translucent);
			}
			
			return false;
		}
	});



        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                final int questionId =questionIDs.get(position);
                db = new DataBaseHelper(Questions.this);
                db.openDataBase();
                Cursor c = db.getQuestTrans(questionId);
                if(c!=null) {
                    // A non-empty result leads to the confirmation dialog; an empty one starts
                    // GridSymbol at once with the id and label.
                    if(c.getCount()>0) {
                        dialogCreater(questionId);
                        c.close();
                        db.close();
                        db =null;
                    }
                    else {
                        c.close();
                        db.close();
                        db =null;

                        Intent myIntent = new Intent(Questions.this, GridSymbol.class);
                        myIntent.putExtra("questionId", questionId);
                        // The label is taken at index questionId - 1, which is the tapped row when
                        // ids run 1, 2, 3 in list order.
                        myIntent.putExtra("question", questions.get(questionId - 1));
                        Questions.this.startActivity(myIntent);			
                    }
                }
                adapter.notifyDataSetChanged();


            }
        });
        // Fed from onTouchEvent, so it only sees touches that reach the activity.
        mGestureDetector = new GestureDetector(Questions.this, new SideIndexGestureListener());
    }



   
       @Override
       public boolean onTouchEvent(MotionEvent ev) {

           // Each call makes the strip opaque and posts its own runnable that makes it translucent
           // 2000 ms later.
           sideIndex.setBackgroundResource(R.drawable.list_page_ribbon);
           final Handler handler = new Handler();
           handler.postDelayed(new Runnable() {
               @Override 
               public void run() {
                       sideIndex.setBackgroundResource(R.drawable.list_page_ribbon_translucent);
               }
               }, 2000);
       return mGestureDetector.onTouchEvent(ev);
       }

    /**
     * Groups consecutive labels by key: substring(2,4) takes two characters after "Q.", cut to one
     * when they hold ":", so "Q.7: a" gives "7" and "Q.123: b" gives "12". Each key change closes
     * the open group as {previous key, start, j-1}. Trace for "Q.1: a","Q.2: b": j=0 adds
     * placeholder {"",1,-1}; j=1 adds {"1",0,0}; the tail adds {"2",1,1}; removing the placeholder
     * leaves two groups. Empty input yields an empty list.
     */
    private ArrayList<Object[]> createIndex(ArrayList<String> entries){
		ArrayList<Object[]> tmpIndexList = new ArrayList<Object[]>();
		Object[] tmpIndexItem = null;
		String curLetter = "";
		String currentLetter = "";
		String previousLetter = curLetter;
		int tmpPos = 2;		
		for (int j = 0; j < entries.size(); j++) {
              String entry = entries.get(j);
              currentLetter = entry.substring(2,4);
              if(currentLetter.lastIndexOf(":")!=-1) {
                  currentLetter = currentLetter.substring(0, 1);
				}
              if (!currentLetter.equals(curLetter)) {

                tmpIndexItem = new Object[3];
                curLetter = currentLetter;
                tmpIndexItem[0] = previousLetter;
                tmpIndexItem[1] = tmpPos - 1;
                tmpIndexItem[2] = j - 1;
                tmpPos = j + 1;
                previousLetter = curLetter;
                tmpIndexList.add(tmpIndexItem);
			  }				
		}
		
		tmpIndexItem = new Object[3];
		tmpIndexItem[0] = previousLetter;
		tmpIndexItem[1] = tmpPos - 1;
		tmpIndexItem[2] = entries.size() - 1;
		tmpIndexList.add(tmpIndexItem);
		
		// Drops the placeholder that the first entry always creates.
		if( (tmpIndexList !=null)&&(tmpIndexList.size()>0)) {
			tmpIndexList.remove(0);
		}
		
		return tmpIndexList;
	}
	/**
	 * Runs on every focus change; removeAllViews keeps the labels from being added twice.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		sideIndexHeight = sideIndex.getHeight();

		sideIndex.removeAllViews();
		
		indexList = createIndex(questions);

		indexListSize = indexList.size();
		// Allows one label per 10 pixels of strip height.
		int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 10);

		int tmpIndexListSize = indexListSize;
		// Divides by 10 until the count fits: 90 groups on a 500-pixel strip gives a limit of 50,
		// so 90 becomes 9.
		while (tmpIndexListSize > indexMaxSize) {
			tmpIndexListSize = tmpIndexListSize / 10;
		}
		
		double delta;
		if (tmpIndexListSize > 0) {
			// Integer division before widening: 90 / 9 = 10, so the loop shows groups 1, 11, 21
			// through 81.
			delta = indexListSize / tmpIndexListSize;
		} else {
			delta = 1;
		}

		TextView tmpTV = null;
		for (double i = 1; i <= indexListSize; i = i + delta) {
			Object[] tmpIndexItemArray = indexList.get((int) i - 1);
			String tmpLetter = tmpIndexItemArray[0].toString();
			
			tmpTV = new TextView(this);
			tmpTV.setText(tmpLetter);
			tmpTV.setGravity(Gravity.CENTER);
			tmpTV.setTypeface(fontType);
            tmpTV.setTextSize(14);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			tmpTV.setLayoutParams(params);
			sideIndex.addView(tmpTV);
		}
	
		
		// Returning false means the strip does not keep the gesture, so later events go up to the
		// activity, whose gesture detector follows the drag.
		sideIndex.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				
				sideIndexX = event.getX();
				sideIndexY = event.getY();
				displayListItem();
				return false;
			}
		});
	}
	
	/**
	 * Picks a group by equal slices of the strip, then interpolates inside that group's range.
	 * With height 500 and 10 groups, each slice is 50 px; y=130 gives group 2 starting at 100; a
	 * group {"3",2,2} has delta 0, raised to 1, so the position is 2 + 30/50 = 2, and
	 * roundingOff(2) makes the list select 0.
	 */
	public void displayListItem() {

		
		double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

		int itemPosition = (int) (sideIndexY / pixelPerIndexItem);
		// A point at or past the strip's bottom edge, reached by dragging on, stays on the last item.
		if (itemPosition >= indexListSize)
			itemPosition = indexListSize - 1;
		int minPosition = (int) (itemPosition * pixelPerIndexItem);

		Object[] indexItem = indexList.get(itemPosition);
		int indexMin = Integer.parseInt(indexItem[1].toString());
		int indexDelta = Integer.parseInt(indexItem[2].toString()) - indexMin;

		
		// Keeps the division below from being by zero when a group spans one entry.
		if (indexDelta < 1) {
			indexDelta = 1;
		}

		double pixelPerSubitem = pixelPerIndexItem / indexDelta;
		int subitemPosition = (int) (indexMin + (sideIndexY - minPosition)
				/ pixelPerSubitem);

		int pos = roundingOff(subitemPosition);
		
		ListView listView = (ListView) findViewById(R.id.questionList);
		// roundingOff returns -1 above 96, which ends up at the top of the list.
		if (pos == -1)
			pos = 0;
		listView.setSelection(pos);
			
	}
	
	/**
	 * Snaps to multiples of ten: 14 gives 10, 16 gives 20, 96 gives 90, any value at or below 5,
	 * negatives included, gives 0, and anything above 96 gives -1.
	 */
	int roundingOff(int no)
	{
		int rno=-1;
		if(no <=5)
			rno =0;
		else if(no >5 && no <=15)
			rno =10;
		else if(no >15 &&no <=25)
			rno =20;
		else if(no >25 &&no <=35)
			rno =30;
		else if(no >35 &&no <=45)
			rno =40;
		else if(no >45 &&no <=55)
			rno =50;
		else if(no >55 &&no <=65)
			rno =60;
		else if(no >65 &&no <=75)
			rno =70;
		else if(no >75 &&no <=85)
			rno =80;
		else if(no >85 &&no <=96)
			rno =90;
		return rno;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.optionsmenu_unlucky, menu);
        return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue;
		// Only viewUnluckyDays is handled here; every other item goes to the superclass.
		switch(item.getItemId()) {
                 case R.id.viewUnluckyDays:
                	 viewUnluckyDays();
                     returnValue = true;
                     break;
                  default:
                      returnValue = super.onOptionsItemSelected(item);
                      break;
		 }

         return returnValue;
	}
		
	private void viewUnluckyDays()
	{
                  Intent myIntent = new Intent(Questions.this, ViewUnluckyDays.class);
                  Questions.this.startActivity(myIntent);
                 
	}

    /**
     * Shows a title-less dialog; "yes" starts GridSymbol with the same extras as the direct path
     * and then closes, "no" only closes.
     */
    void dialogCreater(final int questionId){

        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.same_question);

        Button yes = (Button) alertDialog.findViewById(R.id.btnyes);
        yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Questions.this, GridSymbol.class);
                myIntent.putExtra("questionId", questionId);
                myIntent.putExtra("question", questions.get(questionId - 1));
                Questions.this.startActivity(myIntent);
                alertDialog.cancel();
            }
        });

        Button no = (Button) alertDialog.findViewById(R.id.btnno);
        no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

 
    /**
     * Keeps the same list it hands to the superclass and inflates a row only when no recycled view
     * is given; the font and text are set on every call because recycled rows keep old content.
     */
    private class OrderAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;

        public OrderAdapter(Context context, int textViewResourceId, ArrayList<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = vi.inflate(R.layout.row, null);
            }
            String item = items.get(position);
            if (item != null) {
                TextView label = (TextView) row.findViewById(R.id.label);
                label.setTypeface(fontType);
                label.setText(item);
            }
            return row;
        }
    }
    /**
     * onScroll distances are previous minus current position, so subtracting moves the stored
     * point with the finger; the list jumps only while both coordinates stay non-negative.
     */
    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                    displayListItem();
            }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    }
}
