/*
 * Holds the mini player layout's views so the fragment reaches them through typed fields rather
 * than id lookups. The constructor takes every view already found, root first, and stores each one
 * in a final field. getRoot hands back the constraint layout passed first. Nothing here inflates
 * or searches for views; the binding only keeps references.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

/**
 * Views of mini_player_fragment. The field names are the ones MiniPlayerFragment reads: the
 * play/pause button is nextButton, the close button playButton, the speaker button previousButton,
 * the track title subtitleText, the artist titleText and the sample label durationText.
 */
public final class MiniPlayerFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AddToLibraryButtonLayout libraryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments follow the view ids in alphabetical order, root first.
     */
    public MiniPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AddToLibraryButtonLayout addToLibraryButton,
                                     @NonNull TextView artistTextView,
                                     @NonNull ImageView artworkImageView,
                                     @NonNull ImageButton closeImageButton,
                                     @NonNull ProgressBar loadingProgressBar,
                                     @NonNull ImageButton playPauseButton,
                                     @NonNull SeekBar progressSeekBar,
                                     @NonNull ImageButton speakerButton,
                                     @NonNull TextView trackSampleTextView,
                                     @NonNull TextView trackTextView) {
        // Assignment is purely positional. Three ImageButtons and three TextViews share a type, so
        // the compiler cannot catch two of them passed in swapped order. Each argument must match
        // its id in the alphabetical order given above, or a button ends up stored under another
        // button's field.
        this.rootView = rootView;
        this.libraryButton = addToLibraryButton;
        this.titleText = artistTextView;
        this.cover = artworkImageView;
        this.playButton = closeImageButton;
        this.progressBar = loadingProgressBar;
        this.nextButton = playPauseButton;
        this.seekBar = progressSeekBar;
        this.previousButton = speakerButton;
        this.durationText = trackSampleTextView;
        this.subtitleText = trackTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument unchanged, so it is the same non-null
        // ConstraintLayout for the binding's whole life.
        return rootView;
    }
}
