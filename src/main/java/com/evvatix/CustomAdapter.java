package com.evvatix;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter shared by every screen. A row is inflated from the given layout and shows the
 * model's drawable in R.id.image and its name in R.id.company, whichever of the two the layout
 * holds, for the closed spinner and its drop-down alike.
 */
public class CustomAdapter extends ArrayAdapter<SpinnerModel> {
	private final Activity activity;
	private final int rowLayout;
	private final Resources res;

	public CustomAdapter(Activity activitySpinner, int textViewResourceId, ArrayList<SpinnerModel> objects, Resources resLocal) {
		super(activitySpinner, textViewResourceId, objects);
		activity = activitySpinner;
		rowLayout = textViewResourceId;
		res = resLocal;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, parent);
	}

	public View getCustomView(int position, ViewGroup parent) {
		View row = activity.getLayoutInflater().inflate(rowLayout, parent, false);
		SpinnerModel item = getItem(position);

		ImageView image = (ImageView) row.findViewById(R.id.image);
		if (image != null) {
			// getIdentifier gives 0 for an empty or unknown name, which leaves the row without an image.
			image.setImageResource(res.getIdentifier(item.getImage(), "drawable", "com.evvatix"));
		}
		TextView company = (TextView) row.findViewById(R.id.company);
		if (company != null) {
			company.setText(item.getCompanyName());
		}
		return row;
	}
}
