/*
 * Wraps the views of a search category header. bind looks up the title text view and the see-all
 * button inside an inflated root, and the constructor stores them with the root, which getRoot
 * hands back as a ConstraintLayout. Both children are required, so bind either returns a complete
 * binding or throws before any binding exists.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * Binding of item_search_category_header: the category title and its "see all" button.
 */
public final class ItemSearchCategoryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Button seeAllButton;

    public ItemSearchCategoryHeaderBinding(@NonNull ConstraintLayout root,
                                           @NonNull TextView titleTextView,
                                           @NonNull Button seeAllButton) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.seeAllButton = seeAllButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first required child that is missing. */
    @NonNull
    public static ItemSearchCategoryHeaderBinding bind(@NonNull View view) {
        // id always holds the id last looked for, so a failed lookup names that child in the
        // exception: with the title present and the button absent, the message names
        // searchCategoryHeaderSeeAllButton.
        int id = R.id.searchCategoryHeaderTitleTextView;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.searchCategoryHeaderSeeAllButton;
            Button seeAll = ViewBindings.findChildViewById(view, id);
            if (seeAll != null) {
                return new ItemSearchCategoryHeaderBinding((ConstraintLayout) view, title, seeAll);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
