/*
 * Static holder of the shared video type and the cached search sections.
 */
package com.google.api.util;

import com.google.api.model.SearchSection;

import java.util.ArrayList;

/**
 * App-wide values: the video type every loader and screen asks the server for, and the search
 * screen's finished sections, kept so the next visit needs no requests.
 */
public class AppData {

    public static final int VIDEO_TYPE = 1;

    /**
     * final fixes the list object, not its contents; the list is cleared in place when the
     * language selection changes.
     */
    public static final ArrayList<SearchSection> searchSections = new ArrayList<>();
}
