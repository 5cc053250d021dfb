package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import j.n0_2;

/**
 * View holder for the login content layout. bind builds it from an inflated view and throws when a
 * required child is absent.
 */
public final class LoginContentBinding implements z5.a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView loginIconImageView;

    @n0_2
    public final TextView loginMessageTextView;

    @n0_2
    public final TextView loginTitleTextView;

    public LoginContentBinding(@n0_2 ConstraintLayout rootView,
            @n0_2 ImageView loginIconImageView, @n0_2 TextView loginMessageTextView,
            @n0_2 TextView loginTitleTextView) {
        this.rootView = rootView;
        this.loginIconImageView = loginIconImageView;
        this.loginMessageTextView = loginMessageTextView;
        this.loginTitleTextView = loginTitleTextView;
    }

    @Override
    @n0_2
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in turn. id tracks the current lookup, so the error names the
     * first missing view. The root is cast to ConstraintLayout, so it must be one.
     */
    @n0_2
    public static LoginContentBinding bind(@n0_2 final View rootView) {
        int id;
        missingId: {
            id = R.id.connectionButtonsContainer;
            // connectionButtonsContainer must be present for binding to succeed, even though the
            // binding keeps no field for it.
            final FrameLayout connectionButtonsContainer = (FrameLayout) z5.b_2.a(R.id.connectionButtonsContainer, rootView);
            if (connectionButtonsContainer == null) {
                break missingId;
            }

            id = R.id.loginIconImageView;
            final ImageView loginIconImageView = (ImageView) z5.b_2.a(R.id.loginIconImageView, rootView);
            if (loginIconImageView == null) {
                break missingId;
            }

            id = R.id.loginMessageTextView;
            final TextView loginMessageTextView = (TextView) z5.b_2.a(R.id.loginMessageTextView, rootView);
            if (loginMessageTextView == null) {
                break missingId;
            }

            id = R.id.loginTitleTextView;
            final TextView loginTitleTextView = (TextView) z5.b_2.a(R.id.loginTitleTextView, rootView);
            if (loginTitleTextView == null) {
                break missingId;
            }

            return new LoginContentBinding((ConstraintLayout) rootView, loginIconImageView,
                    loginMessageTextView, loginTitleTextView);
        }
        // The resource name of the missing id goes into the NullPointerException message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
