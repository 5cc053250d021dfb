/*
 * Binds the fragment_my_feed views from a root the caller has already inflated. It finds the
 * navbar, then the content include, and wraps the content in MyFeedContentBinding, which binds the
 * nested header and list.
 */
package ak;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;
import com.sydarix.qub.universel.views.UniversalNavbarView;

/**
 * The my-feed screen (fragment_my_feed): its navbar and content.
 */
public final class FragmentMyFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final UniversalNavbarView navbarView;
    @NonNull
    public final MyFeedContentBinding multiContent;

    public FragmentMyFeedBinding(@NonNull ConstraintLayout root, @NonNull UniversalNavbarView navbarView, @NonNull MyFeedContentBinding multiContent) {
        this.root = root;
        this.navbarView = navbarView;
        this.multiContent = multiContent;
    }

    @NonNull
    public static FragmentMyFeedBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so a missing navbar is reported before the content is
        // even searched.
        int id = R.id.navbarView;
        UniversalNavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
        if (navbarView != null) {
            id = R.id.multiContent;
            View multiContent = ViewBindings.findChildViewById(rootView, id);
            if (multiContent != null) {
                // The root must be a ConstraintLayout. MyFeedContentBinding.bind may still throw
                // for a view missing inside the include.
                return new FragmentMyFeedBinding((ConstraintLayout) rootView, navbarView, MyFeedContentBinding.bind(multiContent));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
