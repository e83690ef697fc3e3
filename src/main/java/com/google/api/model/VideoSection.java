/*
 * Holds one drawer entry's title, icon and id; each is null or 0 until set.
 */
package com.google.api.model;

/**
 * One entry of the navigation drawer: title, icon and the id its click reports.
 */
public class VideoSection {

    String title;
    int icon;
    /**
     * The value the entry's click reports, so entries need distinct ids to be told apart.
     */
    int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
