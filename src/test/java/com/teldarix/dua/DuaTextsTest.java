/*
 * Checks that the string arrays behind every dua page line up with the reader's page counts. TEXTS
 * lists one row of nine array ids per category, in the category order the app uses. The single
 * test walks every row against ContainerActivity.fragmentCount at the same index and rejects blank
 * items.
 */
package com.teldarix.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric only so that the app's resources can be loaded through
 * RuntimeEnvironment.
 */
@RunWith(RobolectricTestRunner.class)
public class DuaTextsTest {
	/** Per category: the titles, then the Bangla and the English texts that the reader reads (Arabic is shared). */
	static final int[][] TEXTS = {
			{ R.array.eating, R.array.eng_eating, R.array.arabic_dua_about_eating, R.array.arabic_dua_pronunciation_about_eating, R.array.arabic_dua_translation_about_eating, R.array.eating_source,
					R.array.arabic_dua_pronunciation_about_eating_en, R.array.arabic_dua_translation_about_eating_en, R.array.eating_source_en },
			{ R.array.Social_Conduct, R.array.eng_Social_Conduct, R.array.arabic_dua_about_social_conduct, R.array.arabic_dua_pronunciation_about_social_conduct, R.array.arabic_dua_translation_about_social_conduct, R.array.social_conduct_source,
					R.array.arabic_dua_pronunciation_about_social_conduct_en, R.array.arabic_dua_translation_about_social_conduct_en, R.array.social_conduct_source_en },
			{ R.array.sleeping, R.array.eng_sleeping, R.array.arabic_dua_about_sleeping, R.array.arabic_dua_pronunciation_about_sleeping, R.array.arabic_dua_translation_about_sleeping, R.array.sleeping_source,
					R.array.arabic_dua_pronunciation_about_sleeping_en, R.array.arabic_dua_translation_about_sleeping_en, R.array.sleeping_source_en },
			{ R.array.Others_dua, R.array.eng_Others_dua, R.array.arabic_dua_about_others_dua, R.array.arabic_dua_pronunciation_about_others_dua, R.array.arabic_dua_translation_about_others_dua, R.array.others_dua_source,
					R.array.arabic_dua_pronunciation_about_others_dua_en, R.array.arabic_dua_translation_about_others_dua_en, R.array.others_dua_source_en },
			{ R.array.mosjid, R.array.eng_mosjid, R.array.arabic_dua_about_masjid, R.array.arabic_dua_pronunciation_about_masjid, R.array.arabic_dua_translation_about_masjid, R.array.masjid_source,
					R.array.arabic_dua_pronunciation_about_masjid_en, R.array.arabic_dua_translation_about_masjid_en, R.array.masjid_source_en },
			{ R.array.house, R.array.eng_house, R.array.arabic_dua_about_house, R.array.arabic_dua_pronunciation_about_house, R.array.arabic_dua_translation_about_house, R.array.house_source,
					R.array.arabic_dua_pronunciation_about_house_en, R.array.arabic_dua_translation_about_house_en, R.array.house_source_en },
			{ R.array.travel, R.array.eng_travel, R.array.arabic_dua_about_travel, R.array.arabic_dua_pronunciation_about_travel, R.array.arabic_dua_translation_about_travel, R.array.travel_source,
					R.array.arabic_dua_pronunciation_about_travel_en, R.array.arabic_dua_translation_about_travel_en, R.array.travel_source_en },
			{ R.array.namaj, R.array.eng_namaj, R.array.arabic_dua_about_namaj, R.array.arabic_dua_pronunciation_about_namaj, R.array.arabic_dua_translation_about_namaj, R.array.namaj_source,
					R.array.arabic_dua_pronunciation_about_namaj_en, R.array.arabic_dua_translation_about_namaj_en, R.array.namaj_source_en },
			{ R.array.ramadan, R.array.eng_ramadan, R.array.arabic_dua_about_ramadan, R.array.arabic_dua_pronunciation_about_ramadan, R.array.arabic_dua_translation_about_ramadan, R.array.ramadan_source,
					R.array.arabic_dua_pronunciation_about_ramadan_en, R.array.arabic_dua_translation_about_ramadan_en, R.array.ramadan_source_en },
			{ R.array.dorud, R.array.eng_dorud, R.array.arabic_dua_about_darood, R.array.arabic_dua_pronunciation_about_darood, R.array.arabic_dua_translation_about_darood, R.array.darood_source,
					R.array.arabic_dua_pronunciation_about_darood_en, R.array.arabic_dua_translation_about_darood_en, R.array.darood_source_en },
			{ R.array.special_dua, R.array.eng_special_dua, R.array.arabic_dua_about_special_dua, R.array.arabic_dua_pronunciation_about_special_dua, R.array.arabic_dua_translation_about_special_dua, R.array.special_source_dua,
					R.array.arabic_dua_pronunciation_about_special_dua_en, R.array.arabic_dua_translation_about_special_dua_en, R.array.special_dua_source_en },
			{ R.array.daily_dua, R.array.eng_daily_dua, R.array.arabic_dua_about_daily_dua, R.array.arabic_dua_pronunciation_about_daily_dua, R.array.arabic_dua_translation_about_daily_dua, R.array.daily_dua_source,
					R.array.arabic_dua_pronunciation_about_daily_dua_en, R.array.arabic_dua_translation_about_daily_dua_en, R.array.daily_dua_source_en },
	};

	@Test
	public void everyTextArrayHasOneFilledItemPerPage() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Row order must match the category index. Row 2 starts with R.array.sleeping, the list
		// DuaListTest sees for category 2; a reordered row would be checked against another
		// category's page count.
		for (int category = 0; category < TEXTS.length; category++) {
			for (int id : TEXTS[category]) {
				// Within a row the order is Bangla titles, English titles and Arabic, then the
				// Bangla pronunciation, translation and source, then their English counterparts.
				// The test treats all nine alike.
				String[] items = res.getStringArray(id);
				// The entry name labels each failure, so a wrong array is reported by its resource
				// name rather than its id.
				String name = res.getResourceEntryName(id);
				// Each array must hold exactly one item per page, since a page reads its texts at
				// its own position. A category with nine pages needs nine items in each of its
				// nine arrays.
				assertEquals(name, ContainerActivity.fragmentCount[category], items.length);
				for (String item : items) {
					// An item made only of spaces or line breaks fails too, because trim leaves it
					// empty.
					assertFalse(name, item.trim().isEmpty());
				}
			}
		}
	}
}
