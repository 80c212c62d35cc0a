/*
 * Builds user and media offer payloads from the profile in AppState.profileModule and sends them
 * with GxApiClient. The replies go to ProfileLoadCallback or MediaLoadCallback. It also animates a
 * numeric label. The static currentCount is the value shown last, and CounterAnimatorListener
 * updates it when an animation finishes.
 */
package com.dordavan.insta_gf.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.GxApiClient;
import com.tornedex.getxapi.models.BlockList;
import com.tornedex.getxapi.models.MediaRequest;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.PurchaseInfo;
import com.tornedex.getxapi.models.Reward;
import com.tornedex.instagramprofile.module.MediaNode;
import com.tornedex.instagramprofile.module.User;

public class ProfileUtils {
    /**
     * A single static value shared by every label passed to setCount.
     */
    static int currentCount = 0;

    public static void submitUserRequest(Context context, Offer request,
                                         ProfileListener callback) {
        // A null offer returns at once, and the listener is never called.
        if ( request == null ) {
            return;
        }

        BlockList blockList = new BlockList();

        User user = AppState.profileModule.getUser();
        blockList.userId = user.id;
        blockList.username = user.username;
        blockList.fullName = user.fullName;
        blockList.profilePicUrl = user.profilePicUrl;
        blockList.thumbnailUrl = user.profilePicUrl;
        blockList.lowResolutionUrl = user.profilePicUrl;
        blockList.standardResolutionUrl = user.profilePicUrl;
        blockList.followerCount = String.valueOf(user.followedBy.count);

        // The application context is passed to the client in place of the given context.
        GxApiClient.getInstance(context.getApplicationContext())
                .submitUserOffer(request, blockList, null,
                        new ProfileLoadCallback(callback, request, blockList) );
    }

    public static void submitMediaRequest(Context context, MediaNode mediaNode,
                                          Offer request, ProfileListener
                                                  callback) {
        // A null offer or media node returns at once, and the listener is never called.
        if ( request == null || mediaNode == null ) {
            return;
        }

        MediaRequest mediaRequest = new MediaRequest();

        User user = AppState.profileModule.getUser();
        mediaRequest.fullName = user.fullName;
        mediaRequest.username = user.username;
        mediaRequest.profilePicUrl = user.profilePicUrl;
        mediaRequest.userId = user.id;
        mediaRequest.thumbnailUrl = mediaNode.displaySrc;
        mediaRequest.lowResolutionUrl = mediaNode.displaySrc;
        mediaRequest.standardResolutionUrl = mediaNode.displaySrc;
        // The id joins the media id and its owner's id, so "123" and "45" give "123_45".
        mediaRequest.mediaId = mediaNode.id + "_" + mediaNode.owner.id;
        // Videos are sent as type 2 and other media as type 1.
        mediaRequest.mediaType = mediaNode.isVideo ? 2 : 1;
        mediaRequest.likeCount = String.valueOf( mediaNode.likes.count );

        GxApiClient.getInstance(context.getApplicationContext())
                .submitMediaOffer(request, mediaRequest, null,
                        new MediaLoadCallback(callback, request, mediaRequest)
                );
    }

    /**
     * Both load callbacks call this after errors with code 500 or more.
     */
    static void ignoreResponse(Offer request, Reward reward, PurchaseInfo
            purchaseInfo) {
    }

    public static void setCount(TextView label, int count) {
        // When the value is unchanged, the text is set without an animation.
        if (currentCount == count) {
            label.setText(String.valueOf(count));
        } else {
            // Animates from the last completed value, for example 0 to 50 and then currentCount
            // becomes 50. A second call before the first animation ends also starts from the old
            // value.
            animateCount(label, currentCount, count);
        }
    }
    public static void animateCount(TextView label, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(800); // here you set the duration of the anim
        valueAnimator.addUpdateListener(new CounterUpdateListener(label));
        // The end listener moves currentCount to the target, so a cancelled animation leaves it
        // unchanged.
        valueAnimator.addListener(new CounterAnimatorListener(to));
        valueAnimator.start();
    }
}
