/*
 * Reports whether a load worked, with a message on failure.
 */
package com.dordavan.insta_gf.util;

public interface LoadListener {
    void onLoaded();
    void onError(String msg);
}
