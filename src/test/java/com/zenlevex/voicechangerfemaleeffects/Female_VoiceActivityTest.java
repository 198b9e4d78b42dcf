package com.zenlevex.voicechangerfemaleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSoundPool.Playback;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Female_VoiceActivityTest {
	static final String FILE = "/sdcard/recording.3gp";
	Female_VoiceActivity activity;
	ShadowSoundPool pool;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Female_VoiceActivity.class,
				new Intent().putExtra("filename", FILE)).setup().get();
		pool = shadowOf(activity.sp);
	}

	View row(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.listview.getChildAt(position);
	}

	int icon(int position) {
		ImageView button = (ImageView) row(position).findViewById(R.id.imageView1);
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	Playback lastPlay(int plays) {
		assertEquals(plays, pool.getPathPlaybacks(FILE).size());
		return pool.getPathPlaybacks(FILE).get(plays - 1);
	}

	@Test
	public void opensWithTheNineEffectsEachReadyToPlay() {
		assertEquals(9, activity.listview.getChildCount());
		for (int i = 0; i < 9; i++) {
			TextView title = (TextView) row(i).findViewById(R.id.textView1);
			assertEquals(activity.category[i], title.getText().toString());
			assertEquals(R.drawable.play, icon(i));
		}
	}

	@Test
	public void rowTapPlaysAtItsRateSecondTapStopsThirdPlaysAgain() {
		activity.listview.performItemClick(row(0), 0, 0);
		assertEquals(1.8f, lastPlay(1).rate, 0);
		assertEquals(0.1f, lastPlay(1).leftVolume, 0);
		int sound = activity.explosion;
		activity.listview.performItemClick(row(0), 0, 0);
		assertNotEquals(sound, activity.explosion);
		lastPlay(1);
		activity.listview.performItemClick(row(0), 0, 0);
		assertEquals(activity.explosion, lastPlay(2).soundId);
	}

	@Test
	public void playButtonPlaysAtItsRateShowingPauseThenStops() {
		row(8).findViewById(R.id.imageView1).performClick();
		assertEquals(0.95f, lastPlay(1).rate, 0);
		for (int i = 0; i < 9; i++)
			assertEquals(i == 8 ? R.drawable.pause : R.drawable.play, icon(i));
		row(8).findViewById(R.id.imageView1).performClick();
		lastPlay(1);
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
		activity = Robolectric.buildActivity(Female_VoiceActivity.class).setup().get();
		assertEquals(9, activity.listview.getAdapter().getCount());
	}
}
