package com.torrono.tvonlinefree.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

// Registers FirebaseImageLoader so storage references can be loaded as input streams.
public final class ImageLoaderModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide loaderContext, Registry mlr) {
        // Routes model class StorageReference to InputStream through FirebaseImageLoader.Factory. Other model
        // types are unaffected.
        mlr.append(StorageReference.class, InputStream.class, new FirebaseImageLoader.Factory());
    }


}
