/*
 * Holds typed references to the views of the ad item layout and builds them from that layout. The
 * static inflate method inflates the layout, looks up the two required children by id, and returns
 * a binding over them or throws an exception naming the first id it could not find. getRoot hands
 * back the outer LinearLayout that the caller places on screen.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netcosports.andjdm.R;

import androidx.viewbinding.ViewBindings;

public final class AdViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout layoutFrame;
    @NonNull
    public final TextView topText;

    public AdViewBinding(@NonNull LinearLayout rootLayout,
                         @NonNull FrameLayout layoutFrame,
                         @NonNull TextView topText) {
        this.rootLayout = rootLayout;
        this.layoutFrame = layoutFrame;
        this.topText = topText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is inflated with attachToRoot false, so its views are created without being
        // added to parent; attaching, when requested, is done by the next step instead.
        View root = inflater.inflate(R.layout.item_ad_view, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        // Id of the view being looked up, reported if it is missing
        int id = R.id.adViewLayout;
        FrameLayout layoutFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adViewLayout);
        // Lookups run in order and stop at the first missing view, so id holds the view reported
        // below; for example, it is adViewLayout if the frame is absent.
        if (layoutFrame != null) {
            id = R.id.adViewTopTextView;
            TextView topText = (TextView) ViewBindings.findChildViewById(root, R.id.adViewTopTextView);
            if (topText != null) {
                return new AdViewBinding((LinearLayout)root, layoutFrame, topText);
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
