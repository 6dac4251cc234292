/*
 * Starts the app through its launcher intent. It then checks that both database files were copied
 * into the files directory, and that each button carries its label and starts its own screen.
 */
package com.evvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startCreatesDatabasesAndEachButtonOpensItsScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvatix");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs onCreate, which performs the copies that the next asserts look for.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertTrue(new File(main.getFilesDir(), "data.yzt").exists());
		assertTrue(new File(main.getFilesDir(), "userdata.yzt").exists());

		int[] buttons = {R.id.But_Crops, R.id.But_Products, R.id.But_BoatOrders, R.id.But_Assets, R.id.But_Animals};
		String[] labels = {"Crops", "Products", "Boat Orders", "Assets", "Animals"};
		Class<?>[] screens = {Crops.class, Products.class, BoatOrder.class, Assest.class, Animals.class};
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) main.findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			// Each click queues one started intent, and getNextStartedActivity removes it, so each
			// pass of the loop reads the intent fired by that button.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}
}
