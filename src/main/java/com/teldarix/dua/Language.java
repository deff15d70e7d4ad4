package com.teldarix.dua;

// the language chosen by the user, read by every screen

public class Language {
	/**
	 * True shows English, false Bangla; SplashScreen stores it on exit and reads it back at the start.
	 */
	public static boolean english = true;
	/**
	 * 1 for English, 0 for Bangla; must change together with english.
	 */
	public static int indexLanguage = 1;
}
