/*
 * Drives the ad overlay: observable holders carry ad messages, countdown, seek-bar position, skip,
 * play, fullscreen and picture-in-picture state for the view, and the ad event callbacks keep them
 * current. a(PlayerConfig) has to run first, since it loads text templates from the captions
 * settings, lets VAST customizations override them, and registers for ad, controls and fullscreen
 * events and with the layer. User actions go the other way, as JavaScript calls such as pauseAd or
 * skipAd sent through the bridge m. a_() undoes every registration and must precede c(), which
 * nulls the sources a_() uses.
 */
package com.jwplayer.ui.c;

import android.text.TextUtils;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.ui.viewmodels.VastAdsViewModel;

import androidx.annotation.NonNull;

import java.util.Locale;

import captions.CaptionsSettings;
import player.events.AdEventSource;
import events.EventBus;
import pip.PipController;
import player.PlayerController;
import tracking.AdTracker;

public final class v_2 extends c_2 implements
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        AdvertisingEvents.OnAdImpressionListener,
        AdvertisingEvents.OnAdMetaListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdTimeListener,
        VideoPlayerEvents.OnFullscreenListener,
        VastAdsViewModel,
        com.jwplayer.ui.b_2.a_2
{

    /**
     * Receives each FullscreenEvent's flag in onFullscreen; returned by isFullscreen().
     */
    private androidx.lifecycle.g0_2<Boolean> p;

    /**
     * Clickthrough URL from the latest ad impression.
     */
    private androidx.lifecycle.g0_2<String> q;

    /**
     * Pod prefix built in onAdImpression and put in front of s in the combined message; "" when
     * the pod holds a single ad.
     */
    private androidx.lifecycle.g0_2<String> r;

    /**
     * Ad message format with its number placeholder rewritten to %1$d, filled with the seconds
     * left in a(boolean, double, double).
     */
    private androidx.lifecycle.g0_2<String> s;

    /**
     * Pod prefix plus ad message with the countdown, rebuilt on each AdTimeEvent.
     */
    private androidx.lifecycle.g0_2<String> t;

    /**
     * Ad duration in the AdTimeEvent's units, as last passed to a(boolean, double, double); u
     * below holds the position the same way.
     */
    private androidx.lifecycle.g0_2<Double> v;

    private androidx.lifecycle.g0_2<Double> u;

    /**
     * Skip button visibility: false at each break start, then on each AdTimeEvent true only while
     * 0 <= skip offset < duration.
     */
    private androidx.lifecycle.g0_2<Boolean> w;

    /**
     * Takes the public flag b at every break start and end; returned by isPipIconVisible().
     */
    private androidx.lifecycle.g0_2<Boolean> x;

    /**
     * True after AdPlayEvent, false after AdPauseEvent.
     */
    private androidx.lifecycle.g0_2<Boolean> y;

    /**
     * Skip offset, first from the VAST config (or -1 when it gives none), then from each
     * AdMetaEvent; -1 keeps the skip button hidden.
     */
    private androidx.lifecycle.g0_2<Integer> z;

    /**
     * Skip countdown format with %1$d, filled with the seconds left until skipping is allowed.
     */
    private androidx.lifecycle.g0_2<String> A;

    /**
     * Skip button text: the countdown while waiting, then the plain label N once the offset is
     * reached.
     */
    private androidx.lifecycle.g0_2<String> B;

    /**
     * Loading text, set to K at each break start.
     */
    private androidx.lifecycle.g0_2<String> C;

    /**
     * UI visibility flag, starts true; b() sets it true and a() false.
     */
    public androidx.lifecycle.g0_2<Boolean> a;

    /**
     * Whether skipping is allowed; turns true once floor(position) reaches the skip offset.
     */
    private androidx.lifecycle.g0_2<Boolean> D;

    /**
     * Ad message with countdown but without the pod prefix.
     */
    private androidx.lifecycle.g0_2<String> E;

    /**
     * Seek-bar position in milliseconds, reset to 0 at break end; G holds the duration in
     * milliseconds.
     */
    private androidx.lifecycle.g0_2<Double> F;

    private androidx.lifecycle.g0_2<Double> G;

    /**
     * Copied into x at every break start and end.
     */
    public boolean b;

    /**
     * Skip offset read from VAST customizations; -1 when the config gives none.
     */
    private int Q = -1;

    /**
     * Pod format applied to sequence and pod count when no custom pod message U is set.
     */
    private String I;

    /**
     * Tag and creative type of the latest impression.
     */
    private String k;

    private String l;

    /**
     * J, K, L, M and N hold the default ad, loading, combined and skip messages and the skip
     * label, reloaded from the captions settings on each configuration.
     */
    private String J;

    private String K;

    private String L;

    private String M;

    private String N;

    /**
     * Must be set before onPipClicked, which calls it without a null check.
     */
    public PipController.PipListener g;

    private CaptionsSettings H;

    /**
     * h, i and j are the ad, fullscreen and controls event sources; listeners go on in
     * a(PlayerConfig) and come off in a_().
     */
    private AdEventSource h;

    private com.longtailvideo.jwplayer.f.a.a.h_2<com.longtailvideo.jwplayer.f.a.b.o_2> i;

    private EventBus j;

    /**
     * Bridge whose a.a(script, true, true) carries the JavaScript sent by the click handlers.
     */
    private com.jwplayer.b.b_2 m;

    /**
     * Its a() is called when the ad view is clicked.
     */
    private com.jwplayer.b.a_2 n;

    private AdTracker o;

    /**
     * True between AdPlayEvent and AdPauseEvent; returned by isAdPlaying().
     */
    private boolean P;

    /**
     * R (skip message), S (skip text), T (ad message) and U (pod message) keep the raw VAST
     * customization texts so onAdMeta can reapply them; they stay null when the config has no
     * customizations.
     */
    private String R;

    private String S;

    private String T;

    private String U;

    /**
     * Whether the advertising config carries VAST customizations; also gates
     * isAdsControlsDisplayed().
     */
    private boolean V;

    /**
     * Only stores collaborators and seeds holders; nothing is subscribed until a(PlayerConfig)
     * runs.
     */
    public v_2(@NonNull CaptionsSettings captionsSettings,
               @NonNull EventBus eventBus,
               @NonNull AdEventSource adEventSource,
               @NonNull com.longtailvideo.jwplayer.f.a.a.h_2<com.longtailvideo.jwplayer.f.a.b.o_2> fullscreenEventBus,
               @NonNull EventBus controlsEventBus,
               @NonNull com.jwplayer.b.b_2 playerBridge,
               @NonNull com.jwplayer.b.a_2 adClickHandler,
               PlayerController playerController,
               com.jwplayer.ui.b_2 layerView,
               AdTracker adTracker) {
        super(eventBus);

        this.O = playerController;

        this.f = layerView;

        p = new androidx.lifecycle.g0_2<>();

        q = new androidx.lifecycle.g0_2<>("");

        // Starts as the combined default text until the first impression replaces it.
        r = new androidx.lifecycle.g0_2<>(captionsSettings.getDefaultCombinedMessage());

        s = new androidx.lifecycle.g0_2<>("");

        t = new androidx.lifecycle.g0_2<>("");

        v = new androidx.lifecycle.g0_2<>(0.0);

        u = new androidx.lifecycle.g0_2<>(0.0);

        w = new androidx.lifecycle.g0_2<>(Boolean.FALSE);

        x = new androidx.lifecycle.g0_2<>(Boolean.FALSE);

        y = new androidx.lifecycle.g0_2<>(Boolean.FALSE);

        z = new androidx.lifecycle.g0_2<>(0);

        A = new androidx.lifecycle.g0_2<>("");

        B = new androidx.lifecycle.g0_2<>("");

        C = new androidx.lifecycle.g0_2<>("");

        // Starts true, so the UI counts as visible before any callback.
        a = new androidx.lifecycle.g0_2<>(true);

        D = new androidx.lifecycle.g0_2<>(Boolean.FALSE);

        E = new androidx.lifecycle.g0_2<>("");

        F = new androidx.lifecycle.g0_2<>(0.0);

        G = new androidx.lifecycle.g0_2<>(0.0);

        this.H = captionsSettings;
        this.h = adEventSource;
        this.i = fullscreenEventBus;
        this.j = controlsEventBus;
        this.m = playerBridge;
        this.n = adClickHandler;
        this.o = adTracker;
    }


    /**
     * Returns the ad text with the seconds left rounded: position 12.3 and duration 30 give
     * round(17.7) = 18, so with s.f() returning "Ad ends in %1$d" the result is "Ad ends in 18",
     * with r's text in front when includeAdPodMessage is true. Each call also passes position and
     * duration to u and v.
     */
    private String a(boolean includeAdPodMessage, double adPosition, double adDuration) {
        int adTimeRemaining = (int) Math.round(adDuration - adPosition);
        this.u.q(adPosition);
        this.v.q(adDuration);
        String adTimeText;
        if (includeAdPodMessage) {
            adTimeText = String.format((String) this.r.f() + (String) this.s.f(), adTimeRemaining);
        } else {
            adTimeText = String.format(this.s.f(), adTimeRemaining);
        }

        return adTimeText;
    }

    /**
     * Must run before events arrive: it loads the default texts, applies VAST customizations, then
     * subscribes.
     */
    @Override
    public final void a(PlayerConfig config) {
        super.a(config);
        this.I = this.H.getAdPodFormat();
        this.J = this.H.getDefaultAdMessage();
        this.K = this.H.getDefaultLoadingMessage();
        this.L = this.H.getDefaultCombinedMessage();
        this.M = this.H.getDefaultSkipMessage();
        this.N = this.H.getDefaultSkipLabel();
        String hasIndex = "";
        if (TextUtils.isEmpty(hasIndex)) {
            this.s.q(this.J);
        } else {
            this.s.q(hasIndex.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }
        // With VAST customizations present, their texts override the defaults and stay in R, S, T
        // and U for onAdMeta to reapply.
        this.V = config.getAdvertisingConfig() instanceof AdvertisingWithVastCustomizations;
        if (V) {
            AdvertisingWithVastCustomizations advertising = (AdvertisingWithVastCustomizations) config.getAdvertisingConfig();

            this.T = advertising.getAdMessage();
            if (TextUtils.isEmpty(T)) {
                this.s.q(this.J);
            } else {
                // Rewrites a whole-word xx in any case, or %d, to %1$d, so "Ad ends in xx" becomes
                // "Ad ends in %1$d" and String.format fills in the seconds.
                this.s.q(T.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }

            this.R = advertising.getSkipMessage();
            if (TextUtils.isEmpty(R)) {
                this.A.q(this.M);
            } else {
                this.A.q(R.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }

            this.S = advertising.getSkipText();
            if (TextUtils.isEmpty(advertising.getSkipText())) {
                this.B.q(this.N);
            } else {
                this.B.q(advertising.getSkipText().replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            }

            this.U = advertising.getAdPodMessage();
            // Reset to -1 first so a config without a skip offset doesn't keep an earlier one;
            // onAdTime then hides the skip button because -1 fails offset >= 0.
            this.Q = -1;
            Integer skipOffset = advertising.getSkipOffset();
            if (skipOffset != null) {
                this.Q = skipOffset.intValue();
            }
            this.z.q(this.Q);

            // Position restarts at zero for the new configuration.
            this.u.q(0.0);
        }

        // Every listener added here is removed in a_(), so the two lists have to stay in step.
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, this);
        this.h.addListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, this);

        this.j.addListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLS, this);

        this.i.a(com.longtailvideo.jwplayer.f.a.b.o_2.FULLSCREEN, this);

        // Joins the layer's i collection; a_() removes it again.
        this.f.i.add(this);
    }

    /**
     * a() and b() hide and show the UI through holder a, which isVisibleUI() returns.
     */
    @Override
    public final void a() {
        this.a.q(Boolean.FALSE);
    }

    /**
     * Undoes every registration from a(PlayerConfig); must run before c(), which nulls h, j, i and
     * f.
     */
    @Override
    public final void a_() {
        super.a_();

        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, this);
        this.h.removeListener(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, this);

        this.j.removeListener(com.longtailvideo.jwplayer.f.a.b.f_2.CONTROLS, this);

        this.i.b(com.longtailvideo.jwplayer.f.a.b.o_2.FULLSCREEN, this);

        this.f.i.remove(this);
    }

    @Override
    public final void b() {
        this.a.q(Boolean.TRUE);
    }

    /**
     * After this no event source or layer is reachable, so a_() and the callbacks that use f can't
     * run any more.
     */
    @Override
    public final void c() {
        super.c();

        this.h = null;
        this.j = null;
        this.i = null;
        this.f = null;
    }

    @Override
    public final androidx.lifecycle.c0_2<Double> getAdDuration() {
        return this.v;
    }

    @Override
    public final androidx.lifecycle.c0_2<String> getAdMessage() {
        return this.s;
    }

    @Override

    public final androidx.lifecycle.c0_2<String> getAdPodMessage() {
        return this.r;
    }

    @Override

    public final androidx.lifecycle.c0_2<String> getClickthroughUrl() {
        return this.q;
    }

    @Override
    public final androidx.lifecycle.c0_2<String> getCombinedAdMessage() {
        return this.t;
    }

    @Override
    public final androidx.lifecycle.c0_2<Double> getCurrentAdPosition() {
        return this.u;
    }

    @Override
    public final androidx.lifecycle.c0_2<String> getLoadingMessage() {
        return this.C;
    }

    @Override
    public final androidx.lifecycle.c0_2<String> getNoCombinedAdMessage() {
        return this.E;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> getPlayButtonStatus() {
        return y;
    }

    @Override
    public final androidx.lifecycle.c0_2<Double> getSeekBarDuration() {
        return G;
    }

    @Override
    public final androidx.lifecycle.c0_2<Double> getSeekBarPosition() {
        return F;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> getSkipButtonAdEnabled() {
        return this.D;
    }


    @Override
    public final androidx.lifecycle.c0_2<String> getSkipButtonLabel() {
        return this.B;
    }

    @Override

    public final androidx.lifecycle.c0_2<String> getSkipMessage() {
        return this.A;
    }

    @Override
    public final androidx.lifecycle.c0_2<Integer> getSkipOffSet() {
        return this.z;
    }

    @Override
    public final boolean isAdPlaying() {
        return P;
    }

    /**
     * True only when the UI config shows ad controls and the config carried VAST customizations.
     */
    @Override
    public final boolean isAdsControlsDisplayed() {
        return this.O.playerContext.player.getUiConfig().isAdsControlsDisplayed() && this.V;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isFullscreen() {
        return this.p;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isPipIconVisible() {
        return x;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isSkipButtonVisible() {
        return this.w;
    }

    @Override
    public final androidx.lifecycle.c0_2<Boolean> isVisibleUI() {
        return this.a;
    }

    /**
     * Hides the layer, passes b to x and resets the seek-bar position; for VAST breaks it cancels
     * the layer's pending runnable h if one is queued, and for other clients it calls the layer's
     * b() instead.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        setUiLayerVisibility(Boolean.FALSE);
        x.q(b);

        F.q(0.0);

        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            // Cancel the layer's pending callback
            com.jwplayer.ui.b_2 layer = f;
            Runnable pending = layer.h;
            if (pending != null) {
                layer.a.removeCallbacks(pending);
            }
        } else {
            f.b();
        }
    }

    /**
     * Shows the layer only if the gate in setUiLayerVisibility allows, hides the skip button until
     * AdTimeEvents decide, and shows the loading text K.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setUiLayerVisibility(Boolean.TRUE);

        x.q(b);

        w.q(Boolean.FALSE);
        C.q(K);
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        this.q.q(adImpressionEvent.getClickThroughUrl());
        this.k = adImpressionEvent.getTag();
        this.l = adImpressionEvent.getCreativeType();
        this.r.q(
                adImpressionEvent.getPodcount() > 1 ?
                        U != null && !U.equals("") ?
                                U.replace("__AD_POD_CURRENT__", Integer.toString(adImpressionEvent.getSequence()))
                                .replace("__AD_POD_LENGTH__", Integer.toString(adImpressionEvent.getPodcount())) :
                                String.format(
                                this.I,
                                adImpressionEvent.getSequence(),
                                adImpressionEvent.getPodcount()) : "");
    }

    /**
     * Reapplies the customized texts, falling back to the defaults when R, S or T are empty or
     * null (as without VAST customizations), and takes the skip offset from the event in place of
     * the config's.
     */
    @Override
    public final void onAdMeta(AdMetaEvent adMetaEvent) {
        int skipOffset = adMetaEvent.getSkipOffset();
        if (TextUtils.isEmpty(T)) {
            this.s.q(this.J);
        } else {
            this.s.q(T.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }

        if (TextUtils.isEmpty(R)) {
            this.A.q(this.M);
        } else {
            this.A.q(R.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }

        if (TextUtils.isEmpty(S)) {
            B.q(N);
        } else {
            B.q(S.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        }

        this.z.q(skipOffset);
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        this.P = false;
        y.q(Boolean.FALSE);
        // Cancels the layer's pending runnable so it doesn't run while the ad is paused.
        com.jwplayer.ui.b_2 layer = f;
        Runnable pending = layer.h;
        if (pending != null) {
            layer.a.removeCallbacks(pending);
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        this.P = true;
        y.q(Boolean.TRUE);
        // After marking the ad as playing, hands control to the layer's b().
        f.b();
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Both variants are rebuilt on every tick, and each call also passes position and duration
        // to u and v.
        this.t.q(a(true, adTimeEvent.getPosition(), adTimeEvent.getDuration()));
        this.E.q(a(false, adTimeEvent.getPosition(), adTimeEvent.getDuration()));

        // Seek-bar values in milliseconds, truncated and made non-negative: 12.3456 gives 12345.
        int position = Math.abs(((Double) (adTimeEvent.getPosition() * 1000.0)).intValue());
        int duration = Math.abs(((Double) (adTimeEvent.getDuration() * 1000.0)).intValue());
        G.q((double) duration);
        F.q((double) position);

        // With offset 5 and duration 30 the skip button shows; position 3.7 gives floor 3 and 2
        // seconds left, so D is false and B is A formatted with 2. At position 5.0 the remainder
        // is 0, D turns true and B shows N. With offset -1 the button stays hidden.
        int offset = this.z.f();

        this.w.q(offset < adTimeEvent.getDuration() && offset >= 0);

        int time = (int) Math.floor(adTimeEvent.getPosition());
        int timeRemaining = offset - time;

        boolean timeElapsed = timeRemaining <= 0;
        D.q(timeElapsed);

        // If ad countdown complete, change skip button text
        B.q(timeElapsed ? this.N : String.format(A.f(), timeRemaining));
    }

    @Override
    public final void onAdViewClicked() {
        // Cancels the layer's pending runnable before passing the click on to n.
        com.jwplayer.ui.b_2 layer = f;
        Runnable pending = layer.h;
        if (pending != null) {
            layer.a.removeCallbacks(pending);
        }
        n.a();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.p.q(fullscreenEvent.getFullscreen());
    }

    @Override
    public final void onFullscreenClicked(boolean fullscreen) {
        // Requests the opposite of the given state, then sends pauseAd(false) to the player
        // through the bridge.
        this.O.setFullscreen(!fullscreen);
        this.m.a.a("playerInstance.pauseAd(false);", true, true);
    }

    @Override
    public final void onPausedClicked() {
        com.jwplayer.b.b_2 bridge = this.m;
        // The reason is the enum's text lower-cased with Locale.US, so the script doesn't change
        // with the device locale.
        String format = String.format("playerInstance.pauseAd(true, {'reason':'%s'});", new Object[] {AdPauseReason.INTERACTION.toString().toLowerCase(Locale.US)});
        bridge.a.a(format, true, true);
    }

    @Override
    public final void onPipClicked() {
        // Relies on g having been set; a null listener throws NullPointerException here.
        PipController.PipListener pipListener = this.g;
        pipListener.onPipRequested();
    }

    @Override
    public final void onPlayClicked() {
        com.jwplayer.b.b_2 bridge = this.m;
        String format = String.format("playerInstance.pauseAd(false, {'reason':'%s'});", new Object[]{AdPlayReason.INTERACTION.toString().toLowerCase(Locale.US)});
        bridge.a.a(format, true, true);
    }

    @Override
    public final void onSkipClicked() {
        this.m.a.a("playerInstance.skipAd();", true, true);
    }

    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        // Showing needs isAdsControlsDisplayed(); hiding always goes through, because false &&
        // anything is false. For example, visible=true without VAST customizations still passes
        // false.
        super.setUiLayerVisibility(visible && isAdsControlsDisplayed());
    }

    /**
     * Layer whose pending runnable h the callbacks cancel; nulled in c().
     */
    public com.jwplayer.ui.b_2 f;
    /**
     * Used to change fullscreen and to read the UI config.
     */
    private PlayerController O;
}
