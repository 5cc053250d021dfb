/*
 * Gives playback a data source factory that reads from the shared offline cache and falls back to
 * the network, and looks up a stored download by its id. The cache factory lives in a static
 * OfflineStorage field, which OfflineDownloadFactory.destroyAll sets to null; after that, the next
 * call here builds a new one.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.Download;

import downloads.OfflineDownloadManagerImpl;

import storage.DownloadManagerWrapper;
import storage.OfflineStorage;

public class DefaultOfflineDelegate extends OfflineDelegate {

    public DefaultOfflineDelegate(Context applicationContext) { super(applicationContext); }

    /**
     * The uuid argument is not used, so every caller gets the same factory.
     */
    @Override
    public DataSource.Factory getCacheDataSourceFactory(String uuid) {
        Context mApplicationContext = this.mApplicationContext;
        CacheDataSource.Factory cacheDataSourceFactory;
        // Lazily builds one read-only cache data source factory shared by all callers
        synchronized (OfflineStorage.class) {
            cacheDataSourceFactory = OfflineStorage.cacheDataSourceFactory;
            if (cacheDataSourceFactory == null) {
                Context applicationContext = mApplicationContext.getApplicationContext();
                DefaultDataSource.Factory upstreamFactory =
                        new DefaultDataSource.Factory(applicationContext, OfflineStorage.getHttpDataSourceFactory());
                Cache cache = OfflineStorage.getCache(applicationContext);
                // With a null write sink, data fetched from upstream is not written into the
                // cache; FLAG_IGNORE_CACHE_ON_ERROR sends reads to the upstream source when
                // reading the cache fails.
                cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(upstreamFactory)
                        .setCacheWriteDataSinkFactory(null)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                OfflineStorage.cacheDataSourceFactory = cacheDataSourceFactory;
            }
        }
        return cacheDataSourceFactory;
    }

    @Override
    public Download getDownload(String uuid) {
        OfflineDownloadManagerImpl offlineDownloadManager = (OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(mApplicationContext);
        if (offlineDownloadManager != null) {
            DownloadManagerWrapper downloadManagerWrapper = offlineDownloadManager.downloadManagerWrapper;
            // The wrapper's download map is refreshed before the lookup, so a download added or
            // changed since the last refresh is found; an unknown uuid gives null.
            downloadManagerWrapper.refreshDownloads();
            return downloadManagerWrapper.downloads.get(uuid);
        }
        return null;
    }
}
