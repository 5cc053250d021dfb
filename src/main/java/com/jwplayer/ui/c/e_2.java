/*
 * Drives a casting menu: it turns Cast session events and MediaRouter route changes into four
 * LiveData values (icon visibility, device list, device name, casting state) and shows or hides
 * the menu layer. The constructor builds the session listener, route callback and route selector
 * only when the Chromecast classes are found, then replays an already connected session. Route
 * callbacks run the static c, which filters routes into the device list. setUiLayerVisibility runs
 * route discovery only while the menu is shown and records the player state in n, so hiding calls
 * h.a only if playback was PLAYING at show time. Casting features need both o and p to be
 * non-null.
 */
package com.jwplayer.ui.c;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import app.player.support.ClassChecker;
import playerevents.EventBus;
import player.events.PlayerErrorEventSource;
import playerstate.PlayerStateProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class e_2 extends c_2 implements VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPlayListener,
        CastingMenuViewModel {
    private final com.jwplayer.b.e_2 h;
    /**
     * Read when the menu is shown, to decide whether to call h.b and what to store in n.
     */
    private PlayerStateProvider i;
    /**
     * Views whose visibility follows the menu; cleared and nulled by c().
     */
    private List<com.jwplayer.ui.f_2> j;
    private com.jwplayer.ui.b_2 k;
    /**
     * When this or p is null, every casting method returns early or forces the menu hidden.
     */
    @Nullable
    private MediaRouter o;
    @Nullable
    private SessionManager p;
    private PlayerErrorEventSource l;
    private final com.longtailvideo.jwplayer.f.b_2 m;

    public e_2(@NonNull EventBus eventBus, @NonNull com.jwplayer.b.e_2 playbackController,
               @NonNull PlayerStateProvider playerStateProvider, @NonNull List<com.jwplayer.ui.f_2> uiLayerViews,
               @NonNull com.jwplayer.ui.b_2 uiVisibilityListener, @Nullable MediaRouter mediaRouter,
               @Nullable SessionManager sessionManager, @NonNull PlayerErrorEventSource playerEvents,
               com.longtailvideo.jwplayer.f.b_2 playerController) {
        super(eventBus);
        this.h = playbackController;
        this.i = playerStateProvider;
        this.j = uiLayerViews;
        this.k = uiVisibilityListener;
        this.o = mediaRouter;
        this.p = sessionManager;
        this.l = playerEvents;
        this.m = playerController;

        // Chromecast is only usable when its classes are present.
        com.longtailvideo.jwplayer.o.n_2 chromecast = com.longtailvideo.jwplayer.o.n_2.CHROMECAST;
        // The presence check only runs while d is false, so a positive result is cached and a
        // negative one is retried next time.
        if (!chromecast.d) {
            chromecast.d = ClassChecker.isClassPresent(chromecast.c);
        }

        if (chromecast.d) {
            // Maps Cast session lifecycle events onto f (device name) and g (casting state).
            s = new SessionManagerListener() {

                // Shared by starting and resuming: publishes CONNECTING and the device name, which
                // stays null when the session has no CastDevice.
                private void a(CastSession session) {
                    String deviceName = null;

                    CastDevice device = session.getCastDevice();
                    if (device != null) {
                        deviceName = device.getFriendlyName();
                    }

                    f.q(deviceName);
                    g.q(com.jwplayer.ui.b.a_2.CONNECTING);
                }

                private void b(CastSession session) {
                    String deviceName = null;

                    CastDevice device = session.getCastDevice();
                    if (device != null) {
                        deviceName = device.getFriendlyName();
                    }

                    f.q(deviceName);
                    g.q(com.jwplayer.ui.b.a_2.CONNECTED);
                }

                // Publishes DISCONNECTED both before and after clearing the name.
                @Override
                public void onSessionEnded(Session session, int error) {
                    g.q(com.jwplayer.ui.b.a_2.DISCONNECTED);
                    f.q(null);
                    g.q(com.jwplayer.ui.b.a_2.DISCONNECTED);
                }

                @Override
                public void onSessionEnding(Session session) {
                    // not used
                }

                @Override
                public void onSessionResumeFailed(Session session, int error) {
                    // ERROR goes out before DISCONNECTED, so observers see the failure before the
                    // state settles.
                    g.q(com.jwplayer.ui.b.a_2.ERROR);
                    f.q(null);
                    g.q(com.jwplayer.ui.b.a_2.DISCONNECTED);
                }

                @Override
                public void onSessionResumed(Session session, boolean wasSuspended) {
                    b((CastSession) session);
                }

                @Override
                public void onSessionResuming(Session session, String sessionId) {
                    a((CastSession) session);
                }

                @Override
                public void onSessionStartFailed(Session session, int error) {
                    g.q(com.jwplayer.ui.b.a_2.ERROR);
                    f.q(null);
                    g.q(com.jwplayer.ui.b.a_2.DISCONNECTED);
                }

                @Override
                public void onSessionStarted(Session session, String sessionId) {
                    b((CastSession) session);
                }

                @Override
                public void onSessionStarting(Session session) {
                    a((CastSession) session);
                }

                @Override
                public void onSessionSuspended(Session session, int reason) {
                    // not used
                }
            };

            // Any added, changed or removed route rebuilds the whole device list through c.
            q = new MediaRouter.Callback() {
                @Override
                public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                    super.onRouteAdded(router, route);

                    e_2.c(e_2.this);
                }

                @Override
                public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                    super.onRouteChanged(router, route);

                    e_2.c(e_2.this);
                }

                @Override
                public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                    super.onRouteRemoved(router, route);

                    e_2.c(e_2.this);
                }
            };

            ArrayList<String> categories = new ArrayList<String>();
            String category = "android.media.intent.category.REMOTE_PLAYBACK";
            if (!categories.contains(category)) {
                categories.add(category);
            }

            Bundle controlCategoryBundle = new Bundle();
            controlCategoryBundle.putStringArrayList("controlCategories", categories);
            // The selector matches routes in the remote playback category and is used when the
            // route callback is added in setUiLayerVisibility.
            r = new MediaRouteSelector(categories, controlCategoryBundle);
        }

        a = new MutableLiveData<>();
        b = new MutableLiveData<>();
        // f and g exist before the session replay below, so onSessionStarted can publish to them.
        f = new MutableLiveData<>();
        g = new MutableLiveData<>();

        // b and f start with an explicit null; a and g start with no value.
        b.q(null);
        f.q(null);

        if (mediaRouter != null && sessionManager != null) {
            if (!chromecast.d) {
                chromecast.d = ClassChecker.isClassPresent(chromecast.c);
            }
            if (chromecast.d) {
                sessionManager.addSessionManagerListener(s, CastSession.class);
                Session session = sessionManager.getCurrentCastSession();
                // A session that is already connected when this presenter is built is reported as
                // started, so the menu shows CONNECTED and the device name at once.
                if (session != null) {
                    if (session.isConnected()) {
                        ((SessionManagerListener) s).onSessionStarted(session, session.getSessionId());
                    }
                }
            }
        }
    }

    @Override
    public final void c() {
        // After this, l, j and k are null, so a_() and setUiLayerVisibility must not be called
        // again.
        super.c();

        i = null;
        l = null;
        k = null;
        j.clear();
        j = null;

        // Listeners are removed only under the same condition under which the session listener was
        // added.
        if (o != null && p != null) {
            o.removeCallback(q);
            p.removeSessionManagerListener(s, CastSession.class);
        }

        o = null;
        p = null;
        r = null;
        q = null;
        s = null;
    }

    @Override
    public final void a(PlayerConfig playerConfig) {
        super.a(playerConfig);
        // Registers for IDLE and PLAY; a_() must later remove both before c() nulls l.
        l.addEventListener(com.longtailvideo.jwplayer.f.a.b.k_2.IDLE, this);
        l.addEventListener(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
    }

    @Override
    public final void a_() {
        super.a_();
        l.removeEventListener(com.longtailvideo.jwplayer.f.a.b.k_2.IDLE, this);
        l.removeEventListener(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
    }

    @Override
    public void onIdle(IdleEvent idleEvent) {
        // no op
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Only shows the icon when casting is available; nothing here sets it back to false.
        if (o != null && p != null) {
            a.q(true);
        }
    }

    ///////////////////////////////////////////////////////////////////////
    ///  CastingMenuViewModel implementation
    ///////////////////////////////////////////////////////////////////////
    @Override
    public final void setUiLayerVisibility(Boolean b) {
        // Without both router and session, the menu is forced hidden whatever b asks for.
        if (o == null || p == null) {
            super.setUiLayerVisibility(false);
            com.jwplayer.ui.e_2.a(j, false);
            k.a(false);
            return;
        }

        // A null value counts as hidden.
        boolean visible = b != null && b;

        if (visible) {
            if (o != null && p != null) {
                // Route discovery runs only while the menu is visible and stops on hide.
                o.addCallback(r, q, 1);
            }
        } else {
            o.removeCallback(q);
        }

        super.setUiLayerVisibility(visible);
        com.jwplayer.ui.e_2.a(j, visible);

        com.jwplayer.ui.b.a_2 castingStateValue = g.getValue();
        if (visible) {
            // Example: shown while PLAYING and not CONNECTED calls h.b and stores PLAYING; the
            // next hide clears n and calls h.a. Shown while PAUSED stores PAUSED, so hiding skips
            // h.a. Shown while PLAYING and CONNECTED skips h.b but still stores PLAYING, so hiding
            // calls h.a.
            n = i.currentState();
            if (i.currentState() == PlayerState.PLAYING) {
                if (castingStateValue != com.jwplayer.ui.b.a_2.CONNECTED) {
                    h.b();
                }
            }
        }

        if (!visible) {
            if (n == PlayerState.PLAYING) {
                n = null;
                h.a();
            }
        }

        k.a(visible);
    }

    @Override
    public final void beginCasting(MediaRouter.RouteInfo route) {
        // Does nothing when casting is unavailable; otherwise hands the route over and then hides
        // the menu.
        if (o == null || p == null) {
            return;
        }

        MediaRouter.j(route);

        setUiLayerVisibility(false);
    }

    @Override
    public final void disconnect() {
        if (o == null || p == null) {
            return;
        }

        // Publishes DISCONNECTED and clears the name right away instead of waiting for a session
        // callback, then hides the menu.
        MediaRouter.k(1);
        g.q(com.jwplayer.ui.b.a_2.DISCONNECTED);
        f.q(null);
        setUiLayerVisibility(false);
    }

    // Publishes the routes that belong to a Cast device.
    public static void c(e_2 presenter) {
        // Returning here leaves b holding its previous list.
        if (presenter.o == null || presenter.p == null) {
            return;
        }

        List<MediaRouter.RouteInfo> routes = MediaRouter.f();
        List<MediaRouter.RouteInfo> devices = new ArrayList<>();

        for (MediaRouter.RouteInfo route : routes) {
            // A route counts when its bundle yields a CastDevice; the contains check drops
            // repeats, e.g. routes [cast A, speaker, cast A] give [cast A].
            if (CastDevice.getFromBundle(route.s) != null && !devices.contains(route)) {
                devices.add(route);
            }
        }

        presenter.b.q(devices);
    }

    @Override
    public LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices() {
        // The getters return the mutable fields typed as read-only LiveData.
        return b;
    }

    @Override
    public LiveData<com.jwplayer.ui.b.a_2> getCastingState() {
        return g;
    }

    @Override
    public LiveData<Boolean> isCastIconVisible() {
        return a;
    }

    @Override
    public LiveData<String> getCurrentlyCastingDeviceName() {
        return f;
    }

    /**
     * Cast icon visibility, set true by onPlay.
     */
    private final MutableLiveData<Boolean> a;
    /**
     * Cast-capable routes, rebuilt by c.
     */
    private final MutableLiveData<List<MediaRouter.RouteInfo>> b;
    /**
     * Name of the connected or connecting device; null when there is none.
     */
    private final MutableLiveData<String> f;
    /**
     * Casting state written by the session listener and by disconnect.
     */
    private final MutableLiveData<com.jwplayer.ui.b.a_2> g;
    private SessionManagerListener<CastSession> s;
    private MediaRouter.Callback q;
    /**
     * Player state recorded when the menu was last shown; reset to null once hiding uses it.
     */
    private PlayerState n;
    private MediaRouteSelector r;
}
