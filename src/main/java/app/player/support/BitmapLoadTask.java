/*
 * Downloads an image over HTTP on a background thread and hands the decoded Bitmap to a weakly
 * held callback. doInBackground returns null for a missing or malformed URL, a non-200 response or
 * an I/O error. onPostExecute passes that null on like any other result.
 */
package app.player.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Asynchronously loads a bitmap image from a url string.
 */
public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * Must be set before the task completes, because onPostExecute reads it without a null check.
	 * The weak reference lets the callback be collected while the download runs.
	 */
	public WeakReference<BitmapCallback> callbackRef;

	@Override
	public final Bitmap doInBackground(String... params) {
		BufferedInputStream is = null;
		HttpURLConnection connection = null;
		if (params.length != 1 || params[0] == null) {
			return null;
		}
		try {
			URL url = new URL(params[0]);
			int responseCode = 0;
			Bitmap retVal = null;
			try {
				connection = (HttpURLConnection) url.openConnection();
				responseCode = connection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					is = new BufferedInputStream(connection.getInputStream());
					retVal = BitmapFactory.decodeStream(is);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return retVal;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public final void onPostExecute(Bitmap result) {
		if (callbackRef.get() != null) {
			callbackRef.get().onBitmapLoaded(result);
		}
	}

	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}
}
