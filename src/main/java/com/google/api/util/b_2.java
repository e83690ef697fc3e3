package com.google.api.util;

/**
 * Called when the checked languages change: the search screen's cached sections were loaded for
 * the old selection, so they are dropped and the next visit loads them again.
 */
public class b_2 {

    private static b_2 instance;

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    // the normal selection changed
    public void e() {
        a_2.k.clear();
    }

    // the primary-mode selection changed
    public void f() {
        a_2.k.clear();
    }
}
