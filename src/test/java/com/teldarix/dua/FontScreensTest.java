/*
 * Checks the two font screens reached from the reader, FontSize and FontOption. Each is opened
 * with the reader's dua and category extras, and a choice there reopens the reader on the same dua
 * with the new size or typeface. Reopening a screen shows the stored choice, and Back returns to
 * the reader unchanged. The reader starts on dua 2 of category 0 with freshStart's size 18 and
 * font index 0.
 */
package com.teldarix.dua;

import static com.teldarix.dua.ReaderTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontScreensTest {
	ContainerActivity reader;

	@Before
	public void setUp() {
		ReaderTest.freshStart();
		reader = Robolectric.buildActivity(ContainerActivity.class, ReaderTest.fromDuaList(0, 2)).setup().get();
	}

	/**
	 * Both font screens need idPass and duaList to send the user back to the same dua, so the
	 * extras are checked on the way in.
	 */
	private Intent fromReaderButton(int button, Class<?> screen) {
		reader.findViewById(button).performClick();
		Intent intent = shadowOf(reader).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("idPass"));
		assertEquals("0", intent.getStringExtra("duaList"));
		return intent;
	}

	/** Checks the screen reopens the reader on the same dua and returns that reader. */
	private ContainerActivity reopenedReader(Activity screen) {
		// The same two extras must come back on the way out; the reader built from that intent is
		// returned for inspection.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("idPass"));
		assertEquals("0", intent.getStringExtra("duaList"));
		return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
	}

	private void pressBack(Activity screen) {
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Converts sp to pixels with the device's display metrics, the unit TextView.getTextSize
	 * reports.
	 */
	private float sp(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, reader.getResources().getDisplayMetrics());
	}

	@Test
	public void textSizeIsPickedStoredAndUsedByTheReader() {
		Intent intent = fromReaderButton(R.id.ibFontSizeChange, FontSize.class);
		FontSize fontSize = Robolectric.buildActivity(FontSize.class, intent).setup().get();
		Spinner spinner = fontSize.findViewById(R.id.spnFontSize);
		// The spinner has 31 sizes and starts on the stored 18.
		assertEquals(31, spinner.getCount());
		assertEquals("18", spinner.getSelectedItem());

		// Position 14 holds 24. After confirmation the Arabic text is 24 sp and the title is 29
		// sp, five more.
		spinner.setSelection(14);
		fontSize.findViewById(R.id.btnFontSizeConfrom).performClick();
		DisplayFragment page = page(reopenedReader(fontSize), 2);
		assertEquals(sp(24), ((TextView) page.getView().findViewById(R.id.textViewArabicText)).getTextSize(), 0.01);
		assertEquals(sp(29), ((TextView) page.getView().findViewById(R.id.txtDuaTitle)).getTextSize(), 0.01);

		// A new FontSize screen shows the stored 24, so the choice outlives the screen that made
		// it.
		FontSize again = Robolectric.buildActivity(FontSize.class, intent).setup().get();
		assertEquals("24", ((Spinner) again.findViewById(R.id.spnFontSize)).getSelectedItem());
		pressBack(again);
		reopenedReader(again);
	}

	@Test
	public void arabicFontIsPickedAndUsedByTheReader() {
		Intent intent = fromReaderButton(R.id.ibArabicFont, FontOption.class);
		FontOption fontOption = Robolectric.buildActivity(FontOption.class, intent).setup().get();
		assertTrue(((RadioButton) fontOption.findViewById(R.id.rbFont1)).isChecked());

		fontOption.findViewById(R.id.rbFont4).performClick();
		// The fourth radio button stores index 3 in the static FontOption.index.
		assertEquals(3, (int) FontOption.index);
		fontOption.findViewById(R.id.btnFontSelect).performClick();
		TextView arabic = page(reopenedReader(fontOption), 2).getView().findViewById(R.id.textViewArabicText);
		// Index 3 loads the pdm.TTF typeface for the Arabic text.
		assertEquals("pdm.TTF", shadowOf(arabic.getTypeface()).getFontDescription().getFamilyName());

		FontOption again = Robolectric.buildActivity(FontOption.class, intent).setup().get();
		assertTrue(((RadioButton) again.findViewById(R.id.rbFont4)).isChecked());
		pressBack(again);
		reopenedReader(again);
	}
}
