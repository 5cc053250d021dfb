/*
 * Holds nine views created elsewhere and passed to the constructor; the binding inflates nothing
 * and looks nothing up. Every view except the root is a public final field that callers read
 * directly; the root is private and returned by getRoot typed as CardView. The @NonNull marks are
 * annotations only and do no runtime check, so a null passed in stays null.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of item_custom_page_real_estate (root: a CardView), with the views the real estate
 * custom page holder reads.
 */
public final class ItemCustomPageRealEstateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout customPageLottieAnimationContainer;
    @NonNull
    public final ProgressBar customPageProgressBar;
    @NonNull
    public final RecyclerView customPageRecyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * The root comes first, then the fields in declaration order. The two ConstraintLayout
     * parameters, contentLayout third and customPageLottieAnimationContainer sixth, compile when
     * swapped but would bind the wrong views.
     */
    public ItemCustomPageRealEstateBinding(@NonNull CardView rootView, @NonNull Button actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
            @NonNull LottieAnimationView animationView,
            @NonNull ConstraintLayout customPageLottieAnimationContainer,
            @NonNull ProgressBar customPageProgressBar, @NonNull RecyclerView customPageRecyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.customPageLottieAnimationContainer = customPageLottieAnimationContainer;
        this.customPageProgressBar = customPageProgressBar;
        this.customPageRecyclerView = customPageRecyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
