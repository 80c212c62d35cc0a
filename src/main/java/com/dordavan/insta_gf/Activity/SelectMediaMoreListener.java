/*
 * Appends the next page to SelectMediaActivity's grid. onStart sets isLoadingMore and shows the
 * adapter's loading row. Success adds the nodes and moves endCursor and hasMore forward; error
 * shows a snackbar. Both hide the loading row again.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.module.Media;
import com.tornedex.instagramprofile.module.ProfileModule;

class SelectMediaMoreListener implements ProfileCallback {
    final SelectMediaActivity activity;

    SelectMediaMoreListener(SelectMediaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onStart() {
        activity.isLoadingMore = true;
        activity.mediaAdapter.setLoadingMore(true);
        activity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    final public void onSuccess(ProfileModule profileModule) {
        activity.isLoadingMore = false;
        activity.mediaAdapter.setLoadingMore(false);
        Media media = profileModule.getMedia();
        // Unlike the full reload, AppState.profileModule is not replaced here, and nothing is
        // appended when media or mediaNodes is null.
        if(media != null && activity.mediaNodes != null) {
             activity.mediaAdapter.setHasMore(media.hasNextPage());
             activity.endCursor = media.getEndCursor();
             activity.mediaNodes.addAll(media.nodes);
        }
        // Told either way, so the loading row goes.
        activity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    final public void onError(String errorMessage) {
        activity.isLoadingMore = false;
        activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG);
        activity.mediaAdapter.setLoadingMore(false);
        activity.mediaAdapter.notifyDataSetChanged();
    }
}
