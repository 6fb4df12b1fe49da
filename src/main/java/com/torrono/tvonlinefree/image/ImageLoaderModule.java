package com.torrono.tvonlinefree.image;

import android.content.Context;

import com.a.a.e_2;
import com.a.a.e.a_2;
import com.a.a.j;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.e.e;

import java.io.InputStream;

// Registers FirebaseImageLoader so storage references can be loaded as input streams.
public final class ImageLoaderModule extends a_2 {

    @Override
    public void a(Context context, e_2 loaderContext, j mlr) {
        // Routes model class e to InputStream through FirebaseImageLoader.Factory. Other model
        // types are unaffected.
        mlr.a(e.class, InputStream.class, new FirebaseImageLoader.Factory());
    }


}
