package com.torrono.tvonlinefree.image;

import com.bumptech.glide.request.RequestOptions;

// Request options type used by the app's image requests.
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The cast relies on super.apply returning this object, which keeps chained calls typed as
     * ImageRequestOptions.
     */
    @Override
    public final ImageRequestOptions apply(RequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * Narrows super.clone() to this type.
     */
    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }
}
