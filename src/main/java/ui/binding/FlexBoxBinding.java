/*
 * Keeps a root View, a FlexboxLayout and a TextView, with getRoot returning the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexBoxBinding implements ViewBinding {
    /**
     * This field is typed as a plain View and stored separately from flexLayout; getRoot returns
     * it, not the FlexboxLayout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final FlexboxLayout flexLayout;
    @NonNull
    public final TextView textView;

    public FlexBoxBinding(@NonNull View rootView,
                          @NonNull FlexboxLayout flexLayout,
                          @NonNull TextView textView) {
        this.rootView = rootView;
        this.flexLayout = flexLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
