/*
 * Opens the like-purchase screen for a tapped media item, looking it up by adapter position in the
 * selecting activity's list.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

import com.dordavan.insta_gf.adapter.OnItemClickListener;
import com.tornedex.instagramprofile.module.MediaNode;

class MediaItemClickListener implements OnItemClickListener {

    final SelectMediaActivity activity;

    MediaItemClickListener (SelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes straight into mediaNodes, so the list must still line up with what
        // the adapter shows when a tap arrives.
        MediaNode mediaNode = activity.mediaNodes.get(position);
        BuyLikesActivity.start(activity.activity, mediaNode);
    }
}
