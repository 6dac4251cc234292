package com.evvatix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The schema and data come from the bundled asset file, so onCreate and onUpgrade do nothing.
 */
public class userDataBaseHelper extends SQLiteOpenHelper{
	 
    //Prefix of the database file path: the application's files directory and a "/".
    private static String DB_PATH ; 
    private static String DB_NAME = "userdata.yzt";
    

    
    private SQLiteDatabase myDataBase; 
    
    private final Context myContext;
 
    
    public userDataBaseHelper(Context context) {
    	super(context, DB_NAME,null, 1);
        this.myContext = context;
		// The path is shared by every instance because DB_PATH is static, and each constructor
		// overwrites it.
		DB_PATH = myContext.getFilesDir().getPath() + "/";
      
    }	
 
  /**
    * Copies the bundled database from the assets if it does not exist yet.
    * */
   public void createDataBase() throws IOException{
 
    	boolean dbExist = checkDataBase();
    	if(dbExist){
    		//do nothing - database already exist
    	}else{
    		//Let the helper create its own empty database before copying the bundled one.
        	this.getReadableDatabase();
 
        	try {
			copyDataBase();
    		} catch (IOException e) {
        		// An IOException here becomes an unchecked Error, so callers cannot catch it as
        		// IOException.
        		throw new Error("Error copying database");
			}
    	}
    }
 
   /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
    	try{
    	String myPath = DB_PATH + DB_NAME;
    	checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	
    	}catch(SQLiteException e){

    	}
    	if(checkDB != null){
    	checkDB.close();
    	}

    	return checkDB != null ? true : false;
    }
 
    /**
     * Copies your database from your local assets-folder to DB_PATH + DB_NAME,
     * from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{

    	//Open your local db as the input stream
    	InputStream myInput = myContext.getAssets().open(DB_NAME);
 
    	// Path of the copied db
    	String outFileName = DB_PATH +DB_NAME;
    	
 
    	//Open the target file as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);

 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream. Only length bytes are written, so a short last chunk
    	// is not padded.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}

 
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
	    myInput.close();
   	
    }
    
    public void openDataBase() throws SQLException{
 
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
    }
    
    public void openDataBase_Writeable() throws SQLException{
    	 
    	//Open the database
        String myPath = DB_PATH + DB_NAME;
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
 
    @Override
	public synchronized void close() {
 
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
 
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {}
 
        @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
    /**
     * openDataBase or openDataBase_Writeable must run first, since every query method uses
     * myDataBase. Inserts and updates need the writable open.
     */
    public Cursor SelectRows(String SelectStatement) throws SQLException
    {
    	Cursor mCursor = myDataBase.rawQuery(SelectStatement, null);

    	if (mCursor != null) {
    		// The cursor is left on the first row. On an empty result moveToFirst returns false
    		// and the count is 0.
    		mCursor.moveToFirst();
    		}
    	return mCursor;
    }
   
    public Cursor CheckDailyDutyCalcMethod() throws SQLException
    {
    	// Reads only the row with _id 1, so a missing row gives an empty cursor.
    	Cursor mCursor = myDataBase.rawQuery("SELECT CalcMethod FROM CalcMethod WHERE _id= 1 LIMIT 1", null);
 
    	if (mCursor != null) {
    		mCursor.moveToFirst();
    		}
    	return mCursor;
    }
    
   public int UpdateRecod(String Table, ContentValues args, String WhereClause){	
	   int result = -1;
		try{
			// Gives the number of rows changed, or -1 if the update threw. A null WhereClause
			// updates every row.
			result = myDataBase.update(Table, args, WhereClause,null);
		}	catch (Exception e){
	      	String error1=e.getMessage().toString();
        	Log.v("update error: " , error1);
          }
        return result;
	}
  
   public long InsertRecod(String Table, ContentValues args){
	   long result = -1;
		try{
			// Gives the new row id. It is -1 both when insert reports failure and when it throws.
			result = myDataBase.insert(Table, null, args);
		}	catch (Exception e){
	      	String error1=e.getMessage().toString();
        	Log.v("update error: " , error1);
          }
        return result;
	}
   
   public Cursor updateColumn(String table,String column,String Value)
	{
		 
		// The column name gets a leading underscore, so "Wheat" becomes _Wheat. Table and column
		// go into the SQL text as given, and only Value is bound. rawQuery only prepares the
		// statement: moving the cursor is what runs the UPDATE, here and in the helpers below.
		Cursor cursor = myDataBase.rawQuery("UPDATE " + table + " SET _" + column + " = ? WHERE rowid = '2'", new String[] { Value });
		cursor.moveToFirst();
		
		return cursor;
	}
   
   public Cursor incrementColumn(String table,String column,String Level)
	{
		 
		Cursor cursor = myDataBase.rawQuery("UPDATE " + table + " SET _" + column + " = _" + column + " + 1 WHERE Level = ?", new String[] { Level });
		cursor.moveToFirst();
		
		return cursor;
	}
   
   public Cursor incrementColumnNoLevel(String table,String column)
	{
		 
		Cursor cursor = myDataBase.rawQuery("UPDATE " + table + " SET _" + column + " = _" + column + " + 1 WHERE rowid = '2'", null);
		cursor.moveToFirst();
		
		return cursor;
	}
   
   public Cursor incrementColumnProducts(String table, String Code)
	{
	   Cursor cursor = null;
	   try{ 
		 cursor = myDataBase.rawQuery("UPDATE " + table + " SET Qty = Qty + 1 WHERE Code = ?", new String[] { Code });
		 cursor.moveToFirst();
	   } catch (Exception e){
		      	String error1=e.getMessage().toString();
		      	Log.v("update error: " , error1);
		      }
		return cursor;
	}
   
   public Cursor decrementColumnProducts(String table, String Code)
	{
	   Cursor cursor = null;
	   try{ 
		 // No lower bound is applied, so Qty can drop below zero.
		 cursor = myDataBase.rawQuery("UPDATE " + table + " SET Qty = Qty - 1 WHERE Code = ?", new String[] { Code });
		 cursor.moveToFirst();
	   } catch (Exception e){
		      	String error1=e.getMessage().toString();
		      	Log.v("update error: " , error1);
		      }
		return cursor;
	}
   
   public Cursor decrementColumn(String table,String column,String Level)
	{
		 
		Cursor cursor = myDataBase.rawQuery("UPDATE " + table + " SET _" + column + " = _" + column + " - 1 WHERE Level = ?", new String[] { Level });
		cursor.moveToFirst();
		
		return cursor;
	}
   
   public Cursor decrementColumnNoLevel(String table,String column)
	{
		 
		// Changes only the row whose rowid is 2.
		Cursor cursor = myDataBase.rawQuery("UPDATE " + table + " SET _" + column + " = _" + column + " - 1 WHERE rowid = '2'", null);
		cursor.moveToFirst();
		
		return cursor;
	}
}
