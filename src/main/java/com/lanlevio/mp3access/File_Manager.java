package com.lanlevio.mp3access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The mp3 file player under both MainActivity classes. Its one player serves stations and files
 * alike.
 */
public class File_Manager extends Activity {
	protected MediaPlayer mediaplayer;
	/**
	 * The file menu's folder depth, 0 for the external storage root.
	 */
	protected int intdir = 0;
	/**
	 * 0 while no file plays, 1 while one does.
	 */
	protected int intPlay_File_State = 0;
	protected float flmp3_Speed = 1f, flmp3_Pitch = 1f;
	/**
	 * The playing file's length in ms.
	 */
	protected int mp3_Len = 0;
	protected boolean blnLoop = false, blnSpeed = false, blnPitch = false;
	protected String strMusic_Path = "";
	/**
	 * The folder that the menu lists while intdir is above 0.
	 */
	private File fileDir;

	/**
	 * Lists the folder at depth intdir: ".." first below the root, then its folders and .mp3
	 * files by name. A folder opens the menu on it, ".." goes back up and a file plays.
	 */
	protected void System_File_Menu(View v) {
		File dir = intdir == 0 ? Environment.getExternalStorageDirectory() : fileDir;
		File[] files = dir.listFiles();
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files);
		final ArrayList<File> entries = new ArrayList<File>();
		ArrayList<String> names = new ArrayList<String>();
		if (intdir > 0) {
			entries.add(dir.getParentFile());
			names.add("..");
		}
		for (File file : files) {
			if (file.isDirectory() || file.getName().toLowerCase().endsWith(".mp3")) {
				entries.add(file);
				names.add(file.getName());
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(dir.getPath());
		builder.setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				File file = entries.get(which);
				if (file.isDirectory()) {
					// Below the root the first entry is "..", which goes one level up.
					intdir += (intdir > 0 && which == 0) ? -1 : 1;
					fileDir = file;
					System_File_Menu(null);
				} else {
					Play_Music_File(file.getPath());
				}
			}
		});
		builder.show();
	}

	/**
	 * Releases any player and plays the file from its start, with the enabled speed and pitch
	 * from API 23. A file that can't be played shows the error and leaves the state at 0.
	 */
	protected void Play_Music_File(String strPath) {
		if (mediaplayer != null) {
			mediaplayer.release();
		}
		intPlay_File_State = 0;
		mediaplayer = new MediaPlayer();
		try {
			mediaplayer.setDataSource(strPath);
			mediaplayer.prepare();
			if (Build.VERSION.SDK_INT > 22 && (blnSpeed || blnPitch)) {
				mediaplayer.setPlaybackParams(new PlaybackParams()
						.setSpeed(blnSpeed ? flmp3_Speed : 1f)
						.setPitch(blnPitch ? flmp3_Pitch : 1f));
			}
			mediaplayer.start();
		} catch (Exception e) {
			mediaplayer.release();
			mediaplayer = null;
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
			return;
		}
		strMusic_Path = strPath;
		mp3_Len = mediaplayer.getDuration();
		intPlay_File_State = 1;
	}

	/**
	 * Stops and releases the player only while a file plays, so a playing station goes on. Stop_Radio
	 * may have released it already.
	 */
	protected void Stop_Music_File() {
		if (intPlay_File_State == 1) {
			if (mediaplayer != null) {
				mediaplayer.stop();
				mediaplayer.release();
				mediaplayer = null;
			}
			intPlay_File_State = 0;
		}
	}
}
