package com.evvatix;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The catalog database: crops, products, animals, buildings and the town hall limits. Like
 * userDataBaseHelper it is a copy of a bundled asset, here data.yzt, and it is only ever read.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "data.yzt";

	private final String myPath;

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// The same place as the user database: inside the files directory.
		myPath = context.getFilesDir().getPath() + "/" + DB_NAME;
	}

	/**
	 * Copies the bundled database from the assets on the first run only.
	 */
	public void createDataBase() throws IOException {
		if (new File(myPath).exists()) {
			return;
		}
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(myPath);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	/**
	 * openDataBase must run first. The cursor is left on the first row.
	 */
	public Cursor SelectRows(String SelectStatement) throws SQLException {
		Cursor mCursor = myDataBase.rawQuery(SelectStatement, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}
