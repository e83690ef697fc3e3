package com.google.api.model;

import java.util.ArrayList;

/**
 * One section of the search screen: a titled row of videos (c() is 1) or an ad row (c() is 6,
 * a() its variant).
 */
public class e {

    String title;
    int viewType;
    int adType;
    ArrayList<f> videos = new ArrayList<>();

    public int a() {
        return adType;
    }

    public void a(int adType) {
        this.adType = adType;
    }

    public void a(String title) {
        this.title = title;
    }

    public void a(ArrayList<f> videos) {
        this.videos = videos;
    }

    public String b() {
        return title;
    }

    public void b(int viewType) {
        this.viewType = viewType;
    }

    public int c() {
        return viewType;
    }

    public ArrayList<f> d() {
        return videos;
    }
}
