/*
 * Passes its arguments straight through to CustomAdapter and adds no behaviour, so its rows
 * inflate and fill exactly as there.
 */
package com.evvatix;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

public class CustomAdapter_Category extends CustomAdapter {
	public CustomAdapter_Category(Activity activitySpinner, int textViewResourceId, ArrayList<SpinnerModel> objects, Resources resLocal) {
		super(activitySpinner, textViewResourceId, objects, resLocal);
	}
}
