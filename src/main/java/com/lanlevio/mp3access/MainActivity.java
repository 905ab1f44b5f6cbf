/*
 * Runs an on-screen radio player, a microphone recorder, a loop/speed/pitch settings dialog and
 * several info pages that take turns on one screen. A station picked from the popup menu goes to
 * Run_MediaPlayer, which prepares a MediaPlayer on a worker thread and hands it to the main
 * thread, while a loading dialog is polled every 3 seconds until playback starts or 15 polls have
 * passed. The mediaplayer field is shared by radio playback, the equalizer, the loop and position
 * pollers and the file-playing methods, and the paths that replace it stop or release the old
 * player first. streamTask records the latest station request so that an older preparation
 * finishing later is discarded. Recording numbers its output files through a counter text file
 * kept in the same folder.
 */
package com.lanlevio.mp3access;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.Equalizer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class MainActivity extends File_Manager implements View.OnTouchListener {
	/**
	 * Radio switch state: 0 means off. Turn_Off_Start sets it to 1, and Radio_Start shows the
	 * station menu only while it is above 0.
	 */
	int intRdOn = 0;
	int intRadioCh = 0;
	int intCntType = 0;
	/**
	 * Recording toggle used by Rec: 0 means the next press starts a recording, 1 means the next
	 * press stops it.
	 */
	int intRec = 0;
	int intPgLd_Finished = 0;
	static MainActivity instance;
	MediaRecorder mRecorder;
	Context context;
	static int intOnPause = 0;
	String[] strCh_Name = new String[150];
	String[] strCh_Link = new String[150];
	String strLinks = "";
	String strDone = "";
	/**
	 * Holds the text of the last file Read_File loaded successfully. It keeps its old value when
	 * the file is missing or reading fails, and Start_Recording parses it as the file counter.
	 */
	String strRead = "";
	String strUpdate = "";
	/**
	 * Empty until the first Turn_Off_Start press. That press only opens AdActivity and sets this
	 * to "done", so the radio switches on from the second press onward.
	 */
	String strAd = "";
	String strSpace_14 = "              ";
	String strSpace_13 = "             ";
	String strh1 = "http://";
	String strh2 = "https://";
	/**
	 * Returned to page script through WebAppInterface.Radio_Url_Id; it stays "" unless something
	 * assigns it.
	 */
	String strRadioUrl_Station = "";
	String strStation_Title = "";
	@SuppressWarnings("ResourceType")
	WifiManager wifiMan;
	/**
	 * The builder and the dialog it created for the "LOADING" message; Loop_Delay and Relaunch
	 * dismiss mainBuilder.
	 */
	AlertDialog.Builder builder = null;
	AlertDialog mainBuilder = null;
	VideoView vidv;
	boolean bln_Permission_Record = false;

	boolean bln_Access_Location = false;
	SeekBar seekBar1, seekBar2, seekBar0, seekBar_Track,seekBar_Speed,seekBar_Pitch;
	TextView txt_Prg, txt_Prg2, txt_Prg0, txt_Prg_Track,txt_Prg_Speed,txt_Prg_Pitch;
	/**
	 * Number of 3-second polls made since the last station request. Relaunch stops polling at 15,
	 * so the loading dialog stays up for at most about 45 seconds.
	 */
	int intNumLoops = 0;
	/**
	 * Index of the equalizer preset applied last; -1 means the next press applies preset 0.
	 */
	short shtPresets = -1;
	/**
	 * The last Equalizer that Set_Equalizer attached, kept so that the preset stays applied.
	 */
	Equalizer equalizer;
	int intMusic_Ico = 0;
	/**
	 * Loop start (intseek1) and loop end (intseek2) positions on the scale of mp3_Len. An intseek2
	 * of 1 is the starting value, and Dial_Loop_Music replaces it with the full length when the
	 * dialog first opens.
	 */
	int intseek1 = 1, intseek2 = 1, intseek0 = 1, intseek_Track = 1,intseek_Speed,intseek_Pitch;
	/**
	 * intRadio is 1 for loop on and 2 for loop off; intSpeed and intPitch are 0/1 toggles that
	 * mirror the speed and pitch radio buttons.
	 */
	int intRadio = 2, intSpeed = 0, intPitch = 0;
	RadioButton radio1 = null, radio2 = null, radio_Speed = null, radio_Pitch = null,
			radio_Speed_Positive = null, radio_Speed_Negative = null,
			radio_Pitch_Positive = null, radio_Pitch_Negative = null;
	/**
	 * Looping state: 0 makes the next LoopingRunnable tick jump back to the loop start, and 1 lets
	 * playback continue.
	 */
	int intPlace = 0;
	/**
	 * Position-poll switch: 0 keeps CurrentPosRunnable rescheduling itself, and the dialog's OK
	 * and Cancel handlers set 1 to end it.
	 */
	int mp3_Cur_Pos = 0;

	/**
	 * Every touch on the web view schedules the web layer to hide 2 seconds later, and each touch
	 * adds one more scheduled runnable. Returning false leaves the touch unconsumed, so the
	 * WebView still handles it.
	 */
	public boolean onTouch(View v, MotionEvent event) {



        Handler handler = new Handler();
        handler.postDelayed(new HideWebRunnable(), 2000);



        return false;
    }
   /**
    * Hides the web layer and raises the main layout above it, so the radio controls are in front
    * again.
    */
   class HideWebRunnable implements Runnable{
		   public void run() {
            RelativeLayout rlweb = (RelativeLayout) findViewById(R.id.rlweb);
            RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);

               rlweb.setVisibility(View.INVISIBLE);
               rlmain.bringToFront();
            }
         }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Prompt for Necessary Access
		if (Build.VERSION.SDK_INT > 22) {
			// Android 6.0 (API 23) and later ask for permissions at run time. Request code 1
			// routes the answer to case 1 of onRequestPermissionsResult.
			String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE };
			ActivityCompat.requestPermissions(this, permissions, 1);


		}


		// Points the static instance field at this activity, so it always refers to the most
		// recently created one.
		MainActivity.instance = this;
		context = this;

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.radio_adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		// Raises the banner above the sibling views so the layers brought forward later do not
		// start out covering it.
		mAdView.bringToFront();

		TextView txt_Caption = (TextView) findViewById(R.id.txt_marquee);
		// A marquee TextView only scrolls while it is selected, so selecting it here starts the
		// scrolling caption.
		txt_Caption.setSelected(true);

		vidv = (VideoView) findViewById(R.id.vidv);
        WebView web_View = (WebView) findViewById(R.id.webview);
        // The activity itself receives touches on the web view; see onTouch.
        web_View.setOnTouchListener(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		// The request codes are 1 for storage from onCreate and 2 for audio recording from Rec.
		// Code 3 and a denied request only show a toast.
		switch (requestCode) {
		case 1:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// disk Access permission granted

			} else {
				// permission denied
				Toast.makeText(this.getBaseContext(),
						"Please enable permission in settings for best performance.",
						Toast.LENGTH_LONG).show();
			}

			break;

		case 2:
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// record permission granted
				View v = null;
				// Recording permission arrived, so the flag is set and Rec runs again. The press
				// that triggered the request then goes on to start recording, and Rec ignores the
				// view argument.
				bln_Permission_Record = true;
				Rec(v);
			} else {
				// permission denied
				Toast.makeText(this.getBaseContext(),
						"Please enable permission in settings for best performance.",
						Toast.LENGTH_LONG).show();
			}

			break;

		case 3:

			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				// permission denied
				Toast.makeText(this.getBaseContext(),
						"Please enable permission in settings for best performance.",
						Toast.LENGTH_LONG).show();
			}

			break;

		default:
			break;

		}
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	/**
	 * Shows the station menu only while the radio is switched on (intRdOn > 0). Its click handler
	 * maps each menu item id to one stream URL and passes that URL to Run_MediaPlayer.
	 */
	public void Radio_Start(View v) {
		Button btn_Rdio = (Button) findViewById(R.id.btn_radio);
		Button btn_Off = (Button) findViewById(R.id.btn_off);

		if (intRdOn > 0) {
			btn_Rdio.setBackgroundResource(R.drawable.radio_on_btn);
			btn_Off.setBackgroundResource(R.drawable.radio_on_btn);
			PopupMenu popup = new PopupMenu(this, btn_Rdio);
			popup.getMenuInflater().inflate(R.layout.radio_menu,
					popup.getMenu());
			popup.show();
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

				public boolean onMenuItemClick(MenuItem item) {

					View v = null;
					// Every click first resets this flag and copies the item's title into the
					// scrolling caption, even for the header item that plays nothing.
					intPgLd_Finished = 0;
					strStation_Title = item.getTitle().toString();

					Text_Scroll(v, strStation_Title);

					// The itemRd1 entry is handled here without starting any stream.
					if (item.getItemId() == R.id.itemRd1) {
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle01) {
						v = null;
						// From here on, each matched item id starts its stream through
						// Run_MediaPlayer and returns true to mark the click as handled.
						String strPath = "https://vh11367x.out.airtime.pro/vh11367x_a";
						Run_MediaPlayer(v, strPath);
						return true;
					}


					if (item.getItemId() == R.id.itemRdTitle02) {
						v = null;
						String strPath = "https://listen.radionomy.com/HazeFMGospel";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					
					if (item.getItemId() == R.id.itemRdTitle1) {
						v = null;
						String strPath = "https://mp3.cbn.com/stream/southerngospel128?app=onlineradiobox";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					

					if (item.getItemId() == R.id.itemRdTitle25) {
						v = null;
						String strPath = "http://163.172.169.217:80/asp-s";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle26) {
						v = null;
						String strPath = "http://38.100.128.106:8000/fmlive";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					

					if (item.getItemId() == R.id.itemRdTitle30) {
						v = null;
						String strPath = "http://66.85.88.174:80/hot108";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle31) {
						v = null;
						String strPath = "http://stream.jewishmusicstream.com:8000/stream";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle32) {
						v = null;
						String strPath = "http://144.217.153.67:80/live";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle34) {
						v = null;
						String strPath = "http://199.180.75.116:80/stream";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle36) {
						v = null;
						String strPath = "http://158.69.227.214:8000/stream";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle37) {
						v = null;
						String strPath = "http://icy-e-bab-04-cr.sharp-stream.com:80/absoluteclassicrock.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle38) {
						v = null;
						String strPath = "http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio2_mf_p";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle41) {
						v = null;
						String strPath = "http://stream-uk1.radioparadise.com/mp3-192";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle42) {
						v = null;
						String strPath = "http://abcradiolivehls-lh.akamaihd.net/i/localcanberra_1@327263/master.m3u8";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle43) {
						v = null;
						String strPath = "http://icecast.omroep.nl/funx-latin-bb-mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle44) {
						v = null;
						String strPath = "http://ledjamradio.ice.infomaniak.ch/ledjamradio.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle45) {
						v = null;
						String strPath = "http://213.251.190.165:80/pulsHD.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle46) {
						v = null;
						String strPath = "http://185.33.21.112:80/top40_128";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle47) {
						v = null;
						String strPath = "http://185.33.21.112:80/blues_128";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle48) {
						v = null;
						String strPath = "http://185.33.21.112:80/costadelmarchillout_128";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle49) {
						v = null;
						String strPath = "https://ic2.sslstream.com/wksz-fm";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle50) {
						v = null;
						String strPath = "http://stream2.dancewave.online:8080/dance.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle51) {
						v = null;
						String strPath = "http://88.99.254.110/;";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle52) {
						v = null;
						String strPath = "https://stream.zenolive.com/psap9v67urquv";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle53) {
						v = null;
						String strPath = "https://listen.radioking.com/radio/121384/stream/160960";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle54) {
						v = null;
						String strPath = "http://pianosolo.streamguys.net/live";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle55) {
						v = null;
						String strPath = "https://streaming.revolution935.com/live";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle56) {
						v = null;
						String strPath = "https://streaming.live365.com/a70692";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle57) {
						v = null;
						String strPath = "http://live-mp3-128.kexp.org/kexp128.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle58) {
						v = null;
						String strPath = "https://streamer.radio.co/s74e0a4911/listen";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle59) {
						v = null;
						String strPath = "https://voa17.akacast.akamaistream.net/7/685/437799/v1/ibb.akacast.akamaistream.net/voa17";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle60) {
						v = null;
						String strPath = "http://mainstream.amazingradios.com:8000/blues128?"
								+ "utm_source=onlineradiobox&amp;utm_medium=directory&"
								+ "amp;utm_campaign=directories";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle61) {
						v = null;
						String strPath = "http://peta-source.live365cdn.com/b92108_128mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle62) {
						v = null;
						String strPath = "https://streaming.live365.com/b77280_128mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle63) {
						v = null;
						String strPath = "http://audiovision.cdnstream1.com/hits94128k";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle64) {
						v = null;
						String strPath = "https://streamer.radio.co/s74e0a4911/listen";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle65) {
						v = null;
						String strPath = "https://radio.dc360.media/radio/8000/lachula";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle66) {
						v = null;
						String strPath = "https://streamingV2.shoutcast.com/RADIOTROPICALFM1025";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle67) {
						v = null;
						String strPath = "https://ice.zradio.org/z/high.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle68) {
						v = null;
						String strPath = "https://stream.zenolive.com/s0d536pyzs5tv";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle69) {
						v = null;
						String strPath = "https://crystalout.surfernetwork.com:8001/KRMP_MP3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle70) {
						v = null;
						String strPath = "http://104.236.170.236:8000/goldmineradiomp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle71) {
						v = null;
						String strPath = "https://streaming.live365.com/a79966";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle72) {
						v = null;
						String strPath = "http://oom-cmg.streamguys1.com/mia991/mia991-tunein.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle73) {
						v = null;
						String strPath = "http://stream01184.westreamradio.com/wsm-am2";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle74) {
						v = null;
						String strPath = "https://listen.radionomy.com/HOLLYWOODCANDLELIGHTANDWINE";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle75) {
						v = null;
						String strPath = "http://bbcwssc.ic.llnwd.net/stream/bbcwssc_mp1_ws-eieuk";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle76) {
						v = null;
						String strPath = "https://stream.radiojar.com/cm4by4kt2ceuv";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle77) {
						v = null;
						String strPath = "http://kqed.ice.lbdns-streamguys.com/kqedradio";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle78) {
						v = null;
						String strPath = "http://tunein.streamguys1.com/"
								+ "WTFwithMarcMaron";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle79) {
						v = null;
						String strPath = "http://185.52.127.131/de/56251/"
								+ "mp3_128.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle80) {
						v = null;
						String strPath = "http://94.23.201.38:8000/stream";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle81) {
						v = null;
						String strPath = "https://darkclubradio.stream.laut.fm/"
								+ "darkclubradio";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle82) {
						v = null;
						String strPath = "https://live.rcnmundo.com/rumbabarbosa.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle83) {
						v = null;
						String strPath = "https://popcanfunny.radioca.st/streams/128kbps";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle84) {
						v = null;
						String strPath = "http://stream.scansf.com:8000/scansf.hp";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle85) {
						v = null;
						String strPath = "https://listen.radionomy.com/OceanBreeze";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle86) {
						v = null;
						String strPath = "https://streaming-ent.shoutcast.com/foxnews";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle87) {
						v = null;
						String strPath = "http://online2.radiorelax.ua/RadioRelax_Instrumental";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle88) {
						v = null;
						String strPath = "https://streaming.radio.co/s77423906d/listen";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle89) {
						v = null;
						String strPath = "https://s3.radio.co/s115121de1/listen";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle90) {
						v = null;
						String strPath = "https://streamingv2.shoutcast.com/radio-bethel-ocala";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle91) {
						v = null;
						String strPath = "http://source.dnbradio.com:8000/dnbradio_main.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle92) {
						v = null;
						String strPath = "https://stream.zeno.fm/kvtb4b0yr0quv";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle93) {
						v = null;
						String strPath = "https://streaming.live365.com/a43564";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle94) {
						v = null;
						String strPath = "https://listen.radionomy.com/50sAllTimeGreatest";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle95) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute60s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle96) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute70s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle97) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute80s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle98) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute90s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}
					if (item.getItemId() == R.id.itemRdTitle99) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute00s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					if (item.getItemId() == R.id.itemRdTitle100) {
						v = null;
						String strPath = "http://tx.planetradio.co.uk/icecast.php?i=absolute10s.mp3";
						Run_MediaPlayer(v, strPath);
						return true;
					}

					String strPlaySide = "";

					strPlaySide = strh2
							+ "https://onlineradiobox.com/us/?cs=us.usadance&p=1";

					// An item id that matches no branch returns false, so the popup reports the
					// click as not handled.
					return false;
				}
			});
		}
	}

	/**
	 * Builds the marquee text by doubling "  ** title" seven times and then appending " **" once.
	 * For the title "A" the 6-character unit becomes 6 × 128 = 768 characters, plus 3 gives 771.
	 * An empty title returns before the caption changes.
	 */
	public void Text_Scroll(View v, String strStation_Title) {
		TextView txt_Scroll = (TextView) findViewById(R.id.txt_marquee);
		if(strStation_Title.equals("")) return;
		txt_Scroll.setText("  ** " + strStation_Title);
		for (int i = 0; i < 7; ++i) {
			txt_Scroll.setText(txt_Scroll.getText().toString()
					+ txt_Scroll.getText().toString());

			// The closing marker is added only after the seventh doubling (i == 6), so it appears
			// once at the very end.
			if (i == 6) {
				txt_Scroll.setText(txt_Scroll.getText().toString() + " **");
			}

		}

	}
	

	
	/**
	 * Creates a new cancellable "LOADING" dialog each time and stores it in mainBuilder, replacing
	 * the earlier reference. Loop_Delay and Relaunch dismiss it through that field.
	 */
	public void Alert_Display_Loading(View v) {
		builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle("Live Radio Stream");
		builder.setMessage("...LOADING...");
		mainBuilder = builder.create();
		mainBuilder.show();
	

}
	

	/**
	 * Inflates the menu resource and then adds six items with ids 0 to 5: Welcome, Operation,
	 * Privacy Policy, Help, About and Exit, in that order. The click handler uses those ids to
	 * choose which page to show.
	 */
	public void Main_Menu_Button(View v) {
		Button btnPop = (Button) findViewById(R.id.btn_menu);
		PopupMenu popup = new PopupMenu(this, btnPop);
		popup.getMenuInflater().inflate(R.layout.btn_menu, popup.getMenu());
		popup.show();

		String strMenuItems = "";
		int intMaxMenu = 5;
		// Starts at -1 so that the first item added gets id 0, which matches the id checks in the
		// click handler.
		int intCnt = -1;
		for (int i = 0; i < intMaxMenu + 1; ++i) {

			if (i == 0) {
				strMenuItems = "Welcome";
			}
			if (i == 1) {
				strMenuItems = "Operation";
			}
			if (i == 2) {
				strMenuItems = "Privacy Policy";
			}
			if (i == 3) {
				strMenuItems = "Help";
			}
			if (i == 4) {
				strMenuItems = "About";
			}
			if (i == 5) {
				strMenuItems = "Exit";
			}

			intCnt += 1;
			popup.getMenu().add(0, intCnt, 0, strMenuItems);

		}

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

			public boolean onMenuItemClick(MenuItem item) {

				// The itemMnu1 entry from the layout is handled here without opening a page.
				if (item.getItemId() == R.id.itemMnu1) {
					return true;
				}
				for (int i = 0; i < 6; ++i) {
					// Ids 0 to 4 hide the main layout and show and raise one info page;
					// Return_Home later restores the main layout.
					if (item.getItemId() == 0) {
						RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
						RelativeLayout rlwelcome = (RelativeLayout) findViewById(R.id.rlwelcome);

						rlmain.setVisibility(View.GONE);
						rlwelcome.setVisibility(View.VISIBLE);
						rlwelcome.bringToFront();
					}
					if (item.getItemId() == 1) {
						RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
						RelativeLayout rlhow_to = (RelativeLayout) findViewById(R.id.rlhow_to);

						rlmain.setVisibility(View.GONE);
						rlhow_to.setVisibility(View.VISIBLE);
						rlhow_to.bringToFront();
					}
					if (item.getItemId() == 2) {
						RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
						RelativeLayout rlprivacy = (RelativeLayout) findViewById(R.id.rlprivacy);

						rlmain.setVisibility(View.GONE);
						rlprivacy.setVisibility(View.VISIBLE);
						rlprivacy.bringToFront();
					}
					if (item.getItemId() == 3) {
						RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
						RelativeLayout rlhelp = (RelativeLayout) findViewById(R.id.rlhelp);

						rlmain.setVisibility(View.GONE);
						rlhelp.setVisibility(View.VISIBLE);
						rlhelp.bringToFront();
					}
					if (item.getItemId() == 4) {
						RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
						RelativeLayout rlabout = (RelativeLayout) findViewById(R.id.rlabout);

						rlmain.setVisibility(View.GONE);
						rlabout.setVisibility(View.VISIBLE);
						rlabout.bringToFront();
					}

					if (item.getItemId() == 5) {
						// Id 5 (Exit) closes the activity, which then runs onDestroy.
						finish();
					}
				}

				// The handler returns false even after it has opened a page.
				return false;
			}
		});
	}

	/**
	 * Restores the main layout and sets all five info pages to GONE whichever one is open, so it
	 * works from any page.
	 */
	public void Return_Home(View v) {

		RelativeLayout rlmain = (RelativeLayout) findViewById(R.id.rlmain);
		RelativeLayout rlwelcome = (RelativeLayout) findViewById(R.id.rlwelcome);
		RelativeLayout rlhow_to = (RelativeLayout) findViewById(R.id.rlhow_to);
		RelativeLayout rlprivacy = (RelativeLayout) findViewById(R.id.rlprivacy);
		RelativeLayout rlhelp = (RelativeLayout) findViewById(R.id.rlhelp);
		RelativeLayout rlabout = (RelativeLayout) findViewById(R.id.rlabout);

		rlmain.setVisibility(View.VISIBLE);
		rlwelcome.setVisibility(View.GONE);
		rlhow_to.setVisibility(View.GONE);
		rlprivacy.setVisibility(View.GONE);
		rlhelp.setVisibility(View.GONE);
		rlabout.setVisibility(View.GONE);

	}

	/**
	 * Loads a URL into the WebView with JavaScript and DOM storage enabled and exposes
	 * WebAppInterface to page script under the name "Android". PlayerWebViewClient then clicks the
	 * page's play control after each page load. An empty path returns before the web layer
	 * changes.
	 */
	public void Play_Music(View v, String strPathDirectory) {
		RelativeLayout rlweb = (RelativeLayout) findViewById(R.id.rlweb);
		WebView web_View = (WebView) findViewById(R.id.webview);
		if(strPathDirectory.equals("")) return;
		rlweb.setVisibility(1);
		rlweb.bringToFront();

		web_View.getSettings().setJavaScriptEnabled(true);
		web_View.getSettings().setDomStorageEnabled(true);
		web_View.addJavascriptInterface(new WebAppInterface(
				getApplicationContext()), "Android");
		web_View.loadUrl(strPathDirectory);
		web_View.setWebViewClient(new PlayerWebViewClient());
	}

	public void Stop_Radio(View v) {
		WebView web_View = (WebView) findViewById(R.id.webview);
		// Loading a blank page ends any audio that the web page was playing.
		web_View.loadUrl("about:blank");

		// A station still being prepared is no longer wanted. A playing player is stopped, and any
		// player, also a stopped or paused one, is released. The field is then nulled so later
		// checks skip it.
		streamTask = null;
		if (mediaplayer != null) {
			if (mediaplayer.isPlaying()) {
				mediaplayer.stop();
			}
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}

	}

	/**
	 * Has three paths. The very first press only opens the ad screen. Later presses stop file
	 * playback and then toggle the radio: switching on shows the station menu, and switching off
	 * stops and releases the player through Stop_Radio.
	 */
	@SuppressWarnings("unused")
	public void Turn_Off_Start(View v) {
		Button btn_Rdio = (Button) findViewById(R.id.btn_radio);
		Button btn_Off = (Button) findViewById(R.id.btn_off);
		TextView txt_TrnOff = (TextView) findViewById(R.id.txt_turnoff);

		if (strAd.equals("")) {
			strAd = "done";
			Intent int1 = new Intent(MainActivity.this, AdActivity.class);
			startActivity(int1);

		} else {
			// File playback is stopped before the radio toggles, so a music file and a stream do
			// not play at the same time.
			Stop_Music_File();

			if (intRdOn == 0) {
				++intRdOn;
				btn_Rdio.setBackgroundResource(R.drawable.radio_on_btn);
				btn_Off.setBackgroundResource(R.drawable.radio_on_btn);
				txt_TrnOff.setText("Turn Off");

				Radio_Start(v);
			} else {
				if (mediaplayer != null) {
					if (mediaplayer.isPlaying()) {
						mediaplayer.stop();
					}
				}
				intRdOn = 0;
				Stop_Radio(v);
				btn_Rdio.setBackgroundResource(R.drawable.radio_off_btn);
				btn_Off.setBackgroundResource(R.drawable.radio_off_btn);
				txt_TrnOff.setText("Turn On");
			}

		}

	}

	/**
	 * strFile is relative to the external storage root, for example "Recorded Audio/Num.txt". An
	 * empty name or a missing file changes nothing.
	 */
	public void Delete_File(View v, String strFile) {
		if(strFile.equals("")) return;
		File file;
		String strSdcard = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		String strPath = strSdcard + "/" + strFile;
		file = new File(strPath);
		if (file.exists()) {

			file.delete();

		}

	}

	/**
	 * filePath is absolute. FileOutputStream truncates an existing file, so the text replaces what
	 * was there before. Any exception shows its message in a short toast instead of propagating.
	 */
	public void Save_File(View v, String strSaveTxt, String filePath) {
		File file;
		FileOutputStream outStream;
		file = new File(filePath);
		try {
			file.createNewFile();

			outStream = new FileOutputStream(file);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					outStream);
			outputStreamWriter.write(strSaveTxt);
			outputStreamWriter.close();
			outStream.close();
		} catch (Exception ex) {
			Toast.makeText(this.getBaseContext(), ex.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Reads the whole file in 1024-character chunks and stores the text in strRead. read returns
	 * -1 at the end, which ends the loop, so an empty file gives "". A missing file or an
	 * IOException leaves strRead as it was.
	 */
	public void Read_File(View v, String strFile) {

		File file;
		file = new File(strFile);
		if (file.exists()) {
			
			try {
				FileReader fReader = new FileReader(file);
				StringBuffer sBuff = new StringBuffer();
				char[] cBuff = new char[1024];
				int rLen = 0;
				while ((rLen = fReader.read(cBuff)) > 0) {
					sBuff.append(cBuff, 0, rLen);
				}
				fReader.close();
				strRead = sBuff.toString();

			} catch (IOException ea) {
				ea.printStackTrace();
			}

		}

	}

	public class WebAppInterface {
		Context mContext;

		View v = null;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public String getStrValue(String strJsonArrayAssign) {
			// Stores the string from the page in strLinks and echoes it back to the caller.
			strLinks = strJsonArrayAssign;
			return strJsonArrayAssign;
		}

		@JavascriptInterface
		public String Radio_Url_Id() {

			// Returns the station URL field to the page; it is "" unless assigned.
			return strRadioUrl_Station;
		}

		@JavascriptInterface
		public void Interface_Action(String Txt) {
			
		}


		@JavascriptInterface
		public String strTest(String Txt) {
			// Shows the page's text in a long toast and returns a single space.
			Toast.makeText(getBaseContext(), Txt, Toast.LENGTH_LONG).show();
			return " ";

		}

	}

	/**
	 * After each page finishes loading it waits 2.5 seconds and then presses the page's play
	 * control. Each load, including "about:blank", schedules its own click.
	 */
	class PlayerWebViewClient extends WebViewClient {
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			 Handler handler = new Handler();
			 handler.postDelayed(new ClickPlayRunnable(), 2500);

		}

		class ClickPlayRunnable implements Runnable{
			public void run() {
				WebView web_View = (WebView) findViewById(R.id.webview);

				// Clicks the page's play control once it has loaded
				String strClick = "var btnPlay3 = document.getElementsByClassName('SVGInline SVGInline--cleaned css-kkabqi')[0].click();";
				
					// The script runs inside the page through a javascript: URL. If no element has
					// that class, indexing [0] gives undefined and the script fails inside the
					// page without affecting the Java side.
					web_View.loadUrl("javascript:(function(){"
					+"" + strClick + "" + "})()");

	}

}

}

	/**
	 * Blanks the page, then stops the recorder, file playback and the radio. These methods accept
	 * a null view, and each returns quietly when there is nothing to stop.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		View v = null;

		WebView web_View = (WebView) findViewById(R.id.webview);
		web_View.loadUrl("about:blank");

		Stop_Recording(v);
		Stop_Music_File();
		Stop_Radio(v);

	}

	/**
	 * Ensures the "Recorded Audio" folder exists, reads and increments the counter in Num.txt,
	 * writes it back and records to "audio rec N.mp3". With a counter already present the sleeps
	 * add up to 4.2 seconds (400 + 400 + 1000 + 400 + 1000 + 1000 ms); without one they add up to
	 * 1.8 seconds.
	 */
	public void Start_Recording(View v) {

		Toast.makeText(this.getBaseContext(), " Initializing Recording ",
				Toast.LENGTH_LONG).show();
		Thread_Sleep(v, 400L);
		File folder;
		File file;
		String strFilePath;

		// Folder Creation Checker

		String strPath;
		int intNum;
		String strSdcard = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		strPath = strSdcard + "/Recorded Audio";
		folder = new File(strPath);

		if (!folder.exists()) {
			
			folder.mkdirs();

		}

		Thread_Sleep(v, 400L);

		// Num Checker

		String strFolderAndFile;
		String strNumText = "Num.txt";
		strPath = strSdcard + "/Recorded Audio/";
		strFolderAndFile = strPath + strNumText;
		File fileCheckNum = new File(strFolderAndFile);
		// Example: Num.txt holding "3" gives intNum 4, so Num.txt is rewritten to "4" and the file
		// is "audio rec 4.mp3". Text that does not parse counts as 0, giving 1.
		if (fileCheckNum.exists()) {
			

			Read_File(v, fileCheckNum.toString());
			Thread_Sleep(v, 1000L);

			// An empty counter file skips everything below, so no recorder starts even though Rec
			// has already switched its toggle to 1.
			if (!strRead.equals("")) {
				// Spaces are removed so that text such as " 4 " still parses.
				strRead = strRead.replace(" ", "");

				Thread_Sleep(v, 400L);

				try {
					intNum = Integer.parseInt(strRead);

				} catch (NumberFormatException e) {
					intNum = 0;
				}
				++intNum;

				// The old counter file is deleted and then written again with the new number.
				Delete_File(v, "Recorded Audio/" + strNumText);

				Thread_Sleep(v, 1000L);

				String strSaveTxt = intNum + "";
				Save_File(v, strSaveTxt, fileCheckNum.toString());

				String strAudFile = ".mp3";
				String strPathFile = strPath + "audio rec " + intNum;
				strFilePath = strPathFile + strAudFile;
				file = new File(strFilePath);

				Thread_Sleep(v, 1000L);

				Pre_Start_Recording(v, file.toString());

			}

		} else {

			// First recording: the counter starts at "0" and the file is "audio rec 0.mp3". The
			// next call reads 0 and records to number 1.
			String strSaveTxt = 0 + "";
			Save_File(v, strSaveTxt, fileCheckNum.toString());

			String strAudFile = ".mp3";
			String strPathFile = strPath + "audio rec " + 0;
			strFilePath = strPathFile + strAudFile;
			file = new File(strFilePath);

			Thread_Sleep(v, 1000L);

			Pre_Start_Recording(v, file.toString());

		}

	}

	/**
	 * MediaRecorder needs this order: source, output format, output file, encoder, prepare, start.
	 * The encoder has to be set after the format and before prepare. The data written is a 3GPP
	 * container with AMR narrowband audio.
	 */
	public void Pre_Start_Recording(View v, String strFile) {

		try {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setOutputFile(strFile);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			// The recorder could not start, e.g. with the microphone busy: it is dropped, so the
			// next tap has nothing to stop, and the error is shown.
			mRecorder.release();
			mRecorder = null;
			Toast.makeText(this.getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
			return;
		}

		Toast.makeText(this.getBaseContext(), "Recording Started ",
				Toast.LENGTH_LONG).show();

	}

	/**
	 * Blocks the calling thread for the given time. An interruption ends the sleep early and is
	 * ignored.
	 */
	public void Thread_Sleep(View v, Long lthreadsleep) {

		try {
			Thread.sleep(lthreadsleep);
		} catch (InterruptedException e) {
		}

	}

	/**
	 * Does nothing when no recorder exists, so onDestroy and Exit may call it even when nothing is
	 * being recorded.
	 */
	public void Stop_Recording(View v) {

		if (mRecorder != null) {
			Toast.makeText(this.getBaseContext(),
					"Recording Stopped. Saved in Recorded Audio Folder ",
					Toast.LENGTH_LONG).show();
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				// stop() fails when no audio was captured yet; the recorder is still released.
			}
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;

		}

	}

	public void Rec(View v) {
		// Request the permission first when it has not been granted yet
		if (!bln_Permission_Record) {
			// Before Android 6.0 the permission is granted at install, so the code falls through
			// and records even though the flag is still false.
			if (Build.VERSION.SDK_INT > 22) {
				String[] permissions = { Manifest.permission.RECORD_AUDIO };
				ActivityCompat.requestPermissions(this, permissions, 2);
			// This press ends here. Case 2 of onRequestPermissionsResult calls Rec again once the
			// permission is granted.
			return;
			}

		}

		Button btnRec = (Button) findViewById(R.id.btn_rec);
		if (intRec == 0) {
			btnRec.setBackgroundResource(R.drawable.red_button);
			++intRec;
			Start_Recording(v);
		} else {
			btnRec.setBackgroundResource(R.drawable.radio_off_btn);
			intRec = 0;
			Stop_Recording(v);
		}

	}

	/**
	 * streamTask is set before the thread starts, so when StreamStartRunnable compares against it,
	 * it sees this request as the current one. The loading dialog and its poll start right away
	 * and run while the stream prepares.
	 */
	public void Run_MediaPlayer(View v, String strPath) {

		streamTask = new StreamPrepareRunnable(strPath);
		(new Thread(streamTask)).start();
		Alert_Display_Loading(v);

		intNumLoops = 0;
		Loop_Delay(v);

	}

	/**
	 * Dismisses the loading dialog once the player is playing and the dialog is showing; otherwise
	 * it polls again after 3 seconds. If the user has already closed the dialog, polling continues
	 * until Relaunch reaches its limit.
	 */
	public void Loop_Delay(View v) {

		if (mediaplayer != null && mediaplayer.isPlaying() && mainBuilder.isShowing()) {
			mainBuilder.dismiss();
		} else {
			Handler handler = new Handler();
			handler.postDelayed(new RelaunchRunnable(), 3000);
		}

	}
	/**
	 * Posted by Loop_Delay; one run counts one poll in Relaunch.
	 */
	class RelaunchRunnable implements Runnable{
		@Override
		public void run() {
				View v = null;
				Relaunch(v);
  }

}

	/**
	 * Example: intNumLoops counts 1, 2, and so on up to 14, and each of those calls Loop_Delay
	 * again. On the 15th run, about 45 seconds after the request, the dialog is dismissed without
	 * further polling.
	 */
	public void Relaunch(View v) {
		++intNumLoops;
		if (intNumLoops < 15) {
			Loop_Delay(v);
		} else {
			mainBuilder.dismiss();
		}
	}

	/**
	 * The station asked for last; Stop_Radio clears it. Read and set on the main thread only.
	 */
	StreamPrepareRunnable streamTask;

	/**
	 * Runs on its own thread because prepare() blocks until the stream is ready. It stops the
	 * current player, pauses 1.5 seconds, prepares a new player for strPath and passes it to the
	 * main thread.
	 */
	public class StreamPrepareRunnable implements Runnable {
		private final String strPath;

		StreamPrepareRunnable(String strPath) {
			this.strPath = strPath;
		}

		public void run()

		{
			try {
				// The current player is only stopped here; the main thread replaces and releases it.
				if (mediaplayer != null) {
					if (mediaplayer.isPlaying()) {
						mediaplayer.stop();

					}
				}
				
				try
				{
					// An interrupted pause is ignored and preparation goes ahead at once.
					Thread.sleep(1500);
				}
				catch(InterruptedException ie)
				{ }

				// Each request prepares its own player, so the shared field is only replaced on
				// the main thread.
				MediaPlayer player = new MediaPlayer();

				player.setAudioStreamType(AudioManager.STREAM_MUSIC);

				try {
					player.setDataSource(strPath);

					player.prepare();
					// Preparation succeeded; the main thread decides whether this player still
					// wanted and then starts it.
					runOnUiThread(new StreamStartRunnable(player));
					return;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// setDataSource or prepare threw: nothing starts, and the polls close the dialog.
				player.release();

			} catch (final Exception e) {
				
				// Catches anything else raised here, for example by the stop call above, so the
				// worker thread ends quietly.
				e.printStackTrace();
			}
		}

		/**
		 * On the main thread: the prepared player replaces and releases the current one, and
		 * starts, only while this is still the station asked for; otherwise it is released.
		 */
		class StreamStartRunnable implements Runnable {
			private final MediaPlayer player;

			StreamStartRunnable(MediaPlayer player) {
				this.player = player;
			}

			public void run() {
				// A later Run_MediaPlayer or Stop_Radio has replaced streamTask. Example: station
				// A is picked and then B; if A finishes preparing afterward, its player is
				// released here and B stays.
				if (streamTask != StreamPrepareRunnable.this) {
					player.release();
					return;
				}
				// The previous player is released before the field points at the new one, so only
				// one player holds the stream.
				if (mediaplayer != null) {
					mediaplayer.release();
				}
				mediaplayer = player;
				mediaplayer.start();
			}
		}
	}

	/**
	 * Each press, while a player exists, attaches a new equalizer and moves to the next preset,
	 * wrapping around. With 10 presets the presses apply 0 to 9; after preset 9 the index resets
	 * to -1, so the next press applies 0 again. Without a player nothing changes.
	 */
	public void Set_Equalizer(View v) {
		Button btnequalizer = (Button) findViewById(R.id.btn_equalizer);
		TextView txtequalizer = (TextView) findViewById(R.id.txt_equalizer);

		if (mediaplayer != null) {
			
			// A new Equalizer at priority 0 is attached to the current player's audio session on
			// every press, and the one before it is released.
			if (equalizer != null) {
				equalizer.release();
			}
			equalizer = new Equalizer(0, mediaplayer.getAudioSessionId());
			equalizer.setEnabled(true);
			// With shtPresets between -1 and the preset count, the increment always gives a valid
			// index from 0 upward.
			if (shtPresets > -2 && shtPresets < equalizer.getNumberOfPresets()) {
				++shtPresets;

				txtequalizer.setText(equalizer.getPresetName(shtPresets));

				equalizer.usePreset(shtPresets);

				if (shtPresets > equalizer.getNumberOfPresets() - 2) {
					shtPresets = -1;
				}
				// Preset 0 shows the off drawable, and every other preset, including the one just
				// applied before the reset to -1, shows the on drawable.
				if (shtPresets > 0 || shtPresets == -1) {
					btnequalizer.setBackgroundResource(R.drawable.radio_on_btn);
				} else {
					btnequalizer.setBackgroundResource(R.drawable.radio_off_btn);
				}

			}

		}

	}

	/**
	 * Switches from radio to file playback. It stops any playing player, switches the radio off
	 * through Stop_Radio (which also releases the player), then opens the file menu when
	 * intPlay_File_State is 0 and otherwise stops file playback.
	 */
	public void Play_Music_File(View v) {

		intdir = 0;

		if (mediaplayer != null) {
			if (mediaplayer.isPlaying()) {
				// A playing player is moved to its end before it is stopped below.
				mediaplayer.seekTo(mediaplayer.getDuration());
			}
		}
		if (mediaplayer != null) {
			if (mediaplayer.isPlaying()) {
				mediaplayer.stop();
			}
		}
		// Turn Off Site Web
		Button btn_Rdio = (Button) findViewById(R.id.btn_radio);
		Button btn_Off = (Button) findViewById(R.id.btn_off);
		TextView txt_TrnOff = (TextView) findViewById(R.id.txt_turnoff);
		intRdOn = 0;
		Stop_Radio(v);
		btn_Rdio.setBackgroundResource(R.drawable.radio_off_btn);
		btn_Off.setBackgroundResource(R.drawable.radio_off_btn);
		txt_TrnOff.setText("Turn On");

		if (intPlay_File_State == 0) {
			System_File_Menu(v);
		} else {

			Stop_Music_File();
		}

	}

	/**
	 * The loop radio buttons sit in a plain LinearLayout, not a RadioGroup, so each listener
	 * unchecks the other one by hand. This one turns looping on and sets intRadio to 1.
	 */
	class LoopOnClickListener implements View.OnClickListener {
		public void onClick(View v1) {
			if ((radio2.isChecked())) {
				radio2.setChecked(false);
			}
			blnLoop = true;
			intRadio = 1;

		}
	};

	class LoopOffClickListener implements View.OnClickListener {
		public void onClick(View v1) {
			if ((radio1.isChecked())) {
				radio1.setChecked(false);

			}
			blnLoop = false;
			intseek1 = 0;
			intRadio = 2;
			// Turning the loop off also resets the loop range to the whole track, from 0 to
			// mp3_Len.
			intseek2 = mp3_Len;

		}
	};

	class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {


		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
                // Speed = p × 1.1 − (p − 1) = 0.1p + 1. With progress 0 to 30 this gives 1.0 to
                // 4.0; for example, 10 gives 2.0.
                flmp3_Speed= (seekBar_Speed.getProgress()*1.1f)-(seekBar_Speed.getProgress()-1);
                txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
                intseek_Speed = seekBar_Speed.getProgress();

			// When Negative is selected, its click handler runs again so the new progress is
			// quartered as well.
			if(radio_Speed_Negative.isChecked())
					radio_Speed_Negative.callOnClick();
			
		}
	};

	class SpeedToggleListener implements View.OnClickListener {
		public void onClick(View v1) {
			// A RadioButton cannot be unchecked by clicking it, so the state is flipped through
			// intSpeed and the button is set to match.
			if (intSpeed == 1) {
				intSpeed = 0;
				blnSpeed = false;
				radio_Speed.setChecked(false);

			} else if (intSpeed == 0) {
				intSpeed = 1;
				blnSpeed = true;
				radio_Speed.setChecked(true);
			}

		}
	};

	class SpeedPositiveListener implements View.OnClickListener {
		public void onClick(View v1) {
			// Selects Positive by hand, since the two buttons are not grouped, and recomputes
			// speed as 0.1p + 1.
			if(radio_Speed_Negative.isChecked()) {
				radio_Speed_Negative.setChecked(false);
				radio_Speed_Positive.setChecked(true);
			}
			flmp3_Speed= (seekBar_Speed.getProgress()*1.1f)-(seekBar_Speed.getProgress()-1);
			txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
		}
	};

	class SpeedNegativeListener implements View.OnClickListener {
		public void onClick(View v1) {
			if(radio_Speed_Positive.isChecked()) {
				radio_Speed_Positive.setChecked(false);
				radio_Speed_Negative.setChecked(true);
			}
			flmp3_Speed= (seekBar_Speed.getProgress()*1.1f)-(seekBar_Speed.getProgress()-1);
			// Negative quarters the same value: (0.1p + 1) / 4, which is 0.25 to 1.0 for progress
			// 0 to 30; progress 10 gives 0.5.
			flmp3_Speed = flmp3_Speed/4;
			txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
		}
	};

	class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {


		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Same mapping as speed: pitch = 0.1p + 1, which is 1.0 to 4.0 for progress 0 to 30.
			flmp3_Pitch= (seekBar_Pitch.getProgress()*1.1f)-(seekBar_Pitch.getProgress()-1);
			txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
			intseek_Pitch = seekBar_Pitch.getProgress();

			// Re-applies the quartering when Negative is selected.
			if(radio_Pitch_Negative.isChecked())
				radio_Pitch_Negative.callOnClick();
			
		}
	};

	class PitchToggleListener implements View.OnClickListener {
		public void onClick(View v1) {
			// Flips the pitch toggle by hand, because a checked RadioButton stays checked when
			// clicked again.
			if (intPitch == 1) {
				intPitch = 0;
				blnPitch = false;
				radio_Pitch.setChecked(false);

			} else if (intPitch == 0) {
				intPitch = 1;
				blnPitch = true;
				radio_Pitch.setChecked(true);
			}

		}
	};

	class PitchPositiveListener implements View.OnClickListener {
		public void onClick(View v1) {
			if(radio_Pitch_Negative.isChecked()) {
				radio_Pitch_Negative.setChecked(false);
				radio_Pitch_Positive.setChecked(true);
			}
			flmp3_Pitch= (seekBar_Pitch.getProgress()*1.1f)-(seekBar_Pitch.getProgress()-1);
			txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
		}
	};

	class PitchNegativeListener implements View.OnClickListener {
		public void onClick(View v1) {
			if(radio_Pitch_Positive.isChecked()) {
				radio_Pitch_Positive.setChecked(false);
				radio_Pitch_Negative.setChecked(true);
			}
			// Negative pitch is (0.1p + 1) / 4, the same as the speed rule; progress 30 gives 1.0.
			flmp3_Pitch= (seekBar_Pitch.getProgress()*1.1f)-(seekBar_Pitch.getProgress()-1);
			flmp3_Pitch = flmp3_Pitch/4;
			txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
		}
	};

	class SongPositionSeekListener implements SeekBar.OnSeekBarChangeListener {
	/**
	 * This also fires for the setProgress calls made by CurrentPosRunnable, so the label follows
	 * the poll. Moving this bar only stores intseek0 and does not move the player.
	 */
	public void onProgressChanged(SeekBar ss1, int progress, boolean fromTouch) {
			txt_Prg0.setText("Current Song Position " + seekBar0.getProgress());
	}
	public void onStartTrackingTouch(SeekBar ss2) {
	
	}
	public void onStopTrackingTouch(SeekBar ss3) {
			txt_Prg0.setText("Current Song Position "+ seekBar0.getProgress());
			intseek0 = seekBar0.getProgress();

		}
	};

	class  TrackSeekListener implements SeekBar.OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar ss1, int progress, boolean fromTouch) {
			// Keeps the seek target at or before the loop end. setProgress calls this method again
			// with the clamped value, which then passes the check.
			if (seekBar_Track.getProgress() > seekBar2.getProgress()) {
				seekBar_Track.setProgress(seekBar2.getProgress());

				}
				
			txt_Prg_Track.setText("Fast Forward or Rewind Mp3: " + seekBar_Track.getProgress());
			intseek_Track = seekBar_Track.getProgress();
			// Seeks on every progress change, including clamped ones. The dialog sets this bar's
			// starting progress before attaching the listener, so opening the dialog does not
			// seek.
			if (mediaplayer != null) {
				mediaplayer.seekTo(intseek_Track);

					}
				}
			public void onStartTrackingTouch(SeekBar ss2) {

		}
		public void onStopTrackingTouch(SeekBar ss3) {

			txt_Prg_Track.setText("Fast Forward or Rewind Mp3: " + seekBar_Track.getProgress());
			intseek_Track = seekBar_Track.getProgress();

		}
	};

	class StartLoopSeekListener implements SeekBar.OnSeekBarChangeListener {
				
	public void onProgressChanged(SeekBar ss1, int progress, boolean fromTouch ) {

	}
	public void onStartTrackingTouch(SeekBar ss2) {
		
	}
	/**
	 * The loop start is stored only when the drag ends; it is not compared with the loop end here.
	 */
	public void onStopTrackingTouch(SeekBar ss3) {
			txt_Prg.setText("Start Loop: " + seekBar1.getProgress());
			intseek1 = seekBar1.getProgress();

		}
	};

	class EndLoopSeekListener implements SeekBar.OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar ss1, int progress, boolean fromTouch) {

			// Keeps the end above the start. Example: start 5000 and end dragged to 4000 sets the
			// end to 5001. If the start is at the maximum, the SeekBar caps start + 1 at the
			// maximum.
			if (seekBar2.getProgress() < seekBar1.getProgress()) {
				seekBar2.setProgress(seekBar1.getProgress()+ 1);

				}
				
			}
			public void onStartTrackingTouch(SeekBar ss2) {

		}
		public void onStopTrackingTouch(SeekBar ss3) {

			txt_Prg2.setText("End Loop: " + seekBar2.getProgress());
			// The stored end is read when the drag ends, so it already includes any clamp made
			// during the drag.
			intseek2 = seekBar2.getProgress();

		}
	};

	/**
	 * Builds the settings dialog in code on every call and replaces the radio, text and seek bar
	 * fields with the new views, which is what the listener classes read. Listeners write their
	 * fields as soon as controls change, so Cancel does not undo those changes.
	 */
	public void Dial_Loop_Music(View v) {

		AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
		alert.setTitle("Set Loop/Mp3 Settings");
		LinearLayout lay = new LinearLayout(context);
		lay.setOrientation(LinearLayout.VERTICAL);
		radio1 = new RadioButton(MainActivity.this);
		radio2 = new RadioButton(MainActivity.this);
		radio_Speed = new RadioButton(MainActivity.this);
		radio_Pitch = new RadioButton(MainActivity.this);
		lay.addView(radio1);
		lay.addView(radio2);
		lay.addView(radio_Speed);
		lay.addView(radio_Pitch);

		radio1.setText("Set Loop On");
		radio2.setText("Set Loop Off");
		radio_Speed.setText("Enable Playback Speed");
		radio_Pitch.setText("Enable Playback Pitch");

		// Restores the controls from the saved toggles: intRadio 1 checks loop on and 2 checks
		// loop off.
		if (intRadio == 1) {
			radio1.setChecked(true);
			radio2.setChecked(false);

		}

		if (intRadio == 2) {
			radio2.setChecked(true);
			radio1.setChecked(false);

		}

		if (intSpeed == 1) {
			radio_Speed.setChecked(true);

		}else{
			radio_Speed.setChecked(false);

		}

		if (intPitch == 1) {
			radio_Pitch.setChecked(true);

		}else{
			radio_Pitch.setChecked(false);

		}

		radio1.setOnClickListener(new LoopOnClickListener());

		radio2.setOnClickListener(new LoopOffClickListener());

		radio_Speed.setOnClickListener(new SpeedToggleListener ());

		radio_Pitch.setOnClickListener(new PitchToggleListener ());

		TextView txt_Spc = new TextView(MainActivity.this);
		lay.addView(txt_Spc);
		txt_Spc.setText("  " + "\n");

	
		txt_Prg_Speed = new TextView(MainActivity.this);
		lay.addView(txt_Prg_Speed);
		txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);

		seekBar_Speed = new SeekBar(MainActivity.this);
		lay.addView(seekBar_Speed);
		// A maximum of 30 limits speed to 1.0 to 4.0, or 0.25 to 1.0 when Negative is selected.
		seekBar_Speed.setMax(30);
		seekBar_Speed.setProgress(intseek_Speed);
		seekBar_Speed.setOnSeekBarChangeListener(new SpeedSeekListener ());

		radio_Speed_Positive = new RadioButton(context);
		radio_Speed_Negative = new RadioButton(context);
		lay.addView(radio_Speed_Positive);
		lay.addView(radio_Speed_Negative);

		radio_Speed_Positive.setText("Set Playback Speed Positive");
		radio_Speed_Negative.setText("Set Playback Speed Negative");

		// The radio choice is derived from the stored value: below 1.0 counts as Negative. A value
		// of exactly 1.0 reopens with Positive checked.
		if (flmp3_Speed < 1f) {
			radio_Speed_Negative.setChecked(true);
			radio_Speed_Positive.setChecked(false);

		}else{
			radio_Speed_Positive.setChecked(true);
			radio_Speed_Negative.setChecked(false);

		}

		radio_Speed_Positive.setOnClickListener(new SpeedPositiveListener ());

		radio_Speed_Negative.setOnClickListener(new SpeedNegativeListener ());

		txt_Prg_Pitch = new TextView(MainActivity.this);
		lay.addView(txt_Prg_Pitch);
		txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);

		seekBar_Pitch = new SeekBar(MainActivity.this);
		lay.addView(seekBar_Pitch);
		seekBar_Pitch.setMax(30);
		seekBar_Pitch.setProgress(intseek_Pitch);
		seekBar_Pitch.setOnSeekBarChangeListener(new PitchSeekListener ());

		radio_Pitch_Positive = new RadioButton(context);
		radio_Pitch_Negative = new RadioButton(context);
		lay.addView(radio_Pitch_Positive);
		lay.addView(radio_Pitch_Negative);

		radio_Pitch_Positive.setText("Set Playback Pitch Positive");
		radio_Pitch_Negative.setText("Set Playback Pitch Negative");

		if (flmp3_Pitch < 1f) {
			radio_Pitch_Negative.setChecked(true);
			radio_Pitch_Positive.setChecked(false);

		}else{
			radio_Pitch_Positive.setChecked(true);
			radio_Pitch_Negative.setChecked(false);

		}

		radio_Pitch_Positive.setOnClickListener(new PitchPositiveListener ());

		radio_Pitch_Negative.setOnClickListener(new PitchNegativeListener ());


		TextView txt_Spc_2 = new TextView(MainActivity.this);
		lay.addView(txt_Spc_2);
		txt_Spc_2.setText("  " + "\n");
		
		txt_Prg0 = new TextView(MainActivity.this);
		txt_Prg0.setText("Current Song Position: " );
		lay.addView(txt_Prg0);
		
	

		seekBar0 = new SeekBar(MainActivity.this);
		lay.addView(seekBar0);
		seekBar0.setMax(mp3_Len);
		// Shows the live position when a player exists, and otherwise the last stored position.
		if (mediaplayer != null) {
			seekBar0.setProgress(mediaplayer.getCurrentPosition());
		} else {
			seekBar0.setProgress(intseek0);
		}
		

		
		seekBar0.setOnSeekBarChangeListener(new SongPositionSeekListener ());
		
		// Starts the 1.5-second position poll. Only the OK and Cancel handlers set mp3_Cur_Pos to
		// 1 to end it.
		mp3_Cur_Pos = 0;
		Mp3_Current_Pos(v);
		

		txt_Prg_Track = new TextView(MainActivity.this);
		txt_Prg_Track.setText("Fast Forward or Rewind Mp3: ");
		lay.addView(txt_Prg_Track);

		seekBar_Track = new SeekBar(MainActivity.this);
		lay.addView(seekBar_Track);
		seekBar_Track.setMax(mp3_Len);
		seekBar_Track.setProgress(intseek_Track);

		seekBar_Track.setOnSeekBarChangeListener(new TrackSeekListener ());

		txt_Prg = new TextView(MainActivity.this);
		txt_Prg.setText("Start Loop: ");
		lay.addView(txt_Prg);
		

		seekBar1 = new SeekBar(MainActivity.this);
		lay.addView(seekBar1);
		seekBar1.setMax(mp3_Len);
		seekBar1.setProgress(intseek1);

		seekBar1.setOnSeekBarChangeListener(new StartLoopSeekListener ());

		txt_Prg2 = new TextView(MainActivity.this);
		txt_Prg2.setText("End Loop: ");
		lay.addView(txt_Prg2);

		seekBar2 = new SeekBar(MainActivity.this);
		lay.addView(seekBar2);
		seekBar2.setMax(mp3_Len);

		// 1 is the starting value, meaning no end has been chosen yet, so the end becomes the full
		// length.
		if (intseek2 == 1) {
			seekBar2.setProgress(mp3_Len);
			intseek2 = mp3_Len;
		} else {
			seekBar2.setProgress(intseek2);
		}

		seekBar2.setOnSeekBarChangeListener(new EndLoopSeekListener ());
	
		TextView txt_ThkYou = new TextView(context);
		lay.addView(txt_ThkYou);
		
		txt_ThkYou.setTypeface(Typeface.SERIF);
		String strThkYou = "\n" + "Thank You"+"\n\n\n\n";
		txt_ThkYou.setText(strThkYou);
 
		// Scroll View
		ScrollView sView = new ScrollView(context);
		sView.addView(lay);
		alert.setView(sView);
		
		
		class OkClickListener implements DialogInterface.OnClickListener{
			/**
			 * Starts the loop scheduler, ends the position poll and updates the loop button. It
			 * then handles speed and pitch by platform level and finally jumps to the loop start
			 * when looping and playing.
			 */
			public void onClick(DialogInterface d,int id) {
			
			View v1 = null;
			Button btnLoop = (Button) findViewById(R.id.btn_loop);

			Mp3_Looping(v1);
		    mp3_Cur_Pos = 1;

			if (!blnLoop) {
				btnLoop.setBackgroundResource(R.drawable.red_off);
			} else {
				btnLoop.setBackgroundResource(R.drawable.green_on);
			}
				// On Android 5.1 and below, speed and pitch settings are switched off and the user
				// is told why.
				if (Build.VERSION.SDK_INT <= 22) {
					if (blnSpeed == true || blnPitch == true) {
						blnSpeed = false;
						blnPitch = false;
						intSpeed = 0;
						intPitch = 0;
						Toast.makeText(getBaseContext(),
								"Only Android 6.0 & Above Supports Speed & Pitch Change. ", Toast.LENGTH_LONG).show();

					}

					}

				if (Build.VERSION.SDK_INT > 22) {
					// On newer versions, with speed or pitch enabled and a file path known, the
					// current file is played again through Play_Music_File.
					if ((blnSpeed == true || blnPitch == true)&&(!strMusic_Path.equals(""))) {
					
						Play_Music_File(strMusic_Path);
					}
				}
			
			
			if(mediaplayer!=null) {
				// Jumps only when the loop start lies before the track's duration.
				if ((blnLoop)&&(intseek1<mediaplayer.getDuration())) {
					if(mediaplayer.isPlaying())
						mediaplayer.seekTo(intseek1);

				}
			}
            d.dismiss();
		}

	} 
		
		class CancelClickListener implements  DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface d, int id) {
				   // Ends the position poll; values already stored by the listeners stay as they
				   // are.
				   mp3_Cur_Pos = 1;
				    d.cancel();
				
			}
			
			
		}
		
		alert.setPositiveButton("OK", new OkClickListener());
		alert.setNegativeButton("Cancel", new CancelClickListener());
		alert.show();
	}

	/**
	 * Schedules LoopingRunnable every 2 seconds while a player exists and looping is on. The
	 * runnable calls back here through Mp3_Looping_2, so the chain ends once blnLoop is false or
	 * the player is null. Each OK press starts one more chain.
	 */
	public void Mp3_Looping(View v) {
		if ((mediaplayer != null)) {
			if ((blnLoop)) {
				Handler handler = new Handler();
				handler.postDelayed(new LoopingRunnable(), 2000);
			}
		}

	}
	class LoopingRunnable implements Runnable {

		public void run() {

            View v1 = null;

            // The player may have been released while this was pending
            if (mediaplayer == null) {
                return;
            }

            // A new pass makes sure the player is playing and jumps to the loop start, then marks
            // the pass as running.
            if (intPlace == 0) {
                if (!(mediaplayer.isPlaying())) {
                    mediaplayer.start();
                }
                mediaplayer.seekTo(intseek1);
                ++intPlace;
            }


            // Example with start 10000 and end 20000: a tick that finds position 21000 resets
            // intPlace, and the next tick, 2 seconds later, jumps back to 10000. Playback can
            // therefore run up to about one tick past the end.
            if ((!mediaplayer.isPlaying()) || (mediaplayer.getCurrentPosition() > intseek2)) {
                intPlace = 0;
            }


            Mp3_Looping_2(v1);
        }
    }
	
	public void Mp3_Looping_2(View v1) {
		Mp3_Looping(v1);
	
	}

	/**
	 * While mp3_Cur_Pos is 0, it schedules CurrentPosRunnable 1.5 seconds later. The runnable
	 * copies the playing position into seekBar0 and calls back here, so the chain stops at the
	 * first check that finds mp3_Cur_Pos is not 0.
	 */
	public void Mp3_Current_Pos(View v) {
		
		if(mp3_Cur_Pos==0) {
			Handler handler = new Handler();
		   handler.postDelayed(new CurrentPosRunnable(),1500);
		
	}
	}
	class CurrentPosRunnable implements Runnable {

		public void run() {

            View v1 = null;

            if(mediaplayer!=null) {
            if (mediaplayer.isPlaying()) {
                seekBar0.setProgress(mediaplayer.getCurrentPosition());
            }
            }


            Mp3_Current_Pos_2(v1);

        }
	}
	
	public void Mp3_Current_Pos_2(View v1) {
		Mp3_Current_Pos(v1);	
	
	}
	

	/**
	 * Blanks the page, stops recording and file playback, and stops the radio only when a player
	 * is playing. finish() then leads to onDestroy, which calls Stop_Radio without that check.
	 */
	public void Exit(View v) {
		WebView web_View = (WebView) findViewById(R.id.webview);
		web_View.loadUrl("about:blank");

		Stop_Recording(v);
		Stop_Music_File();
		if (mediaplayer != null) {
			if (mediaplayer.isPlaying()) {
				Stop_Radio(v);
			}
		}
		finish();
	}

}
