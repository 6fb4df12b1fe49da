// Stand-in for the cast SDK's media metadata: keeps its strings and images.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public final int type;
    public final Map<String, String> strings = new HashMap<>();
    public final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int type) {
        this.type = type;
    }

    public void putString(String key, String value) {
        // Accepts any key, whereas the SDK rejects keys not declared as strings.
        strings.put(key, value);
    }

    public void addImage(WebImage image) {
        images.add(image);
    }
}
