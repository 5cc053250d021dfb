/*
 * Data source factory that builds a new data source from the stored Context on every
 * createDataSource call.
 */
package app.media;

import android.content.Context;

import androidx.media3.datasource.h_2;

public final class ContextDataSourceFactory implements h_2.a_2 {
    private final Context context;

    public ContextDataSourceFactory(Context context2) {
        this.context = context2;
    }

    @Override
    public final h_2 createDataSource() {
        return new androidx.media3.datasource.a_2(this.context);
    }
}
