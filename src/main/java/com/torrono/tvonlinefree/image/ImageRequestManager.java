package com.torrono.tvonlinefree.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.g.e;
import com.a.a.k;
import com.a.a.l;

public final class ImageRequestManager extends l {

    public ImageRequestManager(e_2 loaderContext, h requestTracker,
                               m lifecycleTracker, Context context) {
        super(loaderContext, requestTracker, lifecycleTracker, context);
    }

    // Creates the app's own request builder.
    @Override
    public k a(Class resourceClass) {
        // The inherited fields a and b are passed through unchanged, so every builder created here
        // is an ImageRequestBuilder.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    public ImageRequestBuilder<Drawable> loadDrawable(Object model) {
        // Throws ClassCastException if super.b returns anything other than an ImageRequestBuilder.
        return (ImageRequestBuilder<Drawable>) super.b(model);
    }

    // Wraps options that are not ImageRequestOptions before applying them.
    @Override
    protected void a(e options) {
        // Both branches hand super.a an ImageRequestOptions. Foreign options are copied into a
        // fresh instance.
        if (options instanceof ImageRequestOptions) {
            super.a(options);
        } else {
            super.a(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public k b(Object model) {
        // No recursion here, because loadDrawable calls super.b rather than this override.
        return loadDrawable(model);
    }

}
