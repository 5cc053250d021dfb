/*
 * Keeps typed references to nine views of a card that shows a list, including a RecyclerView, a
 * progress bar, a Lottie animation view, a button and two ConstraintLayouts. It has no inflate or
 * bind method of its own, so an instance exists once a caller passes every view to the
 * constructor. getRoot then returns the CardView so the whole card can be added to a parent.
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

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;

    /**
     * Each parameter is assigned to the field of the same name without checks. Argument order
     * matters, because contentLayout and footerLayout share a type and swapping them still
     * compiles.
     */
    public CardListBinding(@NonNull CardView cardView,
                           @NonNull Button actionButton,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull ImageView imageView,
                           @NonNull LottieAnimationView animationView,
                           @NonNull ConstraintLayout footerLayout,
                           @NonNull ProgressBar progressBar,
                           @NonNull RecyclerView listView,
                           @NonNull TextView titleText) {
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
