/*
 * Opens BuyViewActivity for a tapped video. The position indexes videoNodes directly, and an item
 * that is not a video only shows a short not_video snackbar.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.dordavan.insta_gf.adapter.OnItemClickListener;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class SelectVideoItemClickListener implements OnItemClickListener {
    final SelectVideoActivity activity;

    SelectVideoItemClickListener(SelectVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onItemClick(View view, int position) {
        MediaNode media = activity.videoNodes.get(position);
        if (media.isVideo) {
            BuyViewActivity.start(activity.activity, media);
        } else {
            activity.showSnackbarRes(R.string.not_video, Snackbar.LENGTH_SHORT);
        }
    }


}
