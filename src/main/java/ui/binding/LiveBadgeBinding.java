/*
 * Holds only the ConstraintLayout root of a badge layout. bind still requires a live_text child
 * under that root before it builds the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveBadgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LiveBadgeBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LiveBadgeBinding bind(@NonNull View rootView) {
        // The live text child is required; its absence is reported by its resource name.
        int id;
        missingId: {
            // The lookup runs before the cast, so a missing live_text is reported even when
            // rootView is not a ConstraintLayout.
            TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, R.id.live_text);
            if (liveText == null) {
                // id is assigned only on this path, the one path that leaves the block, so it is
                // definitely set when read below.
                id = R.id.live_text;
                break missingId;
            }

            // With live_text present, a root of another type fails here with ClassCastException
            // instead of the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LiveBadgeBinding(root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
