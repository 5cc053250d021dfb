package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;

/**
 * View holder for the login content layout. bind builds it from an inflated view and throws when a
 * required child is absent.
 */
public final class LoginContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView loginIconImageView;

    @NonNull
    public final TextView loginMessageTextView;

    @NonNull
    public final TextView loginTitleTextView;

    public LoginContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView loginIconImageView, @NonNull TextView loginMessageTextView,
            @NonNull TextView loginTitleTextView) {
        this.rootView = rootView;
        this.loginIconImageView = loginIconImageView;
        this.loginMessageTextView = loginMessageTextView;
        this.loginTitleTextView = loginTitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in turn. id tracks the current lookup, so the error names the
     * first missing view. The root is cast to ConstraintLayout, so it must be one.
     */
    @NonNull
    public static LoginContentBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.connectionButtonsContainer;
            // connectionButtonsContainer must be present for binding to succeed, even though the
            // binding keeps no field for it.
            final FrameLayout connectionButtonsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.connectionButtonsContainer);
            if (connectionButtonsContainer == null) {
                break missingId;
            }

            id = R.id.loginIconImageView;
            final ImageView loginIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loginIconImageView);
            if (loginIconImageView == null) {
                break missingId;
            }

            id = R.id.loginMessageTextView;
            final TextView loginMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loginMessageTextView);
            if (loginMessageTextView == null) {
                break missingId;
            }

            id = R.id.loginTitleTextView;
            final TextView loginTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loginTitleTextView);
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
