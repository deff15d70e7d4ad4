/*
 * Robolectric tests of the start and exit flow: the splash screen shows one view, applies the
 * language stored under "Language" in the "user" preferences and later opens the category screen,
 * while back on the categories asks first and a yes returns to the splash with
 * FLAG_ACTIVITY_CLEAR_TOP. Each test begins with ReaderTest.freshStart().
 */
package com.teldarix.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Before
	public void setUp() {
		ReaderTest.freshStart();
	}

	@Test
	public void startShowsSplashReadsTheStoredLanguageThenOpensCategories() throws Exception {
		// Committed before the activity is built, so setup reads it; the checks below expect false
		// to give Language.english false and indexLanguage 0.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("Language", false).commit();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		assertFalse(Language.english);
		// Nothing is started right after setup, so the move to the categories comes later.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Intent next = null;
		// Polls up to 50 times at 100 ms, about five seconds, and stops at the first started
		// intent.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(DuaCategory.class.getName(), next.getComponent().getClassName());
		assertEquals(0, Language.indexLanguage);
	}

	@Test
	public void backOnCategoriesAsksAndYesExitsThroughSplash() {
		DuaCategory category = Robolectric.buildActivity(DuaCategory.class).setup().get();
		assertTrue(category.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit ?", shadowOf(dialog).getMessage());

		// The splash opened by the exit intent stores this value, which the last check reads back
		// as false against a default of true.
		Language.english = false;
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ReaderTest.idle();
		Intent exit = shadowOf(category).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), exit.getComponent().getClassName());
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(category.isFinishing());

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, exit).setup().get();
		// Given the exit intent, the splash finishes instead of moving on.
		assertTrue(splash.isFinishing());
		assertFalse(splash.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("Language", true));
	}

	@Test
	public void noKeepsTheCategoryScreen() {
		DuaCategory category = Robolectric.buildActivity(DuaCategory.class).setup().get();
		category.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ReaderTest.idle();

		// No only closes the dialog and starts nothing.
		assertFalse(dialog.isShowing());
		assertFalse(category.isFinishing());
		assertNull(shadowOf(category).getNextStartedActivity());
	}
}
