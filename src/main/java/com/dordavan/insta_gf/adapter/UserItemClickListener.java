/*
 * Callback that receives the tapped user-row view and its adapter position.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

public interface UserItemClickListener {
    void onItemClick(View v, int position);
}
