/*
 * Supplies the view that hosts ads and builds an IMA ad display container around a given player.
 */
package app.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;

public interface AdContainerHost {
    public AdDisplayContainer createAdDisplayContainer(final VideoPlayerAdapter player);

    ViewGroup getAdContainer();
}
