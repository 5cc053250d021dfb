/*
 * Builds playlist rows for a RecyclerView in one of two modes chosen by setPlaylist. The normal
 * mode shows poster cards with an optional trailing more-videos footer. The related mode can skip
 * the first item and show a next-up card with an autoplay countdown at the row after currentIndex.
 * Item clicks go to the presenter, which either plays the item or reports a related click, while
 * the footer click goes to a router built around this adapter. The public flags are read on every
 * count, type and bind call, so changes appear only after the adapter is notified.
 */
package com.jwplayer.ui.views.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.overlay.NextUpViewModel2;
import com.jwplayer.ui.util.ImageLoader;
import com.jwplayer.ui.views.CenterSearchClickRouter;
import com.jwplayer.ui.views.ConstraintTextObserver;
import com.jwplayer.ui.views.MoreVideosView;
import com.jwplayer.ui.views.NextUpCardView;
import com.jwplayer.ui.views.PlaylistPosterView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type ids are fixed in the constructor: 0 poster, 1 footer, 2 next-up.
     */
    private final int viewTypeNextUp;
    private ImageLoader imageLoader;
    private v_2 lifecycleOwner;
    private NextUpViewModel2 presenter;
    private List<PlaylistItem> items;
    private boolean compact;
    private Runnable clickCallback;
    private ImageView backgroundView;
    private final int viewTypePoster;
    private final int viewTypeFooter;
    /**
     * Becomes true once the first view holder is created.
     */
    public boolean initialized;
    public boolean relatedMode;
    public boolean showFooter;
    public boolean showNextUp;
    public boolean skipFirst;
    /**
     * setPlaylist starts it at 0 in normal mode and at -1 in related mode, so that nextIndex then
     * yields 0.
     */
    public int currentIndex;

    public PlaylistAdapter(@NonNull NextUpViewModel2 presenter, @NonNull ImageLoader imageLoader, @NonNull v_2 lifecycleOwner, Runnable clickCallback, ImageView backgroundView, boolean compact) {
        this.initialized = false;
        this.viewTypePoster = 0;
        this.viewTypeFooter = 1;
        this.viewTypeNextUp = 2;
        this.showFooter = false;
        this.showNextUp = false;
        this.items = new ArrayList<>();
        this.imageLoader = imageLoader;
        this.presenter = presenter;
        this.lifecycleOwner = lifecycleOwner;
        this.compact = compact;
        this.clickCallback = clickCallback;
        this.backgroundView = backgroundView;
    }

    /**
     * With skipFirst, row 0 shows item 1, so the reported position is shifted by one; in related
     * mode with skipFirst, row 2 reports 3.
     */
    private void onItemClick(int position, View view) {
        if (this.relatedMode) {
            this.presenter.onRelatedPlaylistItemClicked(this.skipFirst ? position + 1 : position);
        } else {
            this.presenter.playPlaylistItem(position);
        }
    }

    /**
     * A null callback makes the click a no-op; the view is ignored.
     */
    private void runClickCallback(View view) {
        Runnable runnable = this.clickCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Static entry point that runs the stored click callback for the given adapter.
     */
    public static void dispatchNextUpClick(PlaylistAdapter adapter, View view) {
        adapter.runClickCallback(view);
    }

    @Override
    public final int getItemCount() {
        List<PlaylistItem> list = this.items;
        // In normal mode, a playlist of fewer than two items shows no rows at all, whereas in
        // related mode a single item still gives one row.
        if (list == null || list.size() <= 1 && !this.relatedMode) {
            return 0;
        }
        // The footer adds one row and skipping removes one. For example, 5 items with the footer
        // give 6 rows in normal mode, but 5 in related mode with skipFirst.
        int size = this.showFooter ? this.items.size() + 1 : this.items.size();
        return this.relatedMode && this.skipFirst ? size - 1 : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // Next-up applies only in related mode at nextIndex, with no footer, no skipping and
        // showNextUp set. The footer applies only in normal mode at the row just past the last
        // item; with 4 items and the footer, row 4 is the footer.
        return this.relatedMode && position == nextIndex() && !this.showFooter && !this.skipFirst && this.showNextUp ? this.viewTypeNextUp : (position == this.items.size() && this.showFooter && !this.relatedMode) ? this.viewTypeFooter : this.viewTypePoster;
    }

    public final int nextIndex() {
        // Wraps to 0 after the last item. With 3 items and currentIndex 2 it returns 0, and
        // currentIndex -1 gives 0.
        return this.items.size() - 1 == this.currentIndex ? 0 : this.currentIndex + 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        int offset = (this.skipFirst && this.relatedMode) ? 1 : 0;
        // Footer rows have no item, so the item stays null there; with skipping, the item is read
        // one position ahead.
        PlaylistItem playlistItem = itemViewType != this.viewTypeFooter ? this.items.get(offset == 0 ? position : position + 1) : null;
        // In related mode, the row at nextIndex also sets the shared background image.
        if (position == nextIndex() && this.relatedMode) {
            this.imageLoader.loadImage(this.backgroundView, (!this.skipFirst ? playlistItem : this.items.get(position)).getImage());
        }
        String str = "";
        if (itemViewType == this.viewTypePoster) {
            PlaylistPosterView playlistPosterView = (PlaylistPosterView) holder.itemView;
            String title = playlistItem.getTitle();
            String titleText;
            // A null title becomes empty, and any other title is converted from HTML to plain
            // text.
            if (title == null) {
                titleText = str;
            } else {
                titleText = Html.fromHtml(title).toString();
            }
            if (titleText != null) {
                str = titleText;
            }
            playlistPosterView.titleView.setText(str);
            this.imageLoader.loadImage(playlistPosterView.imageView, playlistItem.getImage());
            Integer duration = playlistItem.getDuration();
            // A missing duration is shown as 0.
            playlistPosterView.setDuration(duration != null ? duration.intValue() : 0);
            final PlaylistAdapter adapter = this;
            // The listener is replaced on every bind so that a recycled card reports its current
            // position.
            playlistPosterView.setOnClickListener(view -> adapter.onItemClick(position, view));
            boolean justWatched = false;
            // The just-watched marker appears only in normal mode, on the row that matches the
            // presenter's current playlist index.
            if (!this.relatedMode && ((Integer) this.presenter.getCurrentPlaylistIndex().f()).intValue() == position) {
                justWatched = true;
            }
            playlistPosterView.setJustWatchedVisibility(justWatched);
        } else if (itemViewType != this.viewTypeFooter) {
            if (itemViewType == this.viewTypeNextUp) {
                NextUpCardView nextUpCardView = (NextUpCardView) holder.itemView;
                String title2 = playlistItem.getTitle();
                if (title2 != null) {
                    str = Html.fromHtml(title2).toString();
                }
                nextUpCardView.setTitle(str);
                final PlaylistAdapter adapter1 = this;
                this.presenter.isCountdownActive().p(this.lifecycleOwner);
                // Countdown changes for this card go to updateAutoplayCountdown, and next-up text
                // goes to a ConstraintTextObserver of kind 2.
                this.presenter.isCountdownActive().j(this.lifecycleOwner, (Boolean aBoolean) -> adapter1.updateAutoplayCountdown(nextUpCardView, aBoolean));
                this.presenter.getNextUpText().p(this.lifecycleOwner);
                this.presenter.getNextUpText().j(this.lifecycleOwner, new ConstraintTextObserver(nextUpCardView, 2));
                // Uses the unshifted position, which matches the row because next-up cards appear
                // only when skipFirst is off.
                nextUpCardView.setOnClickListener(view -> adapter1.onPlainItemClick(position, view));
            }
        } else {
            ((MoreVideosView) holder.itemView).setOnClickListener(new CenterSearchClickRouter(this, 1));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PlaylistViewHolder playlistViewHolder;
        // Any type other than poster or next-up gets a more-videos footer view.
        if (viewType != this.viewTypePoster) {
            if (viewType != this.viewTypeNextUp) {
                MoreVideosView moreVideosView = new MoreVideosView(viewGroup.getContext());
                playlistViewHolder = new PlaylistViewHolder(moreVideosView);
            } else {
                NextUpCardView nextUpCardView = new NextUpCardView(viewGroup.getContext());
                playlistViewHolder = new PlaylistViewHolder(nextUpCardView);
            }
        } else {
            PlaylistPosterView playlistPosterView = new PlaylistPosterView(viewGroup.getContext());
            playlistViewHolder = new PlaylistViewHolder(playlistPosterView);
        }
        this.initialized = true;
        return playlistViewHolder;
    }

    /**
     * A null list is replaced with an empty one. currentIndex is reset for the chosen mode, the
     * background image is cleared, and the whole adapter is then refreshed.
     */
    public final void setPlaylist(List<PlaylistItem> list, boolean related) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items = list;
        this.relatedMode = related;
        this.currentIndex = 0;
        if (related) {
            this.currentIndex = -1;
        }
        this.imageLoader.loadImage(this.backgroundView, null);
        notifyDataSetChanged();
    }

    private void updateAutoplayCountdown(NextUpCardView nextUpCardView, Boolean aBoolean) {
        if (aBoolean) {
            // A true value starts the countdown from the presenter's timer length and current
            // timer value; false cancels it.
            nextUpCardView.startCountdown(this.presenter.getAutoplayTimer().intValue(), this.presenter.getCurrentAutoplayTimerValue().intValue());
        } else {
            nextUpCardView.cancelCountdown();
        }
    }

    /**
     * Unlike onItemClick, this applies no skipFirst shift to the position.
     */
    private void onPlainItemClick(int position, View view) {
        if (this.relatedMode) {
            this.presenter.onRelatedPlaylistItemClicked(position);
        } else {
            this.presenter.playPlaylistItem(position);
        }
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public PlaylistViewHolder(View view) {
            super(view);
        }
    }
}
