/*
 * Checks the reader's download path and its auto play against a local AudioServer that serves a
 * temporary folder holding only 0.2.mp3. setUp resets the shared statics through
 * ReaderTest.freshStart, writes the served file and points HTTP at the server; tearDown undoes
 * both. Each test taps a dua that has no stored recitation, confirms the Download dialog and waits
 * for the background download. It then moves the main looper's clock so one-second clips and
 * recitations run to their end. Dua 3 is absent from the server, which drives the missing-file
 * branch.
 */
package com.teldarix.dua;

import static com.teldarix.dua.ReaderTest.idle;
import static com.teldarix.dua.ReaderTest.page;
import static com.teldarix.dua.ReaderTest.recitation;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.AudioServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndAutoPlayTest {
	/**
	 * The folder whose root the server serves; JUnit creates it before each test and deletes it
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	AudioServer server;
	final byte[] recitationBytes = "recitation of 0.2".getBytes();

	@Before
	public void setUp() throws Exception {
		ReaderTest.freshStart();
		Files.write(served.newFile("0.2.mp3").toPath(), recitationBytes);
		server = new AudioServer(served.getRoot(), 0);
		// Java's standard HTTP proxy properties point at the local server, so the app's download
		// request is answered from the served folder. The byte comparison after each download
		// shows the file came from there.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
	}

	@After
	public void tearDown() {
		// Stops the server and clears both properties so that later tests send no request through
		// a stopped proxy.
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * The download finishes off the main looper, so the loop sleeps in real time and idles the
	 * main looper between checks, letting posted results run. 200 rounds of 25 ms cap the wait at
	 * about 5 s before the final assertion fails.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Moves the main looper's clock forward and runs what falls due. With freshStart's 1000 ms
	 * media, 1100 ms ends one clip and starts what follows it.
	 */
	static void play(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void confirmDownload(String title) {
		// The title check fails if a different dialog, such as Network, came up instead.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		// The idle after the Positive click runs the work the click posted, such as starting the
		// download.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** On a device a missing file fails to prepare; the test host needs to be told. */
	static void missing(String name) {
		ShadowMediaPlayer.addException(DataSource.toDataSource(recitation(name).getPath()), new IOException("missing"));
	}

	static String latestProgressMessage() {
		// Throws ClassCastException if the latest dialog is not a ProgressDialog.
		return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void pageDownloadsTheRecitationThenPlaysIt() throws Exception {
		// Opens dua 2 of category 0 with no 0.2.mp3 stored, so the title tap offers the download.
		ContainerActivity reader = Robolectric.buildActivity(ContainerActivity.class, ReaderTest.fromDuaList(0, 2)).setup().get();
		DisplayFragment page = page(reader, 2);
		File saved = recitation("0.2.mp3");

		page.getView().findViewById(R.id.txtDuaTitle).performClick();
		confirmDownload("Download");
		// After the download the clip plays first; its source is the English raw clip of dua 2.
		waitFor(() -> page.demoPlayer.isPlaying());
		assertArrayEquals(recitationBytes, Files.readAllBytes(saved.toPath()));
		assertEquals(R.raw.dua_before_eating_missed_en, shadowOf(page.demoPlayer).getSourceResId());
		play(1100);
		// 1100 ms after the one-second clip starts, mdpHadith plays the file that was just saved.
		assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(page.mdpHadith).getDataSource());
		assertTrue(page.mdpHadith.isPlaying());

		// dua 3 is not on the server
		reader.findViewById(R.id.imageButtonNextContainer).performClick();
		idle();
		DisplayFragment third = page(reader, 3);
		third.getView().findViewById(R.id.txtDuaTitle).performClick();
		confirmDownload("Download");
		waitFor(() -> third.demoPlayer.isPlaying());
		// The server has no 0.3.mp3, so nothing is saved, yet the clip still starts.
		assertFalse(recitation("0.3.mp3").exists());
		missing("0.3.mp3");
		// With the failure registered, the recitation that should follow the clip cannot be
		// prepared.
		play(1100);
		third.getView().findViewById(R.id.txtDuaTitle).performClick();
		third.getView().findViewById(R.id.txtDuaTitle).performClick();
		// The next Download confirmation ends with the progress dialog reporting the file as
		// missing.
		confirmDownload("Download");
		assertEquals("Sorry! The file does not exists.", latestProgressMessage());
	}

	@Test
	public void autoPlayDownloadsAMissingRecitation() throws Exception {
		ContainerActivity reader = Robolectric.buildActivity(ContainerActivity.class, ReaderTest.fromDuaList(0, 2)).setup().get();
		File saved = recitation("0.2.mp3");

		reader.findViewById(R.id.ibAutoScroll).performClick();
		confirmDownload("Download");
		// ContainerActivity.demoPlayer is static and freshStart sets it to null, so the check
		// guards against null before asking whether it plays.
		waitFor(() -> ContainerActivity.demoPlayer != null && ContainerActivity.demoPlayer.isPlaying());
		assertArrayEquals(recitationBytes, Files.readAllBytes(saved.toPath()));
		play(1100);
		// The recitation plays on the reader's own mdpHadith, not on a page's.
		assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(reader.mdpHadith).getDataSource());

		// after the recitation the next page, dua 3, is not on the server
		play(1100);
		// After 0.2's recitation the pager turns to page 3 by itself and, with 0.3.mp3 not stored,
		// offers the download again.
		assertEquals(3, ((ViewPager) reader.findViewById(R.id.pager)).getCurrentItem());
		confirmDownload("Download");
		waitFor(() -> ContainerActivity.demoPlayer != null && ContainerActivity.demoPlayer.isPlaying());
		assertFalse(recitation("0.3.mp3").exists());
		missing("0.3.mp3");
		play(1100);
		reader.findViewById(R.id.ibAutoScroll).performClick();
		// As with the page title, two taps on the auto button followed by a confirmation bring up
		// the missing-file message.
		reader.findViewById(R.id.ibAutoScroll).performClick();
		confirmDownload("Download");
		assertEquals("Sorry! The file does not exists.", latestProgressMessage());
	}

	@Test
	public void autoPlayGoesPageAfterPageBackToTheFirstAndStopsWhenPressedAgain() throws Exception {
		// Empty files for pages 7, 8 and 0 count as stored recitations, so no download dialog
		// interrupts. Their one-second length comes from freshStart, not from the file content.
		for (String name : new String[] { "0.7.mp3", "0.8.mp3", "0.0.mp3" }) {
			recitation(name).createNewFile();
		}
		// Starting on dua 7 of category 0, two pages before the end of its nine, exercises the
		// wrap back to page 0.
		ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, ReaderTest.fromDuaList(0, 7)).setup();
		ContainerActivity reader = controller.get();
		ViewPager pager = reader.findViewById(R.id.pager);
		ImageView auto = reader.findViewById(R.id.ibAutoScroll);

		auto.performClick();
		// Turning auto play on shows the autoscroll image and plays audioDuaEnglish[0][7] on
		// autoPlayer.
		assertEquals(R.drawable.autoscroll, shadowOf(auto.getDrawable()).getCreatedFromResId());
		assertEquals(DisplayFragment.audioDuaEnglish[0][7], shadowOf(reader.autoPlayer).getSourceResId());
		assertTrue(reader.autoPlayer.isPlaying());
		play(1100);
		assertEquals(DataSource.toDataSource(recitation("0.7.mp3").getPath()), shadowOf(reader.autoPlayer).getDataSource());
		// A clip and its recitation take about 2 s. This second 1100 ms step turns to page 8 and
		// loads that page's clip.
		play(1100);
		assertEquals(8, pager.getCurrentItem());
		assertEquals(DisplayFragment.audioDuaEnglish[0][8], shadowOf(reader.autoPlayer).getSourceResId());
		// 2200 ms covers page 8's clip and recitation; since page 8 is the last of nine, the pager
		// wraps to page 0.
		play(2200);
		assertEquals(0, pager.getCurrentItem());

		// Turning auto play off lets page 0 finish its clip and recitation but stops the paging,
		// so after 2200 ms the pager stays on 0 and nothing plays.
		auto.performClick();
		assertEquals(R.drawable.autoscrolloff, shadowOf(auto.getDrawable()).getCreatedFromResId());
		play(1100);
		assertEquals(DataSource.toDataSource(recitation("0.0.mp3").getPath()), shadowOf(reader.autoPlayer).getDataSource());
		play(2200);
		assertEquals(0, pager.getCurrentItem());
		assertFalse(reader.autoPlayer.isPlaying());

		// started again while its clip plays, the earlier player goes first
		auto.performClick();
		MediaPlayer first = reader.autoPlayer;
		// Turning auto play off and on again while the first player is active releases that player
		// before a new one starts.
		auto.performClick();
		auto.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(reader.autoPlayer.isPlaying());
		// leaving the reader ends auto play
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(reader.autoPlayer).getState());
	}
}
