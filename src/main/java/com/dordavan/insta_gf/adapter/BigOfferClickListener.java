/*
 * Callback that receives the tapped big-offer view and its adapter position.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

public interface BigOfferClickListener {
    void onItemClick(View v, int position);
}
