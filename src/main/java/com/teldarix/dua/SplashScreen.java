package com.teldarix.dua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

// this is start page of our duaforkids Android Application

public class SplashScreen extends Activity {
	/**
	 * Always set to true, here and again in the splash thread.
	 */
	static boolean isTablet = true;
	int isVanish;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// show this activity
		setContentView(R.layout.splashscreen);
		
		// The exit ("Exit me") stores the current language in the private "user" file; a start
		// reads the one stored at the last exit.
		if (getIntent().getBooleanExtra("Exit me", false))
			setPreferenceValueBoolean("Language", Language.english);
		//read the stored language back
		Language.english = getPreferenceValueBoolean("Language", true);
		
		//getting vanish menu or not vanish menu
		isVanish = (int) getPreferenceValueFloat("Vanish", 0f);
		// finish when asked to exit, otherwise show the splash and go on
		if (getIntent().getBooleanExtra("Exit me", false)) {
			finish();
		} else {
			// Waits on a background thread so the splash layout stays on screen for one second.
			Thread kidsdua = new Thread() {
				@Override
				public void run() {
					// The finally part opens DuaCategory even if the sleep is interrupted, after
					// setting indexLanguage to match the stored language (1 English, 0 Bangla).
					try {
						//Splash screen for 1 seconds
						sleep(1000);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						//this is tablet function and set tablet value
						isTablet = true;
						//call main activity
						// intent to get to the next activity
						intent = new Intent(SplashScreen.this,
								DuaCategory.class);
						//initialize language
						Language.indexLanguage = Language.english ? 1 : 0;
						
						startActivity(intent);
					}
				}

			};
			kidsdua.start();
		}

	}
	
	//set language,instance of Boolean

	public void setPreferenceValueBoolean(String PreferenceName, Boolean value) {

		SharedPreferences myprefs = getSharedPreferences("user",
				MODE_PRIVATE);

		myprefs.edit().putBoolean(PreferenceName, value).commit();

	}
	
	//get Language,instance of Boolean

	public Boolean getPreferenceValueBoolean(String PreferenceName,
			Boolean defValue) {

		SharedPreferences myprefs = getSharedPreferences("user",
				MODE_PRIVATE);

		return myprefs.getBoolean(PreferenceName, defValue);

	}

	// set Preference Value (float)

	public void setPreferenceValueFloat(String PreferenceName, float value) {

		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putFloat(PreferenceName, value);
		editor.commit();
	}

	// get Preference Value (float)

	public float getPreferenceValueFloat(String PreferenceName, float defValue) {

		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);

		return sharedPref.getFloat(PreferenceName, defValue);
	}

}
