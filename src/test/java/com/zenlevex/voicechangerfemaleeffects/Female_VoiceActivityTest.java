/*
 * Tests Female_VoiceActivity under Robolectric, with a SoundPool shadow that gives each play a
 * fresh stream id and records every stop. Each test builds the activity with a recording path and
 * then taps list rows or their play buttons. It checks the rate and volume of each playback made
 * from that path, which streams get stopped, and which play or pause icon each row shows.
 */
package com.zenlevex.voicechangerfemaleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", shadows = Female_VoiceActivityTest.StreamSoundPool.class)
public class Female_VoiceActivityTest {
	/** Hands out a new stream id for each play, apart from sound ids, and records the stops. */
	@Implements(SoundPool.class)
	public static class StreamSoundPool extends ShadowSoundPool {
		/**
		 * Starts at 100, so the first play returns stream 101, the id the stop assertions expect.
		 */
		int streams = 100;
		final List<Integer> stopped = new ArrayList<>();

		@Override
		@Implementation
		protected int _play(int soundID, float leftVolume, float rightVolume, int priority,
				int loop, float rate) {
			// Calling super keeps ShadowSoundPool's record of playbacks per path, which lastPlay
			// reads.
			super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
			return ++streams;
		}

		@Implementation
		protected void stop(int streamID) {
			// Only records the id; super is not called.
			stopped.add(streamID);
		}
	}

	static final String FILE = "/sdcard/recording.3gp";
	Female_VoiceActivity activity;
	StreamSoundPool pool;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Female_VoiceActivity.class,
				new Intent().putExtra("filename", FILE)).setup().get();
		pool = (StreamSoundPool) shadowOf(activity.sp);
	}

	View row(int position) {
		// Runs pending main-looper work so layout and any icon updates are done before the row is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.listview.getChildAt(position);
	}

	int icon(int position) {
		ImageView button = row(position).findViewById(R.id.imageView1);
		// Identifies the icon by the resource id its drawable was made from.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	Playback lastPlay(int plays) {
		// Asserting the exact count means a later call with the same count also proves that no
		// extra play happened.
		assertEquals(plays, pool.getPathPlaybacks(FILE).size());
		return pool.getPathPlaybacks(FILE).get(plays - 1);
	}

	@Test
	public void opensWithTheNineEffectsEachReadyToPlay() {
		assertEquals(9, activity.listview.getChildCount());
		for (int i = 0; i < 9; i++) {
			TextView title = row(i).findViewById(R.id.textView1);
			assertEquals(activity.category[i], title.getText().toString());
			assertEquals(R.drawable.play, icon(i));
		}
	}

	@Test
	public void rowTapPlaysAtItsRateSecondTapStopsThirdPlaysAgain() {
		activity.listview.performItemClick(row(0), 0, 0);
		assertEquals(1.8f, lastPlay(1).rate, 0);
		assertEquals(0.1f, lastPlay(1).leftVolume, 0);
		int sound = activity.soundId;
		activity.listview.performItemClick(row(0), 0, 0);
		assertNotEquals(sound, activity.soundId);
		lastPlay(1);
		// Stream 101 came from the first play, so the second tap stopped that stream.
		assertEquals(List.of(101), pool.stopped);
		activity.listview.performItemClick(row(0), 0, 0);
		assertEquals(activity.soundId, lastPlay(2).soundId);
	}

	@Test
	public void playButtonPlaysAtItsRateShowingPauseThenStops() {
		row(8).findViewById(R.id.imageView1).performClick();
		assertEquals(0.95f, lastPlay(1).rate, 0);
		for (int i = 0; i < 9; i++)
			assertEquals(i == 8 ? R.drawable.pause : R.drawable.play, icon(i));
		row(8).findViewById(R.id.imageView1).performClick();
		lastPlay(1);
		assertEquals(List.of(101), pool.stopped);
		assertEquals(R.drawable.play, icon(8));
	}

	@Test
	public void backResetsEveryIconToPlayAndFinishes() {
		row(3).findViewById(R.id.imageView1).performClick();
		activity.onBackPressed();
		for (int image : Female_VoiceActivity.images)
			assertEquals(R.drawable.play, image);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void opensTheListWithoutAFilename() {
		// No filename extra: the list must still fill with all nine effects.
		activity = Robolectric.buildActivity(Female_VoiceActivity.class).setup().get();
		assertEquals(9, activity.listview.getAdapter().getCount());
	}
}
