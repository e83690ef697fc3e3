/*
 * Single constant, equal to AppData.VIDEO_TYPE and inlined into callers at compile time.
 */
package com.google.api.util;

public class Constants {

    // The category search from the home feed asks for the same video type as every other screen.
    public static final int WITHOUT_CATE_MODEL = AppData.VIDEO_TYPE;
}
