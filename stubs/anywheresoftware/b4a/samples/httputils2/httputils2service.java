// Stand-in for the httputils2 library's HttpUtils2Service (not the original): downloads on a
// background thread, then raises jobdone on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
	public static void _submitjob(final httpjob job) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(job._link).openConnection();
					if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
						throw new java.io.IOException(c.getResponseMessage());
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					File.Copy2(c.getInputStream(), out);
					job.data = out.toByteArray();
					job._success = true;
				} catch (Exception e) {
					// The error message is dropped, unlike HttpUtils2, which stores it in the
					// job's ErrorMessage.
					job._success = false;
				}
				BA.handler.post(new Runnable() {
					public void run() {
						job.ba.raiseEvent(job, "jobdone", job);
					}
				});
			}
		}).start();
	}
}
