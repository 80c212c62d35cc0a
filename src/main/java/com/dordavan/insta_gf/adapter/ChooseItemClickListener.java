/*
 * Callback that receives the tapped choice button and its adapter position.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

public interface ChooseItemClickListener {
    void onItemClick(View v, int position);
}
