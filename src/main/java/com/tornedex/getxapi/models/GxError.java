package com.tornedex.getxapi.models;

/**
 * A refusal (the reply's meta) or a network failure (code -1).
 */
public class GxError {
    public int code;
    public String message;

    public GxError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
