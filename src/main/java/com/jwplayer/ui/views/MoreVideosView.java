/*
 * A ConstraintLayout that inflates the more-videos layout into itself when constructed. The public
 * one-argument constructor passes a null AttributeSet and a default style of 0 down the
 * constructor chain.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

public final class MoreVideosView extends ConstraintLayout {
    public MoreVideosView(Context context) {
        this(context, null);
    }

    private MoreVideosView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    private MoreVideosView(Context context, AttributeSet attributeSet, byte b) {
        super(context, attributeSet, 0);
        // Because View.inflate is given this view as the root, it attaches the inflated children
        // directly to this layout.
        View.inflate(context, R.layout.components_playlist_more_videos_view, this);
    }
}
