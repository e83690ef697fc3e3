/*
 * Holds one search-screen section: a title, a row type, an ad variant and its list of videos.
 */
package com.google.api.model;

import java.util.ArrayList;

/**
 * One section of the search screen: a titled row of videos (getViewType() is 1) or an ad row
 * (getViewType() is 6, getAdType() its variant).
 */
public class SearchSection {

    String title;
    int viewType;
    /**
     * Stays 0 unless setAdType is called.
     */
    int adType;
    /**
     * Starts as an empty list. setVideos swaps in the caller's own list rather than filling this
     * one.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideos(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    public String getTitle() {
        return title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
