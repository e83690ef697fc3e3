package com.google.api.model;

/**
 * One row of a video list: a video from the server, a liked or a downloaded one, or a placeholder
 * row. b() is the row type the adapters and span lookups switch on (1 video, 2 ad cell, 3 loading,
 * 4 trending row, 5 heading, 6 wide ad, 7 category row); f() is an ad row's variant (1 or 2).
 */
public class f {

    String id;
    String title;
    String thumb;
    // The stream for a server video, the file itself for a downloaded one.
    String url;
    String language;
    // Kept as text: the view count formatter parses it and shows it as given when it can't.
    String views;
    String date;
    int viewType;
    int adType;

    public f() {
    }

    // Placeholder rows are made with their row type only.
    public f(int viewType) {
        this.viewType = viewType;
    }

    public String a() {
        return id;
    }

    public void a(String id) {
        this.id = id;
    }

    public void a(int viewType) {
        this.viewType = viewType;
    }

    public int b() {
        return viewType;
    }

    public void b(int adType) {
        this.adType = adType;
    }

    public String c() {
        return language;
    }

    public void c(String language) {
        this.language = language;
    }

    public String d() {
        return thumb;
    }

    public void d(String thumb) {
        this.thumb = thumb;
    }

    public String e() {
        return title;
    }

    public void e(String title) {
        this.title = title;
    }

    public int f() {
        return adType;
    }

    // Added to a download's file name when a file with the plain title already exists.
    public String g() {
        return date;
    }

    public void g(String url) {
        this.url = url;
    }

    public void f(String date) {
        this.date = date;
    }

    public String h() {
        return url;
    }

    public String i() {
        return views;
    }

    public void i(String views) {
        this.views = views;
    }
}
