/*
 * Checks DuaList, the list of duas in one category, opened from DuaCategory by a real row tap on
 * category 2. The tests cover its header and rows, the intent a dua tap sends to the reader and
 * the language switch of the list, header and drawer. They also cover opening and closing the side
 * drawer, a drawer tap to another category and Back to the categories.
 */
package com.teldarix.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuaListTest {
	DuaList duaList;
	ListView list, drawer;

	/** Opens DuaList as DuaCategory does on a tap on the given row. */
	static Intent fromCategories(int category) {
		// Going through DuaCategory's own tap means the intent carries exactly the extras the app
		// sets, such as duaCategory "2" for the third row.
		DuaCategory categories = Robolectric.buildActivity(DuaCategory.class).setup().get();
		shadowOf((ListView) categories.findViewById(R.id.list)).performItemClick(category);
		return shadowOf(categories).getNextStartedActivity();
	}

	@Before
	public void setUp() {
		ReaderTest.freshStart();
		// Category 2 is the sleeping category, so both English checks below expect Sleeping
		// titles.
		duaList = Robolectric.buildActivity(DuaList.class, fromCategories(2)).setup().get();
		list = duaList.findViewById(R.id.list);
		drawer = duaList.findViewById(R.id.left_drawer);
	}

	private String header() {
		return ((TextView) duaList.findViewById(R.id.tvCategoryTitle)).getText().toString();
	}

	@Test
	public void showsTheCategoryTitlesAndOpensTheTappedDua() {
		// The header is the category name followed by the category_title string, here "Sleeping
		// Dua".
		assertEquals("Sleeping Dua", header());
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("On waking up", list.getAdapter().getItem(1));

		shadowOf(list).performItemClick(3);
		Intent intent = shadowOf(duaList).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		// The reader receives both indices as strings: idPass is the tapped dua and duaList is the
		// category.
		assertEquals("3", intent.getStringExtra("idPass"));
		assertEquals("2", intent.getStringExtra("duaList"));
	}

	@Test
	public void languageButtonSwitchesListHeaderDrawerAndImage() {
		String[] bangla = duaList.getResources().getStringArray(R.array.sleeping);
		String[] categories = duaList.getResources().getStringArray(R.array.dua_category);
		ImageButton language = duaList.findViewById(R.id.ibBanglaDua);
		assertEquals(R.drawable.bangla, shadowOf(language.getDrawable()).getCreatedFromResId());

		language.performClick();
		assertFalse(Language.english);
		assertEquals(bangla[1], list.getAdapter().getItem(1));
		// The Bangla header joins the Bangla category name and category_title with one space.
		assertEquals(categories[2] + " " + duaList.getString(R.string.category_title), header());
		assertEquals(categories[7], drawer.getAdapter().getItem(7));
		assertEquals(R.drawable.english, shadowOf(language.getDrawable()).getCreatedFromResId());

		language.performClick();
		assertTrue(Language.english);
		assertEquals("Salat", drawer.getAdapter().getItem(7));
		assertEquals("Sleeping Dua", header());
	}

	/** Lets the drawer's slide finish; the draw pass that would run computeScroll doesn't run here. */
	static void settle(DrawerLayout layout) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Without the computeScroll call the drawer would stay mid-slide, and isDrawerOpen would
		// not reflect the click.
		layout.computeScroll();
		ReaderTest.idle();
	}

	@Test
	public void drawerOpensClosesAndOpensThePickedCategory() {
		DrawerLayout layout = duaList.findViewById(R.id.drawer_layout);
		ImageButton nav = duaList.findViewById(R.id.ibNavigationDrawer);
		nav.performClick();
		settle(layout);
		assertTrue(layout.isDrawerOpen(Gravity.LEFT));
		nav.performClick();
		settle(layout);
		assertFalse(layout.isDrawerOpen(Gravity.LEFT));

		// A drawer row tap opens DuaList again for the picked category, passing "5" for the sixth
		// row.
		shadowOf(drawer).performItemClick(5);
		Intent intent = shadowOf(duaList).getNextStartedActivity();
		assertEquals(DuaList.class.getName(), intent.getComponent().getClassName());
		assertEquals("5", intent.getStringExtra("duaCategory"));

		// Back from DuaList goes to DuaCategory through a started activity.
		duaList.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(DuaCategory.class.getName(), shadowOf(duaList).getNextStartedActivity().getComponent().getClassName());
	}
}
