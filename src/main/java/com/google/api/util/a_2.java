package com.google.api.util;

import com.google.api.model.e;

import java.util.ArrayList;

/**
 * App-wide values: the video type every loader and screen asks the server for, and the search
 * screen's finished sections, kept so the next visit needs no requests.
 */
public class a_2 {

    public static final int a = 1;

    public static final ArrayList<e> k = new ArrayList<>();
}
