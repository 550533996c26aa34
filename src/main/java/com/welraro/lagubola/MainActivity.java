/*
 * Plays one of eighteen bundled songs picked from a list, with play, pause and stop buttons, a
 * seek bar and time labels, and shows StartApp ads. onCreate first settles ad consent: a stored
 * flag decides whether the SDK starts at once or only after the user answers a consent dialog. In
 * both cases a single native ad is then requested. A list tap goes through managerOfSound, which
 * replaces the shared MediaPlayer mp and starts it. onPrepared and the self-reposting
 * onEverySecond runnable then keep the seek bar and labels in step with mp, onPause pauses
 * playback and onDestroy releases the player.
 */
package com.welraro.lagubola;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class MainActivity extends Activity implements MediaPlayer.OnPreparedListener  {
	
	Button btn_stop,btn_play,btn_pause;
	
	/**
	 * Key in this activity's private preferences that records an answered consent dialog. While it
	 * is false or absent, every launch shows the dialog again.
	 */
	private static final String SHARED_PREFS_GDPR_SHOWN = "gdpr_dialog_was_shown";
	
	private TextView judul;
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	LinearLayout linHome;
	
	/**
	 * Receives the result of the native ad request made in onCreate. On success it takes only the
	 * first ad in the list and adds its image and title (white, one leading space, two trailing
	 * newlines) to nativeAdLayout. It then registers that layout so the SDK handles taps on it; an
	 * empty list adds nothing. On failure a plain error text is added to the same layout.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
			NativeAdDetails nativeAd = null;
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
			if (nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			if (nativeAd != null) {
				LinearLayout layout = findViewById(R.id.nativeAdLayout);
				ImageView imageView = new ImageView(MainActivity.this);
				imageView.setImageBitmap(nativeAd.getImageBitmap());
				layout.addView(imageView);
				TextView textView = new TextView(MainActivity.this);
				textView.setTextColor(Color.parseColor("#ffffff"));
				textView.setText(new StringBuilder().append(" ").append(nativeAd.getTitle()).append("\n\n").toString());
				layout.addView(textView);
				nativeAd.registerViewForInteraction(layout);
			}	
		}
		
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			LinearLayout layout = findViewById(R.id.nativeAdLayout);
			TextView textView = new TextView(MainActivity.this);
			textView.setText("Error while loading Native Ad");
			layout.addView(textView);
		}
	};
	
	/**
	 * Passes the user's choice to the SDK, stamped with the current time in milliseconds. It then
	 * sets the shown flag with commit, which writes synchronously, so the dialog is not offered
	 * again.
	 */
	private void writePersonalizedAdsConsent(boolean consent){
		StartAppSDK.setUserConsent(this,
			"pas",
			System.currentTimeMillis(),
			consent);

		getPreferences(Context.MODE_PRIVATE).edit().putBoolean(SHARED_PREFS_GDPR_SHOWN, true).commit();

	}

	private void initStartAppSdk(){
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	}

	/**
	 * Full-screen consent dialog using fonts loaded from the app's assets. Both buttons run the
	 * same three steps in the same order and differ only in the consent value: run the callback
	 * (which starts the SDK and loads the ad), store the consent, then dismiss. Only these buttons
	 * set the flag. A dialog closed any other way leaves it unset, so it returns on the next
	 * launch.
	 */
	private void showGdprDialog(final Runnable callback){
		
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_gdpr, null);
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		dialog.setContentView(dialogView);
		
		
		Typeface typefaceMedium =  Typeface.createFromAsset(getAssets(), "gotham_medium.ttf");
		Typeface typefaceBook = Typeface.createFromAsset(getAssets(), "gotham_book.ttf");
		TextView title = dialogView.findViewById(R.id.title);
		title.setTypeface(typefaceMedium);
		TextView body = dialogView.findViewById(R.id.body);
		body.setTypeface(typefaceBook);
		Button buttonYes = dialogView.findViewById(R.id.okBtn);
		buttonYes.setTypeface(typefaceMedium);
		Button buttonNo = dialogView.findViewById(R.id.cancelBtn);
		buttonNo.setTypeface(typefaceMedium);
		
		
		buttonYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			if (callback != null) callback.run();
				writePersonalizedAdsConsent(true);
				dialog.dismiss();
			}
		});
		buttonNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (callback != null) callback.run();
				writePersonalizedAdsConsent(false);
				dialog.dismiss();
				
			}
		});
		dialog.show();
		
		
	}
	
	/**
	 * Controls when the SDK starts. With the flag set, the SDK is initialised and callback runs at
	 * once. Otherwise both steps are wrapped in one runnable that only a dialog button runs, so no
	 * ad is requested before the user answers. This path calls callback.run() without a null
	 * check, so callback must not be null.
	 */
	private void initStartAppSdkAccordingToConsent(final Runnable callback){
		boolean alreadyShown = getPreferences(Context.MODE_PRIVATE)
			.getBoolean(SHARED_PREFS_GDPR_SHOWN, false);
			
		if (alreadyShown) {
			initStartAppSdk();
			callback.run();
		} else {
			showGdprDialog(new Runnable(){
				public void run(){
					initStartAppSdk();
					callback.run();
				}
			});
		}
	}
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStartAppSdkAccordingToConsent(new Runnable() {
			public void run() {
				// Asks for exactly one ad and has its bitmap downloaded automatically, so the
				// listener can take the image with getImageBitmap.
				startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), nativeAdListener);
			}
		});
        setContentView(R.layout.activity_main);

        // Display the player seekbar
        mSeekBarPlayer =  findViewById(R.id.progress_bar);
        mMediaTime =  findViewById(R.id.mediaTime);
        mMediaTotalTime =  findViewById(R.id.mediaTime2);
        
        linHome =   findViewById(R.id.lin_home);
        btn_play    = findViewById(R.id.btn_play);
        
        btn_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(mp != null){
					mp.start();
				}
				// An interstitial ad is requested on every Play press, whether or not a song is
				// loaded.
				startAppAd.showAd(MainActivity.this);
			}
		});
        btn_pause    = findViewById(R.id.btn_pause);
        
        btn_pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(mp != null){
					mp.pause();
				}
				
			}
		});
        
        btn_stop    = findViewById(R.id.btn_stop);
        
        btn_stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(mp != null){
					mp.stop();
					// A stopped player must be prepared again before Play can start it.
					try {
						// prepare blocks until the player is ready again. A failure is only
						// printed, which leaves the player stopped.
						mp.prepare();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		});
        
        CustomListAdapter adapter=new CustomListAdapter(this, itemname, imgid,itemsubtitle);
	    list=findViewById(R.id.list);
	    list.setAdapter(adapter);
	
	    // Position p selects song field lagu(p+1) and background bg_(p+1). For example, a tap on
	    // position 9 passes lagu10, which plays R.raw.persija_persija_menyatukan_kita_semua and
	    // sets bg_10. Positions 0 to 17 line up with the 18 titles in itemname; any other position
	    // changes nothing.
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(position == 0){
					managerOfSound(lagu1);
					linHome.setBackgroundResource(R.drawable.bg_1);
				}
				if(position == 1){
					managerOfSound(lagu2);
					linHome.setBackgroundResource(R.drawable.bg_2);
				}
				if(position == 2){
					managerOfSound(lagu3);
					linHome.setBackgroundResource(R.drawable.bg_3);
				}
				if(position == 3){
					managerOfSound(lagu4);
					linHome.setBackgroundResource(R.drawable.bg_4);
				}
				if(position == 4){
					managerOfSound(lagu5);
					linHome.setBackgroundResource(R.drawable.bg_5);
				}
				if(position == 5){
					managerOfSound(lagu6);
					linHome.setBackgroundResource(R.drawable.bg_6);
				}
				if(position == 6){
					managerOfSound(lagu7);
					linHome.setBackgroundResource(R.drawable.bg_7);
				}
				if(position == 7){
					managerOfSound(lagu8);
					linHome.setBackgroundResource(R.drawable.bg_8);
				}
				if(position == 8){
					managerOfSound(lagu9);
					linHome.setBackgroundResource(R.drawable.bg_9);
				}
				if(position == 9){
					managerOfSound(lagu10);
					linHome.setBackgroundResource(R.drawable.bg_10);
				}
				if(position == 10){
					managerOfSound(lagu11);
					linHome.setBackgroundResource(R.drawable.bg_11);
				}
				if(position == 11){
					managerOfSound(lagu12);
					linHome.setBackgroundResource(R.drawable.bg_12);
				}
				if(position == 12){
					managerOfSound(lagu13);
					linHome.setBackgroundResource(R.drawable.bg_13);
				}
				if(position == 13){
					managerOfSound(lagu14);
					linHome.setBackgroundResource(R.drawable.bg_14);
				}
				if(position == 14){
					managerOfSound(lagu15);
					linHome.setBackgroundResource(R.drawable.bg_15);
				}
				if(position == 15){
					managerOfSound(lagu16);
					linHome.setBackgroundResource(R.drawable.bg_16);
				}
				if(position == 16){
					managerOfSound(lagu17);
					linHome.setBackgroundResource(R.drawable.bg_17);
				}
				if(position == 17){
					managerOfSound(lagu18);
					linHome.setBackgroundResource(R.drawable.bg_18);
				}
			}
		});

	    // Seek bar units are milliseconds, because onPrepared sets its maximum to the track
	    // duration. The fromUser check stops the once-a-second setProgress from onEverySecond from
	    // seeking the player to where it already is. Only a drag by the user seeks and refreshes
	    // the time labels.
	    mSeekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(fromUser && mp != null){
					mp.seekTo(progress);
					updateTime();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
	 /**
	  * Row titles. Index i belongs to song field lagu(i+1) in the click handler, so reordering
	  * these means reordering those branches as well.
	  */
	 String itemname[] = {
			 
			 "Arema ",
			 "Rasa Bangga ( Bali United ) ",
			 "Kebanggan Banua ( Barito Putra ) ",
			 "Bhayangkara FC ",
			 "Kebanggaan Kami ( Borneo Fc ) ",
			 "Kebanggaanku ( Madura United ) ",
			 "Persebaya ",
			 "Setia Bersamamu ( Persela Lamongan ) ",
			 "Kami Biru ( Persib ) ",
			 "Persija Menyatukan Kita Semua ( Persija )",
			 "Persik Kediri ",
			 "Persikabo ",
			 "Persipura ",
			 "Persiraja ",
			 "Kudukung Kubela Kubanggakan ( Persita ) ",
			 "Bersinar Panser Biru (PSIS ) ",
			 "Berjuanglah PSMkU (PSM ) ",
			 "Sampai Kau Bisa ( PSS ) ",
			  
		 };
    
    /**
     * One blank subtitle per title.
     */
    String itemsubtitle[] = {
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
        };
    
    /**
     * Every row icon is the same play drawable.
     */
    Integer[] imgid={
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,R.drawable.icon_play,
      		R.drawable.icon_play,
      		R.drawable.icon_play
      		};
	  ListView  list;

	  /**
	   * The one player shared by the buttons, the seek bar and the timer. It is null until the
	   * first list tap, which is why the buttons check it.
	   */
	  MediaPlayer mp = null;
	  String lagu1 = "lagu1!";
	  String lagu2 = "lagu2!";
	  String lagu3 = "lagu3!";
	  String lagu4 = "lagu4!";
	  String lagu5 = "lagu5!";
	  String lagu6 = "lagu6!";
	  String lagu7 = "lagu7!";
	  String lagu8 = "lagu8!";
	  String lagu9 = "lagu9!";
	  String lagu10 = "lagu10!";
	  String lagu11 = "lagu11!";
	  String lagu12 = "lagu12!";
	  String lagu13 = "lagu13!";
	  String lagu14 = "lagu14!";
	  String lagu15 = "lagu15!";
	  String lagu16 = "lagu16!";
	  String lagu17 = "lagu17!";
	  String lagu18 = "lagu18!";
	  
	
	 /**
	  * Replaces the current player. The old one is reset and released, and a seek bar refresh is
	  * posted for one second later, by which time mp refers to the new player. MediaPlayer.create
	  * returns a player already prepared, so start can follow at once. current is read right after
	  * starting, so it is close to 0.
	  */
	 protected void managerOfSound(String song) {
	 		if(mp != null){
	 			mp.reset();
	 			mp.release();
            	mSeekBarPlayer.postDelayed(onEverySecond, 1000);
	 		}

	 		// Matching is by reference (==), so song must be one of the lagu fields themselves;
	 		// an equal string built elsewhere matches none of the branches.
	 		if(song == lagu1){
	 		      	mp = MediaPlayer.create(MainActivity.this, R.raw.arema);
	 	        }else if(song == lagu2){
	 		      	mp = MediaPlayer.create(MainActivity.this, R.raw.bali_united_rasa_bangga);
	 	        }else if(song == lagu3){
	 		      	mp = MediaPlayer.create(MainActivity.this, R.raw.barito_putra_kebanggaan_banua);
	 	        }else if(song == lagu4){
	 	        	mp = MediaPlayer.create(MainActivity.this, R.raw.bhayangkara_fc);
	 	        }
	 			else if(song == lagu5){
	 		    	mp = MediaPlayer.create(MainActivity.this, R.raw.borneo_fc_kebanggaan_kami);
	 			}else if(song == lagu6){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.madura_united_kebangganku);
	 			}else if(song == lagu7){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persebaya);
	 			}else if(song == lagu8){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persela_lamongan_setia_bersamamu);
	 			}else if(song == lagu9){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persib_kami_biru);
	 			}else if(song == lagu10){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persija_persija_menyatukan_kita_semua);
	 			}else if(song == lagu11){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persik_kediri);
	 			}else if(song == lagu12){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persikabo);
	 			}
	 			else if(song == lagu13){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persipura);
	 			}else if(song == lagu14){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persiraja);
	 			}
	 			else if(song == lagu15){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.persita_tanggerang_kudukung_kubela_kubanggakan);
	 			}else if(song == lagu16){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.psis_bersinar_panser_biru);
	 			}else if(song == lagu17){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.psm_makasar_berjuanglah_psmku);
	 			}
	 			else if(song == lagu18){
	 				mp = MediaPlayer.create(MainActivity.this, R.raw.pss_sleman_sampai_kau_bisa);
	 			}
	 			
	 		
	 		 mp.setOnPreparedListener(this);
	 		 mp.start();
	 		current = mp.getCurrentPosition();
	    }
	 
	 
	 // Media Player
		  private SeekBar mSeekBarPlayer;
		  private TextView mMediaTime,mMediaTotalTime,mMediaTime3;

		    private int current = 0;
		    private boolean running = true;
		    private int duration = 0;

		  
		  //Update the SeekBar every 1 second
		    private Runnable onEverySecond = new Runnable() {

		        public void run() {

		            if(running){
		                if(mSeekBarPlayer != null){
		                    //Set current position
		                    mSeekBarPlayer.setProgress(
		                        mp.getCurrentPosition());
		                }
		                if(mp.isPlaying()){
		                    //set timer for seek bar and time
		                    mSeekBarPlayer.postDelayed(onEverySecond,
		                        1000);
		                    updateTime();
		                }
		            }
		        }
		    };
		    
		    /**
		     * Splits milliseconds into clock fields. For example, duration 245000 is 245 s, which
		     * gives 4 minutes 5 seconds, shown as "04:05". A current of 61500 is shown as "01:01".
		     * Hours wrap at 24 because of % 24.
		     */
		    private void updateTime() {
		               //Set the current time
		               current = mp.getCurrentPosition();
		               System.out.println("duration - " + duration + " current- " + current);

		               //Split the time into hours, minutes and seconds
		               int dSeconds   = (duration / 1000) % 60 ;
		               int dMinutes   = (duration / (1000*60)) % 60;
		               int dHours     = (duration / (1000*60*60)) % 24;
		               
		               int cSeconds   = (current / 1000) % 60 ;
		               int cMinutes   = (current / (1000*60)) % 60;
		               int cHours     = (current / (1000*60*60)) % 24;

		               // Under an hour, both labels get mm:ss. From one hour up, the whole
		               // "hh:mm:ss / hh:mm:ss" goes into mMediaTime and mMediaTotalTime keeps its
		               // previous text.
		               if(dHours == 0){
		               //Setting the total time and played time
		               mMediaTime.setText(String.format("%02d:%02d",   cMinutes, cSeconds ));
		               mMediaTotalTime.setText(String.format("%02d:%02d",   dMinutes, dSeconds));
		               }
		               else{
		                   //Setting the total time and played time with hour
		                   mMediaTime.setText(String.format("%02d:%02d:%02d / %02d:%02d:%02d",   cHours, cMinutes, cSeconds,dHours, dMinutes, dSeconds));
		               }
		               //Displays the played percentage in Log
		               try{
		                   // Played percentage by integer division: 61500 * 100 / 245000 logs 25.
		                   // While duration is still 0, the division throws ArithmeticException,
		                   // which the empty catch swallows. current * 100 also exceeds the int
		                   // range beyond 21474836 ms, about 5 h 58 min.
		                   Log.d("Value: ", String.valueOf
		                        (current * 100 /duration));
		                               }

		               //Ignore exceptions
		               catch(Exception e) {
		               }

		           }
		    
		    /**
		     * Reads the duration from mp rather than from the player argument. It becomes the seek
		     * bar maximum so that progress and position share millisecond units, and the first
		     * tick follows one second later.
		     */
		    @Override
		    public void onPrepared(MediaPlayer player) {
		        //Get the length of the sound in milliseconds
		        duration = mp.getDuration();
		        mSeekBarPlayer.setMax(duration);
		        //Wait 1 second before starting the seek bar updates
		        mSeekBarPlayer.postDelayed(onEverySecond, 1000);
		    }

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here also ends the onEverySecond chain at its next tick, since the tick only
		// reposts while mp is playing.
		if(mp != null && mp.isPlaying()){
			mp.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player and drops the pending seek bar updates, which would read a freed player.
		mSeekBarPlayer.removeCallbacks(onEverySecond);
		if(mp != null){
			mp.release();
		}
	}
}
