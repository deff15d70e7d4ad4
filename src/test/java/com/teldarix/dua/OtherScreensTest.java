/*
 * Checks the screens outside the reading path. Feedback sends the typed text by email or shows a
 * toast when no app can take it. OurProduct maps each button to a store listing, and
 * ImporatanceDua chooses its text by Language.indexLanguage. TabletFragment shows one language
 * pane and switches panes and both language statics.
 */
package com.teldarix.dua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Before
	public void setUp() {
		ReaderTest.freshStart();
	}

	/**
	 * Taps the given DuaCategory button and returns the intent it starts, so each screen gets the
	 * intent the app gives it.
	 */
	private static Intent fromCategories(int button) {
		DuaCategory categories = Robolectric.buildActivity(DuaCategory.class).setup().get();
		categories.findViewById(button).performClick();
		return shadowOf(categories).getNextStartedActivity();
	}

	@Test
	public void feedbackSendsTheTypedTextOrSaysNoAppCanTakeIt() {
		Feedback feedback = Robolectric.buildActivity(Feedback.class, fromCategories(R.id.ibFeedback)).setup().get();
		((EditText) feedback.findViewById(R.id.editTextFeedbackText)).setText("More duas please");
		// Sending wraps an ACTION_SEND in a chooser, so the user picks the mail app.
		feedback.findViewById(R.id.buttonFeedBack).performClick();

		Intent chooser = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("User feedback from Dua", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More duas please", send.getStringExtra(Intent.EXTRA_TEXT));
		// The recipient list is a single fixed support address.
		assertArrayEquals(new String[] { "feedback@support.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// With activity checking on, startActivity throws when nothing resolves the intent. The
		// screen catches that case and shows the no-email-clients toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		feedback.findViewById(R.id.buttonFeedBack).performClick();
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());

		// Back from Feedback starts DuaCategory.
		feedback.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(DuaCategory.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachProductButtonOpensItsStoreListing() {
		OurProduct products = Robolectric.buildActivity(OurProduct.class, fromCategories(R.id.ibOurProducts)).setup().get();
		int[] buttons = { R.id.btnDua, R.id.btnSalatAssistance, R.id.btnSixQualities, R.id.btnSkillcheck,
				R.id.btnBangla, R.id.btnEnglish, R.id.btnMath, R.id.btnFruits };
		// apps[i] pairs with buttons[i]; each button opens an ACTION_VIEW for the store listing
		// whose app id ends with that name.
		String[] apps = { "dua", "salatassistant", "sixqualities", "skillcheck", "bornomala", "alphabet", "math", "fruits" };
		for (int i = 0; i < buttons.length; i++) {
			products.findViewById(buttons[i]).performClick();
			Intent view = shadowOf(products).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.teldarix." + apps[i], view.getDataString());
		}
	}

	@Test
	public void importanceTextFollowsTheLanguageIndex() {
		ImporatanceDua english = Robolectric.buildActivity(ImporatanceDua.class).setup().get();
		assertEquals(english.getString(R.string.importanceduaen),
				((TextView) english.findViewById(R.id.textViewImportanceDua)).getText().toString());
		// Only the index is changed here, with Language.english left true, which shows the screen
		// follows indexLanguage.
		Language.indexLanguage = 0;
		ImporatanceDua bangla = Robolectric.buildActivity(ImporatanceDua.class).setup().get();
		assertEquals(bangla.getString(R.string.importanceduabnbn),
				((TextView) bangla.findViewById(R.id.textViewImportanceDua)).getText().toString());
	}

	@Test
	public void tabletShowsOnePaneAndItsButtonSwitchesPanesAndLanguage() {
		TabletFragment tablet = Robolectric.buildActivity(TabletFragment.class).setup().get();
		View english = tablet.findViewById(R.id.sclEnglish), bangla = tablet.findViewById(R.id.sclBangla);
		ImageButton language = tablet.findViewById(R.id.ibBanglaDua);
		assertEquals(View.VISIBLE, english.getVisibility());
		assertEquals(View.GONE, bangla.getVisibility());
		assertEquals(R.drawable.bangla, shadowOf(language.getDrawable()).getCreatedFromResId());

		// One tap sets english to false and indexLanguage to 0 together and swaps which pane is
		// visible and the button image.
		language.performClick();
		assertFalse(Language.english);
		assertEquals(0, Language.indexLanguage);
		assertEquals(View.GONE, english.getVisibility());
		assertEquals(View.VISIBLE, bangla.getVisibility());
		assertEquals(R.drawable.english, shadowOf(language.getDrawable()).getCreatedFromResId());

		language.performClick();
		assertTrue(Language.english);
		assertEquals(1, Language.indexLanguage);
		assertEquals(View.VISIBLE, english.getVisibility());

		// Setting both statics before creation shows the Bangla pane first.
		Language.english = false;
		Language.indexLanguage = 0;
		TabletFragment banglaTablet = Robolectric.buildActivity(TabletFragment.class).setup().get();
		assertEquals(View.GONE, banglaTablet.findViewById(R.id.sclEnglish).getVisibility());
		assertEquals(View.VISIBLE, banglaTablet.findViewById(R.id.sclBangla).getVisibility());
	}
}
