/*
 * Binds one play-queue row. inflate builds the row from queue_track_item and passes it to bind,
 * which looks up the play/pause button, artwork, title, album, artist, explicit marker and handle
 * under the root and hands them to the private constructor. The root is kept twice: as the private
 * rootView that getRoot returns, and as the public container, so both names refer to the same
 * LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netcosports.andjdm.R;

/**
 * View binding for layout/queue_track_item: one row of the play queue.
 */
public final class QueueTrackItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final ImageView queueTrackItemImageView;

    @NonNull
    public final TextView queueTrackItemTitleTextView;

    @NonNull
    public final TextView queueTrackItemAlbumTextView;

    @NonNull
    public final TextView queueTrackItemArtistTextView;

    @NonNull
    public final ImageView queueTrackItemExplicitImageView;

    @NonNull
    public final ImageView trackItemHandle;

    private QueueTrackItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView playPauseButton,
                                  @NonNull ImageView queueTrackItemImageView,
                                  @NonNull TextView queueTrackItemTitleTextView,
                                  @NonNull TextView queueTrackItemAlbumTextView,
                                  @NonNull TextView queueTrackItemArtistTextView,
                                  @NonNull ImageView queueTrackItemExplicitImageView,
                                  @NonNull ImageView trackItemHandle) {
        this.rootView = rootView;
        // container is the root itself, not a child found by id, so any change made through one is
        // seen through the other.
        this.container = rootView;
        this.playPauseButton = playPauseButton;
        this.queueTrackItemImageView = queueTrackItemImageView;
        this.queueTrackItemTitleTextView = queueTrackItemTitleTextView;
        this.queueTrackItemAlbumTextView = queueTrackItemAlbumTextView;
        this.queueTrackItemArtistTextView = queueTrackItemArtistTextView;
        this.queueTrackItemExplicitImageView = queueTrackItemExplicitImageView;
        this.trackItemHandle = trackItemHandle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QueueTrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // When a parent is given, inflating without attaching still lets the parent supply the
        // row's layout params. The row is then added to the parent only when attachToParent asks
        // for it, and it is bound either way.
        View root = inflater.inflate(R.layout.queue_track_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QueueTrackItemBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Each child is
        // looked up by its own id anywhere under the root, in the order the constructor takes
        // them.
        return new QueueTrackItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.playPauseButton),
                rootView.findViewById(R.id.queueTrackItemImageView),
                rootView.findViewById(R.id.queueTrackItemTitleTextView),
                rootView.findViewById(R.id.queueTrackItemAlbumTextView),
                rootView.findViewById(R.id.queueTrackItemArtistTextView),
                rootView.findViewById(R.id.queueTrackItemExplicitImageView),
                rootView.findViewById(R.id.trackItemHandle));
    }
}
