// Ad SDK stand-in: plain replacement for the Audience Network ad error (minified c_2); the stand-in never fails a load.
package com.facebook.ads;

public class c_2 {
    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
