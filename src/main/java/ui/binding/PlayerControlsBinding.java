/*
 * References the views of a player controls layout: three ConstraintLayouts, two images, a title,
 * a seek bar, two time labels and a nested ActionBarBinding2. getRoot returns rootLayout. The
 * nested binding is a separate object reached through controlsBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout centerLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ActionBarBinding2 controlsBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;


    /**
     * All ten values are stored by position. titleText, timeText and durationText are all
     * TextViews, and the three layouts are all ConstraintLayouts, so a swap in the call compiles
     * and, for example, puts the current time in the duration label.
     */
    public PlayerControlsBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull ConstraintLayout leftLayout,
                                 @NonNull ConstraintLayout centerLayout,
                                 @NonNull ImageView imageOne,
                                 @NonNull ImageView imageTwo,
                                 @NonNull ActionBarBinding2 controlsBinding,
                                 @NonNull TextView titleText,
                                 @NonNull AppCompatSeekBar seekBar,
                                 @NonNull TextView timeText,
                                 @NonNull TextView durationText) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.controlsBinding = controlsBinding;
        this.titleText = titleText;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.durationText = durationText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }


}
