/*
 * Holds typed references to the views of the header menus item and builds them from that layout.
 * inflate inflates the layout without attaching it and looks up the RecyclerView and two TextViews
 * by id in a fixed order. It returns a binding over them or throws a NullPointerException naming
 * the first id not found. getRoot returns the outer LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netcosports.andjdm.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderMenusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView titleText;

    public HeaderMenusBinding(@NonNull LinearLayout rootLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull TextView regionText,
                              @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.regionText = regionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderMenusBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent) {
        // parent is passed with attachToRoot false, and this inflate has no attach option, so
        // adding the returned root to a parent is left to the caller.
        View root = inflater.inflate(R.layout.item_header_menus, parent, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.itemHeaderRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.itemHeaderRecyclerView);
        // Each successful lookup moves id to the next view before that view is searched, so when a
        // lookup fails, id names that view. For example, if regionText is missing, id is
        // itemHeaderRegionTextView.
        if (recyclerView != null) {
            id = R.id.itemHeaderRegionTextView;
            TextView regionText = (TextView) ViewBindings.findChildViewById(root, R.id.itemHeaderRegionTextView);
            if (regionText != null) {
                id = R.id.itemHeaderTitleTextView;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.itemHeaderTitleTextView);
                if (titleText != null) {
                    return new HeaderMenusBinding((LinearLayout)root, recyclerView, regionText, titleText);
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
