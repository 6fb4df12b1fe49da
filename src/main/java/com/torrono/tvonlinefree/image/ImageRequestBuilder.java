package com.torrono.tvonlinefree.image;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

// Request builder type created by ImageRequestManager.
public final class ImageRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in this package can create builders.
     */
    ImageRequestBuilder(e_2 loaderContext, l requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(loaderContext, requestManager, transcodeClass, context);
    }

    /**
     * Throws ClassCastException if super.a() returns anything other than an ImageRequestBuilder.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ImageRequestBuilder) super.a();
    }
}
