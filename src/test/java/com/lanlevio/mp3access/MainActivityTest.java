/*
 * Robolectric tests drive each MainActivity through its views, popup menus and dialogs, then check
 * the shared File_Manager fields and the shadow players. The parameterized runner runs every test
 * once for each class name that activities() returns. start() builds that activity, makes a small
 * external-storage tree of files and registers media info, so the shadow players can prepare the
 * songs and the two station URLs. Helpers click, pick popup items, choose dialog items and step
 * the main looper, and each station pick ends in awaitWorkers, which joins new threads before
 * draining the looper. Two shadows, enabled per test through @Config, supply equalizer presets and
 * a recorder that fails on demand.
 */
package com.lanlevio.mp3access;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * What the main screen does and the rules it rests on, run for both MainActivity classes.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected data source after picking itemRdTitle01; start() registers an hour of media for it
	 * so its player can prepare.
	 */
	static final String STATION = "https://vh11367x.out.airtime.pro/vh11367x_a";
	/**
	 * Title that the marquee must repeat 128 times once itemRdTitle01 plays.
	 */
	static final String STATION_TITLE = "Airtime Pro vh11367x";
	/**
	 * Expected data source after picking itemRdTitle1, registered the same way.
	 */
	static final String STATION_2 = "https://mp3.cbn.com/stream/southerngospel128?app=onlineradiobox";

	/**
	 * Each row is one constructor argument, and the name pattern puts the class name into each
	 * test's name.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> activities() {
		// Both classes must extend File_Manager, since start() casts the built activity to it.
		return Arrays.asList(new Object[] {"com.lanlevio.mp3access.MainActivity"},
				new Object[] {"com.dradaza.radioplayer.mp_v3.MainActivity"});
	}

	/**
	 * Fully qualified class under test, also turned into the expected AdActivity name.
	 */
	final String name;
	/**
	 * Kept so a test can drive the lifecycle on past setup().
	 */
	ActivityController<? extends Activity> controller;
	/**
	 * The activity from controller.get(), typed as File_Manager so this same-package test can read
	 * its protected fields.
	 */
	File_Manager activity;
	File storage;
	/**
	 * Every MediaPlayer created during a test, gathered by the create listener so
	 * onlyCurrentPlayerLeft can check the others were released.
	 */
	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	public MainActivityTest(String name) {
		this.name = name;
	}

	/**
	 * The listener is set before setup(), so any player the activity makes while starting is
	 * recorded too.
	 */
	@Before
	public void start() throws Exception {
		// The host's players behave as a device's do: a call in a wrong state fails.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			players.add(player);
		});
		// setup() takes the activity through create, start, resume and visible, so its views are
		// laid out and its start-up permission request is recorded.
		controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup();
		activity = (File_Manager) controller.get();
		storage = Environment.getExternalStorageDirectory();
		// The root gets one folder, one mp3 and one text file, so the root menu lists Music and
		// top.mp3 and leaves notes.txt out.
		new File(storage, "Music").mkdirs();
		song("top.mp3");
		song("Music/song.mp3");
		new File(storage, "notes.txt").createNewFile();
		// Only these two stations get media info, and a data source without any can't be prepared,
		// which the itemRdTitle02 test relies on.
		for (String station : new String[] {STATION, STATION_2}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station),
					new ShadowMediaPlayer.MediaInfo(3600000, 0));
		}
	}

	// ---- helpers ----

	void song(String path) throws Exception {
		// The empty file is registered as 60000 ms of media, which is where the expected mp3_Len
		// comes from.
		File file = new File(storage, path);
		file.createNewFile();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main thread, such as dialogs and toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets ms pass in steps, so that a task posted by a task runs in the same span. */
	void idle(long ms) {
		// Steps of 100 ms round ms up: 250 gives steps at 0, 100 and 200, so 300 ms pass.
		for (long step = 0; step < ms; step += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	int background(int id) {
		// Compares the resource id the background was created from, so assertions can name
		// drawables.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	boolean pick(int itemId) {
		// Calls the latest popup's listener directly, as a tap on the item would, and returns its
		// boolean.
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
	}

	void radioOn() {
		// The first tap only opens the ad screen, and the second switches the radio on.
		click(R.id.btn_off);
		click(R.id.btn_off);
	}

	/** Picks the stations in turn, then waits for the worker threads that prepare their players. */
	void playStation(int... itemIds) throws Exception {
		// The snapshot is taken before the picks, so only threads started afterwards are joined.
		Thread[] before = threads();
		for (int itemId : itemIds) {
			pick(itemId);
		}
		awaitWorkers(before);
	}

	/** Joins the threads started since before, then runs what they handed to the main thread. */
	void awaitWorkers(Thread[] before) throws Exception {
		for (Thread thread : threads()) {
			if (!Arrays.asList(before).contains(thread)) {
				// Any thread missing from the snapshot is joined, whoever started it, and each
				// join gives up after 10 s.
				thread.join(10000);
			}
		}
		// Main-thread work that the workers posted only runs here, and the assertions after
		// playStation depend on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every player but the current one has been released. */
	void onlyCurrentPlayerLeft() {
		for (MediaPlayer player : players) {
			// Compares by identity, so with mediaplayer null every recorded player must be in END.
			if (player != activity.mediaplayer) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			}
		}
	}

	void playingStation() throws Exception {
		radioOn();
		playStation(R.id.itemRdTitle01);
	}

	static Thread[] threads() {
		// Every live thread at the moment of the call, taken from the JVM's stack-trace map.
		return Thread.getAllStackTraces().keySet().toArray(new Thread[0]);
	}

	AlertDialog dialog() {
		// Latest alert dialog shown by anyone, or null if none was; the file menu and the loading
		// dialog both land here.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	List<CharSequence> items() {
		return Arrays.asList(shadowOf(dialog()).getItems());
	}

	void chooseItem(String item) {
		// Looks the item up by label, because positions shift by one when ".." heads the list.
		shadowOf(dialog()).clickOnItem(items().indexOf(item));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void playSong() {
		// Opens the file menu at the root, enters Music and plays song.mp3, leaving intdir at 1.
		click(R.id.btn_playfile);
		chooseItem("Music");
		chooseItem("song.mp3");
	}

	void writeNum(String text) throws Exception {
		File folder = new File(storage, "Recorded Audio");
		folder.mkdirs();
		Files.write(new File(folder, "Num.txt").toPath(), text.getBytes());
	}

	/** Taps btn_rec and grants the microphone as the host would. */
	void record() {
		// btn_rec asks with request code 2, and calling the result by hand grants the microphone.
		click(R.id.btn_rec);
		activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.RECORD_AUDIO},
				new int[] {PERMISSION_GRANTED});
	}

	String numTxt() throws Exception {
		return new String(Files.readAllBytes(new File(storage, "Recorded Audio/Num.txt").toPath()));
	}

	/** The loop dialog's views, in the order Dial_Loop_Music adds them. */
	View loopView(int index) {
		// The dialog's view is a ScrollView around one LinearLayout, and index counts that
		// layout's children.
		ScrollView scroll = (ScrollView) shadowOf(dialog()).getView();
		return ((LinearLayout) scroll.getChildAt(0)).getChildAt(index);
	}

	void seek(int index, int progress) {
		SeekBar bar = (SeekBar) loopView(index);
		bar.setProgress(progress);
		// After setting the progress, calls onStopTrackingTouch as the end of a drag would.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches public methods, inherited ones included, by name and argument count only, so the
	 * first overload with a matching count is invoked.
	 */
	static Object call(Object target, String method, Object... args) throws Exception {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == args.length) {
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	/** Equalizer presets for the host: Robolectric's own equalizer has none. */
	@Implements(Equalizer.class)
	public static class ThreePresets extends ShadowEqualizer {
		@Override
		protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
			// A parameter is matched by its bytes: the count query is the parameter id alone and
			// gets 3.
			if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_GET_NUM_OF_PRESETS)))) {
				return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 3)));
			}
			// A name query is the parameter id followed by the index, and its answer is "Preset 0"
			// to "Preset 2".
			for (int i = 0; i < 3; i++) {
				byte[] key = AudioEffect.concatArrays(AudioEffect.intToByteArray(Equalizer.PARAM_GET_PRESET_NAME),
						AudioEffect.intToByteArray(i));
				if (parameter.equals(ByteBuffer.wrap(key))) {
					return Optional.of(ByteBuffer.wrap(("Preset " + i).getBytes()));
				}
			}
			// Any other parameter keeps the base shadow's answer.
			return super.getDefaultParameter(parameter);
		}
	}

	/** A microphone that fails: start() as when it is busy, stop() as when nothing was captured yet. */
	@Implements(MediaRecorder.class)
	public static class FailingRecorder extends ShadowMediaRecorder {
		/**
		 * Set by a test before the call that should fail; any value other than "start" or "stop"
		 * lets both calls through.
		 */
		static String failing = "";

		@Implementation
		@Override
		protected void start() {
			if (failing.equals("start")) {
				throw new RuntimeException("start failed.");
			}
			super.start();
		}

		@Implementation
		@Override
		protected void stop() {
			if (failing.equals("stop")) {
				throw new RuntimeException("stop failed.");
			}
			super.stop();
		}
	}

	// ---- what the screen does ----

	@Test
	public void startShowsMainScreenAndAsksForStorage() {
		// Right after setup only the main layout shows, and the marquee's TextView is selected,
		// which Android needs before it scrolls.
		assertEquals(View.VISIBLE, visibility(R.id.rlmain));
		assertEquals(View.INVISIBLE, visibility(R.id.rlweb));
		assertEquals(View.GONE, visibility(R.id.rlwelcome));
		assertTrue(activity.findViewById(R.id.txt_marquee).isSelected());
		// Code 1 is the storage request made at start, and a denial shows the toast below.
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PERMISSION_DENIED});
		assertEquals("Please enable permission in settings for best performance.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void powerOpensAdFirstThenSwitchesRadio() {
		// The ad screen's class is the AdActivity of the package under test, and the radio stays
		// off.
		click(R.id.btn_off);
		Intent ad = shadowOf(activity).getNextStartedActivity();
		assertEquals(name.replace("MainActivity", "AdActivity"), ad.getComponent().getClassName());
		assertEquals("Turn On", text(R.id.txt_turnoff));

		// The second tap turns the radio on and shows the station popup.
		click(R.id.btn_off);
		assertEquals("Turn Off", text(R.id.txt_turnoff));
		assertEquals(R.drawable.radio_on_btn, background(R.id.btn_off));
		assertEquals(R.drawable.radio_on_btn, background(R.id.btn_radio));
		assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());

		// The third tap turns the radio off and blanks the web view.
		click(R.id.btn_off);
		assertEquals("Turn On", text(R.id.txt_turnoff));
		assertEquals(R.drawable.radio_off_btn, background(R.id.btn_off));
		assertEquals("about:blank", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void adScreenShowsBannerAndReturnsWithBack() throws Exception {
		click(R.id.btn_off);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Built with the started intent, so it starts as the system would start it.
		Activity ad = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		ViewGroup content = ad.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof AdView);
		ad.onBackPressed();
		assertTrue(ad.isFinishing());
	}

	@Test
	public void stationPlaysAndClosesLoadingDialog() throws Exception {
		radioOn();
		// itemRd1 is handled (true) but shows no dialog.
		assertTrue(pick(R.id.itemRd1));
		assertNull(dialog());

		playStation(R.id.itemRdTitle01);
		String marquee = text(R.id.txt_marquee);
		// A split with limit -1 keeps trailing empties, so the count of pieces minus one is the
		// count of occurrences; "a  ** T  ** T" gives 3 pieces, 2 occurrences.
		assertEquals(128, marquee.split("  \\*\\* " + STATION_TITLE, -1).length - 1);
		assertTrue(marquee.endsWith(" **"));
		assertEquals("Live Radio Stream", shadowOf(dialog()).getTitle());
		assertTrue(dialog().isShowing());
		assertTrue(activity.mediaplayer.isPlaying());
		assertEquals(DataSource.toDataSource(STATION), shadowOf(activity.mediaplayer).getDataSource());
		// Once the stream plays, the loading dialog closes by itself within 3 s.
		idle(3000);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void mainMenuOpensEachPanelAndExits() {
		int[] panels = {R.id.rlwelcome, R.id.rlhow_to, R.id.rlprivacy, R.id.rlhelp, R.id.rlabout};
		for (int i = 0; i < panels.length; i++) {
			click(R.id.btn_menu);
			assertTrue(pick(R.id.itemMnu1));
			// pick(i) finds the item with id i, so the submenu's ids must run 0 to 4 for the
			// panels and 5 for exit.
			pick(i);
			assertEquals(View.GONE, visibility(R.id.rlmain));
			assertEquals(View.VISIBLE, visibility(panels[i]));
		}
		click(R.id.btn_menu);
		pick(5);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returnHomeShowsMainAndHidesPanels() {
		click(R.id.btn_menu);
		pick(2);
		ViewGroup privacy = activity.findViewById(R.id.rlprivacy);
		// Each panel's first child is taken as its control back home.
		privacy.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.rlmain));
		for (int id : new int[] {R.id.rlwelcome, R.id.rlhow_to, R.id.rlprivacy, R.id.rlhelp, R.id.rlabout}) {
			assertEquals(View.GONE, visibility(id));
		}
	}

	@Test
	public void recordAsksThenRecordsNumberedFileAndStops() throws Exception {
		click(R.id.btn_rec);
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
		// Nothing is created on disk before the microphone is granted.
		assertFalse(new File(storage, "Recorded Audio").exists());

		record();
		// With no Num.txt the counter starts at 0.
		assertEquals("0", numTxt());
		assertEquals("Recording Started ", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.red_button, background(R.id.btn_rec));

		click(R.id.btn_rec);
		assertEquals("Recording Stopped. Saved in Recorded Audio Folder ", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.radio_off_btn, background(R.id.btn_rec));
	}

	@Test
	@Config(shadows = ThreePresets.class)
	public void equalizerAppliesNextPresetToPlayer() {
		// Without a playing file the label stays "Preset", as harmlessMistakesChangeNothing shows.
		playSong();
		click(R.id.btn_equalizer);
		assertEquals("Preset 0", text(R.id.txt_equalizer));
		click(R.id.btn_equalizer);
		assertEquals("Preset 1", text(R.id.txt_equalizer));
	}

	@Test
	public void playFileOpensMenuPlaysAndStops() {
		radioOn();
		playSong();
		// Starting a file switches the radio off, even though radioOn turned it on.
		assertEquals("Turn On", text(R.id.txt_turnoff));
		assertTrue(activity.mediaplayer.isPlaying());
		assertEquals(1, activity.intPlay_File_State);
		assertEquals(new File(storage, "Music/song.mp3").getPath(), activity.strMusic_Path);
		assertEquals(60000, activity.mp3_Len);

		// A second tap while a file plays stops and releases the player.
		click(R.id.btn_playfile);
		assertNull(activity.mediaplayer);
		assertEquals(0, activity.intPlay_File_State);
	}

	@Test
	public void loopDialogLoopsAndReplaysAtSpeed() {
		playSong();
		click(R.id.btn_loop);
		loopView(0).performClick();
		loopView(2).performClick();
		// Index 6 is the speed bar, where progress 10 gives speed 2.0.
		seek(6, 10);
		// Indices 19 and 21 are the loop start and end in ms, here 10 s to 20 s.
		seek(19, 10000);
		seek(21, 20000);
		Object player = activity.mediaplayer;
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(R.drawable.green_on, background(R.id.btn_loop));
		// OK replays through a new player instead of adjusting the old one.
		assertNotSame(player, activity.mediaplayer);
		assertEquals(2f, activity.flmp3_Speed, 0.001f);
		assertTrue(activity.mediaplayer.isPlaying());

		idle(2000);
		// Replay begins at the loop start: two seconds on, the position is under 10100.
		assertTrue(activity.mediaplayer.getCurrentPosition() - 10000 < 100);
		idle(30000);
		// Thirty more seconds never pass 24000, so playback returns to the start instead of
		// running on to 60000.
		assertTrue(activity.mediaplayer.getCurrentPosition() <= 24000);

		player = activity.mediaplayer;
		click(R.id.btn_loop);
		// Cancel keeps the current player and the loop button's look.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertSame(player, activity.mediaplayer);
		assertEquals(R.drawable.green_on, background(R.id.btn_loop));
	}

	@Test
	public void webPageShowsLayerBridgesAndHidesOnTouch() throws Exception {
		String url = "http://localhost/radio";
		// Play_Music takes a view and a URL, and a null view is enough for it.
		call(activity, "Play_Music", null, url);
		WebView web = activity.findViewById(R.id.webview);
		assertEquals(View.VISIBLE, visibility(R.id.rlweb));
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getDomStorageEnabled());

		// The page reaches the activity through the bridge named Android: getStrValue echoes its
		// key, Radio_Url_Id is empty here and strTest toasts its text.
		Object bridge = shadowOf(web).getJavascriptInterface("Android");
		assertEquals("[links]", call(bridge, "getStrValue", "[links]"));
		assertEquals("", call(bridge, "Radio_Url_Id"));
		call(bridge, "strTest", "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		// A finished page leads to a javascript: URL being loaded within 2.5 s.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		idle(2500);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));

		// A touch hides the web layer within 2 s.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		idle(2000);
		assertEquals(View.INVISIBLE, visibility(R.id.rlweb));
	}

	@Test
	public void exitStopsRecordingFileAndPage() throws Exception {
		record();
		playSong();
		click(R.id.btn_exit);
		assertEquals("Recording Stopped. Saved in Recorded Audio Folder ", ShadowToast.getTextOfLatestToast());
		assertNull(activity.mediaplayer);
		assertEquals("about:blank", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyStopsPlayingStation() throws Exception {
		playingStation();
		// Pausing, stopping and destroying the activity releases the station's player.
		controller.pause().stop().destroy();
		assertNull(activity.mediaplayer);
	}

	// ---- the rules it rests on ----

	@Test
	public void turningOffReleasesStationAlsoWhileItIsPrepared() throws Exception {
		playingStation();
		// Turning off releases the playing station and leaves no older player alive.
		click(R.id.btn_off);
		assertNull(activity.mediaplayer);
		onlyCurrentPlayerLeft();

		// Turns on again, picks a station and turns off while the worker still prepares it, so no
		// player survives once the worker ends.
		click(R.id.btn_off);
		Thread[] before = threads();
		pick(R.id.itemRdTitle01);
		click(R.id.btn_off);
		awaitWorkers(before);
		assertNull(activity.mediaplayer);
		onlyCurrentPlayerLeft();
	}

	@Test
	public void newStationReleasesTheOldAndOnlyTheLastPicked() throws Exception {
		playingStation();
		playStation(R.id.itemRdTitle1);
		assertEquals(DataSource.toDataSource(STATION_2), shadowOf(activity.mediaplayer).getDataSource());
		assertTrue(activity.mediaplayer.isPlaying());
		onlyCurrentPlayerLeft();

		// With two quick picks only the second station plays, and the first one's player is
		// released too.
		playStation(R.id.itemRdTitle01, R.id.itemRdTitle1);
		assertEquals(DataSource.toDataSource(STATION_2), shadowOf(activity.mediaplayer).getDataSource());
		assertTrue(activity.mediaplayer.isPlaying());
		onlyCurrentPlayerLeft();
	}

	@Test
	@Config(shadows = FailingRecorder.class)
	public void failingRecorderShowsErrorAndStopsWithoutCrash() throws Exception {
		// With start failing, the error is toasted and the next tap still sets the button back to
		// off.
		FailingRecorder.failing = "start";
		record();
		assertEquals("java.lang.RuntimeException: start failed.", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_rec);
		assertEquals(R.drawable.radio_off_btn, background(R.id.btn_rec));

		// With stop failing, the stop tap still reports the save and resets the button.
		FailingRecorder.failing = "stop";
		click(R.id.btn_rec);
		click(R.id.btn_rec);
		assertEquals("Recording Stopped. Saved in Recorded Audio Folder ", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.radio_off_btn, background(R.id.btn_rec));
	}

	@Test
	public void recordingCounterFromNumTxt() throws Exception {
		// A count of 4 in Num.txt makes the next recording number 5.
		writeNum("4");
		record();
		assertEquals("5", numTxt());
		click(R.id.btn_rec);
		// Text that isn't a number restarts the count, and "1" is written.
		writeNum("x");
		click(R.id.btn_rec);
		assertEquals("1", numTxt());
		click(R.id.btn_rec);
		// An empty file is left empty, and the toast reads Initializing Recording.
		writeNum("");
		click(R.id.btn_rec);
		assertEquals("", numTxt());
		assertEquals(" Initializing Recording ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void speedAndPitchMapToOneToFourOrAQuarter() {
		click(R.id.btn_loop);
		// Progress p gives 1 + p/10, so 10 gives 2.0; the toggle at index 8 then quarters it to
		// 0.5.
		seek(6, 10);
		assertEquals("Playback Speed: 2.0", ((TextView) loopView(5)).getText().toString());
		loopView(8).performClick();
		assertEquals(0.5f, activity.flmp3_Speed, 0.001f);
		// With the quarter still on, 30 gives 4.0 × 0.25 = 1.0.
		seek(6, 30);
		assertEquals(1f, activity.flmp3_Speed, 0.001f);
		// The pitch bar at index 10 follows the same rule: 20 gives 3.0.
		seek(10, 20);
		assertEquals(3f, activity.flmp3_Pitch, 0.001f);
		// Index 12 quarters the pitch to 0.75, and index 11 brings back 3.0.
		loopView(12).performClick();
		assertEquals(0.75f, activity.flmp3_Pitch, 0.001f);
		loopView(11).performClick();
		assertEquals(3f, activity.flmp3_Pitch, 0.001f);
	}

	@Test
	public void loopEndIsKeptAfterStart() {
		playSong();
		click(R.id.btn_loop);
		// An end set before the start moves to one past the start: start 5000 with end 3000 gives
		// 5001.
		seek(19, 5000);
		seek(21, 3000);
		assertEquals(5001, ((SeekBar) loopView(21)).getProgress());
	}

	@Test
	@Config(shadows = ThreePresets.class)
	public void equalizerWrapsAfterLastPreset() {
		playSong();
		click(R.id.btn_equalizer);
		// The first tap shows the off background and the next the on one; after Preset 2 the list
		// wraps to Preset 0.
		assertEquals(R.drawable.radio_off_btn, background(R.id.btn_equalizer));
		click(R.id.btn_equalizer);
		assertEquals(R.drawable.radio_on_btn, background(R.id.btn_equalizer));
		click(R.id.btn_equalizer);
		assertEquals("Preset 2", text(R.id.txt_equalizer));
		assertEquals(R.drawable.radio_on_btn, background(R.id.btn_equalizer));
		click(R.id.btn_equalizer);
		assertEquals("Preset 0", text(R.id.txt_equalizer));
	}

	@Test
	public void loadingDialogClosesAfterFifteenPollsWithoutStream() throws Exception {
		radioOn();
		// itemRdTitle02's URL has no media info here, so its player can't be prepared and is
		// released.
		playStation(R.id.itemRdTitle02);
		assertNull(activity.mediaplayer);
		onlyCurrentPlayerLeft();
		// The dialog stays up through 42 s of polling and is closed by 45 s.
		idle(42000);
		assertTrue(dialog().isShowing());
		idle(3000);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void fileMenuListsFoldersAndMp3sAndGoesUp() {
		// Only folders and mp3 files are listed, sorted; ".." heads a subfolder, and going up
		// brings intdir back to 0.
		click(R.id.btn_playfile);
		assertEquals(Arrays.asList("Music", "top.mp3"), items());
		chooseItem("Music");
		assertEquals(Arrays.asList("..", "song.mp3"), items());
		chooseItem("..");
		assertEquals(Arrays.asList("Music", "top.mp3"), items());
		assertEquals(0, activity.intdir);
	}

	@Test
	public void stopMusicFileLeavesPlayingStation() throws Exception {
		playingStation();
		// Stop_Music_File acts only while a file plays, so the station keeps playing.
		activity.Stop_Music_File();
		assertTrue(activity.mediaplayer.isPlaying());
	}

	@Test
	public void harmlessMistakesChangeNothing() throws Exception {
		String marquee = text(R.id.txt_marquee);
		// An empty text leaves the marquee as it was.
		call(activity, "Text_Scroll", null, "");
		assertEquals(marquee, text(R.id.txt_marquee));

		// An empty URL doesn't show the web layer.
		call(activity, "Play_Music", null, "");
		assertEquals(View.INVISIBLE, visibility(R.id.rlweb));

		click(R.id.btn_rec);
		// A denied microphone gives a toast and creates no folder.
		activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.RECORD_AUDIO},
				new int[] {PERMISSION_DENIED});
		assertEquals("Please enable permission in settings for best performance.",
				ShadowToast.getTextOfLatestToast());
		assertFalse(new File(storage, "Recorded Audio").exists());

		// Without a playing file the equalizer label stays "Preset".
		click(R.id.btn_equalizer);
		assertEquals("Preset", text(R.id.txt_equalizer));
	}
}
