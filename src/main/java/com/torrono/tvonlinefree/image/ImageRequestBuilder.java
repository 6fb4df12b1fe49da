package com.torrono.tvonlinefree.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

// Request builder type created by ImageRequestManager.
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in this package can create builders.
     */
    ImageRequestBuilder(Glide loaderContext, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(loaderContext, requestManager, transcodeClass, context);
    }

    /**
     * Throws ClassCastException if super.clone() returns anything other than an ImageRequestBuilder.
     */
    @Override
    public final ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }
}
