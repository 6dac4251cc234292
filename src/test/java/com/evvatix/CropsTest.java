/*
 * Checks the crops comparison against the bundled data, together with the helpers behind it:
 * larger prices and XP win, shorter times win, and minutes are printed as years, days, hours and
 * minutes.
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
public class CropsTest {

	@Test
	public void comparesTwoPickedCrops() throws Exception {
		Crops crops = Screens.<Crops>open(R.id.But_Crops);
		pick(crops, R.id.spinner_One, 1); // Wheat: 3, 10, 1 XP, 2 min
		pick(crops, R.id.spinner_Two, 2); // Corn: 7, 21, 1 XP, 5 min

		assertEquals("3", text(crops, R.id.tv_MinPrice_One_txt));
		assertEquals("7", text(crops, R.id.tv_MinPrice_Two_txt));
		assertEquals("", text(crops, R.id.textV_MinPrice_One));
		// Corn's 7 beats wheat's 3 by (7 - 3) / 3 = 133%, and only the winning side shows the
		// value.
		assertEquals("%133", text(crops, R.id.textV_MinPrice_Two));
		assertEquals("10", text(crops, R.id.tv_MaxPrice_One_txt));
		assertEquals("%110", text(crops, R.id.textV_MaxPrice_Two));
		assertEquals("2min", text(crops, R.id.tv_Time_One_txt));
		assertEquals("5min", text(crops, R.id.tv_Time_Two_txt));
		// For time the shorter one wins: 2 min beats 5 min by (5 - 2) / 2, shown as %150 on side
		// One.
		assertEquals("%150", text(crops, R.id.textV_Time_One));
		assertEquals("", text(crops, R.id.textV_Time_Two));
		assertEquals("1", text(crops, R.id.tv_Xp_Two_txt));
		assertEquals("%0", text(crops, R.id.textV_Xp_One));
		assertEquals("%0", text(crops, R.id.textV_Xp_Two));
	}

	@Test
	public void blankEntryOnEitherSideShowsNothing() throws Exception {
		Crops crops = Screens.<Crops>open(R.id.But_Crops);
		pick(crops, R.id.spinner_Two, 3);
		pick(crops, R.id.spinner_One, 0);
		assertEquals("", text(crops, R.id.tv_MinPrice_Two_txt));
		assertEquals("", text(crops, R.id.textV_Time_One));
	}

	@Test
	public void convertMinuteSplitsIntoYearsDaysHoursAndMinutes() throws Exception {
		Crops crops = Screens.<Crops>open(R.id.But_Crops);
		// Exactly 60 minutes stays as minutes, while 1500 minutes is 25 h, which prints as one day
		// and one hour.
		assertEquals("60min", crops.convertMinute(60));
		assertEquals("1h 30min", crops.convertMinute(90));
		assertEquals("1d 1h 0min", crops.convertMinute(1500));
		// A year needs more than 525600 minutes: 600000 leaves 74400, which is 51 days and 960
		// minutes, or 16 h.
		assertEquals("365d 0h 0min", crops.convertMinute(525600));
		assertEquals("1y 51d 16h 0min", crops.convertMinute(600000));
	}

	@Test
	public void biggerValueIsMarkedForPricesAndSmallerForTimes() throws Exception {
		Crops crops = Screens.<Crops>open(R.id.But_Crops);
		TextView one = new TextView(crops), two = new TextView(crops), oneTxt = new TextView(crops), twoTxt = new TextView(crops);

		// 80 against 60 wins by 20 / 60, which is printed as %33.
		crops.FillBigGood(one, two, oneTxt, twoTxt, 80, 60, "", "");
		assertEquals("%33", one.getText().toString());
		assertEquals("", two.getText().toString());

		// 30 undercuts 45 by 15 / 30, giving %50, and the One text shows 45 formatted by
		// convertMinute.
		crops.FillTime(one, two, oneTxt, twoTxt, 45, 30, "", "");
		assertEquals("", one.getText().toString());
		assertEquals("%50", two.getText().toString());
		assertEquals("45min", oneTxt.getText().toString());
	}
}
