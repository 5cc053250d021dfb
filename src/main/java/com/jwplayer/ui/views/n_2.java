/*
 * Observer that routes each value, by the stored index, to one of five static handlers spread
 * across player views, a view model and a fragment, casting the value to the type its branch
 * expects.
 */
package com.jwplayer.ui.views;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.captions.Caption;
import com.sydarix.qub.common.media.dto.VideoStreamDto;
import com.sydarix.qub.toolbox.video.VideoDetailsFragment;

import app.player8.VideoPlayerParams;
import app.summary.color.VideoStreamViewModel;

public final class n_2 implements Observer {
    public final int a;
    public final Object b;


    public n_2(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Index 3 casts the target to VideoStreamViewModel, so this observer is not limited to
        // view targets. Index 4 and up, and negative indices, reach the VideoDetailsFragment
        // branch.
        switch(this.a) {
            case 0: {
                CaptionsSubmenuView.g(((CaptionsSubmenuView)this.b), ((Caption)value));
                break;
            }
            case 1: {
                // The value here must be an instance of com.jwplayer.ui.b.b_2, or the cast throws.
                ControlbarView.t(((ControlbarView)this.b), ((com.jwplayer.ui.b.b_2)value));
                break;
            }
            case 2: {
                NextUpView.e(((NextUpView)this.b), ((Boolean)value));
                break;
            }
            case 3: {
                VideoStreamViewModel.onStreamChanged(((VideoStreamViewModel)this.b), ((VideoStreamDto)value));
                break;
            }
            default: {
                VideoDetailsFragment.forwardContentSelected(((VideoDetailsFragment)this.b), ((VideoPlayerParams)value));
            }
        }
    }

}
