package com.torrono.tvonlinefree.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide loaderContext, Lifecycle requestTracker,
                               RequestManagerTreeNode lifecycleTracker, Context context) {
        super(loaderContext, requestTracker, lifecycleTracker, context);
    }

    // Creates the app's own request builder.
    @Override
    public RequestBuilder as(Class resourceClass) {
        // The inherited fields glide and context are passed through unchanged, so every builder created here
        // is an ImageRequestBuilder.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    public ImageRequestBuilder<Drawable> loadDrawable(Object model) {
        // Throws ClassCastException if super.load returns anything other than an ImageRequestBuilder.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    // Wraps options that are not ImageRequestOptions before applying them.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Both branches hand super.setRequestOptions an ImageRequestOptions. Foreign options are copied into a
        // fresh instance.
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public RequestBuilder load(Object model) {
        // No recursion here, because loadDrawable calls super.load rather than this override.
        return loadDrawable(model);
    }

}
