/*
 * Keeps a section's ConstraintLayout root, its title TextView and a nested MultiContentBinding,
 * returning the root from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MultiContentBinding multiContent;
    @NonNull
    public final TextView titleTextView;

    /**
     * The parameter names content and titleText differ from the fields they fill, multiContent and
     * titleTextView; outside code uses the field names.
     */
    public SectionBinding(@NonNull ConstraintLayout rootLayout,
                          @NonNull MultiContentBinding content,
                          @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.multiContent = content;
        this.titleTextView = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
