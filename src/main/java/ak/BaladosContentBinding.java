/*
 * Binds the include_balados views from an already inflated root and has no inflate of its own. The
 * carousel, button, footer, list and refresh views are looked up in that order, and the carousel
 * and footer are wrapped in their own bindings. Once bind returns, every field is non-null, so
 * callers need no null checks.
 */
package ak;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import ui.binding.SimpleLinearBinding;

/**
 * The balados content (include_balados); bind throws naming the first missing view.
 */
public final class BaladosContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CarouselBinding carousel;
    @NonNull
    public final Button button;
    @NonNull
    public final SimpleLinearBinding footer;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshView refresh;

    public BaladosContentBinding(@NonNull LinearLayout root, @NonNull CarouselBinding carousel, @NonNull Button button, @NonNull SimpleLinearBinding footer, @NonNull RecyclerView list, @NonNull SwipeRefreshView refresh) {
        this.root = root;
        this.carousel = carousel;
        this.button = button;
        this.footer = footer;
        this.list = list;
        this.refresh = refresh;
    }

    @NonNull
    public static BaladosContentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup in this fixed order. If both the button and the list
        // are missing, the message names baladosButton.
        int id = R.id.baladosCarousel;
        View carousel = ViewBindings.findChildViewById(rootView, id);
        if (carousel != null) {
            id = R.id.baladosButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.baladosFooter;
                View footer = ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                    id = R.id.baladosList;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.baladosRefresh;
                        SwipeRefreshView refresh = ViewBindings.findChildViewById(rootView, id);
                        if (refresh != null) {
                            // The nested binds run only after all five lookups succeed. The root
                            // must be a LinearLayout, and CarouselBinding.bind can still throw for
                            // its own button.
                            return new BaladosContentBinding((LinearLayout) rootView, CarouselBinding.bind(carousel), button, SimpleLinearBinding.bind(footer), list, refresh);
                        }
                    }
                }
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
