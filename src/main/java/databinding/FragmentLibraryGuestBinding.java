/*
 * Typed access to the guest library layout. inflate inflates fragment_library_guest, attaches it
 * to the parent only when asked and the parent is not null, and calls bind. bind finds the action
 * bar and the login view and hands each to its own binding's bind. A missing child ends in a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

import app.ui.binding.LoginContentBinding;
import ui.binding.ActionBarBinding;

/**
 * Binding of fragment_library_guest: action bar and the login prompt (which holds the connection
 * buttons container).
 */
public final class FragmentLibraryGuestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionBarBinding libraryGuestActionBar;

    @NonNull
    public final LoginContentBinding libraryGuestLoginLayout;

    public FragmentLibraryGuestBinding(@NonNull ConstraintLayout root,
                                       @NonNull ActionBarBinding libraryGuestActionBar,
                                       @NonNull LoginContentBinding libraryGuestLoginLayout) {
        this.root = root;
        this.libraryGuestActionBar = libraryGuestActionBar;
        this.libraryGuestLoginLayout = libraryGuestLoginLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLibraryGuestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root bind expects. addView
        // attaches it afterwards when requested.
        View view = inflater.inflate(R.layout.fragment_library_guest, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required child that is missing. */
    @NonNull
    public static FragmentLibraryGuestBinding bind(@NonNull View view) {
        // id tracks the current lookup so the exception names the missing view. When the action
        // bar is missing, the login view is never looked up.
        int id = R.id.libraryGuestActionBar;
        View actionBar = ViewBindings.findChildViewById(view, id);
        if (actionBar != null) {
            id = R.id.libraryGuestLoginLayout;
            View login = ViewBindings.findChildViewById(view, id);
            if (login != null) {
                // The login child is found as a plain View and handed to LoginContentBinding.bind.
                // The root cast requires the layout root to be a ConstraintLayout.
                return new FragmentLibraryGuestBinding((ConstraintLayout) view,
                        ActionBarBinding.bind(actionBar), LoginContentBinding.bind(login));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
