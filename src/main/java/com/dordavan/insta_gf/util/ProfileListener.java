/*
 * Reports an offer submission's outcome with the server's message or an error message.
 */
package com.dordavan.insta_gf.util;

public interface ProfileListener {
    void onSuccess(String msg);
    void onError(String msg);
}
