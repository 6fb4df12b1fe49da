/*
 * Routes Glide's startup hooks to one ImageLoaderModule. Options, component registration and the
 * manifest-parsing choice all come from that module, and no library modules are excluded. Every
 * request manager Glide then builds is an ImageRequestManager, which is what lets ChannelHolder
 * cast the result of Glide.with.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.torrono.tvonlinefree.image.ImageLoaderModule;
import com.torrono.tvonlinefree.image.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide looks it up
 * by name, runs the app's ImageLoaderModule through it and makes every request manager an
 * ImageRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance lives as long as this object, so applyOptions and registerComponents act on the
     * same module.
     */
    private final ImageLoaderModule appGlideModule = new ImageLoaderModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set keeps every library module in Glide's setup.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every manager is built as an ImageRequestManager, whatever the lifecycle or context;
        // building any other type breaks the casts in ChannelHolder.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle,
                                        RequestManagerTreeNode treeNode, Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
