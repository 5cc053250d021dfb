/*
 * Turns on session ticket use for a TLS socket through the platform SSLSockets API.
 */
package androidx.compose.ui.text.android;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class n_2 {
    public static void b(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
