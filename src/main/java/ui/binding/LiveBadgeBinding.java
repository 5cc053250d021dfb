package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import j.n0_2;
import z5.a_2;
import z5.b_2;

public final class LiveBadgeBinding implements a_2 {
    @n0_2
    public final ConstraintLayout root;

    public LiveBadgeBinding(@n0_2 ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static LiveBadgeBinding bind(@n0_2 View rootView) {
        // The live text child is required; its absence is reported by its resource name.
        int id;
        // Only the live text is looked up. Its absence throws with its resource name.
        missingId: {
            // The lookup runs before the root cast, so a missing live text is reported even when
            // the root type is also wrong.
            TextView liveText = (TextView) b_2.a(R.id.live_text, rootView);
            if (liveText == null) {
                id = R.id.live_text;
                break missingId;
            }

            // The live text is required but not kept, so this binding exposes only its root.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LiveBadgeBinding(root);
        }
        // The message reads as "Missing required view with ID: package:id/live_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
