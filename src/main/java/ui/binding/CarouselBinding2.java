/*
 * Groups references for a carousel section: a multi-content recycler view, two compose views, a
 * group helper, and two nested bindings for the see-more and text-header parts. Everything arrives
 * through the constructor and nothing is looked up here. getRoot returns rootView, while
 * contentContainer keeps the separately supplied rootContainer.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView;

public final class CarouselBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MultiContentRecyclerView carousel;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final Group group;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final SeeMoreBinding firstItem;
    @NonNull
    public final MultiContentHeaderBinding secondItem;
    @NonNull
    public final ComposeView secondComposeView;

    /**
     * Parameter order differs from field order: multiContentCarouselRecyclerView is the seventh
     * argument but fills carousel, contentSeeMore becomes firstItem, contentTextHeader becomes
     * secondItem, and horizontalDividerComposeView becomes secondComposeView.
     */
    public CarouselBinding2(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
            @NonNull ComposeView contentHeaderComposeView, @NonNull SeeMoreBinding contentSeeMore,
            @NonNull MultiContentHeaderBinding contentTextHeader,
            @NonNull ComposeView horizontalDividerComposeView,
            @NonNull MultiContentRecyclerView multiContentCarouselRecyclerView,
            @NonNull ConstraintLayout rootContainer) {
        this.rootLayout = rootView;
        this.group = contentGroup;
        this.composeView = contentHeaderComposeView;
        this.firstItem = contentSeeMore;
        this.secondItem = contentTextHeader;
        this.secondComposeView = horizontalDividerComposeView;
        this.carousel = multiContentCarouselRecyclerView;
        this.contentContainer = rootContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
