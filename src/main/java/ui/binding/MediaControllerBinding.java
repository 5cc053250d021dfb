/*
 * Collects thirty-one references from a media controller layout under one ConstraintLayout root.
 * They are buttons, text fields, artwork, a scrim, progress and seek bars, four ConstraintLayout
 * Groups, a cast route button and library and download button layouts. All are passed to one
 * constructor and stored in final fields. The class has no lookup method, so whoever builds it
 * must already hold every view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;
import com.sydarix.qub.toolbox.download.DownloadButtonLayout;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaControllerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View scrim;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView artwork;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing it
     * can show or hide several widgets together. Which widgets it covers is not decided in this
     * class.
     */
    @NonNull
    public final Group controlsGroup;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final TextView elapsedText;

    /**
     * Like controlsGroup, this Group's visibility carries over to whichever views it references.
     */
    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final TextView remainingText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ColorableMediaRouteButton castButton;

    @NonNull
    public final ImageButton shuffleButton;

    /**
     * Like the other Groups, this one's visibility carries over to the views it references.
     */
    @NonNull
    public final Group castGroup;

    @NonNull
    public final ImageButton repeatButton;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView volumeText;

    /**
     * This is the fourth Group and behaves like the other three.
     */
    @NonNull
    public final Group volumeGroup;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final AddToLibraryButtonLayout libraryButton;

    @NonNull
    public final DownloadButtonLayout downloadButton;

    /**
     * Thirty-two positional arguments, with many of the same type: fourteen ImageButtons, ten
     * TextViews and four Groups. A call that swaps, say, nextButton and previousButton or
     * elapsedText and remainingText compiles and binds the wrong view without any error. Match the
     * field list exactly when adding or reordering a parameter.
     */
    public MediaControllerBinding(@NonNull ConstraintLayout root,
            @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
            @NonNull TextView titleText, @NonNull View scrim, @NonNull TextView subtitleText,
            @NonNull TextView durationText, @NonNull ImageView artwork,
            @NonNull Group controlsGroup, @NonNull ImageButton playButton,
            @NonNull TextView elapsedText, @NonNull Group secondaryGroup,
            @NonNull TextView remainingText, @NonNull TextView infoText,
            @NonNull ProgressBar progressBar, @NonNull ColorableMediaRouteButton castButton,
            @NonNull ImageButton shuffleButton, @NonNull Group castGroup,
            @NonNull ImageButton repeatButton, @NonNull ImageButton rewindButton,
            @NonNull SeekBar seekBar, @NonNull TextView volumeText, @NonNull Group volumeGroup,
            @NonNull ImageButton forwardButton, @NonNull ImageButton closeButton,
            @NonNull ImageButton moreButton, @NonNull TextView headerText,
            @NonNull TextView footerText, @NonNull ImageButton favoriteButton,
            @NonNull ImageButton shareButton, @NonNull AddToLibraryButtonLayout libraryButton,
            @NonNull DownloadButtonLayout downloadButton) {
        this.root = root;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.scrim = scrim;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.artwork = artwork;
        this.controlsGroup = controlsGroup;
        this.playButton = playButton;
        this.elapsedText = elapsedText;
        this.secondaryGroup = secondaryGroup;
        this.remainingText = remainingText;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.castButton = castButton;
        this.shuffleButton = shuffleButton;
        this.castGroup = castGroup;
        this.repeatButton = repeatButton;
        this.rewindButton = rewindButton;
        this.seekBar = seekBar;
        this.volumeText = volumeText;
        this.volumeGroup = volumeGroup;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.headerText = headerText;
        this.footerText = footerText;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.libraryButton = libraryButton;
        this.downloadButton = downloadButton;
    }

    /**
     * Returns the ConstraintLayout root widened to View, as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
