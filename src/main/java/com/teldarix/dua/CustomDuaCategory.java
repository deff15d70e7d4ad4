/*
 * Fills a list with one row per entry of titles. Each row is inflated from custom_dua_category and
 * shows the title in its text view and the imageId drawable at the same position in its image
 * view.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

// one row for each dua category: its name and its icon

public class CustomDuaCategory extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] titles;
	private final Integer[] imageId;

	public CustomDuaCategory(Activity context, String[] titles, Integer[] imageId) {
		super(context, R.layout.custom_dua_category, titles);
		this.context = context;
		this.titles = titles;
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = context.getLayoutInflater().inflate(
				R.layout.custom_dua_category, parent, false);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		txtTitle.setText(titles[position]);
		// imageId is read at the same position as titles, while the row count comes from titles
		// alone. imageId therefore needs at least titles.length entries, or this line throws.
		imageView.setImageResource(imageId[position]);
		return rowView;
	}
}
