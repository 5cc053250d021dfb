/*
 * Registers a low-importance notification channel whenever it is constructed and keeps a static
 * map of HttpTransaction objects keyed by long, shared by all instances.
 */
package app.inspector;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.core.app.y_2;

import com.netcosports.andjdm.R;
import com.readystatesoftware.chuck.internal.data.HttpTransaction;

/**
 * Creates the notification channel and holds captured transactions.
 */
public final class NotificationHelper {

	public final NotificationManager notificationManager;

	/**
	 * The map is static, so every instance and every caller sees the same entries.
	 */
	public static final LongSparseArray<HttpTransaction> transactions = new LongSparseArray<>();

	public NotificationHelper(final Context context) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel with an id that already exists updates that channel rather than
		// adding a second one, so constructing this class repeatedly still leaves one channel.
		NotificationChannel ch = new NotificationChannel("chuck",
				context.getString(R.string.notification_category),
				NotificationManager.IMPORTANCE_LOW);
		notificationManager.createNotificationChannel(ch);
		try {
			// The Method returned by this lookup is neither stored nor called.
			y_2.class.getMethod("e", String.class);
		} catch (Exception e) {
			// A missing method is ignored
		}
	}
}
