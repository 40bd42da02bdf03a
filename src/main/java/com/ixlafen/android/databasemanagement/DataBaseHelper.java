package com.ixlafen.android.databasemanagement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Date;
import java.util.Calendar;

/**
 * Serves a prebuilt SQLite file copied from the app assets instead of building tables, so onCreate
 * and onUpgrade do nothing and the schema comes only from that asset.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	// The app's databases folder, taken from the context in the constructor.
	private static String DB_PATH;

	private static String DB_NAME = "LadiesOracleDB";
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * 
	 * @throws IOException
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		// getReadableDatabase runs first so the databases directory and an empty file exist at the
		// path. The copy then overwrites that file, and a failed copy is rethrown as an Error, not
		// an IOException.
		if (!dbExist) {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {

				throw new Error("Error copying database");

			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		Cursor c = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READONLY);
			// Rows are never read; only whether the open and the query succeed matters, so any
			// file that opens counts as present.
			c = checkDB.rawQuery(
					"select name from sqlite_master where type = 'Questions' or type = 'Answers'",
					null);
			c.close();
		} catch (SQLiteException e) {
			// database does't exist yet.
		}

		if (checkDB != null) {

			checkDB.close();

		}

		return c != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[124 * 1000];
		int length;
		// read returns -1 at end of stream, which also ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Must run before any query method, since myDataBase stays null until then. This handle is
		// separate from the one getReadableDatabase manages.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		// Both handles are closed: the one opened here and the one the parent helper holds.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Cursor getQuestions() {
		String sql = "SELECT * FROM Questions ";
		Cursor c = myDataBase.rawQuery(sql, null);
		return c;
	}

	public Cursor getAnswer(int quesId, String figName) {
		System.out.println("Figure name selected>>>" + figName);
		System.out.println("Question Id>>>" + quesId);
		String sql = "SELECT * FROM Answers where ques_id=? AND fig_name=?";
		System.out.println("SQL Fired>>>>>>" + sql);
		// Values are bound as text; a null figName is bound as the string "null".
		Cursor c = myDataBase.rawQuery(sql, new String[] {
				String.valueOf(quesId), String.valueOf(figName) });
		return c;
	}

	public Cursor getQuestTrans(int quesId) {
		// quesId is an int, so only digits go into the SQL text.
		String sql = "SELECT * FROM ques_daily_trans where ques_id=" + quesId;
		Cursor c = myDataBase.rawQuery(sql, null);
		return c;
	}

	public int insertQuesTrans(int questId, Calendar cal) {

		// toString gives yyyy-mm-dd in the default time zone, so any two times on the same day
		// give equal strings.
		Date currDate = new Date(cal.getTime().getTime());

		ContentValues values = new ContentValues();
		values.put("ques_id", questId);
		values.put("asked_date", currDate.toString());

		// insert returns -1 on failure, and the cast keeps that value.
		int insertedRowId = (int) myDataBase.insert("ques_daily_trans", null,
				values);

		return insertedRowId;
	}

	public int deleteQuesTrans(Calendar cal) {

		Date currDate = new Date(cal.getTime().getTime());

		// Removes every row not dated the given day, keeping only that day's entries, and returns
		// the number of rows deleted.
		int deletedRows = myDataBase.delete("ques_daily_trans",
				"asked_date !=?", new String[] { currDate.toString() });
		return deletedRows;

	}

}
