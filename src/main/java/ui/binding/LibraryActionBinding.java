package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

import j.n0_2;
import z5.a_2;

/**
 * Holds the views of a playback row with a library button. Every field is final and set once in
 * the constructor.
 */
public final class LibraryActionBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final AddToLibraryButtonLayout libraryButton;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final ImageView cover;

  @n0_2
  public final ImageButton playButton;

  @n0_2
  public final ProgressBar progressBar;

  @n0_2
  public final ImageButton nextButton;

  @n0_2
  public final SeekBar seekBar;

  @n0_2
  public final ImageButton previousButton;

  @n0_2
  public final TextView durationText;

  @n0_2
  public final TextView subtitleText;

  /**
   * There are three ImageButtons (play, next, previous) and three TextViews (title, duration,
   * subtitle). nextButton and previousButton sit on either side of seekBar, so callers must match
   * them by position.
   */
  public LibraryActionBinding(@n0_2 ConstraintLayout root,
      @n0_2 AddToLibraryButtonLayout libraryButton, @n0_2 TextView titleText,
      @n0_2 ImageView cover, @n0_2 ImageButton playButton,
      @n0_2 ProgressBar progressBar, @n0_2 ImageButton nextButton,
      @n0_2 SeekBar seekBar, @n0_2 ImageButton previousButton,
      @n0_2 TextView durationText, @n0_2 TextView subtitleText) {
    this.root = root;
    this.libraryButton = libraryButton;
    this.titleText = titleText;
    this.cover = cover;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.nextButton = nextButton;
    this.seekBar = seekBar;
    this.previousButton = previousButton;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
