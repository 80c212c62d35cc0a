/*
 * Callback given the tapped view and its adapter position.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
