/*
 * Exercises the assets screen end to end. The helpers below pick a category, an item and a level,
 * press Add, and remove tiles through their red x, while the asserts read tile texts and the
 * totals labels. Each tile yields two texts: a count, which is blank for capacity items, and a
 * level shown as stars or a capacity. Some tests open a second screen to check that picks and
 * tiles persist in the user database.
 */
package com.evvatix;

import static com.evvatix.Screens.pick;
import static com.evvatix.Screens.text;
import static com.evvatix.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssestTest {

	/** Picks a category, an item and, where it has one, a level; then presses Add. */
	private static void add(Assest assets, int category, int item, int level) {
		// Spinner positions are zero-based, so a level of 3 selects the fourth entry.
		pick(assets, R.id.spinner_Category, category);
		pick(assets, R.id.spinnerMain, item);
		pick(assets, R.id.spinnerLevel, level);
		assets.findViewById(R.id.but_Add).performClick();
	}

	/** The red x of the given tile. */
	private static View x(Assest assets, int container, int tile) {
		// Each tile is a ViewGroup whose child 0 is its remove control, and tiles are indexed in
		// the order they sit in the container.
		return ((ViewGroup) ((ViewGroup) assets.findViewById(container)).getChildAt(tile)).getChildAt(0);
	}

	private static Assest openAtLevel30() throws Exception {
		Assest assets = Screens.<Assest>open(R.id.But_Assets);
		// Position 29 is the thirtieth town hall level; the screen stores it, as the reopened
		// screen checks further down.
		pick(assets, R.id.spinnerTH, 29);
		return assets;
	}

	@Test
	public void totalsWhatStandsOnTheFarm() throws Exception {
		Assest assets = openAtLevel30();
		add(assets, 0, 0, 3); // other#1 at capacity 100: 48 diamonds
		add(assets, 1, 2, 1); // production#3 at two stars: 300 coins, 9 + 3 diamonds, 90 + 180 min
		add(assets, 3, 0, 0); // animal#1, twice: 20 coins
		// A second Add with the same picks raises animal#1's tile count to 2 instead of adding a
		// new tile.
		assets.findViewById(R.id.but_Add).performClick();
		add(assets, 3, 4, 0); // animal#6: 2 green, 1 blue
		add(assets, 4, 1, 0); // decoration#2: 2 green, 1 blue

		assertEquals(Arrays.asList("", "100"), texts(assets.findViewById(R.id.LL_OtherCointainer)));
		assertEquals(Arrays.asList("1", "**"), texts(assets.findViewById(R.id.LL_ProductionCointainer)));
		assertEquals(Arrays.asList("2", "", "1", ""), texts(assets.findViewById(R.id.LL_AnimalCointainer)));
		assertEquals(Arrays.asList("1", ""), texts(assets.findViewById(R.id.LL_DecoCointainer)));
		// Coins add up as 300 + 20 = 320, and diamonds as 48 + (9 + 3) + 120 from the vouchers =
		// 180.
		assertEquals("320", text(assets, R.id._lbl_Total_Coins));
		assertEquals("180", text(assets, R.id._lbl_Total_Diamond));
		assertEquals("10.98", text(assets, R.id._lbl_Total_USD));
		// Build times add up as 90 + 180 = 270 min, shown as 4h 30min, and their gems as 9 + 3 =
		// 12.
		assertEquals("4h 30min", text(assets, R.id._lbl_BuidTime_BuidTime));
		assertEquals("12", text(assets, R.id._lbl_BuidTime_Gem));
		assertEquals("1.99", text(assets, R.id._lbl_BuidTime_USD));
		assertEquals("320", text(assets, R.id._lbl_Coins_Coins));
		assertEquals("0.99", text(assets, R.id._lbl_Coins_USD));
		// Vouchers are summed over animal#6 and decoration#2: 2 + 2 green and 1 + 1 blue, together
		// worth 120 diamonds.
		assertEquals("4", text(assets, R.id._lbl_Voucher_Green));
		assertEquals("2", text(assets, R.id._lbl_Voucher_Blue));
		assertEquals("0", text(assets, R.id._lbl_Voucher_Gold));
		assertEquals("120", text(assets, R.id._lbl_Voucher_Diamond));
		assertEquals("4.99", text(assets, R.id._lbl_Voucher_USD));

		// Removing the animal#6 tile drops its vouchers, so their worth falls to 60 and the
		// diamond total from 180 to 120.
		x(assets, R.id.LL_AnimalCointainer, 1).performClick();
		assertEquals(Arrays.asList("2", ""), texts(assets.findViewById(R.id.LL_AnimalCointainer)));
		assertEquals("60", text(assets, R.id._lbl_Voucher_Diamond));
		assertEquals("120", text(assets, R.id._lbl_Total_Diamond));

		// A fresh start rebuilds the screen from storage, so the town hall pick, the production
		// tile and the 120 diamonds must all come back.
		Assest reopened = Screens.<Assest>open(R.id.But_Assets);
		assertEquals(29, ((Spinner) reopened.findViewById(R.id.spinnerTH)).getSelectedItemPosition());
		assertEquals(Arrays.asList("1", "**"), texts(reopened.findViewById(R.id.LL_ProductionCointainer)));
		assertEquals("120", text(reopened, R.id._lbl_Total_Diamond));
	}

	@Test
	public void dollarPacksGoByTier() throws Exception {
		Assest assets = openAtLevel30();
		// Coin packs are tiered: 337 coins still fit the 0.99 pack, one coin more needs 4.99, and
		// zero coins cost nothing.
		assertEquals(0f, assets.doCalcCoinsToCash(0), 0f);
		assertEquals(0.99f, assets.doCalcCoinsToCash(337), 0f);
		assertEquals(4.99f, assets.doCalcCoinsToCash(338), 0f);
		assertEquals(189.97f, assets.calcCoinstoUSD(100000), 0.001f);
		// Diamonds follow the same pattern, stepping from 1.99 to 4.99 between 50 and 51.
		assertEquals(1.99f, assets.doCalcDiamondsToCash(50), 0f);
		assertEquals(4.99f, assets.doCalcDiamondsToCash(51), 0f);
		assertEquals(219.97f, assets.calcDiamondstoUSD(8000), 0.001f);
	}

	@Test
	public void coinAnimalsCostMoreByTier() throws Exception {
		Assest assets = openAtLevel30();
		assertEquals(60, assets.calcAnimal(6, 1));
		assertEquals(340, assets.calcAnimal(8, 1));
		assertEquals(3060, assets.calcAnimal(20, 1));
		assertEquals(8600, assets.calcAnimal(4, 12));
		assertEquals(0, assets.calcAnimal(3, 5));
	}

	@Test
	public void capacitiesStepBy25Then50AndCostDiamonds() throws Exception {
		Assest assets = openAtLevel30();
		// Position 39 gives capacity 1000, in line with 25 per step from 25 at position 0: 25 + 39
		// × 25 = 1000, just as position 3 gives 100.
		add(assets, 0, 0, 39);
		assertEquals(Arrays.asList("", "1000"), texts(assets.findViewById(R.id.LL_OtherCointainer)));
		assertEquals("912", text(assets, R.id._lbl_Total_Diamond));
		// Position 40 is the first 50-step, 1000 + 50 = 1050, and it updates other#1's existing
		// tile rather than adding a new one.
		add(assets, 0, 0, 40);
		add(assets, 0, 5, 3); // other#6 at 30: 48
		assertEquals(Arrays.asList("", "1050", "", "30"), texts(assets.findViewById(R.id.LL_OtherCointainer)));
		// The rise of 72 diamonds over 912 comes from the 48 for other#6 at 30 plus the step from
		// 1000 to 1050.
		assertEquals("984", text(assets, R.id._lbl_Total_Diamond));
	}

	@Test
	public void capacityEntryLeavesOther6AtItsStartingCapacity() throws Exception {
		Assest assets = openAtLevel30();
		String diamonds = text(assets, R.id._lbl_Total_Diamond);
		// Position 0 of other#6 is its starting capacity of 20, which adds a tile but no diamonds.
		add(assets, 0, 5, 0);
		assertEquals(Arrays.asList("", "20"), texts(assets.findViewById(R.id.LL_OtherCointainer)));
		assertEquals(diamonds, text(assets, R.id._lbl_Total_Diamond));
	}

	@Test
	public void tileTagNamesTheItemAndLevelItRemoves() throws Exception {
		Assest assets = openAtLevel30();
		add(assets, 1, 2, 0);
		add(assets, 1, 2, 2);
		View x = x(assets, R.id.LL_ProductionCointainer, 0);
		// Checking the exact tag string fixes which item and level the remove control passes on
		// when clicked.
		assertEquals("300303", x.getTag());
		x.performClick();
		assertEquals(Arrays.asList("1", "*"), texts(assets.findViewById(R.id.LL_ProductionCointainer)));

		add(assets, 0, 5, 17); // other#6 at 100
		x(assets, R.id.LL_OtherCointainer, 0).performClick();
		// Removing the only other tile empties the container entirely, rather than leaving a tile
		// with a zero count.
		assertEquals(Arrays.asList(), texts(assets.findViewById(R.id.LL_OtherCointainer)));
	}

	@Test
	public void updatesRunWithoutTheCallerReadingTheCursor() throws Exception {
		Assest assets = openAtLevel30();
		// Writes through the helper directly: the returned cursor is closed without being read,
		// and createLayouts must still show the incremented count.
		userDataBaseHelper db = new userDataBaseHelper(assets);
		db.openDataBase_Writeable();
		db.incrementColumnNoLevel("us_animal", "1").close();
		db.close();
		assets.createLayouts();
		assertEquals(Arrays.asList("1", ""), texts(assets.findViewById(R.id.LL_AnimalCointainer)));
	}

	@Test
	public void addIsDisabledAtTheTownHallLimit() throws Exception {
		Assest assets = openAtLevel30();
		View addButton = assets.findViewById(R.id.but_Add);
		add(assets, 0, 2, 0); // other#3, one allowed
		// other#3 allows one at this level, so its tile at the limit turns Add off. Picking
		// another item turns it back on, and removing the tile frees the slot again.
		assertFalse(addButton.isEnabled());
		pick(assets, R.id.spinnerMain, 3);
		assertTrue(addButton.isEnabled());
		pick(assets, R.id.spinnerMain, 2);
		assertFalse(addButton.isEnabled());
		x(assets, R.id.LL_OtherCointainer, 0).performClick();
		assertTrue(addButton.isEnabled());
	}

	@Test
	public void anEmptyItemListLeavesAddOff() throws Exception {
		// With no town hall pick the spinner stays at position 0, where the production category
		// has no items, so Add must stay off.
		Assest assets = Screens.<Assest>open(R.id.But_Assets); // town hall 1: no production yet
		pick(assets, R.id.spinner_Category, 1);
		assertFalse(assets.findViewById(R.id.but_Add).isEnabled());
	}

	@Test
	public void removingAnotherItemKeepsThePickedItemAtItsLimit() throws Exception {
		Assest assets = openAtLevel30();
		View addButton = assets.findViewById(R.id.but_Add);
		add(assets, 3, 0, 0); // animal#1
		add(assets, 4, 0, 0); // decoration#1, five allowed
		for (int i = 0; i < 3; i++) {
			addButton.performClick();
		}
		// Removing the animal tile leaves decoration#1 at four, so the next Add reaches the limit
		// of five and turns Add off; only removing a decoration tile turns it on again.
		x(assets, R.id.LL_AnimalCointainer, 0).performClick();
		addButton.performClick();
		assertFalse(addButton.isEnabled());
		assertEquals(Arrays.asList("5", ""), texts(assets.findViewById(R.id.LL_DecoCointainer)));
		x(assets, R.id.LL_DecoCointainer, 0).performClick();
		assertTrue(addButton.isEnabled());
	}
}
