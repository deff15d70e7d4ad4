/*
 * Lets the user pick a text size from a spinner and saves it as a float under "FontSize" in this
 * activity's private preferences, then starts ContainerActivity. onCreate loads the saved size
 * (default 18) into the static floatTextSize and selects the matching spinner position. The
 * confirm button and the back key both start ContainerActivity with the same "idPass" and
 * "duaList" extras this activity received.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

// you can change the font size of the Text
public class FontSize extends Activity {
	Button btnFontSizeConfirm;
	String strDuaNumber;
	static float floatTextSize = 18;
	String strTextSize, cat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fontsize);
		btnFontSizeConfirm = (Button) findViewById(R.id.btnFontSizeConfrom);
		// get the present FontSize
		floatTextSize = getPreferenceValueFloat("FontSize", 18);
		final Spinner spnFontSize = (Spinner) findViewById(R.id.spnFontSize);
		strDuaNumber = getIntent().getStringExtra("idPass");
		// The spinner position is the size minus 10, so a stored 18 selects position 8.
		spnFontSize.setSelection(((int) floatTextSize) - 10);

		// Without a "duaList" extra, cat stays null and null is passed on as that extra.
		if (getIntent().getStringExtra("duaList") != null)
			cat = getIntent().getStringExtra("duaList");

		btnFontSizeConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// read the selected FontSize
				strTextSize = spnFontSize.getSelectedItem().toString();
				// The selected item's text must parse as a whole number, or Integer.valueOf
				// throws.
				floatTextSize = Integer.valueOf(strTextSize);

				// Clamps the size to the range 10 to 40, so a 45 would be saved as 40.
				if (floatTextSize <= 10.0f)
					floatTextSize = 10.0f;
				if (floatTextSize >= 40.0f)
					floatTextSize = 40.0f;

				setPreferenceValueFloat("FontSize", floatTextSize);
				Intent intent = new Intent(getApplicationContext(),
						ContainerActivity.class);
				intent.putExtra("idPass", strDuaNumber);
				intent.putExtra("duaList", cat);
				startActivity(intent);
			}
		});
	}

	// you are back to previous Activity

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(),
					ContainerActivity.class);
			intent.putExtra("idPass", strDuaNumber);
			intent.putExtra("duaList", cat);
			startActivity(intent);
		}
		// The back key is still passed on after starting ContainerActivity, so the default back
		// handling also runs.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.font_size, menu);
		return true;
	}

	// set Preference Value (float)

	public void setPreferenceValueFloat(String PreferenceName, float value) {

		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putFloat(PreferenceName, value);
		// commit writes synchronously, so the value is saved before ContainerActivity starts.
		editor.commit();
	}

	// get Preference Value (float)

	public float getPreferenceValueFloat(String PreferenceName, float defValue) {

		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);

		return sharedPref.getFloat(PreferenceName, defValue);
	}
}
