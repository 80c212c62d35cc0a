/*
 * Reports the user's choice in the rating flow: rated, or later.
 */
package com.dordavan.insta_gf.util;

public interface RatingListener {
    void onRate();
    void onLater();
}
