package com.google.api.model;

/**
 * A category: its title, the value a search for it sends, its image, and the row type the
 * category grid builds (1).
 */
public class b_2 {

    String value;
    String title;
    String imageUrl;
    int viewType;

    public String a() {
        return value;
    }

    public void a(String value) {
        this.value = value;
    }

    public String d() {
        return title;
    }

    public void d(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
