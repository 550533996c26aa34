/*
 * Tests MainActivity's song list, player buttons, seek bar and time texts against Robolectric's
 * shadow MediaPlayer. setUp gives every raw resource media info, since the shadow player only
 * prepares a data source it has info for, then builds the activity through resume. Tests reach the
 * activity's fields directly and tap rows with tap(). play() moves the looper clock, so the
 * player's position and the timed screen updates advance together.
 */
package com.welraro.lagubola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Each static field of R.raw holds one resource id; getInt(null) reads it because the
		// fields are static.
		for (Field track : R.raw.class.getFields()) {
			// 215000 ms is 3 min 35 s, shown as 03:35.
			addTrack(track.getInt(null), 215000);
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void addTrack(int id, int durationMs) {
		// The 0 is the preparation delay, so a prepare completes at once.
		ShadowMediaPlayer.addMediaInfo(source(id), new MediaInfo(durationMs, 0));
	}

	private static DataSource source(int id) {
		// The shadow finds a track's info only if the activity plays exactly this URI, the package
		// plus the resource id.
		return DataSource.toDataSource("android.resource://com.welraro.lagubola/" + id);
	}

	private void tap(int position) {
		// performItemClick calls the list's item click listener; idle() then runs whatever that
		// posted.
		shadowOf(activity.list).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTheSongsAndEachRowPlaysItsOwnTrack() {
		ListView list = activity.list;
		// 18 rows, positions 0 to 17; the test checks both ends.
		assertEquals(18, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		TextView first = (TextView) row.findViewById(R.id.item);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		// getCreatedFromResId gives the drawable resource the icon was made from.
		assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
		TextView last = (TextView) list.getAdapter().getView(17, null, list).findViewById(R.id.item);
		assertEquals("Arema ", first.getText().toString());
		assertEquals("Sampai Kau Bisa ( PSS ) ", last.getText().toString());

		tap(0);
		MediaPlayer arema = activity.mp;
		assertEquals(source(R.raw.arema), shadowOf(arema).getDataSource());
		assertTrue(arema.isPlaying());
		assertEquals(R.drawable.bg_1, shadowOf(activity.linHome.getBackground()).getCreatedFromResId());

		tap(17);
		// Tapping another row ends the previous player (state END) and plays through a new one, so
		// activity.mp no longer refers to arema.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(arema).getState());
		assertEquals(source(R.raw.pss_sleman_sampai_kau_bisa), shadowOf(activity.mp).getDataSource());
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.bg_18, shadowOf(activity.linHome.getBackground()).getCreatedFromResId());
	}

	private void play(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private String times() {
		// Elapsed and total joined by a space, e.g. "00:02 03:35" after 2 s of a 215 s track.
		return ((TextView) activity.findViewById(R.id.mediaTime)).getText() + " "
				+ ((TextView) activity.findViewById(R.id.mediaTime2)).getText();
	}

	@Test
	public void seekBarAndTimesFollowThePlayingSong() {
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.progress_bar);
		tap(0);
		assertEquals(215000, seekBar.getMax());
		play(2000);
		// Robolectric's frames move its clock on by 15 ms after the last tick.
		assertEquals(activity.mp.getCurrentPosition(), seekBar.getProgress(), 15);
		assertEquals("00:02 03:35", times());
	}

	@Test
	public void draggingTheSeekBarSeeksAndUpdatesTheTime() {
		SeekBar seekBar = (SeekBar) activity.findViewById(R.id.progress_bar);
		tap(0);
		for (int to : new int[] {107500, 0}) {
			seekBar.setProgress(to);
			// setProgress alone is not a user change, so the listener is called with fromUser true
			// to act as a drag.
			shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, to, true);
			// play(0) runs the posted work without moving the clock, so the position must equal
			// the target exactly.
			play(0);
			assertEquals(to, activity.mp.getCurrentPosition());
		}
		play(2000);
		assertEquals("00:01 03:35", times());
	}

	@Test
	public void buttonsControlTheSongAndLeavingPausesIt() {
		activity.btn_play.performClick();
		// With no song chosen yet these presses must not throw, and mp stays null.
		activity.btn_pause.performClick();
		activity.btn_stop.performClick();
		assertNull(activity.mp);

		tap(0);
		// As on a device, a call that the player's state does not allow throws.
		shadowOf(activity.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		play(1000);
		activity.btn_pause.performClick();
		int pausedAt = activity.mp.getCurrentPosition();
		play(1000);
		assertFalse(activity.mp.isPlaying());
		activity.btn_play.performClick();
		play(1000);
		// The 1000 ms spent paused does not count, so playing resumes from pausedAt.
		assertEquals(pausedAt + 1000, activity.mp.getCurrentPosition());
		activity.btn_stop.performClick();
		assertFalse(activity.mp.isPlaying());
		// With ASSERT set, this start passes only if the stopped player is made startable again
		// before it is started.
		activity.btn_play.performClick();
		play(1000);
		assertTrue(activity.mp.isPlaying());

		tap(1);
		// Pausing the activity, as on leaving the screen, must pause the song.
		controller.pause();
		assertFalse(activity.mp.isPlaying());
	}

	@Test
	public void aTrackOfAnHourShowsHours() {
		// Replaces setUp's info for arema with 3725000 ms, that is 1 h 2 min 5 s.
		addTrack(R.raw.arema, 3725000);
		tap(0);
		play(1000);
		// With an hour-long track both times carry hours, and the texts read "00:00:01 / 01:02:05
		// " where a short track gives "00:02 03:35".
		assertEquals("00:00:01 / 01:02:05 ", times());
	}
}
