/*
 * Lets the user pick two crops from two spinners and compares them on minimum price, maximum
 * price, growing time and XP, marking each metric with a percentage lead. The selection listeners
 * store the list position in SelectedCrop_One and SelectedCrop_Two. Once both positions are above
 * 0, they call startCalculate, which reads one crops row per position through DataBaseHelper. Each
 * pair of numbers then goes to FillBigGood, which marks the larger value, or to FillTime, which
 * marks the smaller one and formats it with convertMinute. setListData must fill the list before
 * the adapters are created from it.
 */
package com.evvatix;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Crops extends Activity {
	public ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();
	Crops activity = null;
	CustomAdapter_Crops adapter;
	
	/**
	 * Position of the first spinner's choice, used directly as the crops table code. It stays 0
	 * until a selection is reported.
	 */
	int SelectedCrop_One=0;
	int SelectedCrop_Two=0;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_crops);
	  activity = this;
	  Spinner SpinnerOne;
	  SpinnerOne =(Spinner)findViewById(R.id.spinner_One);
	  
	  setListData();
	  Resources res =getResources();
	  adapter=new CustomAdapter_Crops( activity, R.layout.spinner_rows, CustomListViewValuesArr,res);
	  SpinnerOne.setAdapter(adapter);
	  
	  SpinnerOne.setOnItemSelectedListener(
	    new AdapterView.OnItemSelectedListener() {

	     public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	      
	    	  // The position is used as the code with no offset. So the first crop (position 0) on
	    	  // either side never passes the guard and triggers no comparison.
	    	  SelectedCrop_One=position;
	    	  if(SelectedCrop_Two>0 && SelectedCrop_One>0)
	       	 		startCalculate();
	     }
	     public void onNothingSelected(AdapterView<?> parentView) {}
	    });  
	  
	  Spinner SpinnerTwo =(Spinner)findViewById(R.id.spinner_Two);
	  adapter=new CustomAdapter_Crops( activity, R.layout.spinner_rows, CustomListViewValuesArr,res);
	  SpinnerTwo.setAdapter(adapter);
	  
	  SpinnerTwo.setOnItemSelectedListener(
	    new AdapterView.OnItemSelectedListener() {

	     public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	    	 
	    	 SelectedCrop_Two=position;
	      
	    	 if(SelectedCrop_Two>0 && SelectedCrop_One>0)
	        startCalculate();
	     }
	     public void onNothingSelected(AdapterView<?> parentView) {}
	    }); 
	 }
	
	/**
	 * If a code has no row, its four values stay 0; if several rows match, the last one's values
	 * are kept. A column that is not numeric makes Float.parseFloat throw NumberFormatException.
	 * The SQLException is rethrown, so myDbHelper.close() runs only when both queries succeed.
	 */
	public void startCalculate()
	{
		float MinPrice_One=0;
		float MinPrice_Two=0;
		float MaxPrice_One=0;
		float MaxPrice_Two=0;
		float XP_One=0;
		float XP_Two=0;
		float Time_One=0;
		float Time_Two=0;
		
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);		
		
		try {
			myDbHelper.openDataBase();
			// The column order price, maxprice, XP, Time is what getString(0) to getString(3)
			// below depend on.
			Cursor QuestCursor = myDbHelper.SelectRows("SELECT price, maxprice, XP, Time FROM crops WHERE code = '" + SelectedCrop_One + "'");
			
			QuestCursor.moveToFirst();
			if (QuestCursor != null && QuestCursor.getCount()>0) 
				do {
					MinPrice_One = Float.parseFloat(QuestCursor.getString(0));
					MaxPrice_One = Float.parseFloat(QuestCursor.getString(1));
					XP_One = Float.parseFloat(QuestCursor.getString(2));
					Time_One = Float.parseFloat(QuestCursor.getString(3));
				} while (QuestCursor.moveToNext());
			
			QuestCursor.close();
			
			QuestCursor = myDbHelper.SelectRows("SELECT price, maxprice, XP, Time FROM crops WHERE code = '" + SelectedCrop_Two + "'");
			
			QuestCursor.moveToFirst();
			if (QuestCursor != null && QuestCursor.getCount()>0) 
				do {
					MinPrice_Two = Float.parseFloat(QuestCursor.getString(0));
					MaxPrice_Two = Float.parseFloat(QuestCursor.getString(1));
					XP_Two = Float.parseFloat(QuestCursor.getString(2));
					Time_Two = Float.parseFloat(QuestCursor.getString(3));
				} while (QuestCursor.moveToNext());
			
			QuestCursor.close();
		}catch (SQLException sqle){
			throw sqle;
		}
		myDbHelper.close();
		
		TextView tv_MinPrice_One = (TextView)findViewById(R.id.textV_MinPrice_One);
		TextView tv_MinPrice_Two = (TextView)findViewById(R.id.textV_MinPrice_Two);
		TextView tv_MinPrice_One_txt = (TextView)findViewById(R.id.tv_MinPrice_One_txt);
		TextView tv_MinPrice_Two_txt = (TextView)findViewById(R.id.tv_MinPrice_Two_txt);
		
		TextView tv_MaxPrice_One = (TextView)findViewById(R.id.textV_MaxPrice_One);
		TextView tv_MaxPrice_Two = (TextView)findViewById(R.id.textV_MaxPrice_Two);
		TextView tv_MaxPrice_One_txt = (TextView)findViewById(R.id.tv_MaxPrice_One_txt);
		TextView tv_MaxPrice_Two_txt = (TextView)findViewById(R.id.tv_MaxPrice_Two_txt);
		
		TextView tv_Time_One = (TextView)findViewById(R.id.textV_Time_One);
		TextView tv_Time_Two = (TextView)findViewById(R.id.textV_Time_Two);
		TextView tv_Time_One_txt = (TextView)findViewById(R.id.tv_Time_One_txt);
		TextView tv_Time_Two_txt = (TextView)findViewById(R.id.tv_Time_Two_txt);
		
		TextView tv_Xp_One = (TextView)findViewById(R.id.textV_Xp_One);
		TextView tv_Xp_Two = (TextView)findViewById(R.id.textV_Xp_Two);
		TextView tv_Xp_One_txt = (TextView)findViewById(R.id.tv_Xp_One_txt);
		TextView tv_Xp_Two_txt = (TextView)findViewById(R.id.tv_Xp_Two_txt);
		
		
		
		// Prices and XP go through FillBigGood, where the higher value is marked. Time goes
		// through FillTime, where the shorter time is marked.
		FillBigGood(tv_MinPrice_One, tv_MinPrice_Two, tv_MinPrice_One_txt, tv_MinPrice_Two_txt, MinPrice_One, MinPrice_Two, "", "");		
		FillBigGood(tv_MaxPrice_One, tv_MaxPrice_Two, tv_MaxPrice_One_txt, tv_MaxPrice_Two_txt, MaxPrice_One, MaxPrice_Two, "", "");
		FillTime(tv_Time_One, tv_Time_Two, tv_Time_One_txt, tv_Time_Two_txt, Time_One, Time_Two, "", "");
		FillBigGood(tv_Xp_One, tv_Xp_Two, tv_Xp_One_txt, tv_Xp_Two_txt, XP_One, XP_Two, "", "");
	}
	
	public void setListData()
	{

		// Crop names come from one string resource split on '#'. Position i then shows name i and
		// image "crops_<i>", and it queries code i.
		final String[] NameArray = getString(R.string.CropsName).split("#");

		for (int i = 0; i < NameArray.length; i++) {

		  final SpinnerModel sched = new SpinnerModel();

		  /******* Firstly take data in model object ******/
		  sched.setCompanyName(NameArray[i]);
		  sched.setImage("crops_"+i);

		  /******** Take Model Object in ArrayList **********/
		  CustomListViewValuesArr.add( sched );
		 }

	}
	
	/**
	 * Same layout as FillBigGood, but the text comes from convertMinute and the smaller value gets
	 * the mark. For 30 and 45 minutes, tv_One shows "%50" (100*45/30 - 100) and tv_Two stays
	 * empty.
	 */
	public void FillTime(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two)
	{
		tv_One.setText("");
		tv_Two.setText("");
		tv_One_txt.setText(convertMinute(value_One));
		tv_Two_txt.setText(convertMinute(value_Two));
		
		if(value_One < value_Two){
			tv_One.setText("%"+String.format("%.0f",100*(value_Two)/(value_One)-100));
		}else if(value_One > value_Two){
			tv_Two.setText("%"+String.format("%.0f",100*(value_One)/(value_Two)-100));
		}else{
			tv_One.setText("%"+String.format("%.0f",0f));
			tv_Two.setText("%"+String.format("%.0f",0f));
		}
	}
	
	/**
	 * Writes each raw value rounded to a whole number, then puts the percentage lead on the larger
	 * value's side. 200 against 150 gives tv_One "%33" (33.3 rounded); equal values show "%0" on
	 * both sides.
	 */
	public void FillBigGood(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two)
	{
		tv_One.setText("");
		tv_Two.setText("");
		tv_One_txt.setText(String.format("%.0f",value_One));
		tv_Two_txt.setText(String.format("%.0f",value_Two));
		
		if(value_One < value_Two){
			tv_Two.setText("%"+String.format("%.0f",100*(value_Two)/(value_One)-100));
		}else if(value_One > value_Two){
			tv_One.setText("%"+String.format("%.0f",100*(value_One)/(value_Two)-100));
		}else{
			tv_One.setText("%"+String.format("%.0f",0f));
			tv_Two.setText("%"+String.format("%.0f",0f));
		}
	}
	
	/**
	 * Splits a minute count into years of 525600 minutes (365 days), days of 1440, hours of 60 and
	 * leftover minutes, using the Abb_ strings as unit suffixes. The int casts drop fractional
	 * minutes.
	 */
	public String convertMinute(float minute)
	{
		String out="";
		
		// The test is strictly greater, so exactly 525600 minutes shows as 365 days. For example,
		// 530000 gives 1 year with 4400 left, then 3 days with 80 left, then 1 hour and 20
		// minutes.
		if(minute>525600){
			int year, day, hour, minu;
			
			year=(int)(minute/525600);
			minu=(int)(minute-(year*525600));
			day=minu/1440;
			minu-=(day*1440);
			hour=minu/60;
			minu-=(hour*60);
			
			
			out=year+getString(R.string.Abb_Year)+" "+day+getString(R.string.Abb_Day)+" "+hour+getString(R.string.Abb_Hour)+" "+minu+getString(R.string.Abb_Min);
		}else if(minute>=1440){
			int day, hour, minu;
			
			day=(int)(minute/1440);
			minu=(int)(minute-(day*1440));
			hour=minu/60;
			minu-=(hour*60);
			
			out=day+getString(R.string.Abb_Day)+" "+hour+getString(R.string.Abb_Hour)+" "+minu+getString(R.string.Abb_Min);
		}else if(minute>60){
			int hour, minu;
			
			hour=(int)(minute/60);
			minu=(int)(minute-(hour*60));
			
			out=hour+getString(R.string.Abb_Hour)+" "+minu+getString(R.string.Abb_Min);
		}else{
			out=(int)minute+getString(R.string.Abb_Min);
		}
		
		return out;
	}

}
