/*
 * Glide calls registerComponents while it sets itself up, and it takes every RequestManager it
 * hands out from the factory that getRequestManagerFactory returns. Together they let a stream be
 * decoded to SVG and turned into a PictureDrawable, loaded through an SvgRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;
import svg.SvgRequestManager;

/**
 * The app's Glide module, in the form Glide's annotation processor generates it (Glide looks this
 * class up by name). It registers the SVG decoder and transcoder, and makes every request manager
 * an {@link SvgRequestManager}, which the SVG loading in ImageLoaderKt casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The Context argument is neither stored nor used.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // register adds the SVG-to-PictureDrawable transcoder, and append queues the
        // InputStream-to-SVG decoder after the default decoders, so a stream reaches
        // PictureDrawable by chaining the two.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no other Glide module.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each build call creates a new SvgRequestManager from Glide's arguments, passed on
        // unchanged.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new SvgRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
