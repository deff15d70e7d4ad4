/*
 * Lets the user pick an Arabic font from radio buttons and hands control back to
 * ContainerActivity. The static index holds the choice: onClickRadioButton sets it, onCreate
 * checks the matching button from it, and onCreate saves it under "FontType" when opened with an
 * "idPass" extra. The select button and the back key both start ContainerActivity with the dua id
 * and category this activity received.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class FontOption extends Activity {
RadioGroup rdgroupEnglish, rdgroupArabic;

RadioButton rbEng1, rbEng2, rbEng3,rbEng4, rbEng5, rbEng6;
RadioButton rbLanguage1, rbLanguage2, rbLanguage3, rbLanguage4, rbLanguage5, rbLanguage6;
TextView tvArabic;

Button btnFontSelect;
String strDuaNumber;
/**
 * Static, so the last chosen index outlives this activity instance within the process; values 0,
 * 2, 3, 4 and 5 correspond to rbFont1, rbFont3, rbFont4, rbFont5 and rbFont6.
 */
static float index=0,  indexEnglish,  indexBang;
String cat;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fontoption);
	rbLanguage1 = (RadioButton) findViewById(R.id.rbFont1);
	rbLanguage1.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "LateefRegOT.ttf"));
	rbLanguage1.setText(R.string.radiobtn1text);
	

	rbLanguage3 = (RadioButton) findViewById(R.id.rbFont3);
	rbLanguage3.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "Riwaj.ttf"));
	rbLanguage3.setText(R.string.radiobtn3text);

	rbLanguage4 = (RadioButton) findViewById(R.id.rbFont4);
	rbLanguage4.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "pdm.TTF"));
	rbLanguage4.setText(R.string.radiobtn4text);

	rbLanguage5 = (RadioButton) findViewById(R.id.rbFont5);
	rbLanguage5.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "pdm1.TTF"));
	rbLanguage5.setText(R.string.radiobtn5text);
	
	rbLanguage6 = (RadioButton) findViewById(R.id.rbFont6);
	rbLanguage6.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "ADOBEARABIC-REGULAR.OTF"));
	rbLanguage6.setText(R.string.radiobtn6text);
	
	tvArabic = (TextView) findViewById(R.id.tvArabic);
	
	rdgroupArabic = (RadioGroup) findViewById(R.id.rdgArabic);
	// On API 11 or below the Arabic font group and its label are hidden, but index still drives
	// which button is checked.
	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) //Checks for API version 11 or below.
	{
	    rdgroupArabic.setVisibility(View.GONE);
	    tvArabic.setVisibility(View.GONE);
	}

	
	// Saving happens only when a dua id was passed; indexEnglish then reads the value straight
	// back, so the default 4 applies only if the write did not land.
	if (getIntent().getStringExtra("idPass") != null) {
		setPreferenceValueFloat("FontType", index);
		indexEnglish = getPreferenceValueFloat("FontType", 4);
			
		}
	
	if (getIntent().getStringExtra("duaList") != null) {
		cat = getIntent().getStringExtra("duaList");
	}
	
	// The float is truncated to int before comparing; any value other than 0, 2, 3, 4 or 5 leaves
	// every button unchecked.
	if ((int)index == 0) {
				      
		rbLanguage1.setChecked(true);
	} 
	
	else if ((int)index == 2) {	    	 
		 rbLanguage3.setChecked(true);
	}
	
	else if ((int)index == 3) {	    	 
		 rbLanguage4.setChecked(true);
	}
	
	else if ((int)index == 4) {	    	 
		 rbLanguage5.setChecked(true);
	}
	
	else if ((int)index == 5) {	    	 
		 rbLanguage6.setChecked(true);
	}
	
	btnFontSelect = (Button) findViewById(R.id.btnFontSelect);
	Intent intent = getIntent();
	strDuaNumber = intent.getStringExtra("idPass");
	 btnFontSelect.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A null "duaList" extra leaves cat null, and null is passed on as is.
			Intent intent = new Intent(getApplicationContext(), ContainerActivity.class);
			
			intent.putExtra("idPass", strDuaNumber);
			intent.putExtra("duaList",cat);
			
			
			startActivity(intent);
		}
	});


}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.font_option, menu);
	return true;
}

/**
 * Changes index only when the clicked button became checked, and unlisted ids leave it unchanged;
 * nothing is saved here, so the pick reaches preferences only on a later onCreate with an "idPass"
 * extra.
 */
public void onClickRadioButton(View view) {
	// Is the button now checked?
	boolean checked = ((RadioButton) view).isChecked();
	switch(view.getId()) {
	case R.id.rbFont1:
		if (checked)
			
				index= 0;
		break;
	
	case R.id.rbFont3:
		if (checked)
				
				index=2;
		 break;
	case R.id.rbFont4:
		if (checked)
				
				index=3;
		 break;
	case R.id.rbFont5:
		if (checked)
				
				index=4;
		 break;
	case R.id.rbFont6:
		if (checked)
				
				index=5;
		 break;
	}
}

/**
 * Writes an int under "FontTypeValue", a key separate from the float "FontType" used by the float
 * helpers.
 */
public void setPrefernceValue(int m)
{
	SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
	SharedPreferences.Editor editor = sharedPref.edit();
	editor.putInt("FontTypeValue", m);
	editor.commit();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
    case KeyEvent.KEYCODE_BACK:
    {
    	// Back sends the same extras as the select button, then still falls through to the default
    	// key handling.
    	Intent intent = new Intent(getApplicationContext(), ContainerActivity.class);
    	intent.putExtra("idPass", strDuaNumber);
		intent.putExtra("duaList", cat);
		startActivity(intent);
    }    
    }
	return super.onKeyDown(keyCode, event);
}

//set and get a float preference value
public void setPreferenceValueFloat (String PreferenceName,  float value) {
// getPreferences is scoped to this activity class, so these values are shared only among
// FontOption's own calls.
SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
	 SharedPreferences.Editor editor = sharedPref.edit();
	 editor.putFloat(PreferenceName, value);
	 editor.commit();
}

public  float getPreferenceValueFloat (String PreferenceName, float defValue) {
SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
	 return sharedPref.getFloat(PreferenceName, defValue);
	 }
 
}
