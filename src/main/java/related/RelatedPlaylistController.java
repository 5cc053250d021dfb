/*
 * Drives related videos: once start() registers it for playlist, playlist-item and error events,
 * it records which media have played, fetches a recommendations feed as JSON or RSS on the first
 * item with a related source, and at the last playlist item switches listeners to a discovery
 * playlist of unseen recommendations. Feed results arrive through RelatedListener, failures
 * through the RelatedErrorHandler it owns. Impressions, clicks, visibility and discovery switches
 * are serialized to JSON and sent through the RelatedAnalytics bridge, with reason, mode and
 * feedShownId carried between those calls. A player error detaches it until start() runs again.
 */
package related;

import android.content.Context;

import androidx.core.view.e1_2;
import androidx.core.view.f1_2;
import androidx.media3.exoplayer.analytics.i_2;

import com.android.volley.RequestQueue;
import com.jwplayer.api.json.helpers.JsonHelperProvider;
import com.jwplayer.api.json.helpers.PlaylistItemJsonSerializer;
import com.jwplayer.initialization.RequestQueueHolder;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.events.types.PlayerEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import feeds.JsonFeedRequest;
import feeds.RssFeedRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.events.PlayerErrorEventSource;
import player.events.PlaylistEventSource;

import relatedevents.PlaylistChange;
import relatedevents.PlaylistItemChange;

import session.SessionHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedPlaylistController implements
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        RelatedListener {

    /**
     * Set by reportFeedShown and read back by reportFeedClick, so a click carries the reason of
     * the impression before it.
     */
    public String reason;
    public List<PlaylistItem> playlist;
    public PlaylistItem currentItem;
    public String configFile;
    public String feedUrl;
    /**
     * Must hold only ItemListener instances, since each notification loop casts every entry.
     */
    public final ArrayList listeners;
    /**
     * "playlist" while walking the loaded playlist, "discovery" once recommendations take over;
     * sent with shown and click reports.
     */
    public String mode;
    public List<PlaylistItem> recommendedItems;
    /**
     * Empty until a feed is shown, and emptied again when the feed is reported hidden.
     */
    public String feedShownId;
    /**
     * Media ids, or files for items without an id, of items started since the last playlist load;
     * filterSeen drops matches from recommendations.
     */
    public final HashSet seenIds;
    public final Context context;
    public final PlaylistEventSource playerEvents;
    public final PlayerErrorEventSource eventBus;
    public final RelatedErrorHandler feedLoader;
    public RelatedConfig relatedConfig;
    /**
     * Set by loadFeed and reset only by onPlaylist, so each playlist triggers at most one fetch.
     */
    public boolean loading;
    /**
     * Set when the last item starts before any feed was requested, telling onRelatedPlaylist to
     * apply the arriving feed at once as the discovery playlist.
     */
    public boolean awaitingFeed;
    public JSONObject feedData;
    public final RelatedAnalytics analytics;

    public RelatedPlaylistController(@NonNull Context context,
                                     @NonNull PlayerErrorEventSource eventSource,
                                     @NonNull PlaylistEventSource playlistEvents,
                                     @NonNull SessionHolder sessionHolder,
                                     @NonNull RelatedAnalytics relatedAnalytics) {
        this.recommendedItems = new ArrayList<>();
        this.feedShownId = "";
        this.seenIds = new HashSet();
        this.loading = false;
        this.awaitingFeed = false;
        this.context = context;
        this.eventBus = eventSource;
        this.playerEvents = playlistEvents;
        this.analytics = relatedAnalytics;
        this.listeners = new ArrayList<>();
        this.mode = "playlist";
        // The error handler's listener points back here, and its session holder receives both
        // error reports and warnings.
        RelatedErrorHandler feedLoader = new RelatedErrorHandler();
        feedLoader.listener = this;
        feedLoader.errorReporter = sessionHolder;
        this.feedLoader = feedLoader;
    }

    /**
     * After any player error the controller stops reacting to playlist events; start() is the path
     * that registers it again.
     */
    public final void onError(ErrorEvent event) {
        this.eventBus.removeListener(PlayerEvents.ERROR, this);
        this.playerEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.playerEvents.removeListener(PlaylistEvents.PLAYLIST, this);
    }

    /**
     * A new playlist discards seen ids, old recommendations and fetch state, so its first related
     * item fetches a fresh feed.
     */
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        this.playlist = playlistEvent.getPlaylist();
        this.seenIds.clear();
        this.recommendedItems.clear();
        this.loading = false;
        this.awaitingFeed = false;
    }

    public final void onPlaylistItem(PlaylistItemEvent event) {
        String mediaId = event.getPlaylistItem().getMediaId();
        HashSet ids = this.seenIds;
        // Items without a media id are tracked by file, matching the fallback in filterSeen.
        if (mediaId != null) {
            ids.add(event.getPlaylistItem().getMediaId());
        } else {
            ids.add(event.getPlaylistItem().getFile());
        }
        // Nothing related happens unless the item names its own recommendations or start()
        // supplied a config.
        if (event.getPlaylistItem().getRecommendations() == null && this.relatedConfig == null) {
            // Intentionally nothing
        } else {
            String uri = null;
            if (event.getPlaylistItem().getRecommendations() != null) {
                uri = event.getPlaylistItem().getRecommendations();
            } else {
                uri = this.relatedConfig.getFile();
            }

            // Fills the feed template with the current media id, e.g. feed/MEDIAID.json with id a1
            // becomes feed/a1.json; without a media id the placeholder stays.
            if (uri != null && uri.contains("MEDIAID") && mediaId != null) {
                uri = uri.replace("MEDIAID", mediaId);
            }

            // Requires onPlaylist to have delivered the playlist before an item event with a
            // related source.
            int size = this.playlist.size();

            // On the last item (index 2 of a 3-item playlist) the discovery playlist takes over;
            // earlier items announce their successor instead.
            if (event.getIndex() == size - 1) {
                // A feed was already requested, so the stored recommendations are applied now; if
                // its response has not arrived the list is still empty and applyDiscoveryPlaylist
                // reports 302602.
                if (this.loading) {
                    applyDiscoveryPlaylist(this.recommendedItems);
                } else {
                    this.awaitingFeed = true;
                }
            } else {
                // Announces the next playlist entry to every listener as the current item; any
                // failure here, including a listener cast failure, is swallowed.
                try {
                    PlaylistItem nextItem = this.playlist.get(event.getIndex() + 1);
                    this.currentItem = nextItem;
                    this.mode = "playlist";
                    PlaylistItemChange itemChange = new PlaylistItemChange(nextItem);
                    ArrayList arrayList = this.listeners;
                    for (ItemListener listener : (ArrayList<ItemListener>) arrayList) {
                        listener.onItemChanged(itemChange);
                    }
                } catch (Exception e) {
                    // Failures while announcing the next item are ignored
                }
            }

            // Only the first related item of a playlist fetches; the item's own URI wins over the
            // config file, and a value starting with // gets https: prepended.
            if (!this.loading) {
                if (uri != null && !uri.isEmpty()) {
                    String feedFile = uri.startsWith("//") ? "https:" + uri : uri;
                    loadFeed(feedFile);
                } else if (this.configFile != null && !this.configFile.isEmpty()) {
                    String fallbackFile = this.configFile.startsWith("//") ? "https:" + this.configFile : this.configFile;
                    loadFeed(fallbackFile);
                } else {
                    // With no URI from either source a warning event is dispatched through the
                    // session holder instead of a request.
                    WarningEvent warning = new WarningEvent(null, "Related file URI unavailable");
                    this.feedLoader.errorReporter.dispatchEvent(PlayerEvents.WARNING, warning);
                }
            }
        }
    }

    public final void onFeedData(JSONObject jsonObject) {
        this.feedData = jsonObject;
    }

    /**
     * Feed arrivals either complete a pending end-of-playlist switch or are stored, filtered
     * against seen media, and offered only to listeners that also implement PlaylistListener.
     */
    public final void onRelatedPlaylist(List<PlaylistItem> list) {
        if (this.awaitingFeed) {
            applyDiscoveryPlaylist(list);
            return;
        }
        List<PlaylistItem> items = this.recommendedItems;
        if (items != null) {
            items.clear();
        }
        this.recommendedItems.addAll(list);

        // The stored list ends up as the filterSeen result, which is the original list object when
        // nothing was seen or everything was.
        List list1 = this.recommendedItems = filterSeen(list);
        List list2 = list1;
        PlaylistChange playlistChange = new PlaylistChange(list2);
        ArrayList arrayList = this.listeners;
        for (ItemListener listener : (ArrayList<ItemListener>) arrayList) {
            if (listener instanceof PlaylistListener) {
                PlaylistListener playlistListener = (PlaylistListener) listener;
                playlistListener.onDiscoveryPlaylist(playlistChange);
            }
        }
    }

    /**
     * Keeps recommendations not yet played: an item with a media id is dropped when that id is in
     * seenIds, one without an id when its file is. A null list or an empty seen set returns the
     * list unchanged.
     */
    public final List<PlaylistItem> filterSeen(@Nullable List<PlaylistItem> list) {
        if (list == null || this.seenIds.isEmpty()) {
            return list;
        }

        ArrayList<PlaylistItem> list2 = new ArrayList<>();

        for (PlaylistItem item : list) {
            if (item.getMediaId() == null || this.seenIds.contains(item.getMediaId())) {
                if (item.getMediaId() != null || this.seenIds.contains(item.getFile())) {
                    continue;
                }
            }
            list2.add(item);
        }

        // If every item was seen, e.g. seen {a, b} and feed [a, b], the seen set is cleared and
        // the full feed is returned, so discovery starts over instead of going empty.
        if (list2.isEmpty()) {
            this.seenIds.clear();
            return list;
        }

        return list2;
    }

    /**
     * Fires relatedReady on the JavaScript side first, then adopts the config's file as both
     * fallback and current feed URL.
     */
    public final void start(RelatedConfig relatedConfig) {
        this.analytics.bridge.onComplete();
        this.relatedConfig = relatedConfig;
        this.configFile = relatedConfig.getFile();
        this.feedUrl = this.configFile;
        // Removing before adding keeps a repeated start from leaving this controller registered
        // twice.
        this.eventBus.removeListener(PlayerEvents.ERROR, this);
        this.playerEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.playerEvents.removeListener(PlaylistEvents.PLAYLIST, this);
        this.eventBus.addListener(PlayerEvents.ERROR, this);
        this.playerEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        this.playerEvents.addListener(PlaylistEvents.PLAYLIST, this);
        this.awaitingFeed = false;
    }

    /**
     * Sends a feedClick event describing the clicked target against the items on screen, reusing
     * the reason and feedShownId of the last reportFeedShown.
     */
    public final void reportFeedClick(String ui, int page, List<PlaylistItem> items, PlaylistItem target, boolean viewable) {
        String clickReason = this.reason;
        String clickMode = this.mode;
        JSONObject feedData = this.feedData;
        String feedUrl = this.feedUrl;
        String shownId = this.feedShownId;

        RelatedAnalytics related = this.analytics;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonSerializer serializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", clickMode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", shownId);
            payload.put("itemsShown", serializer.toJsonArray(items));
            payload.put("page", page);
            payload.put("reason", clickReason);
            payload.put("ui", ui);
            payload.put("viewable", viewable);
            payload.put("target", serializer.toJson(target));
            // Position is 1-based: the third shown item gives 3, and a target absent from items
            // gives 0 because indexOf returns -1.
            payload.put("index", items.indexOf(target) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String payloadString = RelatedAnalytics.buildPayload(feedUrl, payload);

        // The bridge's onFailure turns its first argument into a related-plugin trigger, so here
        // it carries the event name.
        related.bridge.onFailure("feedClick", payloadString);
    }

    /**
     * Starts a new impression: stores its reason and a fresh 12-character feedShownId, then sends
     * feedShown with the auto-advance timer value.
     */
    public final void reportFeedShown(String shownReason, String ui, int page, List<PlaylistItem> items, boolean viewable, int autoTimer) {
        this.reason = shownReason;
        // Short random id that ties later clicks to this impression
        String shownId = this.feedShownId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
        String currentReason = this.reason;
        String shownMode = this.mode;
        JSONObject feedData = this.feedData;
        String feedUrl = this.feedUrl;

        RelatedAnalytics related = this.analytics;
        JSONObject payload = new JSONObject();
        PlaylistItemJsonSerializer serializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", shownMode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", shownId);
            payload.put("itemsShown", serializer.toJsonArray(items));
            payload.put("page", page);
            payload.put("reason", currentReason);
            payload.put("autoTimer", autoTimer);
            payload.put("ui", ui);
            payload.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String payloadString = RelatedAnalytics.buildPayload(feedUrl, payload);

        related.bridge.onFailure("feedShown", payloadString);
    }

    /**
     * Sends open or close; autoplay is true only when the config's onComplete is exactly
     * "autoplay".
     */
    public final void reportVisibility(String method, boolean visible) {
        String feedUrl;
        boolean autoplay = false;
        if (this.relatedConfig != null) {
            if (this.relatedConfig.getOnComplete().equals("autoplay")) {
                autoplay = true;
            }
        }
        // Hiding ends the impression, so a later click without a new reportFeedShown carries an
        // empty feedShownId.
        if (!visible) {
            this.feedShownId = "";
        }

        List<PlaylistItem> items = this.recommendedItems;
        JSONObject feedData = this.feedData;
        feedUrl = this.feedUrl;

        RelatedAnalytics related = this.analytics;
        boolean visibility = visible;
        JSONObject payload = new JSONObject();
        try {
            payload.put("visible", visible);
            payload.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only an open event carries the feed URL, current recommendations, autoplay and feedData;
        // close sends just visible and method.
        if (visibility) {
            PlaylistItemJsonSerializer serializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
            try {
                payload.put("feed", feedUrl);
                payload.put("items", serializer.toJsonArray(items));
                payload.put("autoplay", autoplay);
                payload.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String relatedUrl = feedUrl;

        String payloadString = RelatedAnalytics.buildPayload(relatedUrl, payload);
        String event = visible ? "open" : "close";

        related.bridge.onFailure(event, payloadString);
    }

    /**
     * Switches playback to unseen recommendations: the first becomes the current item in discovery
     * mode, the JavaScript side gets a playlist event, and each listener receives the new playlist
     * before the new current item.
     */
    public final void applyDiscoveryPlaylist(List<PlaylistItem> list) {
        List list1 = filterSeen(list);
        this.recommendedItems = list1;
        List<PlaylistItem> items = list1;

        if (items != null && items.size() > 0) {
            this.currentItem = this.recommendedItems.get(0);
            this.mode = "discovery";
            PlaylistItemChange itemChange = new PlaylistItemChange(this.currentItem);
            PlaylistChange playlistChange = new PlaylistChange(this.recommendedItems);
            List<PlaylistItem> payloadItems = this.recommendedItems;
            JSONObject payloadData = this.feedData;

            RelatedAnalytics related = this.analytics;

            JSONObject payload = new JSONObject();

            PlaylistItemJsonSerializer serializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
            try {
                payload.put("playlist", serializer.toJsonArray(payloadItems));
                payload.put("feedData", payloadData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Passing null makes buildPayload omit relatedFile, so the playlist event carries no
            // feed URL.
            String feedUrl = null;
            String payloadString = RelatedAnalytics.buildPayload(feedUrl, payload);

            related.bridge.onFailure("playlist", payloadString);

            ArrayList arrayList = this.listeners;
            for (ItemListener listener : (ArrayList<ItemListener>) arrayList) {
                listener.onPlaylistChanged(playlistChange);
                listener.onItemChanged(itemChange);
            }
        } else {
            // Reached only when the feed itself was null or empty, since filterSeen falls back to
            // the full list; mode and current item stay unchanged.
            RelatedErrorHandler errorHandler = this.feedLoader;
            String errorMessage = "Error code: 302602 Related playlist returned is empty";
            errorHandler.errorReporter.reportError(302602, errorMessage);
        }
    }

    /**
     * Marks loading before queueing, so onPlaylistItem never starts a second request for this
     * playlist.
     */
    public final void loadFeed(String url) {
        this.feedUrl = url;
        this.loading = true;
        RequestQueue requestQueue = RequestQueueHolder.getQueue(this.context);

        // Feeds whose extension contains ".xml" are requested as RSS, all others as JSON
        String extension = url.contains(".") ? url.substring(url.lastIndexOf(".")) : null;
        // Examples: feed.xml?v=2 has extension .xml?v=2 and goes RSS; feed.json goes JSON; a URL
        // with no dot goes JSON; a dot only in the host, as in a.b/feed, yields .b/feed and goes
        // JSON.
        if (!url.contains(".") || !extension.contains(".xml")) {
            RelatedErrorHandler handler = this.feedLoader;

            e1_2 jsonConverter = new e1_2(handler, 5);
            f1_2 errorListener = new f1_2(handler, 4);
            JsonFeedRequest jsonRequest = new JsonFeedRequest(url, null, jsonConverter, errorListener);
            jsonRequest.k = true;
            requestQueue.add(jsonRequest);
        } else {
            RelatedErrorHandler handler = this.feedLoader;

            androidx.media3.cast.l_2 xmlConverter = new androidx.media3.cast.l_2(handler, 4);
            i_2 errorListener = new i_2(handler, 4);
            RssFeedRequest rssRequest = new RssFeedRequest(url, xmlConverter, errorListener);
            rssRequest.k = true;
            requestQueue.add(rssRequest);
        }
    }

    /**
     * applyDiscoveryPlaylist calls both methods, playlist first, while normal advancement calls
     * only onItemChanged.
     */
    public interface ItemListener {
        void onItemChanged(PlaylistItemChange change);

        void onPlaylistChanged(PlaylistChange change);
    }

    /**
     * Listeners implementing this also get feeds that arrive before the end of the playlist.
     */
    public interface PlaylistListener extends ItemListener {
        void onDiscoveryPlaylist(PlaylistChange change);
    }
}
