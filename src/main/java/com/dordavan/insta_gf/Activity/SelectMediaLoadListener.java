/*
 * Handles a full reload of the media grid on SelectMediaActivity. onStart turns on the swipe
 * spinner and sets isLoadingMore, and onSuccess and onError both clear them. A successful response
 * with media replaces the list, stores the profile in AppState.profileModule, and keeps endCursor
 * and hasMore for the next-page load.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.module.Media;
import com.tornedex.instagramprofile.module.ProfileModule;
import com.dordavan.insta_gf.AppState;

class SelectMediaLoadListener implements ProfileCallback {
    final SelectMediaActivity activity;

    SelectMediaLoadListener(SelectMediaActivity activity) {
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
        // A response without media stops the spinner but keeps the old list, cursor and stored
        // profile.
        if (media != null) {
            AppState.profileModule = profileModule;
            if (activity.mediaNodes != null)
                activity.mediaNodes.clear();
            activity.mediaAdapter.setHasMore(AppState.profileModule.getMedia().hasNextPage());
            activity.endCursor = media.getEndCursor();
            activity.mediaNodes.addAll(media.nodes);
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    final public void onError(String errorMessage) {
        activity.isLoadingMore = false;
        activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG);
        activity.refreshLayout.setRefreshing(false);
    }
}
