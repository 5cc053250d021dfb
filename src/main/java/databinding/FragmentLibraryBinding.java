/*
 * Typed access to the views of the signed-in library layout. inflate inflates fragment_library
 * without attaching it, attaches it only when asked and a parent exists, then hands the view to
 * bind. bind looks each required child up in turn and wraps the action bar and the progress layout
 * in their own bindings. It throws NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

import ui.binding.ActionBarBinding;
import ui.binding.SimpleLinearBinding;

/**
 * Binding of fragment_library (signed-in library): action bar, recently added list with its
 * progress layout, "my downloads" row and sections grid.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ActionBarBinding libraryActionBar;

    @NonNull
    public final TextView libraryRecentlyAddedTextView;

    /**
     * A wrapper binding around the progress LinearLayout, built in bind with new
     * SimpleLinearBinding.
     */
    @NonNull
    public final SimpleLinearBinding libraryRecentlyAddedProgressBarLayout;

    @NonNull
    public final RecyclerView libraryRecentlyAddedRecyclerView;

    @NonNull
    public final LinearLayout libraryDownloadsContainer;

    @NonNull
    public final RecyclerView librarySectionsRecyclerView;

    public FragmentLibraryBinding(@NonNull ConstraintLayout root,
                                  @NonNull ActionBarBinding libraryActionBar,
                                  @NonNull TextView libraryRecentlyAddedTextView,
                                  @NonNull SimpleLinearBinding libraryRecentlyAddedProgressBarLayout,
                                  @NonNull RecyclerView libraryRecentlyAddedRecyclerView,
                                  @NonNull LinearLayout libraryDownloadsContainer,
                                  @NonNull RecyclerView librarySectionsRecyclerView) {
        this.root = root;
        this.libraryActionBar = libraryActionBar;
        this.libraryRecentlyAddedTextView = libraryRecentlyAddedTextView;
        this.libraryRecentlyAddedProgressBarLayout = libraryRecentlyAddedProgressBarLayout;
        this.libraryRecentlyAddedRecyclerView = libraryRecentlyAddedRecyclerView;
        this.libraryDownloadsContainer = libraryDownloadsContainer;
        this.librarySectionsRecyclerView = librarySectionsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means the returned view is
        // always the inflated layout root, which bind needs, not the parent. When attachToParent
        // is true but parent is null, the view is inflated without parent layout params and stays
        // unattached.
        View view = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required child that is missing. */
    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so a failed lookup leaves it naming exactly that
        // view. Example: with the action bar and title found but the progress layout missing, id
        // stays at libraryRecentlyAddedProgressBarLayout.
        int id = R.id.libraryActionBar;
        View actionBar = ViewBindings.findChildViewById(view, id);
        if (actionBar != null) {
            id = R.id.libraryRecentlyAddedTextView;
            TextView recentlyAddedTitle = ViewBindings.findChildViewById(view, id);
            if (recentlyAddedTitle != null) {
                id = R.id.libraryRecentlyAddedProgressBarLayout;
                LinearLayout progress = ViewBindings.findChildViewById(view, id);
                if (progress != null) {
                    id = R.id.libraryRecentlyAddedRecyclerView;
                    RecyclerView recentlyAdded = ViewBindings.findChildViewById(view, id);
                    if (recentlyAdded != null) {
                        id = R.id.libraryDownloadsContainer;
                        LinearLayout downloads = ViewBindings.findChildViewById(view, id);
                        if (downloads != null) {
                            id = R.id.librarySectionsRecyclerView;
                            RecyclerView sections = ViewBindings.findChildViewById(view, id);
                            if (sections != null) {
                                // Reached only when all six children exist. The cast requires the
                                // layout root to be a ConstraintLayout, and any other root type
                                // throws ClassCastException.
                                return new FragmentLibraryBinding((ConstraintLayout) view,
                                        ActionBarBinding.bind(actionBar), recentlyAddedTitle,
                                        new SimpleLinearBinding(progress), recentlyAdded, downloads, sections);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
