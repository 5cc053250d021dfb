/*
 * Registers a HandlerMediaProvider with a WebView as a JavaScript interface when run.
 * HandlerMediaProvider posts it to its handler, so registration happens on that handler's thread,
 * and the index keeps the names apart, such as exoPlayerProvider0 and exoPlayerProvider1.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.webkit.WebView;

public final class AddJsInterfaceTask implements Runnable {
    public final HandlerMediaProvider handlerProvider;
    public final WebView webView;
    public final int index;

    public AddJsInterfaceTask(HandlerMediaProvider handlerProvider, WebView webView, int index) {
        this.handlerProvider = handlerProvider;
        this.webView = webView;
        this.index = index;
    }

    @Override
    public final void run() {
        // Exposes the provider to JavaScript under an indexed interface name
        this.webView.addJavascriptInterface(this.handlerProvider, "exoPlayerProvider".concat(String.valueOf(this.index)));
    }
}
