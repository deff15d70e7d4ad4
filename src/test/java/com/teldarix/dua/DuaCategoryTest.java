/*
 * Checks the category screen, DuaCategory. It lists twelve categories with names and icons and
 * opens DuaList for a tapped row. It also opens the product and feedback screens and switches
 * category names between English and Bangla.
 */
package com.teldarix.dua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuaCategoryTest {
	DuaCategory category;
	ListView list;

	@Before
	public void setUp() {
		ReaderTest.freshStart();
		category = Robolectric.buildActivity(DuaCategory.class).setup().get();
		list = category.findViewById(R.id.list);
	}

	private String rowName(int position) {
		// Asks the adapter for a fresh row with no recycled view and reads the row's text.
		// CustomDuaCategory inflates a new row on every call anyway.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt)).getText().toString();
	}

	private int drawableId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsTwelveCategoriesWithIconsAndOpensTheTappedOne() {
		String[] names = category.getResources().getStringArray(R.array.eng_dua_category);
		// Twelve rows, one per category; index 11 is the last.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals(names[11], rowName(11));
		ImageView icon = list.getAdapter().getView(7, null, list).findViewById(R.id.img);
		assertEquals(R.drawable.namaj, drawableId(icon));

		shadowOf(list).performItemClick(4);
		Intent intent = shadowOf(category).getNextStartedActivity();
		assertEquals(DuaList.class.getName(), intent.getComponent().getClassName());
		// The category index travels as a string extra, "4" for the fifth row.
		assertEquals("4", intent.getStringExtra("duaCategory"));
	}

	@Test
	public void productAndFeedbackButtonsOpenTheirScreens() {
		category.findViewById(R.id.ibOurProducts).performClick();
		assertEquals(OurProduct.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
		category.findViewById(R.id.ibFeedback).performClick();
		assertEquals(Feedback.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void languageButtonSwitchesNamesAndItsImage() {
		ImageButton language = category.findViewById(R.id.ibBanglaDua);
		assertEquals(R.drawable.bangla, drawableId(language));

		// Each tap flips Language.english, refills the rows from the Bangla or English array and
		// shows the image of the other language.
		language.performClick();
		assertEquals(false, Language.english);
		assertEquals(category.getResources().getStringArray(R.array.dua_category)[2], rowName(2));
		assertEquals(12, list.getAdapter().getCount());
		assertEquals(R.drawable.english, drawableId(language));

		language.performClick();
		assertEquals(true, Language.english);
		assertEquals("Sleeping", rowName(2));
		assertEquals(R.drawable.bangla, drawableId(language));
	}
}
