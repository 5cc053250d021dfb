/*
 * Bundles a ConstraintLayout root with the widgets of a playback row. These are an
 * AddToLibraryButtonLayout, a cover ImageView, three TextViews, three ImageButtons, a ProgressBar
 * and a SeekBar. Each is passed to the constructor and kept in a final field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibraryActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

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
   * Eleven positional arguments. The ImageButtons (play, next, previous) and the TextViews (title,
   * duration, subtitle) each share a type, so a misordered call still compiles. Keep the order in
   * line with the field list.
   */
  public LibraryActionBinding(@NonNull ConstraintLayout root,
      @NonNull AddToLibraryButtonLayout libraryButton, @NonNull TextView titleText,
      @NonNull ImageView cover, @NonNull ImageButton playButton,
      @NonNull ProgressBar progressBar, @NonNull ImageButton nextButton,
      @NonNull SeekBar seekBar, @NonNull ImageButton previousButton,
      @NonNull TextView durationText, @NonNull TextView subtitleText) {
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
  @NonNull
  public View getRoot() {
    return root;
  }
}
