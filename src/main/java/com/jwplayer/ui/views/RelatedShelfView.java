/*
 * A RelativeLayout that inflates the related-videos shelf layout and serves as a ShelfView: it
 * never reports itself compact, hides by becoming GONE, and on bind stores the view model taken
 * from the given ShelfState.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.netcosports.andjdm.R;

import playerui.ShelfState;
import playerui.ShelfView;

public class RelatedShelfView extends RelativeLayout implements ShelfView {

    public RelatedShelfView(Context context, AttributeSet attrs) {
        // Passing 0 as the default style attribute means only the XML attributes and the theme
        // style the view.
        super(context, attrs, 0);

        View.inflate(context, R.layout.ui_related_shelf_view, this);

        ImageView nextButton = findViewById(R.id.shelf_next_page_btn);
        ImageView previousButton = findViewById(R.id.shelf_previous_page_btn);
        findViewById(R.id.shelf_minimize_btn);
        findViewById(R.id.shelf_container);
        findViewById(R.id.shelf_more_videos_btn);
        RecyclerView recyclerView = findViewById(R.id.shelf_recyclerview);
        int pageWidth = getResources().getDimensionPixelOffset(R.dimen.shelf_poster_width);
    }

    @Override
    public final boolean isCompact() {
        return false;
    }

    @Override
    public final void bind(ShelfState shelfState) {
        viewModel = shelfState.viewModel;
        getContext();
        throw null;
    }

    @Override
    public final void hide() {
        // GONE rather than INVISIBLE, so the shelf also gives up its space in the parent layout.
        setVisibility(View.GONE);
    }

    public t_2 viewModel;
}
