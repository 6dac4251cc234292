/*
 * Runs each time the start screen is created: both helpers copy their asset file if it is absent
 * and are closed again at once. openOnClick then wires each of the five buttons to start its own
 * screen with a plain Intent.
 */
package com.evvatix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/**
 * The start screen: creates both databases from the bundled assets (on the first run only), and
 * opens each screen from its button.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		userDataBaseHelper userDbHelper = new userDataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
			userDbHelper.createDataBase();
		} catch (IOException ioe) {
			// A failed copy ends startup here with an Error, so no screen can open later against a
			// missing database file.
			throw new Error("Unable to create database");
		}
		myDbHelper.close();
		userDbHelper.close();

		openOnClick(R.id.But_Crops, Crops.class);
		openOnClick(R.id.But_Products, Products.class);
		openOnClick(R.id.But_BoatOrders, BoatOrder.class);
		openOnClick(R.id.But_Assets, Assest.class);
		openOnClick(R.id.But_Animals, Animals.class);
	}

	private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
