/*
 * Handles a full reload of the video list on SelectVideoActivity. onStart turns on the swipe
 * spinner and sets isLoadingMore, and onSuccess and onError both clear them. A successful response
 * with media replaces videoNodes, stores the profile in AppState.profileModule, and keeps
 * endCursor and hasMore for the next page.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.dordavan.insta_gf.AppState;
import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.module.Media;
import com.tornedex.instagramprofile.module.ProfileModule;

class SelectVideoLoadListener implements ProfileCallback {
    final SelectVideoActivity activity;

    SelectVideoLoadListener(SelectVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onStart() {
        activity.refreshLayout.setRefreshing(true);
        activity.isLoadingMore = true;
    }

    @Override
    final public void onSuccess(ProfileModule profileModule) {
        activity.isLoadingMore = false;
        activity.refreshLayout.setRefreshing(false);
        Media media = profileModule.getMedia();
        // A response without media stops the spinner but leaves the old list, cursor and stored
        // profile in place.
        if (media != null) {
            AppState.profileModule = profileModule;
            if (activity.videoNodes != null)
                activity.videoNodes.clear();
            activity.videoAdapter.setHasMore(AppState.profileModule.getMedia().hasNextPage());
            activity.endCursor = media.getEndCursor();
            activity.videoNodes.addAll(media.nodes);
            activity.videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    final public void onError(String errorMessage) {
        activity.isLoadingMore = false;
        activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG);
        activity.refreshLayout.setRefreshing(false);
    }
}
