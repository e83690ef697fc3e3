/*
 * Holds one server language: the code that selections store and a display name.
 */
package com.google.api.model;

/**
 * A language the server offers. Selections hold its code.
 */
public class Language {

    String code;
    String name;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
