package com.teldarix.dua;

import android.app.Activity;
import android.widget.ArrayAdapter;

// the list adapter of DuaList: one row (a TextView, R.layout.custom_dua_list) for each dua title

public class DuaListActivity extends ArrayAdapter<String> {

	public DuaListActivity(Activity context, String[] titles) {
		super(context, R.layout.custom_dua_list, titles);
	}
}
