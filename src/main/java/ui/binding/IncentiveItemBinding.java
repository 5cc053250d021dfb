/*
 * Holds two views handed in by the caller. Only the text view is public; the root is reached
 * through getRoot, typed as ConstraintLayout so callers need no cast.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_incentive_text: the message text inside a ConstraintLayout root. The
 * check-mark image is only checked for presence by the adapter and is not kept.
 */
public final class IncentiveItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView itemIncentiveTextView;

    /**
     * The text view comes first and the root last, so arguments must be passed in that order.
     */
    public IncentiveItemBinding(@NonNull TextView itemIncentiveTextView,
            @NonNull ConstraintLayout rootView) {
        this.itemIncentiveTextView = itemIncentiveTextView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
