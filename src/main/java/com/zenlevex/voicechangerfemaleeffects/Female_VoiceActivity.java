/*
 * Plays one audio file at nine playback rates, one for each listed voice preset, and shows banner
 * and interstitial ads. onCreate loads the file named by the "filename" intent extra into a
 * single-stream SoundPool and sets up two ways to play it: tapping a row goes through
 * VoiceChangerList, and tapping a row's play icon goes through VoiceChanger. Both ways share
 * soundId and streamId. Each keeps its own toggle pair, previous_listposition and listcount for
 * rows and previous_position and count for icons, so a second tap on the same entry stops
 * playback. VoiceChangerStop stops the stream, then unloads and reloads the file so later plays
 * use a fresh sound id.
 */
package com.zenlevex.voicechangerfemaleeffects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Female_VoiceActivity extends Activity {
	ListView listview;
	SoundPool sp;
	/**
	 * Both start outside 0..8, so the first tap on any entry never matches and always plays.
	 */
	int previous_position = 100, previous_listposition = 200;
	/**
	 * A value of 1 means the last tapped entry is playing; 2 means a second tap on it stopped it.
	 */
	int listcount = 1, count = 1;
	int soundId;
	// Stream id returned by the last play; stop takes this, not the sound id.
	int streamId;
	String[] category = { "Small Baby", "3 Years Baby", "10 Years Girl",
			"16 Years Girl", "21 years Girl", " 35 Years Lady", "Old Woman",
			"High Pitch Tone Girl", "Low Pitch Tone Girl" };
	/**
	 * This array is static and the icon listener changes it, so play/pause icon state is shared by
	 * every instance of this activity.
	 */
	static final int[] images = { R.drawable.play, R.drawable.play,
			R.drawable.play, R.drawable.play, R.drawable.play, R.drawable.play,
			R.drawable.play, R.drawable.play, R.drawable.play };
	static final int[] saveImg = { R.drawable.ic, R.drawable.ic, R.drawable.ic,
			R.drawable.ic, R.drawable.ic, R.drawable.ic, R.drawable.ic,
			R.drawable.ic, R.drawable.ic };
	private InterstitialAd interstitialAd;
	AdRequest adRequest;
	CustomAdapter adapter;
	String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.female_voicefreq_list);

		// Created object for InterstitialAd class
		interstitialAd = new InterstitialAd(this);

		// Defining Ad UNIT ID
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitialid));
		// Calling LoadAd() method
		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.show();

		
		
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest banner_adRequest = new AdRequest.Builder().build();
		try {
			adView.loadAd(banner_adRequest);
		} catch (Exception e) {
		}
		
		// The pool allows one stream, so at most one preset plays at a time.
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		listview = (ListView) findViewById(R.id.listView1);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fileName = extras.getString("filename");
		}
		soundId = sp.load(fileName, 0);

		listview.setAdapter(new CustomAdapter(this, saveImg, category, images));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				// Every visible row is cleared first, so only the tapped row ends up highlighted
				// green.
				clearListitems_backgrond();
				// Example: tapping row 3 plays it (previous_listposition 3, listcount 1). Tapping
				// row 3 again stops it and sets listcount to 2. A third tap takes the else branch
				// and plays it again.
				if (previous_listposition == position && listcount == 1) {
					listcount=2;
					VoiceChangerStop();
					v.setBackgroundColor(Color.TRANSPARENT);
				} else {
					listcount=1;
					previous_listposition = position;
					VoiceChangerList(position);
					v.setBackgroundColor(Color.argb(255, 81, 255, 81));
				}

			}
		});

	}

	public void clearListitems_backgrond() {
		// getChildCount covers only the row views that currently exist, not all nine entries.
		for (int i = 0; i < listview.getChildCount(); i++) {
			View view = listview.getChildAt(i);
			view.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public void VoiceChangerList(int pos) {

		// The arguments are sound id, left and right volume, priority, loop (0 plays once) and
		// rate. A rate above 1 raises pitch and speed, e.g. 1.8f for position 0, which also plays
		// its left channel at 0.1 volume. Any other position plays nothing and leaves streamId
		// unchanged.
		switch (pos) {
		case 0:
			streamId = sp.play(soundId, 0.1f, 1.0f, 0, 0, 1.8f);
			break;
		case 1:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.6f);
			break;
		case 2:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.4f);
			break;
		case 3:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.3f);
			break;
		case 4:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.25f);
			break;
		case 5:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.2f);
			break;
		case 6:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.1f);
			break;
		case 7:
			streamId = sp.play(soundId, 1, 1, 0, 0, 1.8f);
			break;
		case 8:
			streamId = sp.play(soundId, 1, 1, 0, 0, .95f);
			break;
		}

	}

	public void VoiceChangerStop() {
		// stop takes the stream id while unload takes the sound id. The reload assigns a new
		// soundId, which the next play uses.
		sp.stop(streamId);
		sp.unload(soundId);
		soundId = sp.load(fileName, 0);
	}

	/**
	 * cnt comes from the icon listener: 2 stops playback, and any other value plays the preset at
	 * pos with the same rates as VoiceChangerList.
	 */
	public void VoiceChanger(int cnt, int pos) {

		if (cnt == 2) {
			VoiceChangerStop();
		} else {

			switch (pos) {
			case 0:
				streamId = sp.play(soundId, 0.1f, 1.0f, 0, 0,
						1.8f);
				break;
			case 1:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.6f);
				break;
			case 2:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.4f);
				break;
			case 3:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.3f);
				break;
			case 4:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.25f);
				break;
			case 5:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.2f);
				break;
			case 6:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.1f);
				break;
			case 7:
				streamId = sp.play(soundId, 1, 1, 0, 0, 1.8f);
				break;
			case 8:
				streamId = sp.play(soundId, 1, 1, 0, 0, .95f);
				break;
			}
		}
	}

	
	
	@Override
	public void onBackPressed() {
		// Every icon is reset to play before leaving, because the static array would otherwise
		// keep a pause icon for the next instance.
		for (int j = 0; j < 9; j++)
			images[j] = R.drawable.play;
		sp.stop(streamId);
		sp.release();
		interstitialAd.show();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		sp.release();
		super.onDestroy();
	}

	public class CustomAdapter extends BaseAdapter {

		Context context;

		/**
		 * Only the context is kept. getView reads the outer activity's arrays, not the arguments
		 * passed here.
		 */
		public CustomAdapter(Female_VoiceActivity mainActivity,
				int[] saveimg, String[] category, int[] images) {

			context = mainActivity;
		}

		@Override
		@SuppressLint({ "InflateParams", "ViewHolder" })
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Set Object for layout interface class and get layout object from
			// it
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call, and convertView is not reused.
			View rowview = inflater.inflate(R.layout.female_voicecustom, null);
			ImageView imgSave = (ImageView) rowview
					.findViewById(R.id.imageView_save);
			TextView txtTitle = (TextView) rowview.findViewById(R.id.textView1);
			final ImageView img2playpause = (ImageView) rowview
					.findViewById(R.id.imageView1);

			imgSave.setImageResource(saveImg[position]);
			txtTitle.setText(category[position]);
			img2playpause.setImageResource(images[position]);

			img2playpause.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// All icons are reset, then only the tapped one may become pause. For example,
					// tapping icon 2 after icon 5 leaves pause only on 2.
					for (int j = 0; j < 9; j++)
						images[j] = R.drawable.play;
					// A second tap on the same icon while count is 1 sets count to 2, which
					// VoiceChanger treats as stop.
					if (previous_position == position && count == 1) {
						images[position] = R.drawable.play;
						count = 2;
					} else {
						images[position] = R.drawable.pause;
						previous_position = position;
						count = 1;
					}
					// This redraws the rows so the changed icons appear.
					CustomAdapter.this.notifyDataSetChanged();
					VoiceChanger(count, position);

				}
			});
			return rowview;
		}

		@Override
		public int getCount() {
			// There are nine rows, one per category entry, and images and saveImg are indexed by
			// the same position.
			return category.length;
		}

		@Override
		public Object getItem(int position) {
			// Click handling uses the position directly, so getItem and getItemId return fixed
			// values.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

	}

	public void SavingFunct() {

	}
}
