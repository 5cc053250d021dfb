/*
 * Binds the views of fragment_balados. inflate creates the layout and hands its root to bind. bind
 * finds the content include and the navbar by id, and wraps the content in its own
 * BaladosContentBinding.
 */
package ak;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;
import com.sydarix.qub.universel.views.UniversalNavbarView;

/**
 * The balados screen (fragment_balados): its navbar and content.
 */
public final class BaladosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BaladosContentBinding content;
    @NonNull
    public final UniversalNavbarView navbar;

    public BaladosBinding(@NonNull ConstraintLayout root, @NonNull BaladosContentBinding content, @NonNull UniversalNavbarView navbar) {
        this.root = root;
        this.content = content;
        this.navbar = navbar;
    }

    @NonNull
    public static BaladosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root rather than the parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_balados, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaladosBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view:
        // content before navbar.
        int id = R.id.baladosContent;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.navbarView;
            UniversalNavbarView navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar != null) {
                // The root must be a ConstraintLayout. The nested bind may still throw for a view
                // missing inside the content.
                return new BaladosBinding((ConstraintLayout) rootView, BaladosContentBinding.bind(content), navbar);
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
