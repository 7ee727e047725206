// Stand-in for the B4A runtime's File object (not the original): files in the folders that the
// modules name.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/**
	 * Exists, ReadString, ReadList and Copy treat DirAssets as a plain relative folder path,
	 * unlike B4A's File, which reads those files from the APK assets.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(Files.readAllBytes(new java.io.File(dir, fileName).toPath()), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		String s = ReadString(dir, fileName);
		if (s.length() > 0)
			l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) s.split("\r?\n"))));
		return l;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		Copy2(new FileInputStream(new java.io.File(dirSource, fileSource)), new FileOutputStream(new java.io.File(dirTarget, fileTarget)));
	}

	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer))
			out.write(buffer, 0, n);
		in.close();
		out.close();
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
		return o;
	}

	public static class OutputStreamWrapper {
		OutputStream stream;

		public OutputStream getObject() {
			return stream;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public void InitializeFromBytesArray(byte[] data, int start, int length) {
			stream = new java.io.ByteArrayInputStream(data, start, length);
		}

		public InputStream getObject() {
			return stream;
		}
	}
}
