/*
 * Lets one Observer class serve six callbacks: the constructor stores a target and an integer
 * kind, and onChanged casts the target and value to the types for that kind and passes both to the
 * matching static method.
 */
package com.jwplayer.ui.c;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.PlaylistView;
import com.sydarix.qub.common.media.dto.FeedDto;
import com.sydarix.qub.toolbox.feed.FeedFragment;
import videoplayer.brightcove.BrightcoveVideoPlayerFragment;
import callback.EventSink;

import java.util.List;

/**
 * Observer that forwards each change to the target picked by {@code a}.
 */
public final class f0_2 implements Observer {
   public final int a;
   public final Object b;

   public f0_2(Object target, int kind) {
     this.a = kind;
     this.b = target;
   }

   @Override
   public final void onChanged(Object value) {
     int tag = this.a;
     Object target = this.b;
     // Kinds 0 to 4 pick a case, and any other value falls to the default; for example kind 3
     // casts the value to List for PlaylistView.m. A target or value of the wrong type throws
     // ClassCastException at the cast.
     switch (tag) {
       case 0:
         l_2.j((l_2) target, value);
         return;
       case 1:
         CenterControlsView.d((CenterControlsView) target, (Boolean) value);
         return;
       case 2:
         ErrorView.c((ErrorView) target, (Integer) value);
         return;
       case 3:
         PlaylistView.m((PlaylistView) target, (List) value);
         return;
       case 4:
         FeedFragment.onFeedChanged((FeedFragment) target, (FeedDto) value);
         return;
       default:
         // Here the value comes before the target in the argument list.
         BrightcoveVideoPlayerFragment.forwardCatalogObserver(value, (EventSink) target);
         return;
     }
   }
}
