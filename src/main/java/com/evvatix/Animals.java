/*
 * Lets the user pick two animals from two spinners and compares them side by side: voucher counts,
 * combined diamond worth and XP per hour, each marked with a percentage lead. The selection
 * listeners store a code in SelectedAnimal_One and SelectedAnimal_Two. Once both codes are above
 * 5, they call startCalculate. That method reads one animal row per code through DataBaseHelper,
 * fills the TextViews, and passes the derived numbers to calcVouchertoDiamonds,
 * FillSmallGoodDiamond and FillBigGoodXP. setListData must run before the adapters are built,
 * because the adapters are given its list.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Animals extends Activity {
	/**
	 * Both spinner adapters receive this one list, so list position p always stands for table code
	 * p+5.
	 */
	public ArrayList<SpinnerModel> CustomListViewValuesArr = new ArrayList<SpinnerModel>();
	Animals activity = null;
	CustomAdapter_Animals adapter;
	
	/**
	 * Code of the first spinner's choice (position plus 5). It stays 0 until that spinner reports
	 * a selection, which keeps startCalculate from running with only one side chosen.
	 */
	int SelectedAnimal_One=0;
	int SelectedAnimal_Two=0;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_animals);
	  activity = this;
	  Spinner SpinnerOne;
	  SpinnerOne =(Spinner)findViewById(R.id.spinner_One);
	  
	  setListData();
	  Resources res =getResources();
	  adapter=new CustomAdapter_Animals( activity, R.layout.spinner_rows, CustomListViewValuesArr,res);
	  SpinnerOne.setAdapter(adapter);
	  
	  SpinnerOne.setOnItemSelectedListener(
	    new AdapterView.OnItemSelectedListener() {

	     public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	      
	    	  // Position 0 becomes code 5 and position 14 becomes code 19. The guard needs both
	    	  // codes above 5, so picking the first entry on either side does not refresh the
	    	  // comparison.
	    	  SelectedAnimal_One=position+5;
	    	  if(SelectedAnimal_Two>5 && SelectedAnimal_One>5)
	       	 		startCalculate();
	     }
	     public void onNothingSelected(AdapterView<?> parentView) {}
	    });  
	  
	  Spinner SpinnerTwo =(Spinner)findViewById(R.id.spinner_Two);
	  adapter=new CustomAdapter_Animals( activity, R.layout.spinner_rows, CustomListViewValuesArr,res);
	  SpinnerTwo.setAdapter(adapter);
	  
	  SpinnerTwo.setOnItemSelectedListener(
	    new AdapterView.OnItemSelectedListener() {

	     public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	    	 
	    	 SelectedAnimal_Two=position+5;
	      
	    	 if(SelectedAnimal_Two>5 && SelectedAnimal_One>5)
	        startCalculate();
	     }
	     public void onNothingSelected(AdapterView<?> parentView) {}
	    }); 
	 }
	
	/**
	 * If a code matches no row, its six values stay 0. If it matches several rows, the last one
	 * read wins, because each loop pass overwrites the locals. A column that is not numeric makes
	 * Float.parseFloat throw NumberFormatException.
	 */
	public void startCalculate()
	{
		float green_One=0;
		float green_Two=0;
		float blue_One=0;
		float blue_Two=0;
		float gold_One=0;
		float gold_Two=0;
		float purple_One=0;
		float purple_Two=0;
		float XP_One=0;
		float XP_Two=0;
		float Hour_One=0;
		float Hour_Two=0;
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);		
		
		try {
			myDbHelper.openDataBase();
			// The code goes into the WHERE clause as a quoted literal. The column order Green,
			// Blue, Gold, Purple, XP, Hour is what getString(0) to getString(5) rely on.
			Cursor QuestCursor = myDbHelper.SelectRows("SELECT Green, Blue, Gold, Purple, XP, Hour FROM animal WHERE code = '" + SelectedAnimal_One + "'");
			
			QuestCursor.moveToFirst();
			if (QuestCursor != null && QuestCursor.getCount()>0) 
				do {
					green_One = Float.parseFloat(QuestCursor.getString(0));
					blue_One = Float.parseFloat(QuestCursor.getString(1));
					gold_One = Float.parseFloat(QuestCursor.getString(2));
					purple_One = Float.parseFloat(QuestCursor.getString(3));
					XP_One = Float.parseFloat(QuestCursor.getString(4));
					Hour_One = Float.parseFloat(QuestCursor.getString(5));
				} while (QuestCursor.moveToNext());
			
			QuestCursor.close();
			
			QuestCursor = myDbHelper.SelectRows("SELECT Green, Blue, Gold, Purple, XP, Hour FROM animal WHERE code = '" + SelectedAnimal_Two + "'");
			
			QuestCursor.moveToFirst();
			if (QuestCursor != null && QuestCursor.getCount()>0) 
				do {
					green_Two = Float.parseFloat(QuestCursor.getString(0));
					blue_Two = Float.parseFloat(QuestCursor.getString(1));
					gold_Two = Float.parseFloat(QuestCursor.getString(2));
					purple_Two = Float.parseFloat(QuestCursor.getString(3));
					XP_Two = Float.parseFloat(QuestCursor.getString(4));
					Hour_Two = Float.parseFloat(QuestCursor.getString(5));
				} while (QuestCursor.moveToNext());
			
			QuestCursor.close();
		}catch (SQLException sqle){
			throw sqle;
		}
		myDbHelper.close();
		
		TextView tv_green_One = (TextView)findViewById(R.id.tv_green_One);
		TextView tv_green_Two = (TextView)findViewById(R.id.tv_green_Two);
		TextView tv_blue_One = (TextView)findViewById(R.id.tv_blue_One);
		TextView tv_blue_Two = (TextView)findViewById(R.id.tv_blue_Two);
		TextView tv_gold_One = (TextView)findViewById(R.id.tv_gold_One);
		TextView tv_gold_Two = (TextView)findViewById(R.id.tv_gold_Two);
		TextView tv_purple_One = (TextView)findViewById(R.id.tv_purple_One);
		TextView tv_purple_Two = (TextView)findViewById(R.id.tv_purple_Two);
		
		TextView tv_diamond_One = (TextView)findViewById(R.id.tv_diamond_One);
		TextView tv_diamond_Two = (TextView)findViewById(R.id.tv_diamond_Two);
		
		// The US number format groups thousands with commas and keeps up to three fraction digits
		// whatever the device locale, so 1234.5 shows as "1,234.5".
		tv_green_One.setText(NumberFormat.getNumberInstance(Locale.US).format(green_One));
		tv_green_Two.setText(NumberFormat.getNumberInstance(Locale.US).format(green_Two));
		tv_blue_One.setText(NumberFormat.getNumberInstance(Locale.US).format(blue_One));
		tv_blue_Two.setText(NumberFormat.getNumberInstance(Locale.US).format(blue_Two));
		tv_gold_One.setText(NumberFormat.getNumberInstance(Locale.US).format(gold_One));
		tv_gold_Two.setText(NumberFormat.getNumberInstance(Locale.US).format(gold_Two));
		tv_purple_One.setText(NumberFormat.getNumberInstance(Locale.US).format(purple_One));
		tv_purple_Two.setText(NumberFormat.getNumberInstance(Locale.US).format(purple_Two));
		
		float diamond_one=calcVouchertoDiamonds(green_One, blue_One, gold_One, purple_One);
		float diamond_two=calcVouchertoDiamonds(green_Two, blue_Two, gold_Two, purple_Two);
		
		tv_diamond_One.setText(NumberFormat.getNumberInstance(Locale.US).format(diamond_one));
		tv_diamond_Two.setText(NumberFormat.getNumberInstance(Locale.US).format(diamond_two));
		
		TextView tv_One_txt=(TextView)findViewById(R.id.textV_Cost_One);
		TextView tv_Two_txt=(TextView)findViewById(R.id.textV_Cost_Two);
		FillSmallGoodDiamond(tv_One_txt, tv_Two_txt, diamond_one, diamond_two);
		
		TextView tv_Xp_One = (TextView)findViewById(R.id.textV_Xp_One);
		TextView tv_Xp_Two = (TextView)findViewById(R.id.textV_Xp_Two);
		TextView tv_Xp_One_txt = (TextView)findViewById(R.id.tv_Xp_One_txt);
		TextView tv_Xp_Two_txt = (TextView)findViewById(R.id.tv_Xp_Two_txt);
		FillBigGoodXP(tv_Xp_One, tv_Xp_Two, tv_Xp_One_txt, tv_Xp_Two_txt, XP_One, XP_Two, "", "", Hour_One, Hour_Two);
	}
	
	/**
	 * Weights each voucher colour by a fixed diamond count and sums the results. For Green 2, Blue
	 * 1, Gold 0, Purple 1 it returns 15*2 + 30*1 + 80*0 + 50*1 = 110.
	 */
	public float calcVouchertoDiamonds(float Green, float Blue, float Gold, float Purple)
	{
		float out=15*Green + 30*Blue + 80*Gold + 50*Purple;
		
		return out;
	}
	
	public void setListData()
	{
		// Codes 5 through 19 give fifteen entries, each with an empty name and the image key
		// "animal_<code>", so position 0 is "animal_5".
		for (int i = 5; i < 20; i++) {
		  final SpinnerModel sched = new SpinnerModel();

		  /******* Firstly take data in model object ******/
		  sched.setCompanyName("");
		  sched.setImage("animal_"+i);

		  /******** Take Model Object in ArrayList **********/
		  CustomListViewValuesArr.add( sched );
		 }

	}
	
	/**
	 * Clears both labels, then writes the percentage by which the larger value exceeds the smaller
	 * onto the smaller value's side. With 100 and 150, tv_One shows "%50" (100*150/100 - 100) and
	 * tv_Two stays empty; equal values show "%0" on both sides. String.format rounds to a whole
	 * number in the default locale.
	 */
	public void FillSmallGoodDiamond(TextView tv_One, TextView tv_Two, float value_One, float value_Two)
	{
		tv_One.setText("");
		tv_Two.setText("");
		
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
	 * Shows each side as XP with hours, for example "120(2 h)" using the Abb_Hour string. It then
	 * compares XP per hour and marks the side with the higher rate, the opposite placement from
	 * FillSmallGoodDiamond. For 120 XP over 2 hours (60 per hour) against 90 over 3 hours (30 per
	 * hour), tv_One gets "%100".
	 */
	public void FillBigGoodXP(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two, float hour_one, float hour_two)
	{
		tv_One.setText("");
		tv_Two.setText("");
		tv_One_txt.setText(String.format("%.0f",value_One)+"("+String.format("%.0f",hour_one)+" "+getString(R.string.Abb_Hour)+")");
		tv_Two_txt.setText(String.format("%.0f",value_Two)+"("+String.format("%.0f",hour_two)+" "+getString(R.string.Abb_Hour)+")");
		
		float gain_one=value_One/hour_one;
		float gain_two=value_Two/hour_two;
		
		if(gain_one < gain_two){
			tv_Two.setText("%"+String.format("%.0f",100*(gain_two)/(gain_one)-100));
		}else if(gain_one > gain_two){
			tv_One.setText("%"+String.format("%.0f",100*(gain_one)/(gain_two)-100));
		}else{
			tv_One.setText("%"+String.format("%.0f",0f));
			tv_Two.setText("%"+String.format("%.0f",0f));
		}
	}
}
