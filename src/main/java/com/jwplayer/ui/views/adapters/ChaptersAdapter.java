/*
 * Lists chapter cues in a RecyclerView; each row shows an optional thumbnail, the cue text and a
 * formatted start time. A row click seeks the presenter to that chapter and then closes the
 * chapter menu. The formatter and string builder passed in are shared by every bind for time
 * formatting instead of being allocated per row.
 */
package com.jwplayer.ui.views.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.ui.overlay.ChapterMenuViewModel;
import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChaptersAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaceable; a null list is treated as empty by getItemCount.
     */
    public List<VttCue> chapters;
    /**
     * Shared across binds together with timeBuilder, so binding must stay on one thread.
     */
    private Formatter formatter;
    private StringBuilder timeBuilder;
    private ChapterMenuViewModel presenter;
    
    public ChaptersAdapter(@NonNull ChapterMenuViewModel presenter, Formatter formatter, StringBuilder timeBuilder) {
        this.formatter = formatter;
        this.timeBuilder = timeBuilder;
        this.chapters = new ArrayList<>();
        this.presenter = presenter;
    }

    /**
     * Reads the cue from the row's tag, so it acts on whichever chapter the row was last bound to.
     * It seeks first and hides the menu second.
     */
    private void onChapterClick(View view) {
        this.presenter.seekToChapter((VttCue) view.getTag());
        this.presenter.hideChapterMenu();
    }

    /**
     * Static bridge that lets outside code trigger a chapter click on a given adapter.
     */
    public static void dispatchChapterClick(ChaptersAdapter adapter, View view) {
        adapter.onChapterClick(view);
    }

    @Override
    public final int getItemCount() {
        List<VttCue> list = this.chapters;
        // Zero rows for a null list, so a null assignment does not crash the count.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
        VttCue vttCue = this.chapters.get(position);
        // The tag is set on every bind because rows are recycled; a stale tag would seek to a
        // previous chapter.
        holder.itemView.setTag(vttCue);
        holder.itemView.setOnClickListener(this::onChapterClick);
        Bitmap thumbnailForChapter = this.presenter.getThumbnailForChapter(vttCue);
        // A missing thumbnail hides the image entirely, so a recycled row never shows a bitmap
        // left from another chapter.
        if (thumbnailForChapter != null) {
            chapterViewHolder.thumbnailView.setVisibility(View.VISIBLE);
            chapterViewHolder.thumbnailView.setImageBitmap(thumbnailForChapter);
        } else {
            chapterViewHolder.thumbnailView.setVisibility(View.GONE);
        }
        chapterViewHolder.titleView.setText(vttCue.getText());
        // The start time is taken as seconds and converted to milliseconds before formatting; for
        // example, 90 becomes 90000 ms.
        chapterViewHolder.timestampView.setText(Util.getStringForTime(this.timeBuilder, this.formatter, TimeUnit.SECONDS.toMillis(vttCue.getStartTime())));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.components_chapters_item, viewGroup, false);
        return new ChapterViewHolder(inflate);
    }
    
    public final class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timestampView;
        ImageView thumbnailView;

        public ChapterViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.chapter_title);
            this.timestampView = (TextView) view.findViewById(R.id.chapter_timestamp);
            this.thumbnailView = (ImageView) view.findViewById(R.id.chapter_img);
        }
    }
}
