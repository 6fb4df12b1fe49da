// Stand-in for the SDK's web image: Uri and size.
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {
    public final Uri uri;
    public final int width;
    public final int height;

    public WebImage(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
