/*
 * Downloads a URL into a file inside the app's files directory on an AsyncTask background thread,
 * then hands the result to a callback on the UI thread. doInBackground streams the body in 1 KB
 * chunks, overwrites any existing file, and deletes the partial file when writing fails. It
 * returns Boolean true on success and null on any failure, including a file name that resolves
 * outside the directory, and onPostExecute passes that value on unchanged.
 */
package app.translation;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

///////////////////////////////////////////////////////////////////////////////////////////
public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {

	/**
	 * Opened from the URL and closed again inside doInBackground.
	 */
	public InputStream input;
	public ResultCallback callback;

	public FileDownloadTask(ResultCallback callback_) {
		callback = callback_;
	}

	//===========================================================
	// parameter 1st str : download URL
	// parameter 2nd str : save file name
	// return : true on success, null on failure
	//===========================================================
	@Override public Boolean doInBackground(String... value) {
		try {
			input = new URL(value[0]).openStream();// download server path
			try {
				final String user_dir = ScreenHelper.getFilesDirPath();// internal memory absolute path
				// DIRECTORY
				final File dir = new File(user_dir);
				// mkdir creates only the last directory level and its result is ignored; a failure
				// shows up later when the output stream cannot be opened.
				if (!dir.exists()) dir.mkdir();
				// FILE
				final File file = new File(user_dir, value[1]);
				// Names such as "../x" resolve outside the directory, so nothing is written and
				// null is returned.
				if (!isInsideDir(dir, file)) return null;
				final FileOutputStream out = new FileOutputStream(file, false);
				boolean done = false;
				try {
					final byte[] data = new byte[1024];
					for (;;) {
						final int len = input.read(data);
						if (len == -1) break;
						out.write(data, 0, len);
					}
					out.flush();
					done = true;
				} finally {
					out.close();
					// done is set only after the flush, so any exception while reading or writing
					// deletes the incomplete file.
					if (!done) file.delete();
				}
			} catch (final IOException ignore) {
				return null;
			} finally {
				input.close();
			}
		} catch (final Exception e) {
			// Catches failures outside the inner block, such as a malformed URL or a failure to
			// open the stream.
			return null;
		}
		return Boolean.valueOf(true);
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		// The trailing separator stops a sibling such as "/data/files2" from passing the prefix
		// test for "/data/files".
		if (!base.endsWith(File.separator)) base += File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	//==========================================================
	@Override public void onProgressUpdate(Integer... progress) {
	}
	//============================================
	// result : output value from doInBackground()
	//============================================
	@Override public void onPostExecute(Boolean result) {
		// The callback receives null on failure, so it must check for it.
		callback.onResult(result);
	}
}
///////////////////////////////////////////////////////////////////////////////////////////
