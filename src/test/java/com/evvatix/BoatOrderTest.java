/*
 * Drives the boat order screen from the start screen: the building and product spinners feed Add,
 * and each product gets one tile with a count and one card holding times, a price range and a
 * number. The test also checks that the order survives a restart.
 */
package com.evvatix;

import static com.evvatix.Screens.pick;
import static com.evvatix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoatOrderTest {

	@Test
	public void buildsAnOrderThatIsKeptAcrossRestarts() throws Exception {
		BoatOrder boat = Screens.<BoatOrder>open(R.id.But_BoatOrders);
		View add = boat.findViewById(R.id.but_Add);
		pick(boat, R.id.spinner_One, 1); // Bakery
		pick(boat, R.id.spinner_Pro_One, 1); // Bread
		// Two Adds of Bread make one tile counting 2, not two tiles, and its card's range doubles
		// to 42 <-> 150.
		add.performClick();
		add.performClick();
		pick(boat, R.id.spinner_Pro_One, 2); // Corn Bread
		add.performClick();

		ViewGroup tiles = (ViewGroup) boat.findViewById(R.id.LL_OtherCointainer);
		assertEquals(Arrays.asList("2", "1"), texts(tiles));
		ViewGroup cards = (ViewGroup) boat.findViewById(R.id.LL_Output);
		assertEquals(Arrays.asList("10min", "8min", "8min", "6min", "42 <-> 150", "6"), texts(cards.getChildAt(0)));
		assertEquals(Arrays.asList("30min", "26min", "24min", "22min", "72 <-> 259", "8"), texts(cards.getChildAt(1)));

		((ViewGroup) tiles.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(Arrays.asList("1", "1"), texts(tiles));
		((ViewGroup) tiles.getChildAt(1)).getChildAt(0).performClick();
		assertEquals(Arrays.asList("1"), texts(tiles));
		assertEquals(1, cards.getChildCount());

		// After a restart a single Bread remains, priced at 21 <-> 75, half the doubled range.
		BoatOrder reopened = Screens.<BoatOrder>open(R.id.But_BoatOrders);
		assertEquals(Arrays.asList("1"), texts(reopened.findViewById(R.id.LL_OtherCointainer)));
		assertEquals("21 <-> 75", texts(((ViewGroup) reopened.findViewById(R.id.LL_Output)).getChildAt(0)).get(4));
	}

	@Test
	public void addStaysDisabledUntilBuildingAndProductArePicked() throws Exception {
		BoatOrder boat = Screens.<BoatOrder>open(R.id.But_BoatOrders);
		View add = boat.findViewById(R.id.but_Add);
		assertFalse(add.isEnabled());
		pick(boat, R.id.spinner_One, 2);
		assertFalse(add.isEnabled());
		pick(boat, R.id.spinner_Pro_One, 2);
		assertTrue(add.isEnabled());
		// Picking a new building turns Add off until a product is picked again, and building
		// position 0 turns it off as well.
		pick(boat, R.id.spinner_One, 3);
		assertFalse(add.isEnabled());
		pick(boat, R.id.spinner_Pro_One, 1);
		assertTrue(add.isEnabled());
		pick(boat, R.id.spinner_One, 0);
		assertFalse(add.isEnabled());
	}
}
