/*
 * Singleton whose two callbacks both clear the search screen's cached sections.
 */
package com.google.api.util;

/**
 * Called when the checked languages change: the search screen's cached sections were loaded for
 * the old selection, so they are dropped and the next visit loads them again.
 */
public class LanguageSelectionListener {

    private static LanguageSelectionListener instance;

    public static synchronized LanguageSelectionListener getInstance() {
        if (instance == null) {
            instance = new LanguageSelectionListener();
        }
        return instance;
    }

    /**
     * Clears the shared list in place, so anyone holding AppData.searchSections sees it empty.
     */
    public void onSelectionChanged() {
        AppData.searchSections.clear();
    }

    /**
     * Same effect as for the normal list; the cache is not split by mode.
     */
    public void onPrimarySelectionChanged() {
        AppData.searchSections.clear();
    }
}
