package com.google.api.model;

import java.util.ArrayList;

/**
 * The language lists loaded from the server and the codes the user has checked, one pair per
 * mode: b() with d normally, c() with c in primary mode (AppConfig.primaryMode).
 */
public class c_2 {

    private static c_2 instance;

    ArrayList<d_2> languages = new ArrayList<>();
    ArrayList<d_2> primaryLanguages = new ArrayList<>();
    // checked language codes in primary mode
    public ArrayList<String> c = new ArrayList<>();
    // checked language codes otherwise
    public ArrayList<String> d = new ArrayList<>();

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public void a(ArrayList<d_2> languages) {
        this.languages = languages;
    }

    public void b(ArrayList<d_2> languages) {
        this.primaryLanguages = languages;
    }

    public ArrayList<d_2> b() {
        return languages;
    }

    public ArrayList<d_2> c() {
        return primaryLanguages;
    }
}
