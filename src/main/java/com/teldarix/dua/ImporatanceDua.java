package com.teldarix.dua;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

//tell about importance of this dua application

public class ImporatanceDua extends Activity{
	
	TextView tvImportantDua;
	
	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imporatancedua);
		tvImportantDua = (TextView) findViewById(R.id.textViewImportanceDua);
		
		// Index 0 picks importanceduabnbn and index 1 picks importanceduaen. Any other value
		// leaves the layout's own text.
		if (Language.indexLanguage == 0) {

			tvImportantDua.setText(R.string.importanceduabnbn);
		} else if (Language.indexLanguage == 1) {

			tvImportantDua.setText(R.string.importanceduaen);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.imporatance_dua, menu);
		return true;
	}

}
