/*
 * Drives the reader, ContainerActivity, opened the way the app opens it: a row tap in DuaCategory
 * leads to DuaList, whose row tap yields the intent used here. Its static helpers serve the other
 * test classes too. freshStart resets the statics every screen reads, fromDuaList builds the
 * reader's intent, page finds a built page fragment, recitation names a stored audio file and idle
 * runs due main-looper work. The tests cover page text and paging, the language switch, sharing
 * and recreation, the title's clip-then-recitation playback, the download offer and the play/stop
 * button.
 */
package com.teldarix.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	ContainerActivity reader;
	ViewPager pager;
	Resources res;

	/** The intent DuaList starts on a tap on a dua of a category opened from DuaCategory. */
	static Intent fromDuaList(int category, int dua) {
		// Both lists are tapped for real, so the extras are the ones the app sets: idPass for the
		// dua and duaList for the category, both strings. fromDuaList(0, 2) opens the third dua of
		// category 0.
		DuaList duaList = Robolectric.buildActivity(DuaList.class, DuaListTest.fromCategories(category)).setup().get();
		shadowOf((ListView) duaList.findViewById(R.id.list)).performItemClick(dua);
		return shadowOf(duaList).getNextStartedActivity();
	}

	/** Resets the app's shared statics to their start values and gives every clip a second of media. */
	static void freshStart() {
		// These statics live beyond any one activity, so a value left by an earlier test, such as
		// Bangla or size 24, would change what the next test sees.
		Language.english = true;
		Language.indexLanguage = 1;
		FontSize.floatTextSize = 18;
		FontOption.index = 0;
		ContainerActivity.isAutoScroll = true;
		ContainerActivity.isMediaPlayer = true;
		ContainerActivity.isnorepeat = true;
		DisplayFragment.isRun = true;
		DisplayFragment.flagMediaOnOff = true;
		ContainerActivity.demoPlayer = null;
		// Every clip and recitation reports 1000 ms with no preparation delay, so 1100 ms of clock
		// finishes one and 2200 ms finishes two.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static DisplayFragment page(ContainerActivity reader, int position) {
		// FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>. The
		// lookup returns null for a position the pager has not built, so callers ask only for the
		// current page or a neighbour.
		return (DisplayFragment) reader.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	static String text(DisplayFragment page, int id) {
		return ((TextView) page.getView().findViewById(id)).getText().toString();
	}

	static File recitation(String name) {
		// mkdirs creates Dua/Audio first so callers can createNewFile in it; the File is returned
		// whether or not it exists.
		File dir = new File(Environment.getExternalStorageDirectory(), "Dua/Audio");
		dir.mkdirs();
		return new File(dir, name);
	}

	static void idle() {
		// Runs only tasks already due on the main looper and leaves the clock where it is, unlike
		// idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void setUp() {
		freshStart();
		// Every test here starts on dua 2 of category 0 in English, at size 18 with the default
		// font.
		reader = Robolectric.buildActivity(ContainerActivity.class, fromDuaList(0, 2)).setup().get();
		pager = reader.findViewById(R.id.pager);
		res = reader.getResources();
	}

	@Test
	public void readsTheDuaPagesAndMovesBetweenThem() {
		// Category 0 has nine pages, and the pager opens on the tapped dua, position 2.
		assertEquals(9, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		DisplayFragment page = page(reader, 2);
		assertEquals(res.getStringArray(R.array.eng_eating)[2], text(page, R.id.txtDuaTitle));
		assertEquals(res.getStringArray(R.array.arabic_dua_about_eating)[2], text(page, R.id.textViewArabicText));
		assertEquals(res.getStringArray(R.array.arabic_dua_translation_about_eating_en)[2], text(page, R.id.textViewPronunciation));
		assertEquals(res.getStringArray(R.array.arabic_dua_pronunciation_about_eating_en)[2], text(page, R.id.textViewTrandlation));
		assertEquals(res.getStringArray(R.array.eating_source_en)[2], text(page, R.id.textViewsourereference));
		// 18 sp is FontSize.floatTextSize as set by freshStart, converted with the display metrics
		// into the pixels getTextSize returns.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, res.getDisplayMetrics());
		assertEquals(size, ((TextView) page.getView().findViewById(R.id.textViewArabicText)).getTextSize(), 0.01);

		View autoPlay = reader.findViewById(R.id.ibAutoScroll);
		// The auto play button must be laid out with a width and must end inside the window.
		assertTrue(autoPlay.getWidth() > 0 && autoPlay.getRight() <= reader.getWindow().getDecorView().getWidth());
		reader.findViewById(R.id.imageButtonNextContainer).performClick();
		assertEquals(3, pager.getCurrentItem());
		// From page 3, three taps reach page 0 and the fourth leaves it there, so paging back
		// stops at the first page.
		for (int i = 0; i < 4; i++) {
			reader.findViewById(R.id.imageButtonPrevContainer).performClick();
		}
		assertEquals(0, pager.getCurrentItem());

		// A drawer row tap jumps straight to that page.
		shadowOf((ListView) reader.findViewById(R.id.left_drawer)).performItemClick(7);
		assertEquals(7, pager.getCurrentItem());

		// Back returns to DuaList for the same category, sent as the string "0".
		reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(reader).getNextStartedActivity();
		assertEquals(DuaList.class.getName(), back.getComponent().getClassName());
		assertEquals("0", back.getStringExtra("duaCategory"));
	}

	@Test
	public void languageButtonSwitchesLivePagesDrawerAndImage() {
		ImageView language = reader.findViewById(R.id.imageButtonLanguage);
		assertEquals(R.drawable.bangla, shadowOf(language.getDrawable()).getCreatedFromResId());
		// One tap clears the flag and rewrites the current page and its built neighbour, page 3.
		// It also refills the drawer with Bangla titles and swaps the button to the English image.
		language.performClick();

		assertFalse(Language.english);
		DisplayFragment page = page(reader, 2);
		assertEquals(res.getStringArray(R.array.eating)[2], text(page, R.id.txtDuaTitle));
		assertEquals(res.getStringArray(R.array.arabic_dua_pronunciation_about_eating)[2], text(page, R.id.textViewPronunciation));
		assertEquals(res.getStringArray(R.array.eating_source)[2], text(page, R.id.textViewsourereference));
		assertEquals(res.getStringArray(R.array.eating)[3], text(page(reader, 3), R.id.txtDuaTitle));
		ListView drawer = reader.findViewById(R.id.left_drawer);
		assertEquals(res.getStringArray(R.array.eating)[0], drawer.getAdapter().getItem(0));
		assertEquals(R.drawable.english, shadowOf(language.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void shareSendsTheCurrentDuaAsPlainText() {
		reader.findViewById(R.id.ibShare).performClick();
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared body must hold the English title, Arabic text, pronunciation, translation and
		// source of dua 2.
		for (int id : new int[] { R.array.eng_eating, R.array.arabic_dua_about_eating, R.array.arabic_dua_pronunciation_about_eating_en,
				R.array.arabic_dua_translation_about_eating_en, R.array.eating_source_en }) {
			assertTrue(body.contains(res.getStringArray(id)[2]));
		}

		// after a rotation Android recreates the reader and its pages
		ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class, fromDuaList(0, 2)).setup().recreate().get();
		// recreate() rebuilds the activity and its fragments; both the restored page and sharing
		// must still use dua 2.
		assertEquals(res.getStringArray(R.array.eng_eating)[2], text(page(again, 2), R.id.txtDuaTitle));
		again.findViewById(R.id.ibShare).performClick();
		send = shadowOf(again).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(res.getStringArray(R.array.eng_eating)[2]));
	}

	@Test
	public void titleTapPlaysTheClipThenTheStoredRecitation() throws Exception {
		File stored = recitation("0.2.mp3");
		stored.createNewFile();
		DisplayFragment page = page(reader, 2);
		ImageView speaker = page.getView().findViewById(R.id.imageViewSpeakerButton);

		View title = page.getView().findViewById(R.id.txtDuaTitle);
		// With 0.2.mp3 stored, a tap plays the clip first and shows the pause image on the
		// speaker.
		title.performClick();
		assertTrue(page.demoPlayer.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(speaker.getDrawable()).getCreatedFromResId());

		// After 1100 ms the one-second clip has ended and mdpHadith plays the stored file.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(DataSource.toDataSource(stored.getPath()), shadowOf(page.mdpHadith).getDataSource());
		assertTrue(page.mdpHadith.isPlaying());
		// Another 1100 ms ends the recitation and puts the speaker image back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(R.drawable.speakerbutton, shadowOf(speaker.getDrawable()).getCreatedFromResId());

		// after the end a tap starts again, and the next tap stops
		title.performClick();
		assertTrue(page.demoPlayer.isPlaying());
		title.performClick();
		assertFalse(page.demoPlayer.isPlaying());

		title.performClick();
		MediaPlayer playing = page.demoPlayer;
		// moving on builds page 4; back on page 2 a tap ends page 2's own clip
		reader.findViewById(R.id.imageButtonNextContainer).performClick();
		reader.findViewById(R.id.imageButtonPrevContainer).performClick();
		title.performClick();
		// The player from the earlier tap, saved before paging, is released and its shadow reaches
		// END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

		// a corrupt recitation is skipped
		ShadowMediaPlayer.addException(DataSource.toDataSource(stored.getPath()), new IOException("corrupt"));
		// Preparing the stored file now throws, so when the clip ends mdpHadith does not start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(page.mdpHadith.isPlaying());
	}

	@Test
	public void withoutARecitationTheTapOffersDownloadOrSaysNoNetwork() {
		TextView title = page(reader, 2).getView().findViewById(R.id.txtDuaTitle);
		title.performClick();
		// Without 0.2.mp3 the tap offers a Download dialog, and the Negative button dismisses it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Download", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		title.performClick();

		ConnectivityManager connectivity = (ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the tap shows the Network dialog in place of Download.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		title.performClick();
		assertEquals("Network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void playStopButtonPlaysAndPausesTheClip() {
		DisplayFragment page = page(reader, 2);
		ImageView playStop = page.getView().findViewById(R.id.imageButtonPlayStop);
		MediaPlayer clip = page.mediaPlayer;
		// This player is loaded when the page is built, with the English raw clip of dua 2 of
		// category 0.
		assertEquals(R.raw.dua_before_eating_missed_en, shadowOf(clip).getSourceResId());

		// Each tap toggles between play and pause and shows the image for the next action.
		playStop.performClick();
		assertTrue(clip.isPlaying());
		assertEquals(R.drawable.ic_pause, shadowOf(playStop.getDrawable()).getCreatedFromResId());
		playStop.performClick();
		assertFalse(clip.isPlaying());
		assertEquals(R.drawable.ic_play, shadowOf(playStop.getDrawable()).getCreatedFromResId());
	}
}
