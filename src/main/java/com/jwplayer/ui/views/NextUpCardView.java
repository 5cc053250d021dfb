/*
 * A card that shows a title and a countdown, with a circular progress indicator driven by a
 * ValueAnimator. The constructors inflate the layout and look up the text and progress views, so
 * the setters work only once construction has finished. startCountdown replaces any earlier
 * animation and shows the countdown text. cancelCountdown stops the animation, hides the text and
 * resets progress to 0. updateProgress copies an animator's current value into the indicator.
 */
package com.jwplayer.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netcosports.andjdm.R;

public class NextUpCardView extends ConstraintLayout {
    protected ValueAnimator countdownAnimator;
    protected CircularProgressIndicator progressIndicator;
    protected TextView countdownText;
    protected TextView titleText;

    /**
     * A static bridge that lets code outside the class route an animator update into the private
     * updateProgress.
     */
    public static void dispatchProgressUpdate(NextUpCardView view, ValueAnimator valueAnimator) {
        view.updateProgress(valueAnimator);
    }

    /**
     * This method is public and not final, so a subclass can change the layout. Whatever it
     * inflates must still supply these three ids, because the setters and the countdown methods
     * use the fields directly.
     */
    public void inflateViews() {
        View.inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);
        this.countdownText = findViewById(R.id.playlist_nextup_card_countdown_txt);
        this.titleText = findViewById(R.id.playlist_nextup_card_title_txt);
        this.progressIndicator = findViewById(R.id.playlist_nextup_card_progress);
    }

    public NextUpCardView(Context context) {
        this(context, null);
    }

    /**
     * Does nothing until startCountdown has created an animator. After that it can be called again
     * and again; each call hides the countdown text (8 is GONE) and sets progress to 0.
     */
    public final void cancelCountdown() {
        if (this.countdownAnimator != null) {
            this.countdownAnimator.cancel();
            setNextUpVisibility(8);
            this.progressIndicator.setProgress(0);
        }
    }

    private void updateProgress(ValueAnimator valueAnimator) {
        // An ofInt animator produces boxed Integers, which matches the animator built in
        // startCountdown.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.progressIndicator.setProgress(intValue);
    }

    public final void startCountdown(int i, int i2) {
        // The same reset as cancelCountdown, done inline so the earlier animator is stopped before
        // the field is replaced.
        if (this.countdownAnimator != null) {
            this.countdownAnimator.cancel();
            setNextUpVisibility(8);
            this.progressIndicator.setProgress(0);
        }
        // The start point is the percentage of i that i2 does not cover. For example, i = 10 and
        // i2 = 4 give 100 - 40 = 60, so progress runs from 60 to 100. Integer division truncates:
        // i = 3 and i2 = 2 give 100 - 66 = 34. i must be non-zero because it is the divisor.
        int i3 = 100 - ((i2 * 100) / i);
        this.countdownAnimator = ValueAnimator.ofInt(i3, 100);
        // i2 is treated as seconds here, so i2 = 4 animates over 4000 ms.
        this.countdownAnimator.setDuration(i2 * 1000);
        this.countdownAnimator.start();
        this.countdownAnimator.addUpdateListener(new androidx.media3.ui.t_2(this, 1));
        // 0 is VISIBLE, which undoes the GONE set by any earlier reset.
        setNextUpVisibility(0);
    }

    public void setNextUpText(String str) {
        this.countdownText.setText(str);
    }

    public void setNextUpVisibility(int i) {
        this.countdownText.setVisibility(i);
    }

    public void setTitle(String str) {
        // A null title becomes an empty string, so a missing title clears the text instead of
        // being passed through as null.
        if (str == null) {
            str = "";
        }
        this.titleText.setText(str);
    }

    public NextUpCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every public constructor ends here, so inflateViews runs exactly once per instance.
     */
    public NextUpCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflateViews();
    }
}
