/*
 * Compares products picked by building and then by product, using the bundled data. It also checks
 * the cost breakdown: one line per ingredient, giving its count times its min and max price, and a
 * total under a rule line.
 */
package com.evvatix;

import static com.evvatix.Screens.pick;
import static com.evvatix.Screens.text;
import static com.evvatix.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	@Test
	public void comparesTwoProductsPickedByBuildingAndProduct() throws Exception {
		Products products = Screens.<Products>open(R.id.But_Products);
		pick(products, R.id.spinner_One, 1); // Bakery
		pick(products, R.id.spinner_Pro_One, 1); // Bread, code 101
		pick(products, R.id.spinner_Two, 4); // Popcorn Pot
		pick(products, R.id.spinner_Pro_Two, 2); // Caramel Popcorn, code 402

		assertEquals("21", text(products, R.id.tv_MinPrice_One_txt));
		assertEquals("82", text(products, R.id.tv_MinPrice_Two_txt));
		// Caramel Popcorn at 82 beats Bread at 21 by (82 - 21) / 21, about 2.90, shown as %290.
		assertEquals("%290", text(products, R.id.textV_MinPrice_Two));
		assertEquals("%293", text(products, R.id.textV_MaxPrice_Two));
		assertEquals("5min", text(products, R.id.tv_Time_One_txt));
		assertEquals("2h 0min", text(products, R.id.tv_Time_Two_txt));
		// Shorter time wins: 5 min against 120 min gives (120 - 5) / 5 = 23, so side One shows
		// %2300.
		assertEquals("%2300", text(products, R.id.textV_Time_One));
		// Each side also lists shorter variants of its time: 4 min for side One, and 1h 36min and
		// 1h 30min for side Two.
		assertEquals("4min", text(products, R.id.textV_Time1_One));
		assertEquals("1h 36min", text(products, R.id.textV_Time2_Two));
		assertEquals("1h 30min", text(products, R.id.textV_Time3_Two));
		assertEquals("%200", text(products, R.id.textV_Xp_Two));
		assertEquals("", text(products, R.id.textV_Xp_One));

		// 3 wheat at 3..10; 2 corn at 7..21 and 1 brown sugar at 32..115
		assertEquals(Arrays.asList(" x 3 = 9<->30"), texts(products.findViewById(R.id.LL_Cost_One)));
		assertEquals(Arrays.asList("+____________________", "9<->30"), texts(products.findViewById(R.id.LL_Total_One)));
		// Side Two sums its lines to a total: 14 + 32 = 46 and 42 + 115 = 157.
		assertEquals(Arrays.asList(" x 2 = 14<->42", " x 1 = 32<->115"), texts(products.findViewById(R.id.LL_Cost_Two)));
		assertEquals("46<->157", texts(products.findViewById(R.id.LL_Total_Two)).get(1));
	}

	@Test
	public void placeholderBuildingOnOneSideComparesAsNoProduct() throws Exception {
		Products products = Screens.<Products>open(R.id.But_Products);
		pick(products, R.id.spinner_One, 1);
		pick(products, R.id.spinner_Pro_One, 1);
		pick(products, R.id.spinner_Two, 4);
		pick(products, R.id.spinner_Pro_Two, 2);
		// Building position 0 gives code 1, which has no row, so side One gets no cost lines and a
		// 0<->0 total.
		pick(products, R.id.spinner_One, 0); // code 1 has no row
		// Picking Popcorn on side Two redraws its cost lines as the two corn alone.
		pick(products, R.id.spinner_Pro_Two, 1); // Popcorn, code 401

		assertEquals(Arrays.asList(), texts(products.findViewById(R.id.LL_Cost_One)));
		assertEquals("0<->0", texts(products.findViewById(R.id.LL_Total_One)).get(1));
		assertEquals(Arrays.asList(" x 2 = 14<->42"), texts(products.findViewById(R.id.LL_Cost_Two)));
	}

	@Test
	public void anotherBuildingReplacesTheProductList() throws Exception {
		Products products = Screens.<Products>open(R.id.But_Products);
		pick(products, R.id.spinner_One, 1);
		pick(products, R.id.spinner_One, 2); // Feed Mill
		Spinner list = (Spinner) products.findViewById(R.id.spinner_Pro_One);
		// A new building replaces the product list rather than adding to it, and Feed Mill leaves
		// three entries.
		assertEquals(3, list.getCount());
		assertEquals("Cow Feed", ((SpinnerModel) list.getItemAtPosition(2)).getCompanyName());
	}

	@Test
	public void costLinesAreReplacedOnEachComparison() throws Exception {
		Products products = Screens.<Products>open(R.id.But_Products);
		LinearLayout lines = new LinearLayout(products), total = new LinearLayout(products);
		products.createCost(lines, "C#1#2;C#2#1", total);
		// The second call must replace the first call's lines, leaving only 2 × 7..25 = 14<->50 in
		// both the lines and the total.
		products.createCost(lines, "P#4#2", total); // 2 chicken feed at 7..25
		assertEquals(Arrays.asList(" x 2 = 14<->50"), texts(lines));
		assertEquals("14<->50", texts(total).get(1));
	}
}
