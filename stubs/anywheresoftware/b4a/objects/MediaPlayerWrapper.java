// Stand-in for the B4A runtime's MediaPlayerWrapper (not the original), over
// android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	/**
	 * Ignores eventName, so no _Complete event is raised, unlike B4A's MediaPlayer, which raises
	 * one when playback ends.
	 */
	public void Initialize2(BA ba, String eventName) {
		if (mp != null)
			mp.release();
		mp = new MediaPlayer();
	}

	public void Load(String dir, String fileName) throws java.io.IOException {
		mp.reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else
			mp.setDataSource(new java.io.File(dir, fileName).toString());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Stop() {
		mp.stop();
	}
}
