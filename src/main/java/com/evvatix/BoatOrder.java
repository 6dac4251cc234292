/*
 * Lets the user pick a building and one of its products, count that product up in the us_products
 * table of the user database, and see figures for each stored product scaled by its quantity. The
 * two spinner listeners keep SelectedBuilding_One and SelectedProduct_One current, and addNoHUT
 * turns them into a product code. Every write, from Add or from a tile's remove button, is
 * followed by createLayouts. createLayouts redraws the quantity tiles and then calls
 * startCalculate, which runs checkData and createOutputs once per stored row, reading product data
 * from a second database. The remaining helpers format times, price comparisons and cost
 * breakdowns.
 */
package com.evvatix;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Holds the screen state shared across callbacks: the spinner adapters, their backing lists and
 * the two selected positions. In either spinner, position 0 is the empty first entry and means
 * nothing is picked.
 */
public class BoatOrder extends Activity {
    CustomAdapter_Buildings_Boat adapter;
    CustomAdapter_Products_Boat adapterProducts_One;
    Spinner SpinnerProOne, SpinnerProTwo;
    Button addButton;
    /**
     * Backing lists for the spinner adapters. setListData fills the building list once, and
     * buildPro_Data clears and refills the first product list on each building pick, after which a
     * fresh adapter is set over it.
     */
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Building = new ArrayList<SpinnerModel>();
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Pro_One = new ArrayList<SpinnerModel>();
    public ArrayList<SpinnerModel> CustomListViewValuesArr_Pro_Two = new ArrayList<SpinnerModel>();
    /**
     * Lets code inside the anonymous listeners pass the activity as a Context, since this there
     * refers to the listener object.
     */
    BoatOrder activity = null;
    /**
     * Spinner positions of the current picks. Both start at 0, the placeholder position, and
     * addNoHUT combines them into the product code.
     */
    int SelectedBuilding_One = 0, SelectedProduct_One = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_boatorder);

        activity = this;

        // The button is wired and disabled before the spinners are set up, so Add stays off until
        // the product listener sees both picks.
        addButton = (Button) findViewById(R.id.but_Add);
        addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                addNoHUT();
            }
        });
        addButton_disable();

        final Spinner SpinnerOne = (Spinner) findViewById(R.id.spinner_One);
        // Fills the building list before the adapter is built over it.
        setListData();
        // Declared final so the building listener below can reuse it when it builds product
        // adapters.
        final Resources res = getResources();

        adapter = new CustomAdapter_Buildings_Boat(activity, R.layout.spinner_rows, CustomListViewValuesArr_Building, res);

        SpinnerOne.setAdapter(adapter);
        // Reacts to each building pick by recording the position and, for a real building,
        // rebuilding the product spinner's list and adapter.
        SpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                SelectedBuilding_One = position;
                // A new building leaves no product picked, so Add waits for the product again.
                addButton_disable();
                // Position 0 is the placeholder, so the product list is rebuilt only for a real
                // building. SpinnerProOne is assigned further down in onCreate, but it is read
                // here inside a later selection callback.
                if (SelectedBuilding_One > 0) {
                    buildPro_Data(SelectedBuilding_One, CustomListViewValuesArr_Pro_One);
                    // The new adapter over the refilled list puts the product spinner back on its
                    // first, empty row.
                    adapterProducts_One = new CustomAdapter_Products_Boat(activity, R.layout.spinner_rows, CustomListViewValuesArr_Pro_One, res);
                    SpinnerProOne.setAdapter(adapterProducts_One);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        SpinnerProOne = (Spinner) findViewById(R.id.spinner_Pro_One);
        // Recomputes Add's state on every product pick, reading the building position stored by
        // the other listener.
        SpinnerProOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                // Positions count rows in the list built by buildPro_Data, where 0 is the blank
                // entry, so the stored value is a list index and not a product _id.
                SelectedProduct_One = position;
                // Add is on only while both a building and a product are picked.
                if (SelectedBuilding_One > 0 && SelectedProduct_One > 0) {
                    addButton_enable();
                } else {
                    addButton_disable();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Draws the tiles and output cards from what is already stored, so earlier counts show as
        // soon as the screen opens.
        createLayouts();
    }

    /**
     * Adds one unit of the picked product. Example: building position 3 and product position 2
     * give the code "302", which is passed to the increment call.
     */
    public void addNoHUT() {
        String table = "us_products";
        // product code = building * 100 + product index
        String code_One = String.valueOf((SelectedBuilding_One * 100) + SelectedProduct_One);

        // The helper is opened writable for the increment and closed afterwards; the returned
        // cursor is closed at once since nothing is read from it.
        userDataBaseHelper dbHelper = new userDataBaseHelper(this);
        try {
            dbHelper.openDataBase_Writeable();
            // addNoHUT passes a code built from the two picks, while the tiles later pass the Code
            // column of us_products back to the decrement call.
            Cursor QuestCursor = dbHelper.incrementColumnProducts(table, code_One);
            QuestCursor.close();
        } catch (SQLException sqle) {
            throw sqle;
        }
        dbHelper.close();

        // Redraws after the write so the new quantity and its figures show at once.
        createLayouts();

    }

    /**
     * Rebuilds the tile row from scratch; old tiles are removed first, otherwise each redraw would
     * append a second copy of every tile.
     */
    public void createLayouts() {
        LinearLayout rl = (LinearLayout) findViewById(R.id.LL_OtherCointainer);
        rl.removeAllViews();
        userDataBaseHelper dbHelper = new userDataBaseHelper(this);
        try {
            dbHelper.openDataBase();
            // Each selected row supplies three things to its tile: its _id picks the drawable
            // product_<_id>, its Code becomes the tag used for removal, and its Qty is the text
            // shown.
            Cursor QuestCursor = dbHelper.SelectRows("SELECT _id, Code, Qty FROM us_products WHERE Qty > '0'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    createImages(rl, "product_" + QuestCursor.getString(0), QuestCursor.getString(1), QuestCursor.getString(2), "");
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();
        } catch (SQLException sqle) {
            throw sqle;
        }
        dbHelper.close();

        // Output cards are rebuilt last so they reflect the same stored rows as the tiles.
        startCalculate();

    }

    /**
     * Builds one tile, a fixed-size square whose background is the named drawable. Inside it is a
     * transparent button that shows the quantity at top-left with a red x icon at its right.
     */
    public void createImages(LinearLayout layout, String code, String tag, String qty, String Level) {
        LinearLayout LL = new LinearLayout(this);
        // getDrawableResource returns 0 for an unknown name, and a background resource of 0 leaves
        // the tile with no background.
        LL.setBackgroundResource(getDrawableResource(code));
        LL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LLParams.width = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
        LLParams.height = getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size);
        LLParams.setMargins(getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 5, getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 0);
        LL.setLayoutParams(LLParams);

        Button btn = new Button(this);
        // The tag carries the row's Code, so the click handler can tell subImage which row to
        // decrement without holding any other reference.
        btn.setTag(tag);
        btn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        btn.setGravity(android.view.Gravity.TOP | android.view.Gravity.LEFT);
        btn.setPadding(-1, -2, 0, 0);
        btn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        btn.setTypeface(null, Typeface.BOLD);
        btn.setTextColor(getResources().getColor(android.R.color.black));
        btn.setText(qty);
        btn.setShadowLayer(6, 1, 2, Color.WHITE);
        Drawable img = getResources().getDrawable(R.drawable.redx_32);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the size is
        // set here; without it the icon would have empty bounds.
        img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Assets_Img_x_Size), getResources().getDimensionPixelSize(R.dimen.Assets_Img_x_Size));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.height = getResources().getDimensionPixelSize(R.dimen.Assets_btn_height);
        lp.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;

        btn.setCompoundDrawables(null, null, img, null);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read from the clicked view, so each button removes its own row even
                // though all buttons run the same handler code.
                String tag = (String) v.getTag();
                subImage(tag);

            }
        });

        LL.addView(btn, lp);
        layout.addView(LL);

    }

    /**
     * Decrements the row whose Code is tag_in and redraws. Once a row's Qty no longer passes the
     * Qty > '0' filter, its tile and card drop out on that redraw.
     */
    public void subImage(String tag_in) {
        userDataBaseHelper dbHelper = new userDataBaseHelper(this);
        try {
            dbHelper.openDataBase_Writeable();

            // Receives the Code value taken from the tile tag; the database is opened writable, as
            // in addNoHUT.
            Cursor QuestCursor = dbHelper.decrementColumnProducts("us_products", tag_in);
            QuestCursor.close();
        } catch (SQLException sqle) {
            throw sqle;
        }
        dbHelper.close();
        createLayouts();
    }

    /**
     * Clears the output container and asks checkData for one card per stored row, passing the
     * row's Code and its Qty read as an int multiplier.
     */
    public void startCalculate() {
        LinearLayout rl = (LinearLayout) findViewById(R.id.LL_Output);
        rl.removeAllViews();
        userDataBaseHelper dbHelper = new userDataBaseHelper(this);
        try {
            dbHelper.openDataBase();
            Cursor QuestCursor = dbHelper.SelectRows("SELECT _id, Code, Qty FROM us_products  WHERE Qty > '0'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    checkData(QuestCursor.getString(1), QuestCursor.getInt(2));
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();
        } catch (SQLException sqle) {
            throw sqle;
        }
        dbHelper.close();
    }

    /**
     * Looks up the product row by code in the second database and scales its per-unit values by
     * Qty before handing them, already formatted, to createOutputs. A code with no product row
     * adds no card.
     */
    public void checkData(String Code, int Qty) {
        DataBaseHelper myDbHelper = new DataBaseHelper(this);

        try {
            myDbHelper.openDataBase();

            // Buildingcode and _id are fetched so the card can show the building's production_
            // image and the product's product_ image.
            Cursor QuestCursor = myDbHelper.SelectRows("SELECT Cost, price, maxprice, XP, Time, Time_1, Time_2, Time_3, Buildingcode, _id FROM products WHERE code = '" + Code + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    String Cost;
                    int MinPrice, MaxPrice, XP;
                    float Time, Time1, Time2, Time3;
                    String Buildingcode, id;

                    //Build 1 ozellikleri
                    Cost = QuestCursor.getString(0);

                    // price, maxprice and XP must parse as whole numbers, since Integer.parseInt
                    // throws NumberFormatException on anything else. Example: price 30, maxprice
                    // 45 and Qty 2 give 60 and 90, shown as "60 <-> 90".
                    MinPrice = Integer.parseInt(QuestCursor.getString(1)) * Qty;
                    MaxPrice = Integer.parseInt(QuestCursor.getString(2)) * Qty;

                    XP = Integer.parseInt(QuestCursor.getString(3)) * Qty;

                    // Times are scaled as floats and turned into text by convertMinute. Example:
                    // Time 120 with Qty 3 gives 360 minutes, shown as 6 hours 0 minutes.
                    Time = Float.parseFloat(QuestCursor.getString(4)) * Qty;
                    Time1 = Float.parseFloat(QuestCursor.getString(5)) * Qty;
                    Time2 = Float.parseFloat(QuestCursor.getString(6)) * Qty;
                    Time3 = Float.parseFloat(QuestCursor.getString(7)) * Qty;
                    Buildingcode = QuestCursor.getString(8);
                    id = QuestCursor.getString(9);

                    createOutputs(Cost, Buildingcode, id, convertMinute(Time), convertMinute(Time1), convertMinute(Time2), convertMinute(Time3), String.valueOf(MinPrice), String.valueOf(MaxPrice), String.valueOf(XP));
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();

        } catch (SQLException sqle) {
            throw sqle;
        }
        myDbHelper.close();
    }

    /**
     * Builds one card and appends it to LL_Output, so cards appear in the order startCalculate
     * reads the rows. From the top, the card holds a header of building image, arrow and product
     * image, then a clock column with the four time rows, then the coin icon with the min <-> max
     * price, then the XP icon with the XP total.
     */
    public void createOutputs(String Cost, String BuildingCode, String ProductID, String Time, String Time1, String Time2, String Time3, String MinPrice, String MaxPrice, String XP) {

        //en ust container
        LinearLayout LL = new LinearLayout(this);
        // back2, arrow, clock, coin, xp and the star icons are looked up by name at runtime, so a
        // renamed drawable leaves its image blank rather than failing the build.
        LL.setBackgroundResource(getDrawableResource("back2"));
        LL.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LLParams.gravity = android.view.Gravity.CENTER;
        LLParams.setMargins(getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 5, getResources().getDimensionPixelSize(R.dimen.Assets_Img_Size_Mrg), 0);
        LL.setLayoutParams(LLParams);

        // Ust kisimdaki bina ve urun gorselleri icin container
        LinearLayout LL_Header = new LinearLayout(this);
        LL_Header.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams LL_Header_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_Header_prms.gravity = android.view.Gravity.CENTER;
        //Binanin resmi ekleniyor
        ImageView iv_TopBuilding = new ImageView(this);
        // The building image name uses Buildingcode from the products row, so a production_
        // drawable is expected for each building code found there.
        iv_TopBuilding.setImageResource(getDrawableResource("production_" + BuildingCode));
        LinearLayout.LayoutParams iv_TopBuilding_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_TopBuilding_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TopBuilding_Size);
        iv_TopBuilding_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TopBuilding_Size);
        iv_TopBuilding_Prms.gravity = android.view.Gravity.CENTER;
        LL_Header.addView(iv_TopBuilding, iv_TopBuilding_Prms);

        //Sagi ve soldaki urun gorsellerinin araya eklenecegi ok resmi (->)
        ImageView iv_TopArrow = new ImageView(this);
        iv_TopArrow.setImageResource(getDrawableResource("arrow"));
        LinearLayout.LayoutParams iv_TopArrow_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_TopArrow_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TopProduct_Size);
        iv_TopArrow_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TopProduct_Size);
        iv_TopArrow_Prms.gravity = android.view.Gravity.CENTER;
        LL_Header.addView(iv_TopArrow, iv_TopArrow_Prms);

        //son urunun resmi ekleniyor
        ImageView iv_TopProduct = new ImageView(this);
        iv_TopProduct.setImageResource(getDrawableResource("product_" + ProductID));
        // The product image reuses the arrow's params, so it gets the same fixed size as the
        // arrow.
        LL_Header.addView(iv_TopProduct, iv_TopArrow_Prms);

        LL.addView(LL_Header, LL_Header_prms);

        //Ust kisimdaki bina ve urun gorsellerinin eklendigi container (Bina->product)
        //burdan sonra yapilan islemler Time islemleri icin
        LinearLayout LL_Time = new LinearLayout(this);
        LL_Time.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LL_Time_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_Time_prms.gravity = android.view.Gravity.LEFT;
        LL_Time_prms.topMargin = 10;

        ImageView iv_TimeIcon = new ImageView(this);
        iv_TimeIcon.setImageResource(getDrawableResource("clock"));
        LinearLayout.LayoutParams iv_TimeIcon_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_TimeIcon_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_TimeIcon_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_TimeIcon_Prms.gravity = android.view.Gravity.CENTER;
        iv_TimeIcon_Prms.setMargins(2, 20, 2, 2);
        LL_Time.addView(iv_TimeIcon, iv_TimeIcon_Prms);

        // The base time row gets its own params with left gravity.
        LinearLayout LL_TimeZero = new LinearLayout(this);
        LL_TimeZero.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams LL_TimeZero_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_TimeZero_prms.gravity = android.view.Gravity.LEFT;

        ImageView iv_TimeZeroIcon = new ImageView(this);
        iv_TimeZeroIcon.setImageResource(getDrawableResource("starzero"));
        LinearLayout.LayoutParams iv_TimeZeroIcon_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_TimeZeroIcon_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_star_w);
        iv_TimeZeroIcon_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_star_h);
        iv_TimeZeroIcon_Prms.gravity = android.view.Gravity.CENTER;
        LL_TimeZero.addView(iv_TimeZeroIcon, iv_TimeZeroIcon_Prms);

        TextView tv_TimeZero = new TextView(this);
        tv_TimeZero.setGravity(android.view.Gravity.LEFT);
        tv_TimeZero.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv_TimeZero.setText(Time);
        LL_TimeZero.addView(tv_TimeZero);
        LL_Time.addView(LL_TimeZero, LL_TimeZero_prms);

        LinearLayout LL_TimeOne = new LinearLayout(this);
        LL_TimeOne.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_TimeOneIcon = new ImageView(this);
        iv_TimeOneIcon.setImageResource(getDrawableResource("starone"));
        // The three star rows reuse the base row's icon params and LL_TimeZero_prms, so one size
        // change in those params applies to all four rows.
        LL_TimeOne.addView(iv_TimeOneIcon, iv_TimeZeroIcon_Prms);

        TextView tv_TimeOne = new TextView(this);
        tv_TimeOne.setGravity(android.view.Gravity.LEFT);
        tv_TimeOne.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv_TimeOne.setText(Time1);
        LL_TimeOne.addView(tv_TimeOne);
        LL_Time.addView(LL_TimeOne, LL_TimeZero_prms);

        LinearLayout LL_TimeTwo = new LinearLayout(this);
        LL_TimeTwo.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_TimeTwoIcon = new ImageView(this);
        iv_TimeTwoIcon.setImageResource(getDrawableResource("startwo"));
        LL_TimeTwo.addView(iv_TimeTwoIcon, iv_TimeZeroIcon_Prms);

        TextView tv_TimeTwo = new TextView(this);
        tv_TimeTwo.setGravity(android.view.Gravity.LEFT);
        tv_TimeTwo.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv_TimeTwo.setText(Time2);
        LL_TimeTwo.addView(tv_TimeTwo);
        LL_Time.addView(LL_TimeTwo, LL_TimeZero_prms);

        LinearLayout LL_TimeThree = new LinearLayout(this);
        LL_TimeThree.setOrientation(LinearLayout.HORIZONTAL);

        ImageView iv_TimeThreeIcon = new ImageView(this);
        iv_TimeThreeIcon.setImageResource(getDrawableResource("starthree"));
        LL_TimeThree.addView(iv_TimeThreeIcon, iv_TimeZeroIcon_Prms);

        TextView tv_TimeThree = new TextView(this);
        tv_TimeThree.setGravity(android.view.Gravity.LEFT);
        tv_TimeThree.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv_TimeThree.setText(Time3);
        LL_TimeThree.addView(tv_TimeThree);
        LL_Time.addView(LL_TimeThree, LL_TimeZero_prms);

        LinearLayout LL_TimeAnaTasima = new LinearLayout(this);
        LL_TimeAnaTasima.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LL_TimeAnaTasima_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_TimeAnaTasima_prms.gravity = android.view.Gravity.CENTER;
        // LL_Time is wrapped in a centered vertical container, so the column as a whole sits
        // centered in the card while its rows stay left-aligned.
        LL_TimeAnaTasima.addView(LL_Time, LL_Time_prms);
        LL.addView(LL_TimeAnaTasima, LL_TimeAnaTasima_prms);

        // MinPrice icin islemler
        LinearLayout LL_Coins = new LinearLayout(this);
        LL_Coins.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LL_Coins_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_Coins_prms.gravity = android.view.Gravity.CENTER;

        ImageView iv_CoinsIcon = new ImageView(this);
        iv_CoinsIcon.setImageResource(getDrawableResource("coin"));
        LinearLayout.LayoutParams iv_CoinsIcon_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_CoinsIcon_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_CoinsIcon_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_CoinsIcon_Prms.gravity = android.view.Gravity.CENTER;
        iv_CoinsIcon_Prms.setMargins(2, 20, 2, 2);
        LL_Coins.addView(iv_CoinsIcon, iv_CoinsIcon_Prms);

        TextView tv_Coins = new TextView(this);
        tv_Coins.setGravity(android.view.Gravity.LEFT);
        tv_Coins.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        // Both values were already multiplied by the quantity in checkData, so this shows the
        // total price range for the stored amount.
        tv_Coins.setText(MinPrice + " <-> " + MaxPrice);
        LL_Coins.addView(tv_Coins, LL_Coins_prms);
        LL.addView(LL_Coins, LL_Coins_prms);

        //XP icin islemler.
        LinearLayout LL_XP = new LinearLayout(this);
        LL_XP.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams LL_XP_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_XP_prms.gravity = android.view.Gravity.CENTER;

        ImageView iv_XPIcon = new ImageView(this);
        iv_XPIcon.setImageResource(getDrawableResource("xp"));
        LinearLayout.LayoutParams iv_XPIcon_Prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iv_XPIcon_Prms.width = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_XPIcon_Prms.height = getResources().getDimensionPixelSize(R.dimen.BoatOrder_TimeIcon_Size);
        iv_XPIcon_Prms.gravity = android.view.Gravity.CENTER;
        iv_XPIcon_Prms.setMargins(2, 20, 2, 2);
        LL_XP.addView(iv_XPIcon, iv_XPIcon_Prms);

        TextView tv_XP = new TextView(this);
        tv_XP.setGravity(android.view.Gravity.LEFT);
        tv_XP.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv_XP.setText(XP);

        LinearLayout.LayoutParams LL_TXT_prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LL_TXT_prms.gravity = android.view.Gravity.CENTER;
        // The larger bottom margin on the XP text leaves space below the last element of the card.
        LL_TXT_prms.setMargins(2, 2, 2, 20);

        LL_XP.addView(tv_XP, LL_TXT_prms);

        LL.addView(LL_XP, LL_XP_prms);

        LinearLayout rl = (LinearLayout) findViewById(R.id.LL_Output);
        // startCalculate clears this same container before the first card is added, so cards from
        // a previous redraw are gone by now.
        rl.addView(LL);
    }

    /**
     * Reads per-unit figures for two codes and fills fixed text views side by side with
     * FillBigGood, FillTime and FillTimeStar. It then builds cost breakdowns into the two cost
     * containers with createCost. The values here are not multiplied by any quantity.
     */
    public void startCalculateOldSil() {
        String Cost_One = null;
        String Cost_Two = null;
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        float MinPrice_One = 0, MinPrice_Two = 0, MaxPrice_One = 0, MaxPrice_Two = 0;
        float XP_One = 0, XP_Two = 0;
        float Time_One = 0, Time_Two = 0, Time1_One = 0, Time1_Two = 0, Time2_One = 0, Time2_Two = 0, Time3_One = 0, Time3_Two = 0;

        String code_One = String.valueOf((SelectedBuilding_One * 100) + SelectedProduct_One);
        String code_Two = String.valueOf((SelectedBuilding_One * 100) + SelectedProduct_One);

        try {
            myDbHelper.openDataBase();

            // The do-while keeps overwriting the fields, so if several rows share a code only the
            // last row's values remain.
            Cursor QuestCursor = myDbHelper.SelectRows("SELECT Cost, price, maxprice, XP, Time, Time_1, Time_2, Time_3 FROM products WHERE code = '" + code_One + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    //Build 1 ozellikleri
                    Cost_One = QuestCursor.getString(0);
                    MinPrice_One = Float.parseFloat(QuestCursor.getString(1));
                    MaxPrice_One = Float.parseFloat(QuestCursor.getString(2));
                    XP_One = Float.parseFloat(QuestCursor.getString(3));
                    Time_One = Float.parseFloat(QuestCursor.getString(4));
                    Time1_One = Float.parseFloat(QuestCursor.getString(5));
                    Time2_One = Float.parseFloat(QuestCursor.getString(6));
                    Time3_One = Float.parseFloat(QuestCursor.getString(7));

                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();

            QuestCursor = myDbHelper.SelectRows("SELECT Cost, price, maxprice, XP, Time, Time_1, Time_2, Time_3 FROM products WHERE code = '" + code_Two + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    //Build 2 ozellikleri
                    Cost_Two = QuestCursor.getString(0);
                    MinPrice_Two = Float.parseFloat(QuestCursor.getString(1));
                    MaxPrice_Two = Float.parseFloat(QuestCursor.getString(2));

                    XP_Two = Float.parseFloat(QuestCursor.getString(3));

                    Time_Two = Float.parseFloat(QuestCursor.getString(4));
                    Time1_Two = Float.parseFloat(QuestCursor.getString(5));
                    Time2_Two = Float.parseFloat(QuestCursor.getString(6));
                    Time3_Two = Float.parseFloat(QuestCursor.getString(7));
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();

        } catch (SQLException sqle) {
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


        //Buradan sonrakiler eklenen Time tamamlayicilari
        TextView tv_Time1_One = (TextView) findViewById(R.id.textV_Time1_One);
        TextView tv_Time1_Two = (TextView) findViewById(R.id.textV_Time1_Two);

        TextView tv_Time2_One = (TextView) findViewById(R.id.textV_Time2_One);
        TextView tv_Time2_Two = (TextView) findViewById(R.id.textV_Time2_Two);

        TextView tv_Time3_One = (TextView) findViewById(R.id.textV_Time3_One);
        TextView tv_Time3_Two = (TextView) findViewById(R.id.textV_Time3_Two);

        // Each Fill call writes the formatted values and sets the percentage label on one side;
        // FillBigGood and FillTime differ in which side gets it.
        FillBigGood(tv_MinPrice_One, tv_MinPrice_Two, tv_MinPrice_One_txt, tv_MinPrice_Two_txt, MinPrice_One, MinPrice_Two, "", "");
        FillBigGood(tv_MaxPrice_One, tv_MaxPrice_Two, tv_MaxPrice_One_txt, tv_MaxPrice_Two_txt, MaxPrice_One, MaxPrice_Two, "", "");
        FillTime(tv_Time_One, tv_Time_Two, tv_Time_One_txt, tv_Time_Two_txt, Time_One, Time_Two, "", ""); // Time

        FillTimeStar(tv_Time1_One, tv_Time1_Two, Time1_One, Time1_Two); // Time
        FillTimeStar(tv_Time2_One, tv_Time2_Two, Time2_One, Time2_Two); // Time
        FillTimeStar(tv_Time3_One, tv_Time3_Two, Time3_One, Time3_Two); // Time

        FillBigGood(tv_Xp_One, tv_Xp_Two, tv_Xp_One_txt, tv_Xp_Two_txt, XP_One, XP_Two, "", "");

        LinearLayout rl1 = (LinearLayout) findViewById(R.id.LL_Cost_One);
        LinearLayout rlT1 = (LinearLayout) findViewById(R.id.LL_Total_One);
        createCost(rl1, Cost_One, rlT1);

        LinearLayout rl2 = (LinearLayout) findViewById(R.id.LL_Cost_Two);
        LinearLayout rlT2 = (LinearLayout) findViewById(R.id.LL_Total_Two);

        createCost(rl2, Cost_Two, rlT2);
    }

    /**
     * Clears both target containers and writes one line per cost entry with its item image, count
     * and min<->max price. It then adds a divider line and the summed total to the totals
     * container.
     */
    public void createCost(LinearLayout LL_in, String Cost_in, LinearLayout LL_Total_in) {
        LL_in.removeAllViews();
        LL_Total_in.removeAllViews();
        int MinPrice = 0, MaxPrice = 0;
        // Cost entries: "type#code#qty" separated by ';' (type "C" = crop)
        String[] Cost_Arr = Cost_in.split(";");
        for (int i = 0; i < Cost_Arr.length; i++) {
            // An entry needs all three parts. Product_Arr[2] is the count, and both prices are
            // multiplied by it.
            String[] Product_Arr = Cost_Arr[i].split("#");
            String ImageName;
            if (Product_Arr[0].contentEquals("C")) {
                ImageName = "crops_";
            } else {
                ImageName = "product_";
            }

            // findPrice returns "Price#MaxPrice" for the item, and its code must match a row
            // because the result is split here. Example: "C#5#3" with crop prices 10 and 14 gives
            // the line " x 3 = 30<->42" and adds 30 and 42 to the totals.
            String[] Price_Arr = findPrice(Product_Arr[0], Product_Arr[1]).split("#");
            int itemMinPrice = Integer.parseInt(Price_Arr[0]) * Integer.parseInt(Product_Arr[2]);
            int itemMaxPrice = Integer.parseInt(Price_Arr[1]) * Integer.parseInt(Product_Arr[2]);

            MinPrice += itemMinPrice;
            MaxPrice += itemMaxPrice;

            TextView tv = new TextView(this);
            tv.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
            tv.setGravity(android.view.Gravity.CENTER_VERTICAL);
            tv.setText(" x " + Product_Arr[2] + " = " + itemMinPrice + "<->" + itemMaxPrice);
            // The item image is crops_<code> or product_<code>, chosen by the entry type above.
            // getDrawable throws Resources.NotFoundException when the name resolves to no
            // drawable.
            Drawable img = getResources().getDrawable(getDrawableResource(ImageName + Product_Arr[1]));
            img.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Image_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Image_Size));
            Drawable imgCoin = getResources().getDrawable(getDrawableResource("coin"));
            imgCoin.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size));
            tv.setCompoundDrawables(img, null, imgCoin, null);
            LL_in.addView(tv);
        }
        TextView tv = new TextView(this);
        tv.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tv.setGravity(android.view.Gravity.CENTER_VERTICAL);
        tv.setText("+____________________");
        LL_Total_in.addView(tv);

        TextView tvTotal = new TextView(this);
        tvTotal.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
        tvTotal.setGravity(android.view.Gravity.RIGHT);
        tvTotal.setText(MinPrice + "<->" + MaxPrice);

        Drawable imgCoin = getResources().getDrawable(getDrawableResource("coin"));
        imgCoin.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size), getResources().getDimensionPixelSize(R.dimen.Cost_Coin_Size));
        tvTotal.setCompoundDrawables(null, null, imgCoin, null);
        LL_Total_in.addView(tvTotal);
    }

    /**
     * Maps the entry type to a table, crops for "C" and products for anything else, and returns
     * that row's Price and MaxPrice joined by '#'. It returns null when no row has _id equal to
     * code_in, and the last row wins if several do.
     */
    public String findPrice(String Table_in, String code_in) {
        String tableName, out = null;

        if (Table_in.contentEquals("C")) {
            tableName = "crops";
        } else {
            tableName = "products";
        }
        DataBaseHelper myDbHelper = new DataBaseHelper(this);

        try {
            myDbHelper.openDataBase();

            // Items here are matched on _id, unlike checkData, which matches the code column of
            // products.
            Cursor QuestCursor = myDbHelper.SelectRows("SELECT Price, MaxPrice FROM " + tableName + " WHERE _id = '" + code_in + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    out = QuestCursor.getString(0) + "#" + QuestCursor.getString(1);
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();

        } catch (SQLException sqle) {
            throw sqle;
        }
        myDbHelper.close();

        return out;
    }


    /**
     * Resolves a drawable name to its id in the com.evvatix package. Resources.getIdentifier
     * returns 0 when no such drawable exists, and callers pass that 0 on as is.
     */
    public int getDrawableResource(String name) {
        int resId = getResources().getIdentifier(name, "drawable", "com.evvatix");
        return resId;
    }

    /**
     * Builds the building list from the '#'-separated ProductionName string, leaving out its last
     * three entries. Entry i gets image production_i, so list position, image number and the
     * building number used in codes all match. Example: ten names give seven entries, positions 0
     * to 6.
     */
    public void setListData() {
        final String[] NameArray = getString(R.string.ProductionName).split("#");
        SpinnerModel sched = null;

        for (int i = 0; i < NameArray.length - 3; i++) {
            sched = new SpinnerModel();
            sched.setCompanyName(NameArray[i]);
            sched.setImage("production_" + i);
            CustomListViewValuesArr_Building.add(sched);
        }
    }

    /**
     * Refills arraylist_in in place with one entry per products row whose buildingcode matches.
     * Each entry is named by indexing ProductsName with the row's _id and shown with image
     * product_<_id>, so every _id must be a valid index into that name array.
     */
    public void buildPro_Data(int Building_int, ArrayList<SpinnerModel> arraylist_in) {
        arraylist_in.clear();
        String Building = String.valueOf(Building_int);
        final String[] NameArray = getString(R.string.ProductsName).split("#");
        SpinnerModel sched = new SpinnerModel();
        sched.setCompanyName("");
        sched.setImage("");
        // This blank placeholder takes position 0, keeping real products at positions 1 and up,
        // which the > 0 checks in the listeners rely on.
        arraylist_in.add(sched);

        DataBaseHelper myDbHelper = new DataBaseHelper(this);

        try {
            myDbHelper.openDataBase();

            Cursor QuestCursor = myDbHelper.SelectRows("SELECT _id FROM products WHERE buildingcode = '" + Building + "'");
            QuestCursor.moveToFirst();
            if (QuestCursor != null && QuestCursor.getCount() > 0) {
                do {
                    int id = Integer.parseInt(QuestCursor.getString(0));
                    SpinnerModel sched1 = new SpinnerModel();
                    sched1.setCompanyName(NameArray[id]);
                    sched1.setImage("product_" + id);
                    arraylist_in.add(sched1);
                } while (QuestCursor.moveToNext());
            }
            QuestCursor.close();
        } catch (SQLException sqle) {
            throw sqle;
        }
        myDbHelper.close();
    }

    /**
     * Shows both times through convertMinute and puts the percentage on the shorter time's label,
     * as how much longer the other time is. Example: 30 and 45 give 100*45/30-100 = 50, so tv_One
     * reads "%50" and tv_Two stays blank. Equal values put "%0" on both.
     */
    public void FillTime(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two) {
        tv_One.setText("");
        tv_Two.setText("");
        tv_One_txt.setText(convertMinute(value_One));
        tv_Two_txt.setText(convertMinute(value_Two));

        if (value_One < value_Two) {
            tv_One.setText("%" + String.format("%.0f", (100 * value_Two / value_One) - 100));
        } else if (value_One > value_Two) {
            tv_Two.setText("%" + String.format("%.0f", (100 * value_One / value_Two) - 100));
        } else {
            tv_One.setText("%" + String.format("%.0f", 0f));
            tv_Two.setText("%" + String.format("%.0f", 0f));
        }
    }

    /**
     * Writes only the formatted times; star times get no percentage labels.
     */
    public void FillTimeStar(TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two) {
        tv_One_txt.setText(convertMinute(value_One));
        tv_Two_txt.setText(convertMinute(value_Two));
    }

    /**
     * Same layout as FillTime, but the larger value gets the label: values 30 and 45 put "%50" on
     * tv_Two. Values are shown rounded to whole numbers by %.0f.
     */
    public void FillBigGood(TextView tv_One, TextView tv_Two, TextView tv_One_txt, TextView tv_Two_txt, float value_One, float value_Two, String Name_One, String Name_Two) {
        tv_One.setText("");
        tv_Two.setText("");
        tv_One_txt.setText(String.format("%.0f", value_One));
        tv_Two_txt.setText(String.format("%.0f", value_Two));

        if (value_One < value_Two) {
            tv_Two.setText("%" + String.format("%.0f", (100 * value_Two / value_One) - 100));
        } else if (value_One > value_Two) {
            tv_One.setText("%" + String.format("%.0f", (100 * value_One / value_Two) - 100));
        } else {
            tv_One.setText("%" + String.format("%.0f", 0f));
            tv_Two.setText("%" + String.format("%.0f", 0f));
        }
    }

    /**
     * Formats minutes as years, days, hours and minutes, counting 525600 = 365 * 1440 minutes per
     * year, 1440 per day and 60 per hour. Unit suffixes come from the Abb_ strings, and the int
     * casts drop fractions of a minute.
     */
    public String convertMinute(float minute) {
        String out;
        if (minute > 525600f) {
            int year = (int) (minute / 525600f);
            minute = (int) (minute - (year * 525600));
            int day = (int) minute / 1440;
            minute = minute - (day * 1440);
            int hour = (int) minute / 60;
            minute = minute - (hour * 60);
            out = year + getString(R.string.Abb_Year) + " " + day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + (int) minute + getString(R.string.Abb_Min);
        } else if (minute >= 1440f) {
            int day = (int) (minute / 1440f);
            minute = (int) (minute - (day * 1440));
            int hour = (int) minute / 60;
            minute = minute - (hour * 60);
            out = day + getString(R.string.Abb_Day) + " " + hour + getString(R.string.Abb_Hour) + " " + (int) minute + getString(R.string.Abb_Min);
        } else if (minute > 60f) {
            int Hour = (int) (minute / 60f);
            minute = minute - (Hour * 60);
            out = Hour + getString(R.string.Abb_Hour) + " " + (int) minute + getString(R.string.Abb_Min);
        } else {
            out = (int) minute + getString(R.string.Abb_Min);
        }
        return out;
    }

    /**
     * Enabling and the add_120 background are set together, so the button's look matches whether
     * clicks are accepted.
     */
    public void addButton_enable() {
        addButton.setEnabled(true);
        addButton.setBackgroundResource(R.drawable.add_120);
    }

    /**
     * The add_120_f background marks the disabled state; onCreate calls this first so Add starts
     * off.
     */
    public void addButton_disable() {
        addButton.setEnabled(false);
        addButton.setBackgroundResource(R.drawable.add_120_f);
    }

}
