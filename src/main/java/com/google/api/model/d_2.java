package com.google.api.model;

/**
 * A language the server offers. Selections hold its code.
 */
public class d_2 {

    String code;
    String name;

    public void a(String code) {
        this.code = code;
    }

    public void b(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
