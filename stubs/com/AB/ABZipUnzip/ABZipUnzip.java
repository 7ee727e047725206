// Stand-in for the ABZipUnzip library (not the original), over java.util.zip.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
	public boolean ABUnzip(String zipFile, String targetDir) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
		byte[] buffer = new byte[8192];
		for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
			File f = new File(targetDir, e.getName());
			if (e.isDirectory()) {
				f.mkdirs();
				continue;
			}
			f.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(f);
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
			out.close();
		}
		in.close();
		return true;
	}
}
