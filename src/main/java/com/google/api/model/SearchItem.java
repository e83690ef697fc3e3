/*
 * Holds one search category with plain getters and setters. The strings stay null, and the row
 * type 0, until set.
 */
package com.google.api.model;

/**
 * A category: its title, the value a search for it sends, its image, and the row type the
 * category grid builds (1).
 */
public class SearchItem {

    String searchValue;
    String title;
    String imageUrl;
    /**
     * Defaults to 0 until setViewType is called.
     */
    int viewType;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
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
