// Stand-in for the httputils2 library's HttpJob (not the original): one download, finished by
// jobdone on the module whose BA initialised it (here the target module itself).
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public boolean _success;
	public String _link = "";
	BA ba;
	byte[] data;

	/**
	 * Ignores name and target, which HttpJob keeps as JobName and the module that gets JobDone.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		return "";
	}

	public String _download(String link) {
		_link = link;
		httputils2service._submitjob(this);
		return "";
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.InitializeFromBytesArray(data, 0, data.length);
		return in;
	}

	public String _release() {
		data = null;
		return "";
	}
}
