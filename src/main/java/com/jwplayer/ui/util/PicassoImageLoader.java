/*
 * Loads images into ImageViews with Picasso, using one of two drawables when the path is empty.
 * loadImage posts a DispatchRunnable to the view, which later calls showImage and so
 * loadWithNoImage; loadWithFallback posts an o4_2 with the same arguments. Both loaders resolve
 * the path the same way.
 */
package com.jwplayer.ui.util;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.session.o4_2;

import com.netcosports.andjdm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.u_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PicassoImageLoader implements ImageLoader {

    private static void loadWithNoImage(String path, ImageView imageView) {
        if (path == null) path = "";
        if (path.isEmpty()) {
            // An empty path builds the request from the drawable id alone, and the view's
            // visibility is left unchanged.
            new u_2(Picasso.d(), null, R.drawable.bg_jw_no_image).a(imageView, null);
        } else {
            if (!path.startsWith("/")) {
                if (path.contains("//") == false) {
                    path = "file:///android_asset/" + path;
                }
            }
            imageView.setVisibility(View.VISIBLE);
            u_2 request = Picasso.d().e(path);
            request.e = R.drawable.bg_jw_no_image;
            request.d = false;
            request.a(imageView, null);
        }
    }

    /**
     * Same path rules as loadWithNoImage, with the playlist placeholder drawable in place of the
     * no-image one.
     */
    private static void loadWithPlaylistPlaceholder(String path, ImageView imageView) {
        if (path == null) path = "";
        if (path.isEmpty()) {
            u_2 request = new u_2(Picasso.d(), null, R.drawable.bg_jw_playlist_placeholder_image);
            request.d = false;
            request.e = R.drawable.bg_jw_playlist_placeholder_image;
            request.a(imageView, null);
        } else {
            if (!path.startsWith("/")) {
                if (path.contains("//") == false) {
                    path = "file:///android_asset/" + path;
                }
            }
            imageView.setVisibility(View.VISIBLE);
            u_2 request = Picasso.d().e(path);
            request.e = R.drawable.bg_jw_playlist_placeholder_image;
            request.d = false;
            request.a(imageView, null);
        }
    }

    @Override
    public final void loadImage(@NonNull ImageView imageView, @Nullable String path) {
        // Posting defers the load to the view's message queue, so it runs on the UI thread.
        imageView.post(new DispatchRunnable(0, path, imageView));
    }

    public static void showImage(String path, ImageView imageView) {
        loadWithNoImage(path, imageView);
    }

    @Override
    public final void loadWithFallback(@NonNull ImageView imageView, @Nullable String path) {
        imageView.post(new o4_2(1, path, imageView));
    }

    public static void showPlaylistImage(String path, ImageView imageView) {
        loadWithPlaylistPlaceholder(path, imageView);
    }
}
