/*
 * Process-wide singleton holding the server's language lists and the user's checked codes for both
 * modes.
 */
package com.google.api.model;

import java.util.ArrayList;

/**
 * The language lists loaded from the server and the codes the user has checked, one pair per
 * mode: getLanguages() with selectedCodes normally, getPrimaryLanguages() with
 * primarySelectedCodes in primary mode (AppConfig.primaryMode).
 */
public class LanguageSettings {

    private static LanguageSettings instance;

    /**
     * Both lists start empty, so readers get an empty list rather than null until a setter runs.
     */
    ArrayList<Language> languages = new ArrayList<>();
    ArrayList<Language> primaryLanguages = new ArrayList<>();
    // checked language codes in primary mode
    public ArrayList<String> primarySelectedCodes = new ArrayList<>();
    // checked language codes otherwise
    public ArrayList<String> selectedCodes = new ArrayList<>();

    /**
     * Created lazily on first call; synchronized so two threads cannot each create an instance.
     */
    public static synchronized LanguageSettings getInstance() {
        if (instance == null) {
            instance = new LanguageSettings();
        }
        return instance;
    }

    /**
     * Replaces the list reference, so a list obtained earlier from getLanguages keeps its old
     * contents.
     */
    public void setLanguages(ArrayList<Language> languages) {
        this.languages = languages;
    }

    public void setPrimaryLanguages(ArrayList<Language> languages) {
        this.primaryLanguages = languages;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public ArrayList<Language> getPrimaryLanguages() {
        return primaryLanguages;
    }
}
