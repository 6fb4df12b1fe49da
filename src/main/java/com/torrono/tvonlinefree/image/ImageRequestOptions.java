package com.torrono.tvonlinefree.image;

import com.a.a.g.e;

// Request options type used by the app's image requests.
public final class ImageRequestOptions extends e implements Cloneable {

    /**
     * The cast relies on super.b returning this object. Overriding b to call here keeps chained
     * calls typed as ImageRequestOptions.
     */
    public final ImageRequestOptions apply(e options) {
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public final e b(e options) {
        return apply(options);
    }

    /**
     * Exposes super.f() under Object's clone signature.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ImageRequestOptions) super.f();
    }
}
