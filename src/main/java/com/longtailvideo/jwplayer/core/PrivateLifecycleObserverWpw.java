/*
 * Ties a PlayerController to the host lifecycle. Pause and stop both suspend playback. Resume
 * posts a task to the controller's handler when a view exists and restarts playback that was
 * running at pause. Destroy posts another task under the same view check.
 */
package com.longtailvideo.jwplayer.core;

import androidx.emoji2.text.o_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.n_2;
import com.jwplayer.pub.api.PlayerState;

import playercore.PlayerController;

public class PrivateLifecycleObserverWpw implements LifecycleObserver {
    public PlayerController playerController;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        PlayerController controller = playerController;
        if (controller.view != null) {
            controller.handler.post(new n_2(controller, 4));
        }
        PlayerController controller2 = playerController;
        // play() runs only when the flag saved at pause is set and the state is still PLAYING.
        if (controller2.wasPlayingOnPause && controller2.state == PlayerState.PLAYING) {
            controller2.play();
        }
        // Cleared on every resume, so a saved flag applies to a single resume only.
        playerController.wasPlayingOnPause = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        playerController.suspendPlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void handleLifecycleStop() { playerController.suspendPlayback(); }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PlayerController controller = playerController;
        if (controller.view != null) {
            controller.handler.post(new o_2(controller, 4));
        }
    }
}
