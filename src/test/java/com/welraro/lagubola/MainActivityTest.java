package com.welraro.lagubola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		for (Field track : R.raw.class.getFields()) {
			addTrack(track.getInt(null), 215000);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void addTrack(int id, int durationMs) {
		ShadowMediaPlayer.addMediaInfo(source(id), new MediaInfo(durationMs, 0));
	}

	private static DataSource source(int id) {
		return DataSource.toDataSource("android.resource://com.welraro.lagubola/" + id);
	}

	private void tap(int position) {
		shadowOf(activity.list).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsTheSongsAndEachRowPlaysItsOwnTrack() {
		ListView list = activity.list;
		assertEquals(18, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		TextView first = (TextView) row.findViewById(R.id.item);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
		TextView last = (TextView) list.getAdapter().getView(17, null, list).findViewById(R.id.item);
		assertEquals("Arema ", first.getText().toString());
		assertEquals("Sampai Kau Bisa ( PSS ) ", last.getText().toString());

		tap(0);
		MediaPlayer arema = activity.mp;
		assertEquals(source(R.raw.arema), shadowOf(arema).getDataSource());
		assertTrue(arema.isPlaying());
		assertEquals(R.drawable.bg_1, shadowOf(activity.lin1.getBackground()).getCreatedFromResId());

		tap(17);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(arema).getState());
		assertEquals(source(R.raw.pss_sleman_sampai_kau_bisa), shadowOf(activity.mp).getDataSource());
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.bg_18, shadowOf(activity.lin1.getBackground()).getCreatedFromResId());
	}
}
