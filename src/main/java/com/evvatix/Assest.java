/*
 * Lets the user pick a town hall level, a category and an item from image spinners, records each
 * added item in a user database, draws a removable tile for every stored item and totals what
 * everything owned would cost. Spinner listeners store the chosen indexes in shared fields.
 * buildLevel reads the item's limit from a reference table and the owned count from the user table
 * into maxNum and actualNum, which gate the Add button. addNoHUT and subImage change the user
 * tables and both end in createLayouts, which rebuilds the tiles and then calls costCalculate. Row
 * 1 of each user table holds a "prefix#id" code per column and later rows hold counts or
 * capacities; the id part keys lookups in the reference database.
 */
package com.evvatix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Assest extends Activity {
	
	/**
	 * Set to this in onCreate and used as the Context for database helpers, adapters and views, so
	 * none of those can be built before onCreate has run.
	 */
	Assest activity = null;
	
	/**
	 * Backing lists for the three custom spinners. The TH and category lists are filled once in
	 * onCreate, while the main list is cleared and refilled by setListData_Main each time the
	 * category or level changes.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr_TH = new ArrayList<SpinnerModel>();
	public ArrayList<SpinnerModel> CustomListViewValuesArr_Category = new ArrayList<SpinnerModel>();
	public ArrayList<SpinnerModel> CustomListViewValuesArr_Main = new ArrayList<SpinnerModel>();
	/**
	 * Selected_TH is the town hall level counted from 1. Selected_Category and Selected_Main are
	 * spinner positions counted from 0, and Selected_Main + 1 is the table column used by every
	 * read and write. SelectedLevel is the level spinner position, where 0 is the label row for
	 * capacity items.
	 */
	int Selected_TH = 0;
	int Selected_Category = 0;
	int Selected_Main = 0;
	int SelectedLevel = 0;
	/**
	 * actualNum is how many of the selected item are stored and maxNum the limit at the current
	 * level. buildLevel sets both, addNoHUT and subImage move actualNum by one, and comparing them
	 * enables or disables Add.
	 */
	int actualNum = 0;
	int maxNum = 0;
	
	CustomAdapter_Main adapter_Main;
	CustomAdapter_Category adapter_Category;
	CustomAdapter_TH adapter_TH;
	Button addButton;
	
	/**
	 * One entry per town hall level, starting at level 1, giving how many items of that category
	 * the main spinner offers; a level past the end uses the last entry. Production at level 1
	 * maps to 0, so that list is empty. The largest value in each array equals the number of names
	 * setListData_Main holds for the category, and costCalculate and createLayouts loop over the
	 * same column counts.
	 */
	int[] TH_other_arr = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,3,3,3,3,3,3,3,4,4,4,6,6,7};	
	int[] TH_production_arr = {0,1,2,2,2,3,4,5,6,6,6,6,6,7,7,7,8,8,8,8,9,9,9,10,10,11,12,12,13,14,14,14,14,14,15,15,15,16,16,16,16,17,17,18,19,19,19,19,19,19,20,20,20,21,21,22,22,23,23,23,24,24,24,25};
	int[] TH_animalhouse_arr = {1,1,1,1,1,2,2,2,2,3,3,3,3,3,3,4,4,4,4,5,6,6,6,6,6,6,7,7,7,7,7,8,8,8,8,8,8,8,8,8,8,8,9,9,9,9,9,9,9,9};
	int[] TH_animal_arr = {1,1,1,1,1,2,2,2,2,3,3,3,3,3,3,4,4,4,4,5,6,7,8,8,8,8,9,9,9,10,11,13,13,14,14,14,14,14,14,15,15,15,16,16,16,16,16,16,16,16,16,17,17,17,18};
	int[] TH_deco_arr = {15,15,15,15,15,15,15,17,20,20,22,24,27,29,30,31,34,35,38,40,41,43,45,45,48,48,49,55,55,57,59,59,61,61,61,62,62,63,63,64,64,64,65,66,68,69,69,71,72,73,73,74,76};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assest);
		
		activity = this;
		
		// Read only for the saved town hall level further down; setSettings writes it back under
		// the same preferences name.
		SharedPreferences gameSettings = getSharedPreferences("hayday", Context.MODE_PRIVATE);
		
		final Resources res =getResources();
		
		final Spinner Spinner_Level = (Spinner) findViewById(R.id.spinnerLevel);
		Spinner_Level
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						// Only the position is recorded here; nothing is written until Add is
						// pressed and addNoHUT reads it.
						SelectedLevel = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}
				});
	    final Spinner Spinner_Main = (Spinner) findViewById(R.id.spinnerMain);
		Spinner_Main
		 		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		 			@Override
		 			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		 				Selected_Main = position;
		 				// buildLevel runs on each main selection. Besides returning the level
		 				// labels, it resets actualNum, loads maxNum for the new item and sets the
		 				// Add button state, so picking another item re-evaluates the limit.
		 				ArrayAdapter<?> adapter_Level = new ArrayAdapter<Object>(Assest.this, android.R.layout.simple_spinner_item, buildLevel());
		 				Spinner_Level.setAdapter(adapter_Level);
		 				// The level spinner is shown for the three capacity items of the first
		 				// category (positions 0, 1 and 5) and for production, where it picks one
		 				// to three stars. For anything else buildLevel returns one blank entry and
		 				// the spinner is hidden. INVISIBLE keeps its space so the layout does not
		 				// shift.
		 				if(Selected_Category == 0 && (Selected_Main == 0 || Selected_Main == 1|| Selected_Main == 5)){
		 					Spinner_Level.setVisibility(Spinner.VISIBLE);
		 				}else if(Selected_Category == 1){
		 					Spinner_Level.setVisibility(Spinner.VISIBLE);
		 				}else{
		 					Spinner_Level.setVisibility(Spinner.INVISIBLE);
		 				}
		 			}
		 			@Override
		 			public void onNothingSelected(AdapterView<?> parentView) {
		 		    }
		 		});
	    // Category positions 0 to 4 come from the order of names in setListData_Category and must
	    // match the table choices in addNoHUT, buildLevel, subImage and setListData_Main.
	    setListData_Category();
		final Spinner Spinner_Category = (Spinner) findViewById(R.id.spinner_Category);
		adapter_Category = new CustomAdapter_Category( activity,  R.layout.ass_spinner_rows, CustomListViewValuesArr_Category, res  );
		Spinner_Category.setAdapter(adapter_Category);
		
		Spinner_Category
 		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 			@Override
 			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
 				Selected_Category = position;
 				// A new adapter is built because the list length depends on both the category and
 				// the town hall level. Add waits for an item: an empty list, such as production at
 				// town hall 1, selects none.
 				addButton_disable();
 				setListData_Main();
 				adapter_Main = new CustomAdapter_Main( activity,  R.layout.ass_spinner_rows, CustomListViewValuesArr_Main, res);
 				Spinner_Main.setAdapter(adapter_Main);
 			}
 			@Override
 			public void onNothingSelected(AdapterView<?> parentView) {
 		    }
 		});
		
		Spinner SpinnerTH = (Spinner) findViewById(R.id.spinnerTH);
			setListData_TH();
			adapter_TH= new CustomAdapter_TH( activity,  R.layout.spinner_rows_th, CustomListViewValuesArr_TH, res  );
			SpinnerTH.setAdapter(adapter_TH);
		
		String TownHallLevel = gameSettings.getString("TownHall", "1");
		// The spinner lists levels 1 to 100, so the saved string is turned into a position by
		// subtracting one: a saved "12" selects the twelfth row. parseInt throws if the stored
		// value is not a number.
		SpinnerTH.setSelection(Integer.parseInt(TownHallLevel)-1);

	    	SpinnerTH
	 		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	 			@Override
	 			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	 				// Positions count from 0 and levels from 1, so position 0 is level 1. The
	 				// level is saved at once so the next start restores it.
	 				Selected_TH = position +1;
	 				setSettings("TownHall",String.valueOf(Selected_TH));
	 				// The category goes back to the first one, and the main list is rebuilt here
	 				// as well as in the category listener. That way it follows the new level's
	 				// item counts even when the category was already the first.
	 				Spinner_Category.setSelection(0);
	 				setListData_Main();
	 				adapter_Main = new CustomAdapter_Main( activity,  R.layout.ass_spinner_rows, CustomListViewValuesArr_Main, res);
	 				Spinner_Main.setAdapter(adapter_Main);
	 			}
	 			@Override
	 			public void onNothingSelected(AdapterView<?> parentView) {
	 		    }
	 		});     
    	
    	addButton = (Button) findViewById(R.id.but_Add);
    	addButton.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	addNoHUT();
		    }
		});
    	
    	// Draws the stored items and their totals at start, before the user has added anything.
    	createLayouts();
	}
	
	/**
	 * Stores one Add for the item chosen in the spinners. The category picks the user table and
	 * Selected_Main + 1 the column. The branch then decides whether a capacity value is written,
	 * the column is raised at a star level, or it is raised with no level.
	 */
	public void addNoHUT() {
		String table = "";
		if(Selected_Category == 0){
			table = "us_other";
		}else if(Selected_Category == 1){
			table = "us_production";
		}else if(Selected_Category == 2){
			table = "us_animalhouse";
		}else if(Selected_Category == 3){
			table = "us_animal";
		}else if(Selected_Category == 4){
			table = "us_decoration";
		}
		
		Cursor QuestCursor = null;
		
	 	userDataBaseHelper userDbHelper = new userDataBaseHelper(activity);

	 	try {
	 		userDbHelper.openDataBase_Writeable();     
	         
	 		if (Selected_Category == 0 && (Selected_Main == 0 || Selected_Main == 1)) {
	 			int Capacity = 50;
	 			// Follows the list buildLevel builds for these items: position 1 gives 50 and each
	 			// step adds 25 until position 39 reaches 1000, after which each step adds 50.
	 			// Position 3 gives 100, position 39 gives 1000 and position 41 gives (41 - 39) *
	 			// 50 + 1000 = 1100. Position 0, the label row, keeps 50.
	 			if(SelectedLevel > 0 && SelectedLevel < 39){
	 				Capacity = Capacity + ((SelectedLevel - 1) * 25);
	 			}else if(SelectedLevel >= 39){
	 				Capacity = (SelectedLevel - 39) * 50 + 1000;
	 			}
	 			// The capacity is passed as a string along with the column number, so main
	 			// position 0 writes to column 1 and position 1 to column 2.
	 			QuestCursor = userDbHelper.updateColumn(table, String.valueOf(Selected_Main + 1), String.valueOf(Capacity));
	 		}else if (Selected_Category == 0 && Selected_Main == 5) {
	 			int Capacity = 20;
	 			// Position 0 is the "Capacity" label and leaves 20. Position 1 gives 20 and each
	 			// later position adds 5, so 3 gives 30, matching buildLevel's list for this item.
	 			if(SelectedLevel > 0){
	 				Capacity = Capacity + ((SelectedLevel - 1) * 5);
	 			}
	 			QuestCursor = userDbHelper.updateColumn(table, String.valueOf(Selected_Main + 1), String.valueOf(Capacity));
	 		}else if(Selected_Category == 1){
	 			// Level positions 0 to 2 become star levels 1 to 3; costCalculate and
	 			// createLayouts later read a Level column back from us_production.
	 			QuestCursor = userDbHelper.incrementColumn(table, String.valueOf(Selected_Main + 1), String.valueOf(SelectedLevel+1));
	 		}else{
	 			QuestCursor = userDbHelper.incrementColumnNoLevel(table, String.valueOf(Selected_Main + 1));
	 		}
	 		
	 			
	 		// actualNum is raised locally instead of re-running buildLevel's sum. It stays in step
	 		// while the same item is selected, and choosing another item recomputes it.
	 		actualNum = actualNum + 1;
	 		
	 		// The helper's cursor is closed straight away; no row is read from it.
	 		QuestCursor.close();
	 		
	 		
	     }
	     catch(SQLException sqle){
	          throw sqle;
	     }
	     userDbHelper.close();
        
	     // Once the limit is reached, no more of this item can be added until one is removed.
	     // Capacity items (other columns 1, 2 and 6) only change their capacity, so, as in
	     // buildLevel, Add stays on for them.
	     if(actualNum >= maxNum && !(Selected_Category == 0 && (Selected_Main == 0 || Selected_Main == 1 || Selected_Main == 5))){
	    	 addButton_disable();
	     }
        
        // Redraws the tiles, which also reruns costCalculate, so the totals include the new item.
        createLayouts();
	}
	

	/**
	 * Walks every column of the five user tables and looks each stored item up in the reference
	 * database. It adds prices, build minutes, diamonds and vouchers into local totals, then
	 * writes these and their dollar values into the summary labels. The user database is opened
	 * once, and the reference database is opened and closed once per stored row.
	 */
	public void costCalculate() {
		// Total_Diamond first collects diamonds for capacity items only; build diamonds and
		// voucher diamonds are added after all tables are read.
		int Total_Diamond = 0;
		int BuildTime_BuildTime = 0;
		int BuidTime_Diamond = 0;
		int Coins = 0;
		int Green = 0;
		int Blue = 0;
		int Gold = 0;
		int Purple = 0;
		int numItem = 0;
		// Holds the row-1 entry of the current column in "prefix#id" form. It is read before that
		// column's rows, so each column's lookups use its own code.
		String code = "";
		
		Cursor QuestCursor = null;
		Cursor QuestCursorTwo = null;
		
		
		
	 	userDataBaseHelper userDbHelper = new userDataBaseHelper(activity);
		
	    DataBaseHelper myDbHelper = new DataBaseHelper(activity);
		
		int i;
		try {
	 		userDbHelper.openDataBase();
	 		
	 		//us_other
	 		for(i=1;i<8;i++){
	 			// Row 1 of a user table holds the item code for each column rather than a count,
	 			// which is why this query and the next one split rowid 1 from rowid > 1.
	 			QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_other WHERE rowid = '1'");
		        QuestCursor.moveToFirst();
		        if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
		            do{

		            	code = QuestCursor.getString(0);
		            }while (QuestCursor.moveToNext());
		        }
		        QuestCursor.close();
		        
		        // Only rows with a positive value are read, so a column with no stored rows adds
		        // nothing.
		        QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_other WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
		        QuestCursor.moveToFirst();
		        if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
		            do{
		            	
		            	numItem = QuestCursor.getInt(0);
		            	// Column 6 stores a capacity that starts at 20, and every 5 above it
		            	// counts as 3 * 8 = 24 diamonds: 30 gives (10 / 5) * 24 = 48. Integer
		            	// division drops a partial step, so 34 also gives 48.
		            	if (i == 6) {
		            		Total_Diamond += (((numItem-20)/5)*3*8);
		            	}else if (i == 1 || i == 2) {
			            	if (numItem < 1001) {
			            		Total_Diamond += (((numItem-50)/25)*3*8);
			            	}else{
			            		Total_Diamond += 912 + (((numItem-1000)/50)*3*8);
			            	}
			            }else{
			            	
			            	
			            	
			            	// The remaining columns add the reference row's price, build minutes
			            	// and diamonds once for each positive stored row, without multiplying
			            	// by the stored value.
			            	try {
								myDbHelper.openDataBase();
						        
						        String[] code_arr = code.split("#");					        
						        // The id after '#' in the column's code is the lookup key, so
						        // code_arr[1] throws if the row-1 entry has no '#'.
						        QuestCursorTwo = myDbHelper.SelectRows("SELECT Price, BuildingTime, Diamond FROM other WHERE Code = '" + code_arr[1] + "'");
					            QuestCursorTwo.moveToFirst();
					            if (QuestCursorTwo != null && (QuestCursorTwo.getCount() > 0)) {
					                do{
					                    Coins += QuestCursorTwo.getInt(0);
					                    BuildTime_BuildTime += QuestCursorTwo.getInt(1);
					                    BuidTime_Diamond += QuestCursorTwo.getInt(2);
					                }while (QuestCursorTwo.moveToNext());
					            }
					            QuestCursorTwo.close();


						 	}
						 	catch(SQLException sqle){
						         throw sqle;
						 	}
							myDbHelper.close();
							
		            	}
		            	
		            	
		    
		            }while (QuestCursor.moveToNext());
		        }
		        QuestCursor.close();
	 		}	 		 		
	 		 		
	 		//us_production
		
			for(i=1;i<26;i++){
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_production WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    // Production rows carry their star level in the Level column beside the count for
			    // each column.
			    QuestCursor = userDbHelper.SelectRows("SELECT Level, _" + String.valueOf(i) + " FROM us_production WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	
			        	String Level = QuestCursor.getString(0);
			        	numItem = QuestCursor.getInt(1);
			        	
			        	try {
							myDbHelper.openDataBase();
					        
					        String[] code_arr = code.split("#");					       
					        // Column names are built from the row's values: the star level selects
					        // LevelDiamond_ and LevelTime_, and the count selects Price_,
					        // Building_ and Diamond_. A row with level 2 and count 3 reads
					        // LevelDiamond_2, Price_3, Building_3, Diamond_3 and LevelTime_2, the
					        // last multiplied by 3. Both values must name existing columns or the
					        // query fails.
					        QuestCursorTwo = myDbHelper.SelectRows("SELECT LevelDiamond_" + Level + ", Price_" + numItem + ", Building_" + numItem + ", Diamond_" + numItem + ", LevelTime_" + Level +" FROM production WHERE Code = '" + code_arr[1] + "'");
				            QuestCursorTwo.moveToFirst();
				            if (QuestCursorTwo != null && (QuestCursorTwo.getCount() > 0)) {
				                do{
				                	BuidTime_Diamond += QuestCursorTwo.getInt(0);
				                	Coins += QuestCursorTwo.getInt(1);
				                	BuildTime_BuildTime += QuestCursorTwo.getInt(2);
				                	BuidTime_Diamond += QuestCursorTwo.getInt(3);
				                	BuildTime_BuildTime += QuestCursorTwo.getInt(4)*numItem;
				                }while (QuestCursorTwo.moveToNext());
				            }
				            QuestCursorTwo.close();
					 	}
					 	catch(SQLException sqle){
					         throw sqle;
					 	}
						myDbHelper.close();
	
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}
		
			//Animalhouse
			
			
			
			
			for(i=1;i<10;i++){
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animalhouse WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animalhouse WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	numItem = QuestCursor.getInt(0);
			        	try {
							myDbHelper.openDataBase();
					        
					        String[] code_arr = code.split("#");					        
					        // Animal houses add only their coin price, once per positive stored
					        // row.
					        QuestCursorTwo = myDbHelper.SelectRows("SELECT Price FROM animalhouse WHERE Code = '" + code_arr[1] + "'");
				            QuestCursorTwo.moveToFirst();
				            if (QuestCursorTwo != null && (QuestCursorTwo.getCount() > 0)) {
				                do{
				                	Coins += QuestCursorTwo.getInt(0);
				                }while (QuestCursorTwo.moveToNext());
				            }
				            QuestCursorTwo.close();
					 	}
					 	catch(SQLException sqle){
					         throw sqle;
					 	}
						myDbHelper.close();
	
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}			
     
			//Animals bought with coins (columns 1-4 and 12)
			
	
			for(i=1;i<6;i++){
				// Jumping i from 5 to 12 makes the loop visit columns 1 to 4 and then 12; after 12
				// the increment gives 13 and the loop ends. These counts come from rowid 2 only
				// and are priced by calcAnimal, not by the reference database.
				if(i == 5){i=12;}
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animal WHERE rowid = '2' AND _" + String.valueOf(i) + " > '0'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	numItem = QuestCursor.getInt(0);
			        	Coins += calcAnimal(numItem,i);

			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}
			
			
			//Animals bought with vouchers
			
	
			for(i=5;i<19;i++){
				// Starting at 5 and jumping from 12 to 13 covers columns 5 to 11 and 13 to 18.
				// Column 12 is therefore priced only by the coin loop above, and columns 1 to 4
				// never reach this loop.
				if(i == 12){i=13;}
				
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animal WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animal WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	numItem = QuestCursor.getInt(0);
			        	try {
							myDbHelper.openDataBase();
					        
					        String[] code_arr = code.split("#");					        
					        // Each voucher colour is multiplied by the stored count; the colours
					        // become diamonds only after all tables are read.
					        QuestCursorTwo = myDbHelper.SelectRows("SELECT Green, Blue, Gold, Purple FROM animal WHERE Code = '" + code_arr[1] + "'");
				            QuestCursorTwo.moveToFirst();
				            if (QuestCursorTwo != null && (QuestCursorTwo.getCount() > 0)) {
				                do{
				                	Green += QuestCursorTwo.getInt(0)*numItem;
				                	Blue += QuestCursorTwo.getInt(1)*numItem;
				                	Gold += QuestCursorTwo.getInt(2)*numItem;
				                	Purple += QuestCursorTwo.getInt(3)*numItem;
				                }while (QuestCursorTwo.moveToNext());
				            }
				            QuestCursorTwo.close();
					 	}
					 	catch(SQLException sqle){
					         throw sqle;
					 	}
						myDbHelper.close();
	
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}    

			//decoration
	
			for(i=1;i<77;i++){
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_decoration WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_decoration WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	numItem = QuestCursor.getInt(0);
			        	try {
							myDbHelper.openDataBase();
					        
					        String[] code_arr = code.split("#");					        
					        // Decorations are looked up by _id rather than Code, and every cost is
					        // multiplied by the stored count. That includes the diamond price,
					        // which joins the build-diamond total.
					        QuestCursorTwo = myDbHelper.SelectRows("SELECT Green, Blue, Gold, Purple, Coin, Diamond FROM decoration WHERE _id = '" + code_arr[1] + "'");
				            QuestCursorTwo.moveToFirst();
				            if (QuestCursorTwo != null && (QuestCursorTwo.getCount() > 0)) {
				                do{
				                	Green += QuestCursorTwo.getInt(0)*numItem;
				                	Blue += QuestCursorTwo.getInt(1)*numItem;
				                	Gold += QuestCursorTwo.getInt(2)*numItem;
				                	Purple += QuestCursorTwo.getInt(3)*numItem;
				                	Coins += QuestCursorTwo.getInt(4)*numItem;
				                	BuidTime_Diamond += QuestCursorTwo.getInt(5)*numItem;
				                }while (QuestCursorTwo.moveToNext());
				            }
				            QuestCursorTwo.close();
					 	}
					 	catch(SQLException sqle){
					         throw sqle;
					 	}
						myDbHelper.close();
	
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			} 				
	
			
		}catch(SQLException sqle){
	         throw sqle;
		}
		userDbHelper.close();
		
		
		// Vouchers convert at 15 diamonds per green, 30 per blue, 80 per gold and 50 per purple: 2
		// green and 1 gold give 30 + 80 = 110.
		int VoucherDiamonds = calcVouchertoDiamonds(Green, Blue, Gold, Purple);
		
		Total_Diamond = Total_Diamond + BuidTime_Diamond + VoucherDiamonds;
		
		float Coins_USD = calcCoinstoUSD(Coins);
		// Coins and diamonds are priced separately, each as whole purchase packs over its full
		// total. For that reason the dollar value of the combined diamonds can differ from the
		// build-time and voucher dollar values added together.
		float Total_USD = Coins_USD + calcDiamondstoUSD(Total_Diamond);
		
		
		TextView _lbl_Total_Coins = (TextView) findViewById(R.id._lbl_Total_Coins); 
		TextView _lbl_Total_Diamonds = (TextView) findViewById(R.id._lbl_Total_Diamond);
		TextView _lbl_Total_USD = (TextView) findViewById(R.id._lbl_Total_USD);
		
		// Locale.US fixes the grouping separator to a comma whatever the device locale, so 12345
		// shows as 12,345.
		_lbl_Total_Diamonds.setText(NumberFormat.getNumberInstance(Locale.US).format(Total_Diamond));
		_lbl_Total_Coins.setText(NumberFormat.getNumberInstance(Locale.US).format(Coins));
		_lbl_Total_USD.setText(NumberFormat.getNumberInstance(Locale.US).format(Total_USD));
		
		TextView _lbl_BuidTime_BuidTime = (TextView) findViewById(R.id._lbl_BuidTime_BuidTime); 
		TextView _lbl_BuidTime_Diamonds = (TextView) findViewById(R.id._lbl_BuidTime_Gem);
		TextView _lbl_BuidTime_USD = (TextView) findViewById(R.id._lbl_BuidTime_USD);
		
		_lbl_BuidTime_Diamonds.setText(NumberFormat.getNumberInstance(Locale.US).format(BuidTime_Diamond));
		_lbl_BuidTime_BuidTime.setText(convertMinute(BuildTime_BuildTime));
		_lbl_BuidTime_USD.setText(NumberFormat.getNumberInstance(Locale.US).format(calcDiamondstoUSD(BuidTime_Diamond)));
		
		TextView _lbl_Coins_Coins = (TextView) findViewById(R.id._lbl_Coins_Coins); 
		TextView _lbl_Coins_USD = (TextView) findViewById(R.id._lbl_Coins_USD);
		
		
		_lbl_Coins_Coins.setText(NumberFormat.getNumberInstance(Locale.US).format(Coins));
		_lbl_Coins_USD.setText(NumberFormat.getNumberInstance(Locale.US).format(Coins_USD));
		
		TextView _lbl_Voucher_Green = (TextView) findViewById(R.id._lbl_Voucher_Green);
		TextView _lbl_Voucher_Blue = (TextView) findViewById(R.id._lbl_Voucher_Blue);
		TextView _lbl_Voucher_Gold = (TextView) findViewById(R.id._lbl_Voucher_Gold);
		TextView _lbl_Voucher_Purple = (TextView) findViewById(R.id._lbl_Voucher_Purple); 
		TextView _lbl_Voucher_USD = (TextView) findViewById(R.id._lbl_Voucher_USD);
		TextView _lbl_Voucher_Diamonds = (TextView) findViewById(R.id._lbl_Voucher_Diamond);
		
		_lbl_Voucher_Green.setText(NumberFormat.getNumberInstance(Locale.US).format(Green));
		_lbl_Voucher_Blue.setText(NumberFormat.getNumberInstance(Locale.US).format(Blue));
		_lbl_Voucher_Gold.setText(NumberFormat.getNumberInstance(Locale.US).format(Gold));
		_lbl_Voucher_Purple.setText(NumberFormat.getNumberInstance(Locale.US).format(Purple));
		_lbl_Voucher_Diamonds.setText(NumberFormat.getNumberInstance(Locale.US).format(VoucherDiamonds));	
		_lbl_Voucher_USD.setText(NumberFormat.getNumberInstance(Locale.US).format(calcDiamondstoUSD(VoucherDiamonds)));
	}
	
	/**
	 * Prices a coin amount as purchases: as many of the largest pack (44662 coins at 79.99) as
	 * fit, plus the cheapest single pack that covers the rest. For 100000 coins, 2 full packs
	 * cover 89324; the remaining 10676 exceeds 5850 but not 13162 and costs 29.99, giving 2 *
	 * 79.99 + 29.99 = 189.97.
	 */
	public float calcCoinstoUSD(int coinsinput) {
		float out = 0;
		
		int storagemax = 44662;
		
		if (coinsinput <= storagemax){
			out = doCalcCoinsToCash(coinsinput);
		}else{
			int storagemax_num = coinsinput/storagemax;
			int rest_resource = coinsinput - (storagemax_num * storagemax);
			out = (doCalcCoinsToCash(storagemax) * storagemax_num) + doCalcCoinsToCash(rest_resource);
		}
		
		return out;
	}
	
	public float doCalcCoinsToCash(int coinsinput) {
		float out = 0;
		
		float[] cost = {0.99F, 4.99F, 7.99F, 14.99F, 29.99F, 79.99F};
		float[] coins = {337, 1068, 3037, 5850, 13162,44662};
		// Scans pack sizes from the second largest down; the first size the input exceeds means
		// the next larger pack is needed. 337 or less costs 0.99, 338 costs 4.99, and anything
		// above 13162 costs 79.99. Zero or negative amounts cost 0, and coins[5] is never
		// compared.
		for (int i = 4; i >= 0; i--) {
	            if (coinsinput > coins[i]) {
	            	out = cost[i+1];
	            	return out;
	            }
		}
		
		if (coinsinput > 0 && coinsinput <= 337) {
          	out = cost[0];
        }
		
		return out;
	}
	
	public float calcDiamondstoUSD(int diamondsinput) {
		float out = 0;
		
		int storagemax = 3750;
		
		// The same split as for coins, with 3750 diamonds at 99.99 as the largest pack. 4000
		// diamonds is one full pack plus 250, which exceeds 130 but not 275 and costs 9.99, for
		// 109.98 in all. An exact multiple such as 7500 leaves a remainder of 0, priced at 0.
		if (diamondsinput <= storagemax){
			out = doCalcDiamondsToCash(diamondsinput);
		}else{
			int storagemax_num = diamondsinput/storagemax;
			int rest_resource = diamondsinput - (storagemax_num * storagemax);
			out = (doCalcDiamondsToCash(storagemax) * storagemax_num) + doCalcDiamondsToCash(rest_resource);
		}
		
		return out;
	}	
	
	public float doCalcDiamondsToCash(int diamondsinput) {
		float out = 0;
		
		float[] cost = {1.99F, 4.99F, 9.99F, 19.99F, 39.99F, 99.99F};
		float[] gems = {50, 130, 275, 570, 1500,3750};
		// Tiers run from up to 50 at 1.99 and 51 to 130 at 4.99 to anything above 1500 at 99.99;
		// zero or less costs 0.
		for (int i = 4; i >= 0; i--) {
	            if (diamondsinput > gems[i]) {
	            	out = cost[i+1];
	            	return out;
	            }
		}
		
		if (diamondsinput > 0 && diamondsinput <= 50) {
          	out = cost[0];
        }
		
		return out;
	}	
	
	public int calcVouchertoDiamonds(int Green, int Blue, int Gold, int Purple) {
		int out = 0;
		
		out = (Green*15) + (Blue*30) + (Gold*80) + (Purple*50);
			
		
		return out;
	}
	
	public int calcAnimal(int qty,int animalType) {
		int out = 0;
		int[] price_arr;
		int[] qty_arr;
		
		// Only columns 1, 2, 3, 4 and 12 have price tiers, and any other column returns 0. Index 0
		// of both arrays stays 0 and is not read. For column 12, 10 animals cost 4 * 2150 + 4 *
		// 5400 + 2 * 8650 = 47500.
		if (animalType == 1) {
			price_arr = new int[4];
			price_arr[1] = 10;
			price_arr[2] = 140;
			price_arr[3] = 270;
			qty_arr = new int[4];
			qty_arr[1] = 6;
			qty_arr[2] = 12;
			qty_arr[3] = 18;
			
			out = doCalcAnimal(price_arr, qty_arr, qty);
		}else if(animalType == 2){
			price_arr = new int[4];
			price_arr[1] = 300;
			price_arr[2] = 600;
			price_arr[3] = 1150;
			qty_arr = new int[4];
			qty_arr[1] = 5;
			qty_arr[2] = 10;
			qty_arr[3] = 15;
			
			out = doCalcAnimal(price_arr, qty_arr, qty);
			
		}else if(animalType == 3){
			price_arr = new int[4];
			price_arr[1] = 500;
			price_arr[2] = 1400;
			price_arr[3] = 2300;
			qty_arr = new int[4];
			qty_arr[1] = 5;
			qty_arr[2] = 10;
			qty_arr[3] = 15;
			
			out = doCalcAnimal(price_arr, qty_arr, qty);
			
		}else if(animalType == 4){
			price_arr = new int[4];
			price_arr[1] = 800;
			price_arr[2] = 2300;
			price_arr[3] = 5300;
			qty_arr = new int[4];
			qty_arr[1] = 5;
			qty_arr[2] = 10;
			qty_arr[3] = 15;
			
			out = doCalcAnimal(price_arr, qty_arr, qty);
			
		}else if(animalType == 12){
			price_arr = new int[4];
			price_arr[1] = 2150;
			price_arr[2] = 5400;
			price_arr[3] = 8650;
			qty_arr = new int[4];
			qty_arr[1] = 4;
			qty_arr[2] = 8;
			qty_arr[3] = 12;
			
			out = doCalcAnimal(price_arr, qty_arr, qty);
			
		}
		
		return out;
	}
	
	/**
	 * The first qty_arr[1] animals cost price_arr[1] each, those up to qty_arr[2] cost
	 * price_arr[2], and the rest cost price_arr[3]. For column 1, 8 animals cost 6*10 + 2*140 =
	 * 340 and 20 cost 60 + 6*140 + 8*270 = 3060. Zero gives 0.
	 */
	public int doCalcAnimal(int[] price_arr,int[] qty_arr, int animal) {
		int out = 0;
		
		if (animal <= qty_arr[1]) {
			out = animal * price_arr[1];
		}else if(animal > qty_arr[1] && animal <= qty_arr[2]){
			out = (qty_arr[1] * price_arr[1])	+ ((animal-qty_arr[1])*price_arr[2]);
		}else if(animal > qty_arr[2]){
			out = (qty_arr[1] * price_arr[1])	+ (((qty_arr[2]-qty_arr[1]) * price_arr[2])	+ ((animal-qty_arr[2])*price_arr[3]));
		}
			
		
		return out;
	}
	
	public String convertMinute(int minute) {
		String out = "";
		int min;
		
		// Splits minutes into years of 525600 (365 * 1440), days of 1440 and hours of 60, printing
		// the units from the largest needed down to minutes, each with its abbreviation string.
		// 1500 gives 1 day, 1 hour, 0 minutes. At the boundaries, exactly 525600 falls to the day
		// branch as 365 days, and exactly 60 stays in the last branch as 60 minutes.
		if (minute > 525600) {
			int year = minute/525600;
			min = minute - (525600*year);
			
	    	int day = min / 1440;
	    	
	    	min = min - (day*1440);
	    
	    	int hour = min / 60;
	    	min = min - (hour*60);
		    
	    	
	    	
	    	out = year + getString(R.string.Abb_Year) + " " + day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
		}else if(minute >= 1440){
			int day = minute / 1440;

	    	min = minute - (day*1440);
	    
	    	int hour = min / 60;
	    	min = min - (hour*60);
		    
	    	out = day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
		}else if(minute > 60){
	    
	    	int hour = minute / 60;
	    	min = minute - (hour*60);
		    
	    	out = hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
		}else{
			out = minute + getString(R.string.Abb_Min);
		}
		
		return out;
	}

	/////////////////////////
	// * Create images * //


	public void createLayouts() {
		
		// All four containers are emptied first so the rebuild from the tables does not duplicate
		// tiles. Animal houses and animals share the third container.
		LinearLayout rl1 = (LinearLayout) findViewById(R.id.LL_OtherCointainer);	
		rl1.removeAllViews();
		LinearLayout rl2 = (LinearLayout) findViewById(R.id.LL_ProductionCointainer);	
		rl2.removeAllViews();
		LinearLayout rl3 = (LinearLayout) findViewById(R.id.LL_AnimalCointainer);	
		rl3.removeAllViews();
		LinearLayout rl4 = (LinearLayout) findViewById(R.id.LL_DecoCointainer);	
		rl4.removeAllViews();

		int i;
		int tag = 0;
		int tag_table = 0;
		String code = "";
		Cursor QuestCursor = null;
		int numItem = 0;
		
	 	userDataBaseHelper userDbHelper = new userDataBaseHelper(activity);
	 		
	 	try {
	 		userDbHelper.openDataBase();     
	     	
	     	//Other items images
	        tag_table = 200000;
	 		// The tag is the category base + column*100 + level; the bases must match the ranges
	 		// in subImage. For example, production column 3 at level 2 is 300302. subImage decodes
	 		// it with /100 and the remainder, so the level only round-trips while it stays below
	 		// 100. Other tiles carry no level: subImage reads none for them, and a capacity of 100
	 		// or more would spill into the column.
	 		for(i=1;i<8;i++){
	 			QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_other WHERE rowid = '1'");
		        QuestCursor.moveToFirst();
		        if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
		            do{

		            	code = QuestCursor.getString(0);
		            }while (QuestCursor.moveToNext());
		        }
		        QuestCursor.close();
		        
		        QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_other WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
		        QuestCursor.moveToFirst();
		        if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
		            do{
		            	int Level = QuestCursor.getInt(0);
		            	// Other tiles pass numItem, still 0 here, as the quantity, which
		            	// createImages does not show for other codes. The stored value is passed
		            	// as Level and printed for columns 1, 2 and 6.
		            	tag = (i*100)+tag_table;
			        	createImages(rl1, code, String.valueOf(tag), String.valueOf(numItem), String.valueOf(Level));
		            }while (QuestCursor.moveToNext());
		        }
		        QuestCursor.close();
			}	 	        
	        
	        //Production items images
	        tag_table = 300000;
	 		for(i=1;i<26;i++){
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_production WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    QuestCursor = userDbHelper.SelectRows("SELECT Level, _" + String.valueOf(i) + " FROM us_production WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        int Level;
			        do{
			        	Level = QuestCursor.getInt(0);
			        	// Production rows of one column fold into a single tile: counts are summed
			        	// across star levels, while the tag and Level text come from the last row
			        	// read. numItem is reset only after drawing, so each column starts from 0.
			        	numItem = numItem + QuestCursor.getInt(1);
			        	tag = ((i*100)+tag_table) + Level;
			        	
			        }while (QuestCursor.moveToNext());
			        	createImages(rl2, code, String.valueOf(tag), String.valueOf(numItem), String.valueOf(Level));
				    	numItem = 0;
			    }
			    QuestCursor.close();
			}
	 		

	        //Animalhouse items images
        
	        tag_table = 400000;
	 		for(i=1;i<10;i++){
		 		QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animalhouse WHERE rowid = '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			    
			    QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animalhouse WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{
			        	// Animal houses, animals and decorations get one tile per positive row,
			        	// passing the stored value both as quantity text and as the level part of
			        	// the tag.
			        	int Level = QuestCursor.getInt(0);
			        	tag = ((i*100)+tag_table) + Level;
			        	createImages(rl3, code, String.valueOf(tag), String.valueOf(Level), String.valueOf(Level));
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}        	
	        
	        //Animal items images
			tag_table = 500000;
			for(i=1;i<19;i++){
				QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animal WHERE rowid = '1'");
				QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
				    do{
				      	code = QuestCursor.getString(0);
				    }while (QuestCursor.moveToNext());
				}
				QuestCursor.close();
				    
				QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_animal WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
				QuestCursor.moveToFirst();
				if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
				    do{
				        int Level = QuestCursor.getInt(0);
				        tag = ((i*100)+tag_table) + Level;
				        createImages(rl3, code, String.valueOf(tag), String.valueOf(Level), String.valueOf(Level));	        	
					}while (QuestCursor.moveToNext());
				}
				QuestCursor.close();
			}        	
				    
			//Decoration items images
			tag_table = 600000;
			for(i=1;i<77;i++){
				QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_decoration WHERE rowid = '1'");
				QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
				    do{
			        	code = QuestCursor.getString(0);
			        }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
				
			    QuestCursor = userDbHelper.SelectRows("SELECT _" + String.valueOf(i) + " FROM us_decoration WHERE _" + String.valueOf(i) + " > '0' AND rowid > '1'");
			    QuestCursor.moveToFirst();
			    if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
			        do{ 
			        	int Level = QuestCursor.getInt(0);
			        	tag = ((i*100)+tag_table) + Level;
			        	createImages(rl4, code, String.valueOf(tag), String.valueOf(Level), String.valueOf(Level));	        	
				    }while (QuestCursor.moveToNext());
			    }
			    QuestCursor.close();
			}        	
				   	
				        	
	 	}catch(SQLException sqle){
	      throw sqle;
	 	}
	 	userDbHelper.close();

		////////////////////
		//Cost calculation//

		costCalculate();
	 }
	/**
	 * Builds one tile: a vertical layout whose background is the drawable named prefix_id from the
	 * code, holding a transparent button with the quantity and a text line below. The button
	 * carries the tag as a string, which subImage parses back into table, column and level.
	 */
	public void createImages(LinearLayout layout, String code, String tag, String qty, String Level) {
	
		String[] code_arr = code.split("#");
		LinearLayout li = new LinearLayout(activity);
		
		li.setBackgroundResource(getDrawableResource(code_arr[0] + "_" + code_arr[1]));
		li.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.WRAP_CONTENT, 
	    		LinearLayout.LayoutParams.WRAP_CONTENT);
		LLParams.width = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
		LLParams.height = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
		LLParams.setMargins(getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 5,getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 0);
		li.setLayoutParams(LLParams);
			
        final Button btn = new Button(activity);
        btn.setTag(tag);
        
        btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        btn.setGravity(Gravity.TOP | Gravity.LEFT);
        btn.setPadding(-1, -2, 0, 0);
        btn.setTextAppearance(activity, android.R.style.TextAppearance_DeviceDefault_Medium);
        btn.setTypeface(null, Typeface.BOLD);
        btn.setTextColor(getResources().getColor(android.R.color.black ));        
        if(!code.contains("other")){btn.setText(qty);}
        btn.setShadowLayer(6, 1, 2, Color.WHITE);


        Drawable img = getResources().getDrawable(R.drawable.redx_32);
        img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Assets_Img_x_Size), getResources().getDimensionPixelSize(R.dimen.Assets_Img_x_Size));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.height = getResources().getDimensionPixelSize(R.dimen.Assets_btn_height);
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		// Columns 1 and 2 of the first category get no red X and no click listener, so they cannot
		// be removed here; every other tile, column 6 included, calls subImage on click.
		if (!code.contentEquals("other#1") && !code.contentEquals("other#2")) {
			btn.setCompoundDrawables(null, null, img, null);
			btn.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	String tag = (String) v.getTag();
		      		subImage(tag);
		          }
		      });
		}
		li.addView(btn, lp);
		
		
		TextView tv = new TextView(activity);
		tv.setGravity(Gravity.LEFT);
		tv.setTextAppearance(activity, android.R.style.TextAppearance_DeviceDefault_Medium);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
		// Capacity tiles (other#1, other#2, other#6) print their stored value and production tiles
		// print one to three stars for levels 1 to 3. All other tiles, and production levels
		// outside 1 to 3, leave the text empty.
		if (!code.contentEquals("other#1") && !code.contentEquals("other#2") && !code.contentEquals("other#6")) {
			if(code.contains("production")){
				if(Level.contentEquals("1")){
					tv.setText("*");
				}else if(Level.contentEquals("2")){
					tv.setText("**");
				}else if(Level.contentEquals("3")){
					tv.setText("***");
				}
			}
		}else{
			tv.setText(Level);
		}
		tv.setShadowLayer(6, 1, 2, Color.WHITE);

        LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_tv.setMargins(0, getResources().getDimensionPixelSize(R.dimen.OutputWindow_starTopMrgn), 0, 0);
		li.addView(tv, lp_tv);
		
		layout.addView(li);
	
	}

	public int getDrawableResource(String name){
	    // return the resource id of the drawable with this name
	    int resId = getResources().getIdentifier(name, "drawable", "com.evvatix");
	    // getIdentifier returns 0 when no drawable has that name, and the tile is then drawn with
	    // no background image.
	    return resId;		
	
	}

	public void subImage(String tag_in) {
		String table = null;
		// Reverses one tile click. The tag's range picks the user table and category; the part
		// above the base divided by 100 gives the column, and the remainder gives the level. Tag
		// 300302 leaves 302, so column 3 and level 2. The strict bounds hold for every tag
		// createLayouts makes, because the column adds at least 100.
		int tag = Integer.parseInt(tag_in);
		int tag_item = 0;
		int tag_level = 0;
		int actual_cat_check = 0;
		
		if(tag>600000 && tag<700000){
			table = "us_decoration";
			tag_item = (tag-600000) / 100;
			tag_level = (tag-600000)-tag_item*100;
			actual_cat_check = 4;
		}else if(tag>500000 && tag<600000){
			table = "us_animal";
			tag_item = (tag-500000) / 100;
			tag_level = (tag-500000)-tag_item*100;
			actual_cat_check = 3;
		}else if(tag>400000 && tag<500000){
			table = "us_animalhouse";
			tag_item = (tag-400000) / 100;
			tag_level = (tag-400000)-tag_item*100;
			actual_cat_check = 2;
		}else if(tag>300000 && tag<400000){
			table = "us_production";
			tag_item = (tag-300000) / 100;
			tag_level = (tag-300000)-tag_item*100;
			actual_cat_check = 1;
		}else if(tag>200000 && tag<300000){
			table = "us_other";
			tag_item = (tag-200000) / 100;
			tag_level = (tag-200000)-tag_item*100;
			actual_cat_check = 0;
		}
		
		
		Cursor QuestCursor = null;
		
	 	userDataBaseHelper userDbHelper = new userDataBaseHelper(activity);

	 	try {
	 		userDbHelper.openDataBase_Writeable();     
	         
	 		// Production passes the star level along; column 6 of the first category is set to "0"
	 		// through updateColumn, and all other columns go to decrementColumnNoLevel with the
	 		// column alone.
	 		if (actual_cat_check == 1) {
	 			QuestCursor = userDbHelper.decrementColumn(table, String.valueOf(tag_item), String.valueOf(tag_level));
	 		}else if (actual_cat_check == 0 && tag_item == 6) {
	 			QuestCursor = userDbHelper.updateColumn(table, String.valueOf(tag_item),"0");
	 		}else{
	 			QuestCursor = userDbHelper.decrementColumnNoLevel(table, String.valueOf(tag_item));
	 		}
	 		
	 			
	 		QuestCursor.close();
	         
	     }
	     catch(SQLException sqle){
	          throw sqle;
	     }
	     userDbHelper.close();
	     
  	 	// actualNum is lowered and the add button re-enabled only when the removed item is the one
  	 	// picked in the spinners, because actualNum counts that item alone.
  	 	if (actual_cat_check == Selected_Category && (tag_item-1) == Selected_Main) {
  	 		actualNum = actualNum - 1;
  	 		addButton_enable();
  	 	}
	 	
	 	// Redrawing also reruns costCalculate, so the totals follow the removal.
	 	createLayouts();
	 }
	
	///////////////////
	// * Methods * //
	
	String[] buildLevel() {
		// Recomputes the limit state for the selected item and returns the level spinner entries.
		// It reads the limit from the th_ reference row of the clamped town hall level and sums
		// the item's column over the user rows into actualNum. It then sets Add before building
		// the label list.
		Cursor QuestCursor = null;	
		String table = "";
		String table_us = "";
		String dataout = "";
		actualNum = 0;
		// Levels past the end of a category's array are clamped to its length, so the lookup uses
		// the row for the last listed level.
		int Corrected_TH = 1;
		
		//Corrected_TH
		if(Selected_Category == 0){
			table = "th_other";
			table_us = "us_other";
			if(Selected_TH > TH_other_arr.length){ Corrected_TH = TH_other_arr.length;}else{ Corrected_TH = Selected_TH;}
		}else if(Selected_Category == 1){
			table = "th_production";
			table_us = "us_production";
			if(Selected_TH > TH_production_arr.length){ Corrected_TH = TH_production_arr.length;}else{ Corrected_TH = Selected_TH;}
		}else if(Selected_Category == 2){
			table = "th_animalhouse";
			table_us = "us_animalhouse";
			if(Selected_TH > TH_animalhouse_arr.length){ Corrected_TH = TH_animalhouse_arr.length;}else{ Corrected_TH = Selected_TH;}
		}else if(Selected_Category == 3){
			table = "th_animal";
			table_us = "us_animal";
			if(Selected_TH > TH_animal_arr.length){ Corrected_TH = TH_animal_arr.length;}else{ Corrected_TH = Selected_TH;}
		}else if(Selected_Category == 4){
			table = "th_decoration";
			table_us = "us_decoration";
			if(Selected_TH > TH_deco_arr.length){ Corrected_TH = TH_deco_arr.length;}else{ Corrected_TH = Selected_TH;}
		}
		
		int column = Selected_Main + 1;

		DataBaseHelper myDbHelper = new DataBaseHelper(activity);
	 	
	 	try {
	 		myDbHelper.openDataBase();
	 		
	        // The reference cell is a '#'-separated string whose element at index 2 becomes maxNum
	        // below; a cell with fewer than three parts makes that index throw.
	        QuestCursor = myDbHelper.SelectRows("SELECT _" + String.valueOf(column) + " FROM " + table + " WHERE _id = '" + Corrected_TH + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
                do{
                	
                	dataout = QuestCursor.getString(0);
                }while (QuestCursor.moveToNext());
            }
            QuestCursor.close();
            
	 	}catch(SQLException sqle){
	         throw sqle;
	 	}
 		myDbHelper.close();
 		
 		
//US
 		
	 	userDataBaseHelper userDbHelper = new userDataBaseHelper(activity);
	 	
	 	try {
	 		userDbHelper.openDataBase();
	 		 		
	        // sum() over rows after the first adds the column across all stored rows, so
	        // production counts at different star levels count against one limit. Row 1 is left
	        // out because it holds the code text.
	        QuestCursor = userDbHelper.SelectRows("SELECT sum(_" + String.valueOf(column) + ") FROM " + table_us + " WHERE rowid > '1'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && (QuestCursor.getCount() > 0)) {
                do{
                	
                	actualNum = QuestCursor.getInt(0);
                }while (QuestCursor.moveToNext());
            }
            QuestCursor.close();
            
	 	}catch(SQLException sqle){
	         throw sqle;
	 	}
 		userDbHelper.close();
 		
 		// Integer.valueOf throws if that part is not a number. With a third part of "4", Add stays
 		// enabled while fewer than 4 are stored.
 		maxNum = Integer.valueOf(dataout.split("#")[2]);
 		
 		//enable the add button while below the town hall limit
 		if(actualNum < maxNum){
 			addButton_enable();
 		}else{
 			addButton_disable();
 		}
 		
		
		String[] array_spinner;
		int capacity = 0;
		
		// Capacity items get a label row, then the grid that addNoHUT recomputes from the
		// position. For columns 1 and 2 that is 80 entries: 50 up to 1000 in 25-steps (position
		// 39), then 50-steps to 3000 at position 79. Add is then enabled whatever the limit check
		// above decided.
		if (Selected_Category == 0 && (Selected_Main == 0 || Selected_Main == 1)) {
			array_spinner = new String[80];
			capacity = 50;
			array_spinner[0] = getResources().getString(R.string.Capacity);
			array_spinner[1] = String.valueOf(capacity);
		    for (int i=2;i<80;i++) {
		    	if(capacity<1000){
		    		capacity = capacity + 25;
		    	}else{
		    		capacity = capacity + 50;
		    	}
		      array_spinner[i] = String.valueOf(capacity);
		    }
		    addButton_enable();
		    return array_spinner;
		}else if (Selected_Category == 0 && Selected_Main == 5) {
			// Column 6 lists 58 entries: the label, then 20 at position 1 up to 20 + 56 * 5 = 300
			// at position 57.
			array_spinner = new String[58];
			capacity = 20;
			array_spinner[0] = getResources().getString(R.string.Capacity);
			array_spinner[1] = String.valueOf(capacity);
		    for (int i=2;i<58;i++) {
		      capacity = capacity + 5;
		      array_spinner[i] = String.valueOf(capacity);
		    }
		    addButton_enable();
		    return array_spinner;
		}else if(Selected_Category == 1){
			// Three star entries; addNoHUT stores position + 1 as the level.
			array_spinner = new String[3];
			array_spinner[0] = "*";array_spinner[1] = "**";array_spinner[2] = "***";
			return array_spinner;
		}else{
			// Other categories take no level, so one blank entry gives the hidden spinner
			// something to hold.
			array_spinner = new String[1];
			array_spinner[0] = "";
			return array_spinner;
		}
				
	}
	
	/**
	 * The button's enabled state is changed only through these two methods, which also swap its
	 * image, so look and state stay in step.
	 */
	public void addButton_enable() {
		addButton.setEnabled(true);
		addButton.setBackgroundResource(R.drawable.add_120);
	}
	public void addButton_disable() {
		addButton.setEnabled(false);
		addButton.setBackgroundResource(R.drawable.add_120_f);
	}
	
	public void setListData_Main() {
		// Cleared first so a rebuild replaces the previous category's items rather than appending
		// to them. Spinner position p stands for table column p + 1 in all other methods.
		CustomListViewValuesArr_Main.clear();

		String[] otherData = { "other_1","other_2","other_3","other_4","other_5","other_6","other_7"};
		String[] productionData = { "production_1","production_2","production_3","production_4","production_5","production_6","production_7","production_8","production_9","production_10","production_11","production_12","production_13","production_14","production_15","production_16","production_17","production_18","production_19","production_20","production_21","production_22","production_23","production_24","production_25"};
		String[] animalhouseData = { "animalhouse_1","animalhouse_2","animalhouse_3","animalhouse_4","animalhouse_5","animalhouse_6","animalhouse_7","animalhouse_8","animalhouse_9"};
		String[] animalData = { "animal_1","animal_2","animal_3","animal_4","animal_6","animal_9","animal_7","animal_10","animal_12","animal_8","animal_11","animal_5","animal_13","animal_14","animal_15","animal_16","animal_17","animal_18"};
		String[] decoData = { "decoration_1", "decoration_2", "decoration_3", "decoration_4", "decoration_5", "decoration_6", "decoration_7", "decoration_8", "decoration_9", "decoration_10", "decoration_11", "decoration_12", "decoration_13", "decoration_14", "decoration_15", "decoration_16", "decoration_17", "decoration_18", "decoration_19", "decoration_20", "decoration_21", "decoration_22", "decoration_23", "decoration_24", "decoration_25", "decoration_26", "decoration_27", "decoration_28", "decoration_29", "decoration_30", "decoration_31", "decoration_32", "decoration_33", "decoration_34", "decoration_35", "decoration_36", "decoration_37", "decoration_38", "decoration_39", "decoration_40", "decoration_41", "decoration_42", "decoration_43", "decoration_44", "decoration_45", "decoration_46", "decoration_47", "decoration_48", "decoration_49", "decoration_50", "decoration_51", "decoration_52", "decoration_53", "decoration_54", "decoration_55", "decoration_56", "decoration_57", "decoration_58", "decoration_59", "decoration_60", "decoration_61", "decoration_62", "decoration_63", "decoration_64", "decoration_65", "decoration_66", "decoration_67", "decoration_68", "decoration_69", "decoration_70", "decoration_71", "decoration_72", "decoration_73", "decoration_74", "decoration_75", "decoration_76"};
		
		int Corrected_TH;
		
		if(Selected_Category == 0){
			if(Selected_TH > TH_other_arr.length){ Corrected_TH = TH_other_arr.length;}else{ Corrected_TH = Selected_TH;}
			// Takes the first N names, where N is the category array's entry for the clamped
			// level; town hall 3 in the first category gives 2 items.
			for(int i = 0; i < TH_other_arr[Corrected_TH-1]; i++){
				final SpinnerModel sched = new SpinnerModel();
					
				// Firstly take data in model object
				sched.setImage(otherData[i]);
				 
				// Add model into arraylist
				CustomListViewValuesArr_Main.add( sched );
			}
		}else if(Selected_Category == 1){
			if(Selected_TH > TH_production_arr.length){ Corrected_TH = TH_production_arr.length;}else{ Corrected_TH = Selected_TH;}
			for(int i = 0; i < TH_production_arr[Corrected_TH-1]; i++){
				final SpinnerModel sched = new SpinnerModel();
					
				// Firstly take data in model object
				sched.setImage(productionData[i]);			   
				 
				// Add model into arraylist
				CustomListViewValuesArr_Main.add( sched );
			}
	 	} else if(Selected_Category == 2){
	 		if(Selected_TH > TH_animalhouse_arr.length){ Corrected_TH = TH_animalhouse_arr.length;}else{ Corrected_TH = Selected_TH;}
			for(int i = 0; i < TH_animalhouse_arr[Corrected_TH-1]; i++){
				final SpinnerModel sched = new SpinnerModel();
					
				// Firstly take data in model object
				sched.setImage(animalhouseData[i]);			   
				 
				// Add model into arraylist
				CustomListViewValuesArr_Main.add( sched );
			}
	 	} else if(Selected_Category == 3){
	 		if(Selected_TH > TH_animal_arr.length){ Corrected_TH = TH_animal_arr.length;}else{ Corrected_TH = Selected_TH;}
			for(int i = 0; i < TH_animal_arr[Corrected_TH-1]; i++){
				final SpinnerModel sched = new SpinnerModel();
					
				// Firstly take data in model object
				sched.setImage(animalData[i]);			   
				 
				// Add model into arraylist
				CustomListViewValuesArr_Main.add( sched );
			}
	 	} else if(Selected_Category == 4){
	 		if(Selected_TH > TH_deco_arr.length){ Corrected_TH = TH_deco_arr.length;}else{ Corrected_TH = Selected_TH;}
			for(int i = 0; i < TH_deco_arr[Corrected_TH-1]; i++){
				final SpinnerModel sched = new SpinnerModel();
					
				// Firstly take data in model object
				sched.setImage(decoData[i]);			   
				 
				// Add model into arraylist
				CustomListViewValuesArr_Main.add( sched );
			}
	 	} 	

	 }	
	
	public void setListData_TH() {
		
		// Offers levels 1 to 100; a level above a category array's length reuses its last entry,
		// so each of the 100 choices works.
		for (int i = 1; i <= 100; i++) {
					  
			final SpinnerModel sched = new SpinnerModel();
					
			// Firstly take data in model object
			sched.setCompanyName(i+"");			   
			 
			// Add model into arraylist
			CustomListViewValuesArr_TH.add( sched );
		}
	 }		
	
	public void setListData_Category() {
		 
		// This order fixes category positions 0 to 4 as other, production, animal houses, animals
		// and decorations, the same order the table choices use elsewhere.
		String[] Data = {"other_2","buildings","animalhouse","animal_1","decoration_27"};
		
		for( int i = 0; i < Data.length ; i++ ){
			 
			final SpinnerModel sched = new SpinnerModel();
					
			// Firstly take data in model object
			sched.setImage(Data[i]);			   
			 
			// Add model into arraylist
			CustomListViewValuesArr_Category.add( sched );
		}
	 }		
	private void setSettings(String Key, String Value){    
        
        //Store in SharedPreference
	 	SharedPreferences gameSettings = getSharedPreferences("hayday", Context.MODE_PRIVATE);
       	SharedPreferences.Editor prefEditor = gameSettings.edit();
        prefEditor.putString(Key, Value);
        // commit writes synchronously, so the saved level is stored before the listener returns.
        prefEditor.commit();

	 }
	
}
