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

import j.n0_2;
import z5.a_2;

/**
 * Holds the 32 views of a media controller. Fields are final and set only here, so new views need
 * a new binding.
 */
public final class MediaControllerBinding implements a_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ImageButton previousButton;

    @n0_2
    public final ImageButton nextButton;

    @n0_2
    public final TextView titleText;

    @n0_2
    public final View scrim;

    @n0_2
    public final TextView subtitleText;

    @n0_2
    public final TextView durationText;

    @n0_2
    public final ImageView artwork;

    /**
     * A ConstraintLayout Group's visibility applies to every view it references, so changing a
     * group can also hide or show buttons held as separate fields here.
     */
    @n0_2
    public final Group controlsGroup;

    @n0_2
    public final ImageButton playButton;

    @n0_2
    public final TextView elapsedText;

    @n0_2
    public final Group secondaryGroup;

    @n0_2
    public final TextView remainingText;

    @n0_2
    public final TextView infoText;

    @n0_2
    public final ProgressBar progressBar;

    @n0_2
    public final ColorableMediaRouteButton castButton;

    @n0_2
    public final ImageButton shuffleButton;

    @n0_2
    public final Group castGroup;

    @n0_2
    public final ImageButton repeatButton;

    @n0_2
    public final ImageButton rewindButton;

    @n0_2
    public final SeekBar seekBar;

    @n0_2
    public final TextView volumeText;

    @n0_2
    public final Group volumeGroup;

    @n0_2
    public final ImageButton forwardButton;

    @n0_2
    public final ImageButton closeButton;

    @n0_2
    public final ImageButton moreButton;

    @n0_2
    public final TextView headerText;

    @n0_2
    public final TextView footerText;

    @n0_2
    public final ImageButton favoriteButton;

    @n0_2
    public final ImageButton shareButton;

    @n0_2
    public final AddToLibraryButtonLayout libraryButton;

    @n0_2
    public final DownloadButtonLayout downloadButton;

    /**
     * Many parameters share a type: eleven ImageButtons, nine TextViews and four Groups. The
     * compiler cannot catch two of them passed in swapped order, so callers must follow this exact
     * order.
     */
    public MediaControllerBinding(@n0_2 ConstraintLayout root,
            @n0_2 ImageButton previousButton, @n0_2 ImageButton nextButton,
            @n0_2 TextView titleText, @n0_2 View scrim, @n0_2 TextView subtitleText,
            @n0_2 TextView durationText, @n0_2 ImageView artwork,
            @n0_2 Group controlsGroup, @n0_2 ImageButton playButton,
            @n0_2 TextView elapsedText, @n0_2 Group secondaryGroup,
            @n0_2 TextView remainingText, @n0_2 TextView infoText,
            @n0_2 ProgressBar progressBar, @n0_2 ColorableMediaRouteButton castButton,
            @n0_2 ImageButton shuffleButton, @n0_2 Group castGroup,
            @n0_2 ImageButton repeatButton, @n0_2 ImageButton rewindButton,
            @n0_2 SeekBar seekBar, @n0_2 TextView volumeText, @n0_2 Group volumeGroup,
            @n0_2 ImageButton forwardButton, @n0_2 ImageButton closeButton,
            @n0_2 ImageButton moreButton, @n0_2 TextView headerText,
            @n0_2 TextView footerText, @n0_2 ImageButton favoriteButton,
            @n0_2 ImageButton shareButton, @n0_2 AddToLibraryButtonLayout libraryButton,
            @n0_2 DownloadButtonLayout downloadButton) {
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
     * Returns the same root instance on every call.
     */
    @Override
    @n0_2
    public View getRoot() {
        return root;
    }
}
