/*
 * Builds analytics AdInsight objects for single ads and for ad pods. It reads the current ad and
 * media info from the shared ImaVideoAdPlayer, the ad tag URLs from the list of ads requests, and
 * the content duration from the video view. Fields such as mAdStartMs, mPodRequestMs,
 * mAdPlayDuration, mAdSkipped and mAdInteracted are only read here, so their values must be set
 * before a build method is called. The volume monitor is created on first use from the container
 * view's context. It feeds the audible duration of "ad_complete" insights, and
 * setVolumeMonitoringPaused starts or stops it.
 */
package com.brightcove.ima.analytics;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

import com.brightcove.player.ads.AdAsset;
import com.brightcove.player.analytics.insights.AdInsight;
import com.brightcove.player.broadcasts.VolumeChangeMonitor;
import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.Emits;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.ListensFor;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.ima.ImaVideoAdPlayer;

/**
 * Builds ad and ad pod analytics insights with data obtained from the IMA SDK.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Emits(events = {
        "adViewableImpression"
})
@ListensFor(events = {})
public class IMAAnalytics extends AbstractComponent {

    private static final String TAG = "IMAAnalytics";

    public final ImaVideoAdPlayer adState;
    public final View containerView;
    public final List<AdsRequest> adsRequests;
    public final BaseVideoView videoView;

    public Ad mCurrentAd;
    public VolumeChangeMonitor mVolumeMonitor;
    public long mAdPlayMs = 0;
    public long mPodRequestMs = 0;
    public long mAdCompleteMs = 0;
    public long mAdStartMs = 0;
    public double mAdPlayDuration = 0;
    public boolean mAdSkipped = false;
    public boolean mAdInteracted = false;
    public boolean mViewable = false;
    public boolean mVolumeMonitoringPaused = false;
    public int mAdPodIndex = 0;
    public Timer mViewableTimer;
    public String mLastHost = "";

    public IMAAnalytics(EventEmitter eventEmitter,
                        ImaVideoAdPlayer adState,
                        ArrayList<AdsRequest> adsRequests,
                        BaseVideoView videoView,
                        ViewGroup containerView) {
        super(eventEmitter, IMAAnalytics.class);

        // Set passed in state
        this.adState = adState;
        this.adsRequests = adsRequests;
        this.videoView = videoView;
        this.containerView = containerView;
    }

    /**
     * Builds an insight for the current ad; completion events also carry play, audible,
     * skip and interaction data.
     */
    public final AdInsight buildAdEventInsight(String eventName) {
        // mCurrentAd is refreshed from adState on each call, so the insight describes whichever ad
        // is current right now. With no current ad the result carries only the event name.
        mCurrentAd = adState.currentAd;

        AdInsight.Builder adInsightBuilder = new AdInsight.Builder()
                .setEventName(eventName);

        if (mCurrentAd != null) {
            AdPodInfo podInfo = mCurrentAd.getAdPodInfo();

            int adPodIndex = podInfo.getPodIndex();
            // A postroll pod is reported with pod index -1 rather than the pod index IMA gives it.
            if (ImaVideoAdPlayer.getAdType(podInfo) == AdAsset.AdType.POSTROLL) {
                adPodIndex = -1;
            }

            // The ad index is zero-based: IMA ad position 1 becomes index 0.
            adInsightBuilder.
                    setAdsPodIndex(adPodIndex).
                    setAdsAdIndex(mCurrentAd.getAdPodInfo().getAdPosition() - 1).
                    setAdsAdDealId(mCurrentAd.getDealId()).
                    setAdsAdWrapperSystems(mCurrentAd.getAdWrapperSystems()).
                    setAdsAdSystem(mCurrentAd.getAdSystem()).
                    setAdsAdStartMs(mAdStartMs).
                    setAdsAdAdvertiser(mCurrentAd.getAdvertiserName()).
                    setAdsAdContentType(mCurrentAd.getContentType()).
                    setAdsAdIsci(mCurrentAd.getCreativeAdId()).
                    setAdsAdCreativeId(mCurrentAd.getCreativeId()).
                    setAdsAdDuration(mCurrentAd.getDuration()).
                    setAdsAdTitle(mCurrentAd.getTitle());

            String adHost = null;
            try {
                // Only the host of the media URL is recorded. When there is no media info, or the
                // URL is malformed, adHost stays null and null is passed to the builder.
                AdMediaInfo mMediaInfo = adState.currentMediaInfo;
                if (mMediaInfo != null) {
                    adHost = new URL(mMediaInfo.getUrl()).getHost();
                }
            } catch (MalformedURLException e) {
                Log.e(TAG, "Error getting ad media URL", e);
            }
            adInsightBuilder.setAdsAdMediaUrlDomain(adHost);

            if (eventName.equals("ad_complete")) {
                // mAdPlayDuration is cast to long before it is multiplied, so its fraction is
                // dropped. The zero-volume duration is subtracted from that millisecond figure,
                // and integer division turns the result back into whole seconds. For example, 15.7
                // becomes 15, then 15000; minus 4500 gives 10500, then 10. The next line clamps
                // any negative result to 0.
                long adAudibleDuration = ((long) mAdPlayDuration * (long) 1000 - getVolumeMonitor().getVolumeZeroDuration()) / (long) 1000;
                double audibleDuration = adAudibleDuration >= 0 ? adAudibleDuration : 0.0;
                if (audibleDuration >= 0) {
                    adInsightBuilder.setAdsAdAudibleDuration(audibleDuration);
                }
                // A negative play duration is left out of the insight rather than reported.
                if (mAdPlayDuration >= 0) {
                    adInsightBuilder.setAdsAdPlayDuration(mAdPlayDuration);
                }
                adInsightBuilder.setAdsAdSkipped(mAdSkipped);
                adInsightBuilder.setAdsAdInteraction(mAdInteracted);
            }

            if (mCurrentAd.isSkippable()) {
                // The cast drops the fraction of the skip offset: 5.9 is reported as 5.
                adInsightBuilder.setAdsAdSkipTimeOffset((long) mCurrentAd.getSkipTimeOffset());
            }
        }

        return adInsightBuilder.build();
    }

    /**
     * Builds an insight for the pod of the current ad, or returns null when no ad is current.
     */
    public final AdInsight buildAdPodInsight(String eventName) {
        // Reads the current ad in the same way as buildAdEventInsight. Callers must handle the
        // null result when no ad is current.
        mCurrentAd = adState.currentAd;

        if (mCurrentAd == null) {
            return null;
        }

        AdPodInfo podInfo = mCurrentAd.getAdPodInfo();

        AdInsight.Builder adPodInsightBuilder = new AdInsight.Builder()
                .setEventName(eventName);

        int adPodIndex = mCurrentAd.getAdPodInfo().getPodIndex();
        if (ImaVideoAdPlayer.getAdType(mCurrentAd.getAdPodInfo()) == AdAsset.AdType.POSTROLL) {
            adPodIndex = -1;
        }

        adPodInsightBuilder
                .setAdsPodIndex(adPodIndex)
                .setAdsPodAdCount(podInfo.getTotalAds())
                .setAdsPodDuration(podInfo.getMaxDuration());

        // Falls back to the last known host when there is no request for this ad position
        String adHost = null;
        try {
            // The zero-based ad position selects the matching ads request. A position past the end
            // of the list reuses the host stored by an earlier call.
            int adIndex = mCurrentAd.getAdPodInfo().getAdPosition() - 1;
            if (adIndex < adsRequests.size()) {
                AdsRequest nextAdsRequest = adsRequests.get(adIndex);
                adHost = new URL(nextAdsRequest.getAdTagUrl()).getHost();
                mLastHost = adHost;
            } else {
                adHost = mLastHost;
            }
        } catch (MalformedURLException e) {
            // A malformed ad tag URL leaves adHost null and keeps mLastHost as it was.
            Log.e(TAG, "Error getting ad pod host URL", e);
        }

        adPodInsightBuilder.
                setAdsPodHost(adHost)
                .setAdPodType((ImaVideoAdPlayer.getAdType(mCurrentAd.getAdPodInfo()) == AdAsset.AdType.PREROLL)
                ? AdInsight.AdPodType.PRE :
                (ImaVideoAdPlayer.getAdType(mCurrentAd.getAdPodInfo()) == AdAsset.AdType.POSTROLL)
                        ? AdInsight.AdPodType.POST : AdInsight.AdPodType.MID)
                .setAdsPodRequestMs(mPodRequestMs)
                .setAdsPodRequestMode(AdInsight.AdsPodRequestMode.ON_DEMAND);

        double timeOffset = mCurrentAd.getAdPodInfo().getTimeOffset();

        // An offset of 0 is a preroll and stays 0. An offset of -1 marks a postroll and is taken
        // from the video's duration in milliseconds. Any other offset is in seconds and
        // becomes milliseconds: 30.5 s gives 30500.
        long adsPodTimeOffset = timeOffset == 0 ? 0 : (long) (timeOffset == -1 ? videoView.getDurationLong() : timeOffset * 1000);
        adPodInsightBuilder.setAdsPodTimeOffset(adsPodTimeOffset);

        return adPodInsightBuilder.build();
    }

    // The monitor is created on first call from the container view's context and reused after
    // that, so every caller shares one monitor and its accumulated zero-volume time.
    public final VolumeChangeMonitor getVolumeMonitor() {
        if (mVolumeMonitor == null) {
            mVolumeMonitor = new VolumeChangeMonitor(containerView.getContext());
        }
        return mVolumeMonitor;
    }

    // Pausing stops the volume monitor and unpausing starts it again. Both paths create the
    // monitor first if it does not exist yet.
    public final void setVolumeMonitoringPaused(boolean volumeMonitoringPaused) {
        this.mVolumeMonitoringPaused = volumeMonitoringPaused;
        if (volumeMonitoringPaused) {
            VolumeChangeMonitor volumeChangeMonitor = getVolumeMonitor();
            if (volumeChangeMonitor != null) {
                volumeChangeMonitor.stopMonitoring();
            }
        } else {
            VolumeChangeMonitor volumeChangeMonitor = getVolumeMonitor();
            if (volumeChangeMonitor != null) {
                volumeChangeMonitor.startMonitoring();
            }
        }
    }
}
