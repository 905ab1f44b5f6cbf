/*
 * Runs a radio and audio screen on Android. A station menu hands a stream address to a background
 * task that prepares a MediaPlayer and passes it to the main thread, while a loading dialog is
 * checked every 3 s until playback starts or 15 checks pass. The player sits in the inherited
 * mediaplayer field and is shared by the radio path, the loop, position and track controls, the
 * equalizer and the stop methods, so each checks it for null first. A record button toggles a
 * MediaRecorder writing numbered files, and a Loop/Mp3 dialog sets loop bounds, speed and pitch
 * that Handler-driven runnables apply.
 */
package com.dradaza.radioplayer.mp_v3;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
	WifiManager wifiMan;
	VideoView vidv;
	static int intOnPause=0;
	/**
	 * intRdOn is 0 while the radio is off and 1 after Turn_Off_Start switches it on; intRec is 0
	 * while no recording runs and 1 while Rec has one running.
	 */
	int intRdOn=0,intRadioCh=0,intCntType=0,intRec=0;
	int intPgLd_Finished=0;
	MediaRecorder mRecorder;
	String[]strCh_Name=new String[150];
	String[]strCh_Link=new String[150];
	String strLinks="";
	String strDone="";
	String strRead="";
	String strUpdate="";
	/**
	 * Stays empty until Turn_Off_Start first runs; that first call only sets it and opens
	 * AdActivity, so the radio switch acts from the second call on.
	 */
	String strAd="";
	String strSpace_14="              ";
	String strSpace_13="             ";
	String strh1="http://",strh2="https://";
	String strRadioUrl_Station="";
	String strStation_Title="";
	AlertDialog.Builder builder=null;
	AlertDialog mainBuilder=null;
	boolean bln_Permission_Record=false;
	boolean bln_Access_Location=false;
	/**
	 * Counts the 3 s checks of the loading dialog since Run_MediaPlayer reset it; Relaunch
	 * dismisses the dialog when it reaches 15.
	 */
	int intNumLoops=0;
	/**
	 * Index of the equalizer preset applied last, or -1 before the first press and after the last
	 * preset, so the next press of Set_Equalizer starts at preset 0.
	 */
	short shtPresets=-1;
	Equalizer mEqualizer;//the last one attached, kept so that its preset stays applied
	int intMusic_Ico=0;
	/**
	 * Last positions of the speed and pitch bars, 0 to 30, kept so the dialog reopens where the
	 * user left them.
	 */
	int intseek_Pitch;
	int intseek_Speed;
	SeekBar seekBar0,seekBar1,seekBar2,seekBar_Pitch,seekBar_Speed,seekBar_Track;
	TextView txt_Prg,txt_Prg0,txt_Prg2,txt_Prg_Pitch,txt_Prg_Speed,txt_Prg_Track;
	/**
	 * Stored positions of the song, loop start, loop end and track bars, passed to
	 * MediaPlayer.seekTo and so taken as milliseconds; intseek2 at 1 means unset, and
	 * Dial_Loop_Music then sets it to mp3_Len.
	 */
	int intseek1=1,intseek2=1,intseek0=1,intseek_Track=1;
	/**
	 * intRadio is 1 when looping is chosen and 2 when not; intSpeed and intPitch are 1 when
	 * enabled and always change together with the inherited blnSpeed and blnPitch.
	 */
	int intRadio=2,intSpeed=0,intPitch=0;
	RadioButton radio1=null,radio2=null,radio_Speed=null,radio_Pitch=null;
	RadioButton radio_Speed_Positive=null,radio_Speed_Negative=null,radio_Pitch_Positive=null,radio_Pitch_Negative=null;
	/**
	 * While this is 0, Mp3_Current_Pos keeps rescheduling the 1.5 s position updates; the dialog's
	 * OK and Cancel set it to 1, which ends that chain.
	 */
	int mp3_Cur_Pos=0;
	/**
	 * Set to the newest activity in onCreate.
	 */
	static MainActivity instance;
	Context context;
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		Handler h = new Handler();
		h.postDelayed(new HideWebRunnable(), 2000);
		return false;
	}
class HideWebRunnable implements Runnable{

	@Override
	public void run() {
		// Hides the web layer and raises the main layout so the station controls sit on top again.
		RelativeLayout rlweb=(RelativeLayout)findViewById(R.id.rlweb);
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);
		rlweb.setVisibility(View.INVISIBLE);
		rl.bringToFront();
	
	}
	
}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {//===Create Main
		ADRTLogCatReader.onContext(this,"com.aide.ui");//logcat error report
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);//set layout main activity
		// Runtime permissions exist from API 23, so older versions skip the request; request code
		// 1 is answered in onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT > 22){
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
		}
		// instance and context are set before any listener or dialog can use them.
		instance=this;
		context=this;
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		AdView adView = (AdView) findViewById(R.id.radio_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		adView.bringToFront();
		TextView txtMarquee = (TextView) findViewById(R.id.txt_marquee);
		// A marquee TextView scrolls only while selected, so this starts the title text that
		// Text_Scroll fills.
		txtMarquee.setSelected(true);
		vidv=(VideoView)findViewById(R.id.vidv);
		WebView wv = (WebView) findViewById(R.id.webview);
		// Touches on the WebView go to onTouch, which hides the web layer after a delay.
		wv.setOnTouchListener(this);
}//===Create End
@TargetApi(Build.VERSION_CODES.M)
	@Override
	/**handle permission results*/
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
	// Only the first grant result is checked, so for request 1 that is WRITE_EXTERNAL_STORAGE
	// alone.
	switch(requestCode){
		case 1:
			if(!(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
			    Toast.makeText(this.getBaseContext(), "Please enable permission in settings for best performance.", Toast.LENGTH_LONG).show();}	//if perm denied to list external storage
		    break;
		case 2:
			if(!(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
						Toast.makeText(this.getBaseContext(), "Please enable permission in settings for best performance.", Toast.LENGTH_LONG).show();//if perm denied to record audio
					}else {
						View view=null;
						// The flag lets Rec skip the request next time, and calling Rec here
						// starts the recording the user tapped for without a second tap.
						bln_Permission_Record=true;
						Rec(view);
						}
		break;
		case 3:
		if(!(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
						Toast.makeText(this.getBaseContext(), "Please enable permission in settings for best performance.", Toast.LENGTH_LONG).show();
					}
		default:
		break;
					}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}//===Pause End

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	/** Radio Song Start */
	/**starts radio popup menu for stations*/
	public void Radio_Start(View view){
		Button btn_radio=(Button)findViewById(R.id.btn_radio);
		Button btn_off=(Button)findViewById(R.id.btn_off);

		// The stations menu opens only while the radio is on; with intRdOn at 0 the call does
		// nothing.
		if (intRdOn > 0) {
			btn_radio.setBackgroundResource(R.drawable.radio_on_btn);
			btn_off.setBackgroundResource(R.drawable.radio_on_btn);
	//================= popup menu rd
			PopupMenu popupMenu = new PopupMenu(this,btn_radio);
			popupMenu.getMenuInflater().inflate(R.layout.radio_menu, popupMenu.getMenu());
			popupMenu.show();
			// The listener is set after show(), but taps arrive later on the main thread, so it is
			// in place before any item can be chosen.
			popupMenu.setOnMenuItemClickListener(new RadioMenuClick());
		}
	}//==Radio menu end
	/**scroller for textview top*/
	public void Text_Scroll(View view,String strTitle){
		TextView txtMarquee = (TextView) findViewById(R.id.txt_marquee);
		// An empty title leaves the marquee text as it was.
		if(!strTitle.equals("")){
			txtMarquee.setText("  ** " + strTitle);//store title to marquee
			// Each pass doubles the text, so after seven passes the title block appears 128 times,
			// followed by a closing " **", which gives the marquee a long run to scroll.
			for(int i2=0;i2<7;++i2){
				txtMarquee.setText(txtMarquee.getText().toString() + txtMarquee.getText().toString());
				if(i2==6){
					txtMarquee.setText(txtMarquee.getText().toString() + " **");}
			}}
	}
	
	/**shows loading dialog while the stream starts*/
	public void Alert_Display_Loading(View view){
		// A new dialog is built on each call and replaces mainBuilder, the one Loop_Delay and
		// Relaunch dismiss; being cancelable, the user can close it while loading goes on.
		builder=new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle("Live Radio Stream");
		builder.setMessage("...LOADING...");
		mainBuilder=builder.create();
		mainBuilder.show();
	}

	/**main button menu function Fly Out*/
	public void Main_Menu_Button(View view){
		Button btn_menu=(Button)findViewById(R.id.btn_menu);
		// creating a PopupMenu
		PopupMenu popupMenu = new PopupMenu(this,btn_menu);
		//inflating menu from xml resource
		popupMenu.getMenuInflater().inflate(R.layout.btn_menu, popupMenu.getMenu());
		popupMenu.show();
		// Item ids 0 to 5 are added in order after the items from the XML menu; MainMenuClick
		// matches these ids to the five info panels and to finish().
		int i2=-1;
		String str="";
		for(int i=0;i<6;++i){
			if(i==0){str="Welcome";}
			if(i==1){str="Operation";}
			if(i==2){str="Privacy Policy";}
			if(i==3){str="Help";}
			if(i==4){str="About";}
			if(i==5){str="Exit";}
			i2=i2+1;
			popupMenu.getMenu().add(0,i2,0,str);
		}

		//registering popup with OnMenuItemClickListener
		popupMenu.setOnMenuItemClickListener(new MainMenuClick());
	}
	/**return to home screen*/
	public void Return_Home(View view){
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);	///start menu
		RelativeLayout rlwel=(RelativeLayout)findViewById(R.id.rlwelcome);	///Welcome menu
		RelativeLayout rlhow=(RelativeLayout)findViewById(R.id.rlhow_to);	///Operation menu
		RelativeLayout rlpriv=(RelativeLayout)findViewById(R.id.rlprivacy);	///Privacy Policy menu
		RelativeLayout rlhelp=(RelativeLayout)findViewById(R.id.rlhelp);	///Help menu
		RelativeLayout rlabout=(RelativeLayout)findViewById(R.id.rlabout);	///About menu
		// Shows the main layout and hides every info panel with GONE, so no hidden panel keeps its
		// layout space.
		rl.setVisibility(View.VISIBLE);
		rlwel.setVisibility(View.GONE);
		rlhow.setVisibility(View.GONE);
		rlpriv.setVisibility(View.GONE);
		rlhelp.setVisibility(View.GONE);
		rlabout.setVisibility(View.GONE);
	}

	/**loads a radio web page in the webview*/
	public void Play_Music(View view,String strUrl){
		RelativeLayout rlweb=(RelativeLayout)findViewById(R.id.rlweb);
		WebView wv = (WebView) findViewById(R.id.webview);
		// An empty address leaves the web layer as it was.
		if(!strUrl.equals("")){
			rlweb.setVisibility(1);
			rlweb.bringToFront();
			// JavaScript and DOM storage are on for the page, and the interface registered as
			// Android lets its scripts call the WebAppInterface methods.
			wv.getSettings().setJavaScriptEnabled(true);
			wv.getSettings().setDomStorageEnabled(true);
			wv.addJavascriptInterface(new WebAppInterface(getApplicationContext()), "Android");
			wv.loadUrl(strUrl);
			// The client is set after loadUrl; its onPageFinished then schedules the script that
			// presses the page's play control.
			wv.setWebViewClient(new RadioWebViewClient());
		}
	}
	
	/**
	 * Loading about:blank ends any audio played by the web page. A station still being prepared is
	 * no longer wanted. The MediaPlayer is stopped while it is playing, and any player, also a
	 * stopped or paused one, is released.
	 */
	public void Stop_Radio(View view){
		WebView wv = (WebView) findViewById(R.id.webview);
		wv.loadUrl("about:blank");
		mediaTask = null;
		if(mediaplayer != null){
			if(mediaplayer.isPlaying()){
				mediaplayer.stop();}
			// reset() before release() returns the player to its idle state first; clearing the
			// field makes every later null check see no player.
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}
	}
	
	public void Turn_Off_Start(View view){
		Button btn_radio=(Button)findViewById(R.id.btn_radio);
		Button btn_off=(Button)findViewById(R.id.btn_off);
		TextView txt_turnoff=(TextView)findViewById(R.id.txt_turnoff);
		// The first call only sets strAd and starts AdActivity; the radio is toggled from the next
		// call on.
		if(strAd.equals("")){
			strAd="done";
			// Start the ad activity on first use.
			Intent i = new Intent(MainActivity.this, AdActivity.class);
			startActivity(i);
		}else{
			
		// Stop_Music_File runs before either branch, whether the radio is being switched on or
		// off.
		Stop_Music_File();
		// From off, the buttons turn on and the stations menu opens; from on, the player is
		// stopped, Stop_Radio blanks the page and releases it, and the buttons go back to off.
		if(intRdOn==0){intRdOn=intRdOn+1;
			btn_radio.setBackgroundResource(R.drawable.radio_on_btn);
			btn_off.setBackgroundResource(R.drawable.radio_on_btn);
			txt_turnoff.setText("Turn Off");
			Radio_Start(view);
		}else{
			if(mediaplayer!=null && mediaplayer.isPlaying()){
				mediaplayer.stop();
			}intRdOn=0;Stop_Radio(view);btn_radio.setBackgroundResource(R.drawable.radio_off_btn);
			btn_off.setBackgroundResource(R.drawable.radio_off_btn);
			txt_turnoff.setText("Turn On");
		}
		}
	}

	/**file delete method
	 * path is relative to the external storage root
	 * */
	public void Delete_File(View view,String strDelFile){
		// An empty name is ignored; otherwise the name is joined to the external storage root with
		// a slash, and a file that does not exist is left alone.
		if(!strDelFile.equals("")){
			String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
			String filePath = sdCard + "/" + strDelFile;
			File file=new File(filePath);
			if(file.exists()){
				file.delete();
			}
		}
	}

	/**
	 * Writes str as the whole content of filePath: createNewFile only makes the file when absent,
	 * and the stream then writes from the start. Closing the writer flushes its buffered text
	 * before the stream closes. Any error, such as no write access, shows its message in a toast.
	 */
	public void Save_File(View view,String str,String filePath){
		File fp = new File(filePath);
		try {
			fp.createNewFile();
			FileOutputStream fos = new FileOutputStream(fp);
			OutputStreamWriter myOutWriter =  new OutputStreamWriter(fos);
			myOutWriter.write(str);	myOutWriter.close();
			fos.close();
		}catch(Exception e){Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();}
	}
/**Reads the file into String strRead*/
	public void Read_File(View view,String strFilePath){
		// Reads the whole file in 1024-char chunks into strRead. A file that does not exist, or a
		// read that fails, leaves strRead with its earlier value, which is why Start_Recording
		// checks exists() first.
		File fl=new File(strFilePath);
		try {
			if(fl.exists()){
				FileReader reader=new FileReader(fl);
				StringBuffer sb=new StringBuffer();
				char[] buf=new char[1024];
				int len;
				while((len=reader.read(buf))>0){
					sb.append(buf,0,len);
				}
				reader.close();
				strRead=sb.toString();
			}
		}catch(IOException e){e.printStackTrace();}
	}
	

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// After super.onDestroy the page is blanked and recording, file playback and radio are
		// each told to stop as the activity goes away.
		View view=null;
		WebView wv = (WebView) findViewById(R.id.webview);
		wv.loadUrl("about:blank");	
		Stop_Recording(view);
		Stop_Music_File();
		Stop_Radio(view);
	}
	
	/**Rec*/
	public void Start_Recording(View view){
		// The next recording number is kept in Recorded Audio/Num.txt. For example, with "4"
		// stored it writes "5" and records to "audio rec 5.mp3". Without the file it writes "0"
		// and records to "audio rec 0.mp3". An existing but empty file starts no recording. The
		// sleeps run on the calling thread and add up to 4.2 s on the first path and 1.8 s on the
		// second.
		Toast.makeText(getBaseContext(), " Initializing Recording ",
				Toast.LENGTH_LONG).show();
		Thread_Sleep(view,400L);
		String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
		String filePath2 = sdCard + "/Recorded Audio";
		File folder = new File(filePath2);
		if(!folder.exists()){
			folder.mkdirs();
		}
		Thread_Sleep(view,400L);
		String filePath = sdCard + "/Recorded Audio/" + "Num.txt";
		File fl=new File(filePath);
		if(fl.exists()){
			Read_File(view,fl.toString());
			Thread_Sleep(view,1000L);
			if(!strRead.equals("")){
				strRead=strRead.replace(" ", "");
				Thread_Sleep(view,400L);
				int i=0;
		// Content that does not parse as an int leaves i at 0, so this recording becomes number 1
		// and Num.txt is rewritten to 1.
		try {
			i=Integer.parseInt(strRead);}
		catch (NumberFormatException e) {
		}
		i=i+1;
		// The old counter file is deleted before the new number is written, so Save_File creates
		// it afresh.
		Delete_File(view,"Recorded Audio/Num.txt");
		Thread_Sleep(view,1000L);
		Save_File(view,i + "",fl.toString());
		//=========================audio file
		String filePath3= sdCard + "/Recorded Audio/" + "audio rec " + i + ".mp3";
		File fl2=new File(filePath3);
		Thread_Sleep(view,1000L);
		Pre_Start_Recording(view,fl2.toString());	
			}
		}else{
		int i=0;
		Save_File(view,i + "",fl.toString());
		String filePath3= sdCard + "/Recorded Audio/" + "audio rec " + i + ".mp3";

		File fl2=new File(filePath3);
		Thread_Sleep(view,1000L);
		Pre_Start_Recording(view,fl2.toString());
	}

}
	
	/**pre Rec*/
	public void Pre_Start_Recording(View view,String strFilePath){

		try{
			
			// The calls follow the order MediaRecorder requires: source, then output format, then
			// output file and encoder, then prepare before start; another order throws
			// IllegalStateException. The content is 3GPP with AMR narrowband audio whatever
			// extension the file name has.
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setOutputFile(strFilePath);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.prepare();
			mRecorder.start();
		}catch(Exception e){
			// The recorder could not start, e.g. with storage not writable: it is dropped, so the
			// next tap has nothing to stop, and the error is shown.
			mRecorder.release();
			mRecorder = null;
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
			return;
		}

		Toast.makeText(getBaseContext(), "Recording Started ",
				Toast.LENGTH_LONG).show();

	}
	

	public void Thread_Sleep(View view,Long lng){
		// Blocks whatever thread calls it; an interrupt ends the sleep early and is dropped.
		try {Thread.sleep(lng);} catch (InterruptedException e) {}
	}

	
	
	public void Stop_Recording(View view) {
		// Does nothing when no recording runs, so onDestroy and Exit can call it at any time.
		if (mRecorder != null) {
			
			Toast.makeText(
					getBaseContext(),
					"Recording Stopped. Saved in Recorded Audio Folder ", Toast.LENGTH_LONG).show();

			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				// stop() fails when no audio was captured yet; the recorder is still released.
			}
			// reset then release frees the native recorder and the microphone, and clearing the
			// field lets the next Rec start afresh.
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;
		}

	}

	
	public void Rec(View view){
		// On API 23 and above, until permission is granted a tap only requests RECORD_AUDIO under
		// code 2; the grant path in onRequestPermissionsResult sets the flag and calls back here.
		// Below API 23 the flag is not checked.
		if(bln_Permission_Record==false && Build.VERSION.SDK_INT>22){
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
		}else{
			Button btnR = (Button) findViewById(R.id.btn_rec);
			// intRec toggles: 0 starts a recording and turns the button red, 1 stops it and
			// restores the off look.
			if(intRec==0){
				btnR.setBackgroundResource(R.drawable.red_button);
				intRec=intRec+1;
				Start_Recording(view);
			}else{
				btnR.setBackgroundResource(R.drawable.radio_off_btn);
				intRec=0;
				Stop_Recording(view);
			}}}
			
/**start media player*/
public void Run_MediaPlayer(View view,String strPath){
	// The task is stored before it starts, so a later station choice or Stop_Radio replaces or
	// clears it, and MediaPlayTask then drops this task's player.
	mediaTask=new MediaStartTask(strPath);
	new Thread(mediaTask).start();
	// The loading dialog and the 3 s checks start at once, without waiting for the background
	// task.
	Alert_Display_Loading(view);
	// Reset so each station gets the full 15 checks.
	intNumLoops=0;	
	Loop_Delay(view);
	
	
}
/**the station asked for last; Stop_Radio clears it. Main thread only.*/
MediaStartTask mediaTask;
/**
 * Prepares one stream off the main thread and hands the ready player to MediaPlayTask on the main
 * thread; a failed prepare releases the new player and starts nothing.
 */
class MediaStartTask implements Runnable{
		private String strPath2="";
		
		MediaStartTask(String st){strPath2=st;}

		@Override
		public void run() {
			try {
			// The current player is only stopped here; the main thread replaces and releases it.
			if(mediaplayer != null && mediaplayer.isPlaying()){
				mediaplayer.stop();
			}
			try {
				// This pause comes before the new player exists, so every station start takes at
				// least 1.5 s.
				Thread.sleep(1500);
			} catch (InterruptedException e) {}
			MediaPlayer player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try{
				player.setDataSource(strPath2);
				// prepare() blocks until enough of the stream is buffered, which is why this runs
				// on its own thread rather than the main one.
				player.prepare();
				runOnUiThread(new MediaPlayTask(player));
				return;
			}catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// setDataSource or prepare threw: nothing starts, and the polling closes the dialog once
			// its limit is reached.
			player.release();}catch(Exception e){e.printStackTrace();}
		}
		/**
		 * On the main thread: the prepared player replaces and releases the current one, and
		 * starts, only while this is still the station asked for; otherwise it is released.
		 */
		class MediaPlayTask implements Runnable{
			private MediaPlayer player;
			MediaPlayTask(MediaPlayer mp){player=mp;}

			@Override
			public void run() {
				// mediaTask is compared by identity: if another station was picked or Stop_Radio
				// ran meanwhile, this player is released unused. For example, picking station A
				// and then B within the pause leaves only B's player.
				if(mediaTask!=MediaStartTask.this){
					player.release();return;}
				// The old player is released before the field changes, so only one player is held.
				if(mediaplayer!=null){mediaplayer.release();}
				mediaplayer=player;
				mediaplayer.start();
			}
		}}
/**loop start task*/
class RelaunchTask implements Runnable{

		@Override
		public void run() {
			// Runs on the main thread through a Handler and advances the check count through
			// Relaunch.
			View view=null;
			Relaunch(view);
			
		}}
public void Loop_Delay(View view){
	// Playback running with the dialog still open ends the checks by dismissing it; in any other
	// case, including a dialog the user already closed, another check is posted 3 s later.
	if(mediaplayer != null && mediaplayer.isPlaying() && mainBuilder.isShowing()){
		mainBuilder.dismiss();
	}else{
		Handler h = new Handler();
		h.postDelayed(new RelaunchTask(), 3000);}
}
public void Relaunch(View view){
	intNumLoops=intNumLoops+1;
	// Counts up to 15: calls 1 to 14 check again, and the 15th dismisses the dialog, about 45 s
	// after the station was picked if playback never starts.
	if(intNumLoops<15){
		Loop_Delay(view);
	}else{
		mainBuilder.dismiss();
	}
}
	
	public void Set_Equalizer(View view){
		Button btn_equalizer=(Button)findViewById(R.id.btn_equalizer);
		TextView txt_equalizer = (TextView)findViewById(R.id.txt_equalizer);
		if(mediaplayer!=null){
			// A new Equalizer with priority 0 is attached to the player's audio session on every
			// press, and the one before it is released. Nothing happens while there is no player.
			if(mEqualizer!=null){mEqualizer.release();}
			mEqualizer = new Equalizer(0,mediaplayer.getAudioSessionId());
			mEqualizer.setEnabled(true);
			// Presets advance by one per press. With 10 presets the presses apply 0, 1 and so on
			// up to 9; after 9 the index goes back to -1, so the next press applies 0 again. With
			// no presets the condition fails and only the new, enabled equalizer remains.
			if(shtPresets>-2 && shtPresets<mEqualizer.getNumberOfPresets()){
			++shtPresets;
			String strEquName=mEqualizer.getPresetName(shtPresets);
			txt_equalizer.setText(strEquName);
			mEqualizer.usePreset(shtPresets);
			if(shtPresets>mEqualizer.getNumberOfPresets()-2){
				shtPresets=-1;
			}
			// The button shows off only while preset 0 is applied; every other preset, and the
			// reset state after the last one, shows on.
			if(shtPresets<=0 && shtPresets!=-1){
				btn_equalizer.setBackgroundResource(R.drawable.radio_off_btn);	
	}else{btn_equalizer.setBackgroundResource(R.drawable.radio_on_btn);	}
	}}}
	
	
	public void Play_Music_File(View view){
			intdir=0;	
				if(mediaplayer!=null){
				// A playing player is first moved to its end and stopped, and then Stop_Radio
				// releases it and the radio is marked off.
				if(mediaplayer.isPlaying()){mediaplayer.seekTo(mediaplayer.getDuration());}}
				if(mediaplayer!=null && mediaplayer.isPlaying()){
					mediaplayer.stop();}
			Button btn_radio=(Button)findViewById(R.id.btn_radio);Button btn_off=(Button)findViewById(R.id.btn_off);
			TextView txt_turnoff=(TextView)findViewById(R.id.txt_turnoff);
			intRdOn=0;Stop_Radio(view);btn_radio.setBackgroundResource(R.drawable.radio_off_btn);
			btn_off.setBackgroundResource(R.drawable.radio_off_btn);
			txt_turnoff.setText("Turn On");
			// The inherited intPlay_File_State picks the action: at 0 the file menu opens,
			// otherwise file playback is stopped.
			if(intPlay_File_State==0){
			System_File_Menu(view);
			}else{
				Stop_Music_File();
			}
		
	}//==Play Music


	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	public void Dial_Loop_Music(View view){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Set Loop/Mp3 Settings");  
		// The RadioButtons are not in a RadioGroup, so each click listener unchecks its partner
		// itself.
		LinearLayout lst=new LinearLayout(this);lst.setOrientation(LinearLayout.VERTICAL);
		radio1=new RadioButton(this);radio2=new RadioButton(this);
		radio_Speed=new RadioButton(this);radio_Pitch=new RadioButton(this);
		lst.addView(radio1);lst.addView(radio2);lst.addView(radio_Speed);lst.addView(radio_Pitch);
		radio1.setText("Set Loop On");radio2.setText("Set Loop Off");radio_Speed.setText("Enable Playback Speed");
		radio_Pitch.setText("Enable Playback Pitch");
		// intRadio, intSpeed and intPitch restore the choices made the last time the dialog was
		// open.
		if(intRadio==1){radio1.setChecked(true);radio2.setChecked(false);}
		if(intRadio==2){radio2.setChecked(true);radio1.setChecked(false);}
		if(intSpeed==1){radio_Speed.setChecked(true);}
		else{radio_Speed.setChecked(false);}
		if(intPitch==1){radio_Pitch.setChecked(true);}
		else{radio_Pitch.setChecked(false);}
	
		radio1.setOnClickListener(new LoopOnClick());//=====Radio Buttons Listeners
		radio2.setOnClickListener(new LoopOffClick());
		radio_Speed.setOnClickListener(new SpeedToggleClick());
		radio_Pitch.setOnClickListener(new PitchToggleClick());
		
		TextView txtspace=new TextView(this);
		lst.addView(txtspace);	txtspace.setText("  " + "\n");
		txt_Prg_Speed=new TextView(this);
		lst.addView(txt_Prg_Speed);	txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);           
		seekBar_Speed=new SeekBar(this);
		// Speed and pitch bars run 0 to 30; their listeners map a position p to 1.1p − (p − 1),
		// that is 1 + 0.1p, so 0 gives 1.0, 10 gives about 2.0 and 30 gives about 4.0.
		lst.addView(seekBar_Speed);seekBar_Speed.setMax(30);
		seekBar_Speed.setProgress(intseek_Speed);//set seekbar to read or create position
		seekBar_Speed.setOnSeekBarChangeListener(new SpeedSeek());//=============seek bar change listener
//===============
		radio_Speed_Positive=new RadioButton(context);radio_Speed_Negative=new RadioButton(context);
		lst.addView(radio_Speed_Positive);lst.addView(radio_Speed_Negative);
		radio_Speed_Positive.setText("Set Playback Speed Positive");radio_Speed_Negative.setText("Set Playback Speed Negative");
		// A current value below 1 is read as the negative setting, since only that path divides by
		// 4.
		if(flmp3_Speed<1f){radio_Speed_Negative.setChecked(true);radio_Speed_Positive.setChecked(false);}
		else{radio_Speed_Positive.setChecked(true);radio_Speed_Negative.setChecked(false);}
		radio_Speed_Positive.setOnClickListener(new SpeedPositiveClick());
		radio_Speed_Negative.setOnClickListener(new SpeedNegativeClick());
//===============
		txt_Prg_Pitch=new TextView(this);
		lst.addView(txt_Prg_Pitch);	txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);           
		seekBar_Pitch=new SeekBar(this);
		lst.addView(seekBar_Pitch);seekBar_Pitch.setMax(30);
		seekBar_Pitch.setProgress(intseek_Pitch);//set seekbar to read or create position
		seekBar_Pitch.setOnSeekBarChangeListener(new PitchSeek());	
//===============
		
		radio_Pitch_Positive=new RadioButton(context);radio_Pitch_Negative=new RadioButton(context);
		lst.addView(radio_Pitch_Positive);lst.addView(radio_Pitch_Negative);
		radio_Pitch_Positive.setText("Set Playback Pitch Positive");radio_Pitch_Negative.setText("Set Playback Pitch Negative");
		if(flmp3_Pitch<1f){radio_Pitch_Negative.setChecked(true);radio_Pitch_Positive.setChecked(false);}
		else{radio_Pitch_Positive.setChecked(true);radio_Pitch_Negative.setChecked(false);}
		radio_Pitch_Positive.setOnClickListener(new PitchPositiveClick());
		radio_Pitch_Negative.setOnClickListener(new PitchNegativeClick());
//===============
		
		TextView txtspace2=new TextView(this);
		lst.addView(txtspace2);	txtspace2.setText("  " + "\n");
		txt_Prg0=new TextView(this);txt_Prg0.setText("Current Song Position: ");
		lst.addView(txt_Prg0);
		seekBar0=new SeekBar(this);
		// The position, track and loop bars all use the inherited mp3_Len as their maximum, so
		// their positions share one scale with the player's positions.
		lst.addView(seekBar0);seekBar0.setMax(mp3_Len);
		if(mediaplayer!=null){
		seekBar0.setProgress(mediaplayer.getCurrentPosition());}
		else{
			seekBar0.setProgress(intseek0);}
		seekBar0.setOnSeekBarChangeListener(new PositionSeek());
//===============Track bar
		mp3_Cur_Pos=0;Mp3_Current_Pos(view);
		txt_Prg_Track=new TextView(this);txt_Prg_Track.setText("Fast Forward or Rewind Mp3: ");
		lst.addView(txt_Prg_Track);
		seekBar_Track=new SeekBar(this);
		lst.addView(seekBar_Track);seekBar_Track.setMax(mp3_Len);
		seekBar_Track.setProgress(intseek_Track);
		seekBar_Track.setOnSeekBarChangeListener(new TrackSeek());	
//===============
		txt_Prg=new TextView(this);txt_Prg.setText("Start Loop: ");
		lst.addView(txt_Prg);
		seekBar1=new SeekBar(this);
		lst.addView(seekBar1);seekBar1.setMax(mp3_Len);seekBar1.setProgress(intseek1);
		seekBar1.setOnSeekBarChangeListener(new LoopStartSeek());//=============seek bar change listener
//===============
		txt_Prg2=new TextView(this);txt_Prg2.setText("End Loop: ");
		lst.addView(txt_Prg2);
		seekBar2=new SeekBar(this);
		lst.addView(seekBar2);seekBar2.setMax(mp3_Len);
		// An end position still at 1 counts as unset and becomes the full length.
		if(intseek2==1){
			seekBar2.setProgress(mp3_Len);intseek2=mp3_Len;}
		else{seekBar2.setProgress(intseek2);}
		seekBar2.setOnSeekBarChangeListener(new LoopEndSeek());//=============seek bar change listener

//===============
		TextView txt_thankyou=new TextView(context);lst.addView(txt_thankyou);
		txt_thankyou.setTypeface(Typeface.SERIF);
		txt_thankyou.setText("\n" + "Thank You" + "\n\n\n\n");
//===============
		ScrollView sc=new ScrollView(context);
		sc.addView(lst);
		alert.setView(sc);
		//=================Buttons handler
		alert.setPositiveButton("OK",new LoopDialogOk());//==========OK click
		alert.setNegativeButton("Cancel",new LoopDialogCancel());//=======cancel click
		alert.show();//Finish dialog
	}
	class SpeedPositiveClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Unchecks the negative choice and computes the speed from the bar with no quartering,
			// e.g. position 10 gives about 2.0.
			if(radio_Speed_Negative.isChecked()){radio_Speed_Negative.setChecked(false);radio_Speed_Positive.setChecked(true);}
			flmp3_Speed=seekBar_Speed.getProgress()*1.1f-(seekBar_Speed.getProgress()-1);
			txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
			
}}
	class SpeedNegativeClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(radio_Speed_Positive.isChecked()){radio_Speed_Positive.setChecked(false);radio_Speed_Negative.setChecked(true);}
			// Same mapping as the positive case, then a quarter of it: position 10 gives about 0.5
			// and position 0 gives 0.25.
			flmp3_Speed=seekBar_Speed.getProgress()*1.1f-(seekBar_Speed.getProgress()-1);
			flmp3_Speed=flmp3_Speed/4;
			txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
			
	}}
	class PitchPositiveClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(radio_Pitch_Negative.isChecked()){radio_Pitch_Negative.setChecked(false);radio_Pitch_Positive.setChecked(true);}
			// Pitch uses the same mapping as speed: position 5 gives about 1.5.
			flmp3_Pitch=seekBar_Pitch.getProgress()*1.1f-(seekBar_Pitch.getProgress()-1);
			txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
			
	}}
class PitchNegativeClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(radio_Pitch_Positive.isChecked()){radio_Pitch_Positive.setChecked(false);radio_Pitch_Negative.setChecked(true);}
			// Quartered pitch: position 5 gives about 1.5 / 4 = 0.375.
			flmp3_Pitch=seekBar_Pitch.getProgress()*1.1f-(seekBar_Pitch.getProgress()-1);
			flmp3_Pitch=flmp3_Pitch/4;
			txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
			
	}}
	class PositionSeek implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
			// The label follows the bar while it moves; the stored intseek0 changes only when the
			// touch ends.
			txt_Prg0.setText("Current Song Position " + seekBar0.getProgress());
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {txt_Prg0.setText("Current Song Position " + seekBar0.getProgress());
			intseek0 = seekBar0.getProgress();

		}
	}
	
	class TrackSeek implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
			// The track bar cannot pass the end-loop bar; setProgress here fires this listener
			// again with the clamped value.
			if(seekBar_Track.getProgress()>seekBar2.getProgress()){
				seekBar_Track.setProgress(seekBar2.getProgress());}
			txt_Prg_Track.setText("Fast Forward or Rewind Mp3: " + seekBar_Track.getProgress());
			intseek_Track = seekBar_Track.getProgress();
			// The player seeks on every change, also while dragging, so playback follows the
			// thumb.
			if(mediaplayer!=null){
				mediaplayer.seekTo(intseek_Track);
			}
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			
			txt_Prg_Track.setText("Fast Forward or Rewind Mp3: " + seekBar_Track.getProgress());
			intseek_Track = seekBar_Track.getProgress();
		}
	}
	class LoopStartSeek implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			// The loop start is stored only when the touch ends.
			txt_Prg.setText("Start Loop: " + seekBar1.getProgress());
			intseek1 = seekBar1.getProgress();
		}
	}
	class LoopEndSeek implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
			// Keeps the end at least one past the start: with the start at 5000, dragging the end
			// to 3000 sets it to 5001.
			if(seekBar2.getProgress()<seekBar1.getProgress()){seekBar2.setProgress(seekBar1.getProgress()+1);}
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			txt_Prg2.setText("End Loop: " + seekBar2.getProgress());
			intseek2 = seekBar2.getProgress();		}
	}
	class LoopDialogOk implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			View view=null;
			Button btn_loop=(Button)findViewById(R.id.btn_loop);
			// Starts the 2 s loop checks if looping is on and a player exists; mp3_Cur_Pos=1 then
			// ends the position updates the dialog started.
			Mp3_Looping(view);
			mp3_Cur_Pos=1;
			if(blnLoop==false){btn_loop.setBackgroundResource(R.drawable.red_off);}
			else{btn_loop.setBackgroundResource(R.drawable.green_on);	}
			
			// Below API 23 speed and pitch are switched off again with a notice; from API 23, with
			// either one on and a file path set, the file is started again through the inherited
			// Play_Music_File(String).
			if(Build.VERSION.SDK_INT<=22 && (blnSpeed==true || blnPitch==true)){
				blnSpeed=false;blnPitch=false;intSpeed=0;intPitch=0;
				Toast.makeText(getBaseContext(), "Only Android 6.0 & Above Supports Speed & Pitch Change. ",
				Toast.LENGTH_LONG).show();
				
			}
			if (Build.VERSION.SDK_INT>22 && (blnSpeed==true || blnPitch==true) && (!strMusic_Path.equals(""))){
				Play_Music_File(strMusic_Path);
			}
			// A playing player then jumps to the loop start, if that lies within its duration.
			if(mediaplayer!=null && blnLoop==true && intseek1<mediaplayer.getDuration() && mediaplayer.isPlaying()){			
				mediaplayer.seekTo(intseek1);}
			dialog.dismiss();
		  }
	}
	class LoopDialogCancel implements DialogInterface.OnClickListener{
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel keeps the choices already stored by the dialog's listeners; it only ends the
			// position updates.
			mp3_Cur_Pos=1;
			dialog.cancel();
		}
	}
/**plays on loop*/
	public void Mp3_Looping(View view){
		
		// Each call posts one check 2 s later; LoopPlayback calls back here, so checks repeat
		// every 2 s until blnLoop turns false or the player is gone.
		if(mediaplayer!=null && blnLoop==true){
			Handler h = new Handler();
			h.postDelayed(new LoopPlayback(), 2000);
		}
		
	}
	
	
	/**
	 * intPlace is 0 when the next loop check must jump to the loop start, and 1 while playback
	 * runs inside the loop.
	 */
	int intPlace=0;
	class LoopPlayback implements Runnable{
		
		@Override
		public void run() {
			View view=null;
			// player may have been released since this was scheduled
			if(mediaplayer==null){return;}
			// Example with start 10000 and end 40000 ms: a check in state 0 seeks to 10000; a
			// later check that finds the position past 40000 resets the state, and the check 2 s
			// after it seeks back. Playback can run up to about 2 s past the end.
			if(intPlace==0){
				
				if(!mediaplayer.isPlaying()){mediaplayer.start();}
				mediaplayer.seekTo(intseek1);intPlace=1;
				}
			if(mediaplayer.isPlaying()){
				if(mediaplayer.getCurrentPosition()>intseek2){intPlace=0;}
			}else{intPlace=0;}
			// Re-enters Mp3_Looping through Mp3_Looping_2 to post the next check.
			Mp3_Looping_2(view);	
		}
	}
	public void Mp3_Looping_2(View view){
		Mp3_Looping(view);
	}
/**Current Song acurate position*/
	public void Mp3_Current_Pos(View view){
		
		// Each call posts one update 1.5 s later while mp3_Cur_Pos is 0; PositionUpdate calls back
		// here through Mp3_Current_Pos_2.
		if(mp3_Cur_Pos==0){
			Handler h = new Handler();
			h.postDelayed(new PositionUpdate(), 1500);	
		}
		
		}
	
	class PositionUpdate implements Runnable{
		@Override
		public void run() {
			View view=null;
			// The bar moves only while the player is playing; a paused or missing player leaves it
			// still, but the chain goes on.
			if(mediaplayer!=null && mediaplayer.isPlaying()){
			seekBar0.setProgress(mediaplayer.getCurrentPosition());}
			Mp3_Current_Pos_2(view);	
		}
	}
	public void Mp3_Current_Pos_2(View view){
		Mp3_Current_Pos(view);
	}
	
class LoopOnClick implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			// Choosing loop on only sets the flags; the loop checks start when OK is pressed.
			if(radio2.isChecked()){radio2.setChecked(false);}
				blnLoop=true;intRadio=1;
			}
}
class LoopOffClick implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			
			if(radio1.isChecked()){radio1.setChecked(false);}
				// Loop off also resets the loop range to the whole track, 0 to mp3_Len.
				blnLoop=false;intseek1=0;intRadio=2;intseek2=mp3_Len;
	}
}
class SpeedToggleClick implements View.OnClickListener{
	
	@Override
	public void onClick(View v) {
		// Each click flips intSpeed and blnSpeed together and sets the button to match, since a
		// RadioButton cannot be unchecked by tapping it again.
		if(intSpeed==1){intSpeed=0;blnSpeed=false;radio_Speed.setChecked(false);}
		else if(intSpeed==0){intSpeed=1;blnSpeed=true;radio_Speed.setChecked(true);	}
}}
class PitchToggleClick implements View.OnClickListener{
	
	@Override
	public void onClick(View v) {
		// Same flip for pitch, keeping intPitch, blnPitch and the button in step.
		if(intPitch==1){intPitch=0;blnPitch=false;radio_Pitch.setChecked(false);}
		else if(intPitch==0){intPitch=1;blnPitch=true;radio_Pitch.setChecked(true);	}
}}
class SpeedSeek implements SeekBar.OnSeekBarChangeListener{
	@Override
	public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
		}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		// The speed is computed when the touch ends and saved with the bar position, then
		// quartered through the negative button's click when that choice is checked.
		flmp3_Speed=seekBar_Speed.getProgress()*1.1f-(seekBar_Speed.getProgress()-1);
		txt_Prg_Speed.setText("Playback Speed: " + flmp3_Speed);
		intseek_Speed = seekBar_Speed.getProgress();
		if(radio_Speed_Negative.isChecked()){radio_Speed_Negative.callOnClick();}
		}
}
class PitchSeek implements SeekBar.OnSeekBarChangeListener{
	@Override
	public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		// As for speed: the pitch comes from the bar when the touch ends and is quartered through
		// the negative choice when that is checked.
		flmp3_Pitch=seekBar_Pitch.getProgress()*1.1f-(seekBar_Pitch.getProgress()-1);
		txt_Prg_Pitch.setText("Playback Pitch: " + flmp3_Pitch);
		intseek_Pitch = seekBar_Pitch.getProgress();
		if(radio_Pitch_Negative.isChecked()){radio_Pitch_Negative.callOnClick();}
		}
}

	/**webviewclient for page finish*/
	class RadioWebViewClient extends WebViewClient{
		@Override
		public void onPageFinished(WebView view, String url){
			// Every finished load posts the script 2.5 s later, giving the page time to build its
			// controls.
			super.onPageFinished(view, url);
		Handler h = new Handler();
		h.postDelayed(new ScriptPlayTask(), 2500);	}
		
		class ScriptPlayTask implements Runnable{

			@Override
			public void run() {

				WebView wv = (WebView) findViewById(R.id.webview);
				
				// Runs a script in the page that clicks the first element carrying the given class
				// list.
				wv.loadUrl("javascript:(function(){"
						+ "var btnPlay3 = document.getElementsByClassName('SVGInline SVGInline--cleaned css-kkabqi')[0].click();" + "})()");
				
			}
			
		}
	}
	public class WebAppInterface {
		View view=null;
	    Context mContext;
	    /** Instantiate the interface and set the context */
	    WebAppInterface(Context c) {
	        mContext = c;
	    }
	    
	    /** Store links sent from the web page */
	    @JavascriptInterface
	    public String getStrValue(String str){
	    	// Page scripts call this on a WebView thread, not the main thread; the string is
	    	// stored in strLinks and echoed back.
	    	strLinks=str;
	    	return str;
	    }
	    
	    @JavascriptInterface
	    public String Radio_Url_Id(){
	    	return strRadioUrl_Station;
	    }
	    /** Show a toast from the web page */
	    @JavascriptInterface
	    public String strTest(String str){
	    	// Lets a page show a toast; the single space returned is what the script receives.
	    	Toast.makeText(getBaseContext(), str,
					Toast.LENGTH_LONG).show();
	    	return " ";
	    }   
	    @JavascriptInterface
	    public void Interface_Action(String str){	    	
	    }  
	}
	class MainMenuClick implements PopupMenu.OnMenuItemClickListener{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The XML item itemMnu1 is consumed with no action; the added items 0 to 4 open their
			// panel, and item 5 closes the activity.
			if(item.getItemId()==R.id.itemMnu1){
				return true;
			}
			else{
					for(int i=0;i<6;++i){
						if(item.getItemId()==0){
							RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);//start menu
							RelativeLayout rlwel=(RelativeLayout)findViewById(R.id.rlwelcome);//Welcome menu
							rl.setVisibility(View.GONE);								//hide main menu
							rlwel.setVisibility(View.VISIBLE);
							rlwel.bringToFront();}
							
						else if(item.getItemId()==1){
							RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);//start menu
							RelativeLayout rlhow=(RelativeLayout)findViewById(R.id.rlhow_to);	///Operation menu
							rl.setVisibility(View.GONE);								//hide main menu
							rlhow.setVisibility(View.VISIBLE);
							rlhow.bringToFront();}
							
						else if(item.getItemId()==2){
							RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);//start menu
							RelativeLayout rlpriv=(RelativeLayout)findViewById(R.id.rlprivacy);///Privacy Policy menu
							rl.setVisibility(View.GONE);								//hide main menu
							rlpriv.setVisibility(View.VISIBLE);
							rlpriv.bringToFront();}
						else if(item.getItemId()==3){
							RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);//start menu
							RelativeLayout rlhelp=(RelativeLayout)findViewById(R.id.rlhelp);	///Help menu
							rl.setVisibility(View.GONE);								//hide main menu
							rlhelp.setVisibility(View.VISIBLE);
							rlhelp.bringToFront();}
							
						else if(item.getItemId()==4){
							RelativeLayout rl=(RelativeLayout)findViewById(R.id.rlmain);//start menu
							RelativeLayout rlabout=(RelativeLayout)findViewById(R.id.rlabout);///About menu
							rl.setVisibility(View.GONE);								//hide main menu
							rlabout.setVisibility(View.VISIBLE);
							rlabout.bringToFront();}
							
						else if(item.getItemId()==5){finish();}
						}
			
			}
			return false;
		}
		
	}


	
	class RadioMenuClick implements PopupMenu.OnMenuItemClickListener{
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			
						boolean ableon=true;
						View view=null;
						// Every tap resets the page-load flag and shows the item's title in the
						// marquee before the id picks a stream.
						intPgLd_Finished=0;
					strStation_Title=item.getTitle().toString();//set web title
					Text_Scroll(view,strStation_Title);
					// itemRd1 only returns true, with no stream started.
					if(item.getItemId()==R.id.itemRd1){ableon=true;}
						
						else if(item.getItemId()==R.id.itemRdTitle01){
							// Each station id passes its stream address to Run_MediaPlayer, which
							// prepares it off the main thread and shows the loading dialog.
							Run_MediaPlayer(view,"https://vh11367x.out.airtime.pro/vh11367x_a");
							ableon=true;
							
					}
						
					else if(item.getItemId()==R.id.itemRdTitle02){
								Run_MediaPlayer(view,"https://listen.radionomy.com/HazeFMGospel");
								ableon=true;
								
						}
					else if(item.getItemId()==R.id.itemRdTitle1){
								Run_MediaPlayer(view,"https://mp3.cbn.com/stream/southerngospel128?app=onlineradiobox");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle25){
								Run_MediaPlayer(view,"http://163.172.169.217:80/asp-s");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle26){
								Run_MediaPlayer(view,"http://38.100.128.106:8000/fmlive");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle30){
								Run_MediaPlayer(view,"http://66.85.88.174:80/hot108");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle31){
								Run_MediaPlayer(view,"http://stream.jewishmusicstream.com:8000/stream");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle32){
								Run_MediaPlayer(view,"http://144.217.153.67:80/live");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle34){
								Run_MediaPlayer(view,"http://199.180.75.116:80/stream");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle36){
								Run_MediaPlayer(view,"http://158.69.227.214:8000/stream");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle37){
								Run_MediaPlayer(view,"http://icy-e-bab-04-cr.sharp-stream.com:80/absoluteclassicrock.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle38){
								Run_MediaPlayer(view,"http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio2_mf_p");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle41){
								Run_MediaPlayer(view,"http://stream-uk1.radioparadise.com/mp3-192");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle42){
								Run_MediaPlayer(view,"http://abcradiolivehls-lh.akamaihd.net/i/localcanberra_1@327263/master.m3u8");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle43){
								Run_MediaPlayer(view,"http://icecast.omroep.nl/funx-latin-bb-mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle44){
								Run_MediaPlayer(view,"http://ledjamradio.ice.infomaniak.ch/ledjamradio.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle45){
								Run_MediaPlayer(view,"http://213.251.190.165:80/pulsHD.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle46){
								Run_MediaPlayer(view,"http://185.33.21.112:80/top40_128");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle47){
								Run_MediaPlayer(view,"http://185.33.21.112:80/blues_128");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle48){
								Run_MediaPlayer(view,"http://185.33.21.112:80/costadelmarchillout_128");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle49){
								Run_MediaPlayer(view,"https://ic2.sslstream.com/wksz-fm");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle50){
								Run_MediaPlayer(view,"http://stream2.dancewave.online:8080/dance.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle51){
								Run_MediaPlayer(view,"http://88.99.254.110/;");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle52){
								Run_MediaPlayer(view,"https://stream.zenolive.com/psap9v67urquv");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle53){
								Run_MediaPlayer(view,"https://listen.radioking.com/radio/121384/stream/160960");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle54){
								Run_MediaPlayer(view,"http://pianosolo.streamguys.net/live");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle55){
								Run_MediaPlayer(view,"https://streaming.revolution935.com/live");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle56){
								Run_MediaPlayer(view,"https://streaming.live365.com/a70692");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle57){
								Run_MediaPlayer(view,"http://live-mp3-128.kexp.org/kexp128.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle58){
								Run_MediaPlayer(view,"https://streamer.radio.co/s74e0a4911/listen");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle59){
								Run_MediaPlayer(view,"https://voa17.akacast.akamaistream.net/7/685/437799/v1/ibb.akacast.akamaistream.net/voa17");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle60){
								Run_MediaPlayer(view,"http://mainstream.amazingradios.com:8000/blues128?utm_source=onlineradiobox&amp;utm_medium=directory&amp;utm_campaign=directories");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle61){
								Run_MediaPlayer(view,"http://peta-source.live365cdn.com/b92108_128mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle62){
								Run_MediaPlayer(view,"https://streaming.live365.com/b77280_128mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle63){
								Run_MediaPlayer(view,"http://audiovision.cdnstream1.com/hits94128k");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle64){
								Run_MediaPlayer(view,"https://streamer.radio.co/s74e0a4911/listen");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle65){
								Run_MediaPlayer(view,"https://radio.dc360.media/radio/8000/lachula");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle66){
								Run_MediaPlayer(view,"https://streamingV2.shoutcast.com/RADIOTROPICALFM1025");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle67){
								Run_MediaPlayer(view,"https://ice.zradio.org/z/high.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle68){
								Run_MediaPlayer(view,"https://stream.zenolive.com/s0d536pyzs5tv");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle69){
								Run_MediaPlayer(view,"https://crystalout.surfernetwork.com:8001/KRMP_MP3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle70){
								Run_MediaPlayer(view,"http://104.236.170.236:8000/goldmineradiomp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle71){
								Run_MediaPlayer(view,"https://streaming.live365.com/a79966");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle72){
								Run_MediaPlayer(view,"http://oom-cmg.streamguys1.com/mia991/mia991-tunein.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle73){
								Run_MediaPlayer(view,"http://stream01184.westreamradio.com/wsm-am2");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle74){
								Run_MediaPlayer(view,"https://listen.radionomy.com/HOLLYWOODCANDLELIGHTANDWINE");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle75){
								Run_MediaPlayer(view,"http://bbcwssc.ic.llnwd.net/stream/bbcwssc_mp1_ws-eieuk");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle76){
								Run_MediaPlayer(view,"https://stream.radiojar.com/cm4by4kt2ceuv");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle77){
								Run_MediaPlayer(view,"http://kqed.ice.lbdns-streamguys.com/kqedradio");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle78){
								Run_MediaPlayer(view,"http://tunein.streamguys1.com/WTFwithMarcMaron");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle79){
								Run_MediaPlayer(view,"http://185.52.127.131/de/56251/mp3_128.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle80){
								Run_MediaPlayer(view,"http://94.23.201.38:8000/stream");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle81){
								Run_MediaPlayer(view,"https://darkclubradio.stream.laut.fm/darkclubradio");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle82){
								Run_MediaPlayer(view,"https://live.rcnmundo.com/rumbabarbosa.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle83){
								Run_MediaPlayer(view,"https://popcanfunny.radioca.st/streams/128kbps");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle84){
								Run_MediaPlayer(view,"http://stream.scansf.com:8000/scansf.hp");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle85){
								Run_MediaPlayer(view,"https://listen.radionomy.com/OceanBreeze");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle86){
								Run_MediaPlayer(view,"https://streaming-ent.shoutcast.com/foxnews");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle87){
								Run_MediaPlayer(view,"http://online2.radiorelax.ua/RadioRelax_Instrumental");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle88){
								Run_MediaPlayer(view,"https://streaming.radio.co/s77423906d/listen");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle89){
								Run_MediaPlayer(view,"https://s3.radio.co/s115121de1/listen");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle90){
								Run_MediaPlayer(view,"https://streamingv2.shoutcast.com/radio-bethel-ocala");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle91){
								Run_MediaPlayer(view,"http://source.dnbradio.com:8000/dnbradio_main.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle92){
								Run_MediaPlayer(view,"https://stream.zeno.fm/kvtb4b0yr0quv");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle93){
								Run_MediaPlayer(view,"https://streaming.live365.com/a43564");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle94){
								Run_MediaPlayer(view,"https://listen.radionomy.com/50sAllTimeGreatest");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle95){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute60s.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle96){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute70s.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle97){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute80s.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle98){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute90s.mp3");
								ableon=true;
								
							}
					else if(item.getItemId()==R.id.itemRdTitle99){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute00s.mp3");
							ableon=true;
							
						}
					else if(item.getItemId()==R.id.itemRdTitle100){
								Run_MediaPlayer(view,"http://tx.planetradio.co.uk/icecast.php?i=absolute10s.mp3");
						ableon=true;
						
					}else{
							// Any other id returns false, leaving the menu event unconsumed.
							ableon=false;
							String strlinks=strh2 + "https://onlineradiobox.com/us/?cs=us.usadance&p=1";
					    }
					
			return ableon;
		}
		
	}
	
	
	public void Exit(View view){
		// Blanks the page and stops recording and file playback; Stop_Radio runs only while the
		// player is playing. finish() then leads to onDestroy, which runs the same stops again.
		WebView wv = (WebView) findViewById(R.id.webview);
		wv.loadUrl("about:blank");
		Stop_Recording(view);
		Stop_Music_File();
		if(mediaplayer!=null && mediaplayer.isPlaying()){
			Stop_Radio(view);}
		this.finish();
	}
	
}
