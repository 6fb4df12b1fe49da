// Stand-in for the SDK's web image: Uri and size.
package com.google.android.gms.common.a;

import android.net.Uri;

public class a_2 {
    public final Uri uri;
    public final int width;
    public final int height;

    public a_2(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
