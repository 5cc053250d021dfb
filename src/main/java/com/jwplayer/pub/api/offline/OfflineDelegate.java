/*
 * Abstract base for offline playback helpers that keeps the context given at construction;
 * subclasses supply a data source factory and a stored download lookup.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;

public abstract class OfflineDelegate {

    protected final Context mApplicationContext;

    public OfflineDelegate(Context applicationContext) { mApplicationContext = applicationContext; }

    public abstract DataSource.Factory getCacheDataSourceFactory(String sourceUrl);

    public abstract Download getDownload(String uuid);
}
