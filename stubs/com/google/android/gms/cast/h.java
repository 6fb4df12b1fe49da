// Stand-in for the cast SDK's media metadata: keeps its strings and images.
package com.google.android.gms.cast;

import com.google.android.gms.common.a.a_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h {
    public final int type;
    public final Map<String, String> strings = new HashMap<>();
    public final List<a_2> images = new ArrayList<>();

    public h(int type) {
        this.type = type;
    }

    public void a(String key, String value) {
        strings.put(key, value);
    }

    public void a(a_2 image) {
        images.add(image);
    }
}
