// Stand-in for the StringFunctions library (not the original), under the names that the modules
// call: _vvvv5 = Mid (1-based start, length), _vvv7 = Len, _vvv6 = Left, _vvvvv7 = Right,
// _vvvvvvv4 = Trim.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	public String _vvvv5(String text, int start, int length) {
		int from = Math.min(Math.max(start - 1, 0), text.length());
		return text.substring(from, Math.min(from + length, text.length()));
	}

	public long _vvv7(String text) {
		return text.length();
	}

	public String _vvv6(String text, long length) {
		return text.substring(0, (int) Math.min(length, text.length()));
	}

	public String _vvvvv7(String text, long length) {
		return text.substring((int) Math.max(text.length() - length, 0));
	}

	public String _vvvvvvv4(String text) {
		return text.trim();
	}
}
