/*
 * Holds language mode constants; DEFAULT (0) is the only one declared.
 */
package com.google.api.util;

/**
 * Which checked-language list the language dialog edits.
 */
public class LanguageMode {

    public static final int DEFAULT = 0;
}
