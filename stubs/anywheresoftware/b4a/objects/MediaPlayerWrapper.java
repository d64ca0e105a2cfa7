/*
 * Stand-in for the app runtime's media player, written for this project from its callers in
 * main.java, over android.media.MediaPlayer.
 */
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private MediaPlayer player;

	/** A finished sound raises <event>_complete. */
	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		player = new MediaPlayer();
		player.setOnCompletionListener(mp -> ba.raiseEvent(this, event));
	}

	public void Load(String dir, String fileName) throws IOException {
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		player.prepare();
	}

	public void Play() {
		player.start();
	}

	public boolean IsPlaying() {
		return player.isPlaying();
	}

	public void setPosition(int milliseconds) {
		player.seekTo(milliseconds);
	}

	public void Release() {
		player.release();
	}
}
