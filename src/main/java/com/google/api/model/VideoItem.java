/*
 * Plain data holder for a list row. Every field is a string except the two int codes, row type and
 * ad variant, which default to 0.
 */
package com.google.api.model;

/**
 * One row of a video list: a video from the server, a liked or a downloaded one, or a placeholder
 * row. getViewType() is the row type the adapters and span lookups switch on (1 video, 2 ad cell,
 * 3 loading, 4 trending row, 5 heading, 6 wide ad, 7 category row); getAdType() is an ad row's
 * variant (1 or 2).
 */
public class VideoItem {

    /**
     * Used as the key for duplicate filtering in the popular grid. Rows with a null id, such as
     * the ad and loading rows built there, never count as duplicates.
     */
    String id;
    String title;
    String imageUrl;
    // The stream for a server video, the file itself for a downloaded one.
    String url;
    String language;
    // Kept as text: the view count formatter parses it and shows it as given when it can't.
    String views;
    String date;
    int viewType;
    int adType;

    /**
     * Leaves viewType and adType at 0; the grid's ad rows set both right after construction.
     */
    public VideoItem() {
    }

    // Placeholder rows are made with their row type only.
    public VideoItem(int viewType) {
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The row type can be changed after construction; the loading row sets it again to 3.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdType() {
        return adType;
    }

    // Added to a download's file name when a file with the plain title already exists.
    public String getDate() {
        return date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
