/*
 * Plain holder of a promoted app's image path and package name, plus the intent that opens its
 * store listing.
 */
package com.google.api.model;

import android.content.Intent;
import android.net.Uri;

/**
 * A promoted app from the remote config: its image (a URL, or the cached file once IconCacheTask
 * has stored it) and its package name.
 */
public class AppModel {

    String imagePath;
    String packageName;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    /** Opens this app's store page. */
    public Intent storeIntent() {
        // The package name is appended as is, without encoding, to the store details address.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    }
}
