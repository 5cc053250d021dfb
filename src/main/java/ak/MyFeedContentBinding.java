/*
 * Binds the include_my_feed views from an already inflated root. The header, content, list, retry
 * button and swipe-refresh view are looked up in that order. The header and content are wrapped in
 * HeaderBinding and SimpleLinearBinding. Once bind returns, every field is non-null and the screen
 * can use it without checks.
 */
package ak;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import ui.binding.SimpleLinearBinding;

/**
 * The my-feed content (include_my_feed); bind throws naming the first missing view.
 */
public final class MyFeedContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final SimpleLinearBinding content;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;

    public MyFeedContentBinding(@NonNull ConstraintLayout root, @NonNull HeaderBinding header, @NonNull SimpleLinearBinding content, @NonNull RecyclerView listView, @NonNull Button retryButton, @NonNull SwipeRefreshView swipeRefreshView) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.listView = listView;
        this.retryButton = retryButton;
        this.swipeRefreshView = swipeRefreshView;
    }

    @NonNull
    public static MyFeedContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. With both the list and the retry button missing,
        // the message names myFeedList, the earlier of the two.
        int id = R.id.myFeedHeader;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.myFeedContent;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.myFeedList;
                RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    id = R.id.myFeedRetryButton;
                    Button retryButton = ViewBindings.findChildViewById(rootView, id);
                    if (retryButton != null) {
                        id = R.id.swipeRefreshView;
                        SwipeRefreshView swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshView != null) {
                            // Nested binds run only after all five views are found, and each can
                            // throw for its own missing child. The root must be a
                            // ConstraintLayout.
                            return new MyFeedContentBinding((ConstraintLayout) rootView, HeaderBinding.bind(header), SimpleLinearBinding.bind(content), listView, retryButton, swipeRefreshView);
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
