/*
 * Reaches the Animals screen through the start screen, then checks against the bundled data how
 * two picked animals are compared on vouchers, diamonds and XP per hour.
 */
package com.evvatix;

import static com.evvatix.Screens.pick;
import static com.evvatix.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {

	@Test
	public void comparesTwoPickedAnimals() throws Exception {
		Animals animals = Screens.<Animals>open(R.id.But_Animals);
		pick(animals, R.id.spinner_One, 1); // code 6: 2 green, 1 blue, 10 XP in 2 h
		pick(animals, R.id.spinner_Two, 2); // code 7: 3 green, 1 blue, 1 purple, 12 XP in 4 h

		assertEquals("2", text(animals, R.id.tv_green_One));
		assertEquals("3", text(animals, R.id.tv_green_Two));
		assertEquals("1", text(animals, R.id.tv_purple_Two));
		// Those vouchers weigh 60 and 125 diamonds, and (125 - 60) / 60 is about 1.08, so the
		// cheaper side One shows %108 and side Two stays blank.
		assertEquals("60", text(animals, R.id.tv_diamond_One));
		assertEquals("125", text(animals, R.id.tv_diamond_Two));
		assertEquals("%108", text(animals, R.id.textV_Cost_One));
		assertEquals("", text(animals, R.id.textV_Cost_Two));
		assertEquals("10(2 h)", text(animals, R.id.tv_Xp_One_txt));
		assertEquals("12(4 h)", text(animals, R.id.tv_Xp_Two_txt));
		// XP is compared per hour: 10 / 2 = 5 beats 12 / 4 = 3 by (5 - 3) / 3, which appears as
		// %67 on side One.
		assertEquals("%67", text(animals, R.id.textV_Xp_One));
		assertEquals("", text(animals, R.id.textV_Xp_Two));
	}

	@Test
	public void firstEntryCodeFiveShowsNothing() throws Exception {
		Animals animals = Screens.<Animals>open(R.id.But_Animals);
		pick(animals, R.id.spinner_Two, 2);
		// Position 0 on one spinner also clears the other side's values, as the two asserts below
		// show.
		pick(animals, R.id.spinner_One, 0);
		assertEquals("", text(animals, R.id.tv_green_Two));
		assertEquals("", text(animals, R.id.textV_Cost_One));
	}

	@Test
	public void vouchersWeighIntoDiamondsAndXpIsComparedPerHour() throws Exception {
		Animals animals = Screens.<Animals>open(R.id.But_Animals);
		assertEquals(110f, animals.calcVouchertoDiamonds(2, 1, 0, 1), 0f);
		assertEquals(80f, animals.calcVouchertoDiamonds(0, 0, 1, 0), 0f);

		TextView one = new TextView(animals), two = new TextView(animals), oneTxt = new TextView(animals), twoTxt = new TextView(animals);
		// 60 XP over 3 h and 120 XP over 6 h both make 20 per hour, so the tie shows %0 on both
		// sides.
		animals.FillBigGoodXP(one, two, oneTxt, twoTxt, 60, 120, "", "", 3, 6);
		assertEquals("%0", one.getText().toString());
		assertEquals("%0", two.getText().toString());

		// For diamonds the smaller cost wins: 60 undercuts 90 by 30 / 60, so %50 goes to side Two.
		animals.FillSmallGoodDiamond(one, two, 90, 60);
		assertEquals("", one.getText().toString());
		assertEquals("%50", two.getText().toString());
	}
}
