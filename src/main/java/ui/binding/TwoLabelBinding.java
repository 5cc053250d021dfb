/*
 * Keeps a root View and two TextViews, with getRoot returning the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;

    /**
     * labelOne and labelTwo share a type, so their order in the call decides which field each
     * TextView fills, and a swap still compiles.
     */
    public TwoLabelBinding(@NonNull View rootView,
                           @NonNull TextView labelOne,
                           @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
