/*
 * Copies a file byte for byte and deletes the files in a directory whose names fully match a
 * regex. copyFile streams through a 1 KB buffer and closes whichever streams were opened in
 * finally.
 */
package com.tallevel.calendarwidget.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	public static void copyFile(File from, File to) throws IOException{
	    InputStream in = null;
	    OutputStream out = null;
	    
		try {
			in = new FileInputStream(from);
		    out = new FileOutputStream(to);

		    
		    byte[] buf = new byte[1024];
		    int len;
		    // read returns -1 at end of file, which ends the loop.
		    while ((len = in.read(buf)) > 0) {
		    	out.write(buf, 0, len);
		    }
		}finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
        }	    

	}
	
	public static void deleteFilesMatching(String dir, String regex){
		File file = new File(dir);
		File[] files = file.listFiles(new RegexFilenameFilter(regex));
		// listFiles returns null when dir does not exist or is not a directory.
		if (files == null) {
			return;
		}
		for(File f : files) {
			// The result of delete is ignored; a file that cannot be removed stays, and the loop
			// continues.
			f.delete();
		}		
	}
}
