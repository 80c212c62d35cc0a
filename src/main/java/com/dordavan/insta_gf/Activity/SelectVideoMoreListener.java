/*
 * Appends the next page to SelectVideoActivity's list. onStart sets isLoadingMore and shows the
 * adapter's loading row. Success adds the nodes and moves endCursor and hasMore forward; error
 * shows a snackbar. Both hide the loading row.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.module.Media;
import com.tornedex.instagramprofile.module.ProfileModule;

class SelectVideoMoreListener implements ProfileCallback {
    final SelectVideoActivity activity;

    SelectVideoMoreListener(SelectVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onStart() {
        activity.isLoadingMore = true;
        activity.videoAdapter.setLoadingMore(true);
        activity.videoAdapter.notifyDataSetChanged();
    }

    @Override
    final public void onSuccess(ProfileModule profileModule) {
        activity.isLoadingMore = false;
        activity.videoAdapter.setLoadingMore(false);
        Media media = profileModule.getMedia();
        // Nothing is appended when the response has no media, and AppState.profileModule is left
        // as the full reload stored it.
        if(media != null) {
            activity.videoAdapter.setHasMore(media.hasNextPage());
            activity.endCursor = media.getEndCursor();
            activity.videoNodes.addAll(media.nodes);
        }
        // Told either way, so the loading row goes.
        activity.videoAdapter.notifyDataSetChanged();
    }

    @Override
    final public void onError(String errorMessage) {
        activity.isLoadingMore = false;
        activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG);
        activity.videoAdapter.setLoadingMore(false);
        activity.videoAdapter.notifyDataSetChanged();
    }
}
