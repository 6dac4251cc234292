/*
 * Lets the user pick two buildings and one product from each, then shows the two products side by
 * side. Choosing a building refills that side's product list from the database and gives its
 * product spinner a new adapter. Once both product positions are above zero, startCalculate looks
 * up each product by a code built from the building and product positions, then writes prices, XP
 * and times into fixed views. The comparison helpers put a percentage mark on one side, and
 * createCost expands each product's cost string into priced ingredient rows and a total. The
 * selection fields below are shared between the spinner listeners and startCalculate.
 */
package com.evvatix;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class Products extends Activity
{
    Spinner SpinnerProOne, SpinnerProTwo;
    CustomAdapter_Buildings adapter;
    CustomAdapter_Products adapterProducts_One, adapterProducts_Two;
    /**
     * Filled once by setListData and shared by both building spinners; the two product lists below
     * are cleared and refilled in place by buildPro_Data on every building choice.
     */
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Building = new ArrayList<SpinnerModel>();
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Pro_One = new ArrayList<SpinnerModel>();
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Pro_Two = new ArrayList<SpinnerModel>();
    Products activity = null;
    /**
     * Spinner positions as last selected; 0 counts as no choice, since the listeners start no
     * lookup or calculation for it.
     */
    int SelectedBuilding_One = 0, SelectedBuilding_Two = 0;
    int SelectedProduct_One = 0, SelectedProduct_Two = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
	// The layout must be set before any findViewById below can return the spinners and result
	// views.
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_products);
	activity = this;

	Spinner SpinnerOne = (Spinner) findViewById(R.id.spinner_One);
	// The building list must be filled before the first adapter wraps it.
	setListData();
	Resources res = getResources();
	adapter = new CustomAdapter_Buildings(activity, R.layout.spinner_rows, CustomListViewValuesArr_Building, res);
	SpinnerOne.setAdapter(adapter);
	SpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	{

	    // Position 0 changes the stored building but leaves that side's product list and spinner
	    // as they were.
	    @Override
	    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
		{
		SelectedBuilding_One = position;
		if (SelectedBuilding_One > 0)
		    {
		    buildPro_Data(SelectedBuilding_One, CustomListViewValuesArr_Pro_One);
		    // A fresh adapter is made because buildPro_Data rewrote the list in place; setting it
		    // also resets the product spinner's selection.
		    adapterProducts_One = new CustomAdapter_Products(activity, R.layout.spinner_rows, CustomListViewValuesArr_Pro_One, res);
		    SpinnerProOne.setAdapter(adapterProducts_One);
		    }
		}

	    @Override
	    public void onNothingSelected(AdapterView<?> parentView)
		{
		}

	});

	Spinner SpinnerTwo = (Spinner) findViewById(R.id.spinner_Two);
	// A second adapter over the same building list, so both spinners offer identical choices; the
	// field keeps only this later adapter.
	adapter = new CustomAdapter_Buildings(activity, R.layout.spinner_rows, CustomListViewValuesArr_Building, res);
	SpinnerTwo.setAdapter(adapter);
	SpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	{

	    @Override
	    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
		{
		SelectedBuilding_Two = position;
		if (SelectedBuilding_Two > 0)
		    {
		    buildPro_Data(SelectedBuilding_Two, CustomListViewValuesArr_Pro_Two);
		    adapterProducts_Two = new CustomAdapter_Products(activity, R.layout.spinner_rows, CustomListViewValuesArr_Pro_Two, res);
		    SpinnerProTwo.setAdapter(adapterProducts_Two);
		    }
		}

	    @Override
	    public void onNothingSelected(AdapterView<?> parentView)
		{
		}

	});

	SpinnerProOne = (Spinner) findViewById(R.id.spinner_Pro_One);
	SpinnerProOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	{

	    // Either product listener can be the one that completes the pair, so both test the same
	    // condition before calculating.
	    @Override
	    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
		{
		SelectedProduct_One = position;
		if (SelectedProduct_One > 0 && SelectedProduct_Two > 0)
		    {
		    startCalculate();
		    }

		}

	    @Override
	    public void onNothingSelected(AdapterView<?> parentView)
		{
		}

	});
	SpinnerProTwo = (Spinner) findViewById(R.id.spinner_Pro_Two);
	SpinnerProTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	{

	    @Override
	    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id)
		{
		SelectedProduct_Two = position;
		if (SelectedProduct_One > 0 && SelectedProduct_Two > 0)
		    {
		    startCalculate();
		    }
		}

	    @Override
	    public void onNothingSelected(AdapterView<?> parentView)
		{
		}

	});
	}

    public void startCalculate()
	{
	// The numbers start at zero and the costs at null, so a code with no matching row shows zeros
	// and an empty cost.
	String Cost_One = null, Cost_Two = null;
	float MinPrice_One = 0, MinPrice_Two = 0, MaxPrice_One = 0, MaxPrice_Two = 0, XP_One = 0, XP_Two = 0, Time_One = 0, Time_Two = 0, Time1_One = 0, Time1_Two = 0, Time2_One = 0, Time2_Two = 0, Time3_One = 0, Time3_Two = 0;

	// The code packs building and product positions into one number: building 3 with product 2
	// gives "302". Codes stay distinct only while product positions are below 100.
	String code_One = String.valueOf(SelectedBuilding_One * 100 + SelectedProduct_One);
	String code_Two = String.valueOf(SelectedBuilding_Two * 100 + SelectedProduct_Two);

	// One helper is opened for both queries and closed after them.
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
	try
	    {
	    myDbHelper.openDataBase();
	    Cursor QuestCursor;
	    // Get Data
	    QuestCursor = myDbHelper.SelectRows("SELECT Cost, price, maxprice, XP, Time, Time_1, Time_2, Time_3 FROM products WHERE code = '" + code_One + "'");
	    QuestCursor.moveToFirst();
	    if (QuestCursor != null)
		{
		if (QuestCursor.getCount() > 0)
		    {
		    // Each row overwrites the values, so the last matching row wins.
		    do
			{
			Cost_One = QuestCursor.getString(0);
			// Float.parseFloat throws on a null or non-numeric column, so every numeric column
			// must hold a number.
			MinPrice_One = Float.parseFloat(QuestCursor.getString(1));
			MaxPrice_One = Float.parseFloat(QuestCursor.getString(2));
			XP_One = Float.parseFloat(QuestCursor.getString(3));
			Time_One = Float.parseFloat(QuestCursor.getString(4));
			Time1_One = Float.parseFloat(QuestCursor.getString(5));
			Time2_One = Float.parseFloat(QuestCursor.getString(6));
			Time3_One = Float.parseFloat(QuestCursor.getString(7));
			}
		    while (QuestCursor.moveToNext());
		    }
		}
	    QuestCursor.close();

	    QuestCursor = myDbHelper.SelectRows("SELECT Cost, price, maxprice, XP, Time, Time_1, Time_2, Time_3 FROM products WHERE code = '" + code_Two + "'");
	    QuestCursor.moveToFirst();
	    if (QuestCursor != null)
		{
		if (QuestCursor.getCount() > 0)
		    {
		    do
			{
			Cost_Two = QuestCursor.getString(0);
			MinPrice_Two = Float.parseFloat(QuestCursor.getString(1));
			MaxPrice_Two = Float.parseFloat(QuestCursor.getString(2));
			XP_Two = Float.parseFloat(QuestCursor.getString(3));
			Time_Two = Float.parseFloat(QuestCursor.getString(4));
			Time1_Two = Float.parseFloat(QuestCursor.getString(5));
			Time2_Two = Float.parseFloat(QuestCursor.getString(6));
			Time3_Two = Float.parseFloat(QuestCursor.getString(7));
			}
		    while (QuestCursor.moveToNext());
		    }
		}
	    QuestCursor.close();
	    }
	catch (SQLException sqle)
	    {
	    throw sqle;
	    }

	myDbHelper.close();
	TextView tv_MinPrice_One = (TextView) findViewById(R.id.textV_MinPrice_One);
	TextView tv_MinPrice_Two = (TextView) findViewById(R.id.textV_MinPrice_Two);
	TextView tv_MinPrice_One_txt = (TextView) findViewById(R.id.tv_MinPrice_One_txt);
	TextView tv_MinPrice_Two_txt = (TextView) findViewById(R.id.tv_MinPrice_Two_txt);

	TextView tv_MaxPrice_One = (TextView) findViewById(R.id.textV_MaxPrice_One);
	TextView tv_MaxPrice_Two = (TextView) findViewById(R.id.textV_MaxPrice_Two);
	TextView tv_MaxPrice_One_txt = (TextView) findViewById(R.id.tv_MaxPrice_One_txt);
	TextView tv_MaxPrice_Two_txt = (TextView) findViewById(R.id.tv_MaxPrice_Two_txt);

	TextView tv_Time_One = (TextView) findViewById(R.id.textV_Time_One);
	TextView tv_Time_Two = (TextView) findViewById(R.id.textV_Time_Two);
	TextView tv_Time_One_txt = (TextView) findViewById(R.id.tv_Time_One_txt);
	TextView tv_Time_Two_txt = (TextView) findViewById(R.id.tv_Time_Two_txt);

	TextView tv_Xp_One = (TextView) findViewById(R.id.textV_Xp_One);
	TextView tv_Xp_Two = (TextView) findViewById(R.id.textV_Xp_Two);
	TextView tv_Xp_One_txt = (TextView) findViewById(R.id.tv_Xp_One_txt);
	TextView tv_Xp_Two_txt = (TextView) findViewById(R.id.tv_Xp_Two_txt);

	TextView tv_Time1_One = (TextView) findViewById(R.id.textV_Time1_One);
	TextView tv_Time1_Two = (TextView) findViewById(R.id.textV_Time1_Two);

	TextView tv_Time2_One = (TextView) findViewById(R.id.textV_Time2_One);
	TextView tv_Time2_Two = (TextView) findViewById(R.id.textV_Time2_Two);

	TextView tv_Time3_One = (TextView) findViewById(R.id.textV_Time3_One);
	TextView tv_Time3_Two = (TextView) findViewById(R.id.textV_Time3_Two);

	// Prices and XP are compared so that the mark lands on the larger side.
	FillBigGood(tv_MinPrice_One, tv_MinPrice_Two, tv_MinPrice_One_txt, tv_MinPrice_Two_txt, MinPrice_One, MinPrice_Two, "", "");
	FillBigGood(tv_MaxPrice_One, tv_MaxPrice_Two, tv_MaxPrice_One_txt, tv_MaxPrice_Two_txt, MaxPrice_One, MaxPrice_Two, "", "");
	// The build time is compared so that the mark lands on the shorter side.
	FillTime(tv_Time_One, tv_Time_Two, tv_Time_One_txt, tv_Time_Two_txt, Time_One, Time_Two, "", "");

	// The three extra times are only formatted, with no percentage mark.
	FillTimeStar(tv_Time1_One, tv_Time1_Two, Time1_One, Time1_Two);
	FillTimeStar(tv_Time2_One, tv_Time2_Two, Time2_One, Time2_Two);
	FillTimeStar(tv_Time3_One, tv_Time3_Two, Time3_One, Time3_Two);

	FillBigGood(tv_Xp_One, tv_Xp_Two, tv_Xp_One_txt, tv_Xp_Two_txt, XP_One, XP_Two, "", "");

	LinearLayout rl1 = (LinearLayout) findViewById(R.id.LL_Cost_One);
	LinearLayout rlT1 = (LinearLayout) findViewById(R.id.LL_Total_One);
	// Each side gets its own cost rows and total, built from that side's cost string.
	createCost(rl1, Cost_One, rlT1);
	LinearLayout rl2 = (LinearLayout) findViewById(R.id.LL_Cost_Two);
	LinearLayout rlT2 = (LinearLayout) findViewById(R.id.LL_Total_Two);
	createCost(rl2, Cost_Two, rlT2);
	}

    public void createCost(LinearLayout LL_in, String Cost_in, LinearLayout LL_Total_in)
	{
	// Both layouts are emptied first, so that repeated calculations replace the rows instead of
	// stacking them.
	LL_in.removeAllViews();
	LL_Total_in.removeAllViews();
	String[] Cost_Arr, Product_Arr, Price_Arr;
	String ImageName;
	int itemMinPrice, itemMaxPrice, MinPrice = 0, MaxPrice = 0, textApp;
	// The dimension comes back in pixels, and dividing by density gives dp, truncated to an int.
	// For example, 20 px at density 2 gives 10, which selects the small text style.
	int textSizeDp = (int) (getResources().getDimension(R.dimen.Compare_Cost_Txt_Size) / getResources().getDisplayMetrics().density);
	if (textSizeDp == 10)
	    textApp = android.R.style.TextAppearance_DeviceDefault_Small;
	else
	    textApp = android.R.style.TextAppearance_DeviceDefault_Medium;

	// Cost holds entries separated by ";", and each entry is type#id#count. For example
	// "C#4#3;P#2#1" is three of crop 4 plus one of product 2. A code with no row leaves the cost
	// null, and a null or empty cost draws no rows and a total of 0<->0.
	Cost_Arr = Cost_in == null || Cost_in.length() == 0 ? new String[0] : Cost_in.split(";");
	// each entry is type#id#count, type "C" meaning crops
	for (int i=0; i < Cost_Arr.length; i++)
	    {
	    // Product_Arr holds the type, the id and the count, in that order.
	    Product_Arr = Cost_Arr[i].split("#");
	    if (Product_Arr[0].contentEquals("C"))
		ImageName = "crops_";
	    else
		ImageName = "product_";
	    // findPrice returns "min#max" for the item. An item priced "5#8" with count 3 gives
	    // 15<->24.
	    Price_Arr = findPrice(Product_Arr[0], Product_Arr[1]).split("#");
	    itemMinPrice = Integer.parseInt(Price_Arr[0]) * Integer.parseInt(Product_Arr[2]);
	    itemMaxPrice = Integer.parseInt(Price_Arr[1]) * Integer.parseInt(Product_Arr[2]);
	    // The running totals add each item's already multiplied prices.
	    MinPrice = MinPrice + itemMinPrice;
	    MaxPrice = MaxPrice + itemMaxPrice;

	    TextView tv = new TextView(this);
	    tv.setTextAppearance(this, textApp);
	    tv.setGravity(Gravity.CENTER_VERTICAL);
	    tv.setText(" x " + Product_Arr[2] + " = " + itemMinPrice + "<->" + itemMaxPrice);
	    // add item image and coin
	    Drawable img = getResources().getDrawable(getDrawableResource(ImageName + Product_Arr[1]));
	    // setCompoundDrawables draws with the bounds the drawable already has, so each image is
	    // sized before it is attached.
	    img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Image_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Image_Size));
	    Drawable imgCoin = getResources().getDrawable(getDrawableResource("coin"));
	    imgCoin.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size));
	    // The item image goes to the left of the text and the coin to the right.
	    tv.setCompoundDrawables(img, null, imgCoin, null);
	    LL_in.addView(tv);
	    }
	// Add Total
	TextView tv = new TextView(this);
	tv.setTextAppearance(this, textApp);
	// A separator line sits above the total, in the same total layout.
	tv.setText("+____________________");
	LL_Total_in.addView(tv);
	TextView tvTotal = new TextView(this);
	tvTotal.setTextAppearance(this, textApp);
	tvTotal.setGravity(Gravity.RIGHT);
	tvTotal.setText(MinPrice + "<->" + MaxPrice);
	// add image coin
	Drawable imgCoin = getResources().getDrawable(getDrawableResource("coin"));
	imgCoin.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size));
	tvTotal.setCompoundDrawables(null, null, imgCoin, null);
	LL_Total_in.addView(tvTotal);
	}

    public String findPrice(String Table_in, String code_in)
	{
	// The result stays null when no row matches the id.
	String out = null, Table;
	if (Table_in.contentEquals("C"))
	    Table = "crops";
	else
	    Table = "products";
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
	try
	    {
	    myDbHelper.openDataBase();
	    Cursor QuestCursor;
	    // A crop type reads the crops table, and any other type reads products; the id matches the
	    // _id column.
	    QuestCursor = myDbHelper.SelectRows("SELECT Price, MaxPrice FROM " + Table + " WHERE _id = '" + code_in + "'");
	    QuestCursor.moveToFirst();
	    if (QuestCursor != null)
		{
		if (QuestCursor.getCount() > 0)
		    {
		    do
			{
			// Each row overwrites the result, so the last matching row decides the price pair.
			out = QuestCursor.getString(0) + "#" + QuestCursor.getString(1);
			}
		    while (QuestCursor.moveToNext());
		    }
		}
	    QuestCursor.close();
	    }
	catch (SQLException sqle)
	    {
	    throw sqle;
	    }
	myDbHelper.close();
	return out;
	}

    public int getDrawableResource(String name)
	{
	// Looks up the drawable by name in the com.evvatix package; getIdentifier returns 0 when no
	// such drawable exists.
	int resId = getResources().getIdentifier(name, "drawable", "com.evvatix");
	return resId;
	}

    public void setListData()
	{
	SpinnerModel sched;
	String[] NameArray = getString(R.string.ProductionName).split("#");
	// The last three names in the resource are left out of the building list.
	for (int i=0; i < NameArray.length - 3; i++)
	    {
	    sched = new SpinnerModel();
	    // Set The Data For Each ListView Row
	    sched.setCompanyName(NameArray[i]);
	    // The image name follows the list index, so name i pairs with "production_" + i.
	    sched.setImage("production_" + i);
	    // Add The Object to The ArrayList object
	    CustomListViewValuesArr_Building.add(sched);
	    }
	}

    public void buildPro_Data(int Building_int, ArrayList<SpinnerModel> arraylist_in)
	{
	// The list is cleared and refilled in place, so the adapter that wraps it must be replaced
	// afterwards.
	arraylist_in.clear();
	String Building = String.valueOf(Building_int);
	int id;
	String[] NameArray = getString(R.string.ProductsName).split("#");
	SpinnerModel sched = new SpinnerModel();
	sched.setCompanyName("");
	sched.setImage("");

	// The blank first row keeps real products at positions 1 and up, matching the listeners' rule
	// that position 0 means no choice.
	arraylist_in.add(sched);
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
	try
	    {
	    myDbHelper.openDataBase();
	    Cursor QuestCursor;
	    // Get Data
	    QuestCursor = myDbHelper.SelectRows("SELECT _id FROM products WHERE buildingcode = '" + Building + "'");
	    QuestCursor.moveToFirst();
	    if (QuestCursor != null)
		{
		if (QuestCursor.getCount() > 0)
		    {
		    do
			{
			// The product _id indexes the ProductsName array and names the image "product_" + id,
			// so every id must be a valid index into that array.
			id = Integer.parseInt(QuestCursor.getString(0));

			SpinnerModel sched1 = new SpinnerModel();
			// Set The Data For Each ListView Row
			sched1.setCompanyName(NameArray[id]);
			sched1.setImage("product_" + id);
			// Add The Object to The ArrayList object
			arraylist_in.add(sched1);
			}
		    while (QuestCursor.moveToNext());
		    }
		}
	    QuestCursor.close();
	    }
	catch (SQLException sqle)
	    {
	    throw sqle;
	    }

	myDbHelper.close();
	}

    public void FillTime(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two)
	{
	// Both marks are cleared first, so that only the side chosen below shows one.
	tv_One.setText("");
	tv_Two.setText("");
	tv_One_txt.setText(convertMinute(value_One));
	tv_Two_txt.setText(convertMinute(value_Two));
	// A zero time has no percentage to exceed, so the mark stays blank.
	if (value_One < value_Two)
	    tv_One.setText(value_One == 0 ? "" : "%" + String.format("%.0f", 100 * value_Two / value_One - 100));
	else if (value_One > value_Two)
	    tv_Two.setText(value_Two == 0 ? "" : "%" + String.format("%.0f", 100 * value_One / value_Two - 100));
	else
	    {
	    // Equal times, including two zeros when neither code had a row, show "%0" on both sides.
	    tv_One.setText("%" + String.format("%.0f", 0f));
	    tv_Two.setText("%" + String.format("%.0f", 0f));
	    }
	}

    public void FillTimeStar(TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two)
	{
	tv_One_txt.setText(convertMinute(value_One));
	tv_Two_txt.setText(convertMinute(value_Two));
	}

    public void FillBigGood(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two)
	{
	tv_One.setText("");
	tv_Two.setText("");
	tv_One_txt.setText(String.format("%.0f", value_One));
	tv_Two_txt.setText(String.format("%.0f", value_Two));
	// A zero value has no percentage to exceed, so the mark stays blank.
	if (value_One < value_Two)
	    tv_Two.setText(value_One == 0 ? "" : "%" + String.format("%.0f", 100 * value_Two / value_One - 100));
	else if (value_One > value_Two)
	    tv_One.setText(value_Two == 0 ? "" : "%" + String.format("%.0f", 100 * value_One / value_Two - 100));
	else
	    {
	    tv_One.setText("%" + String.format("%.0f", 0f));
	    tv_Two.setText("%" + String.format("%.0f", 0f));
	    }
	}

    public String convertMinute(float minute)
	{
	String out;
	/*
	 * year = 525600 minutes, day = 1440 minutes, hour = 60 minutes
	 */
	if (minute > 525600)
	    {
	    int year = (int) (minute / 525600);
	    int backY = (int) (minute - (525600 * year));

	    int day = backY / 1440;

	    int backD = backY - (day * 1440);
	    int hour = backD / 60;

	    int min = backD - (hour * 60);
	    out = year + getString(R.string.Abb_Year) + " " + day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
	    }
	else if (minute >= 1440)
	    {
	    int day = (int) (minute / 1440);
	    int backD = (int) (minute - (day * 1440));
	    int hour = backD / 60;

	    int min = backD - (hour * 60);
	    out = day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
	    }
	else if (minute > 60)
	    {
	    // For example, 90 minutes gives 1 hour and 30 minutes. Exactly 60 falls to the next branch
	    // and shows as 60 minutes.
	    int hour = (int) (minute / 60);

	    int min = (int) (minute - (hour * 60));
	    out = hour + getString(R.string.Abb_Hour) + " " + min + getString(R.string.Abb_Min);
	    }
	else
	    out = (int) minute + getString(R.string.Abb_Min);
	return out;
	}

}
