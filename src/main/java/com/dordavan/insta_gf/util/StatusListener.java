/*
 * Reports a plain success, or a failure with its message.
 */
package com.dordavan.insta_gf.util;

public interface StatusListener {
    void onSuccess();
    void onFailure(String msg);
}
