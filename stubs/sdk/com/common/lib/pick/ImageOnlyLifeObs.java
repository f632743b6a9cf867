// Stand-in for com.common.lib's image picker observer: picks one image through the system's
// content picker (ActivityResultContracts.GetContent, "image/*") on the screen's result registry,
// and hands its Uri (null when cancelled) to the callback.
package com.common.lib.pick;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import callback.UriCallback;

public class ImageOnlyLifeObs implements DefaultLifecycleObserver {
    private final ActivityResultRegistry registry;
    private ActivityResultLauncher<String> launcher;
    private UriCallback callback;

    public ImageOnlyLifeObs(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        launcher = registry.register("image_only_pick", owner, new ActivityResultContracts.GetContent(), this::deliver);
    }

    private void deliver(Uri uri) {
        UriCallback target = callback;
        callback = null;
        if (target != null) target.onResult(uri);
    }

    public void pickImage(Activity activity, UriCallback callback) {
        if (launcher == null) return;
        this.callback = callback;
        launcher.launch("image/*");
    }

    public void selectImage(Activity activity, UriCallback callback) {
        pickImage(activity, callback);
    }
}
