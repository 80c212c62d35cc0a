/*
 * Lists ways to earn coins in a two-column grid and sends each tap to an offer wall, the big-offer
 * screen or a store rating prompt. The offers come from ConfigManager's config. Rating offers are
 * either dropped or repriced with the rate task's points, depending on that task and on whether
 * the user is blocked. Big offers are dropped on each resume while AppState.offerList is null or
 * empty. Rewards are claimed through processOffer, which runs when the user rates (onRate) or when
 * user info loaded in onResume arrives (onLoaded). The Tapjoy listener callbacks close the loading
 * dialog that a Tapjoy tap opens.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dordavan.insta_gf.adapter.GetCoinAdapter;
import com.dordavan.insta_gf.adapter.OnItemClickListener;
import com.dordavan.insta_gf.helper.CoinManager;
import com.dordavan.insta_gf.helper.SessionTimer;
import com.dordavan.insta_gf.util.AccountManager;
import com.dordavan.insta_gf.util.LoadListener;
import com.dordavan.insta_gf.util.RatingListener;
import com.dordavan.insta_gf.util.RatingPrompter;
import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.ConfigManager;
import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.User;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import java.util.ArrayList;

public class GetCoinActivity extends BaseCoinActivity implements LoadListener, RatingListener, OnItemClickListener, TJPlacementListener {

    private RecyclerView offerList;
    /**
     * This is the config's own offers list, not a copy, so the removals below also shrink the list
     * that the config object holds.
     */
    ArrayList<Offer> coinOffers;
    private TaskInfo rateTask;
    private RatingPrompter ratingPrompter;
    private SessionTimer sessionTimer;
    int pendingIndex;
    GetCoinAdapter offerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin);
        // The user's id is used without a null check at the blocked test below, so profileModule
        // and its user must both be set before this screen opens.
        User user = AppState.profileModule.getUser();
        ratingPrompter = RatingPrompter.create(activity, this);
        sessionTimer = SessionTimer.getInstance(this);
        IdGenerator config = ConfigManager.getInstance(this).getConfig();
        // With no config, coinOffers stays null; the prune and mark helpers skip a null list, and
        // the adapter receives null.
        if (config != null) {
            coinOffers = config.offers;
        }
        // Called directly so that offerList is bound before the adapter is attached further down.
        onContentViewSet();
        setTitle(R.string.get_coin);
        rateTask = ConfigManager.getInstance(this).getTaskInfo();

        // Rating offers are removed when there is no rate task, when its code is empty, or when
        // this user's id is blocked. Otherwise they stay and take the task's points.
        if (rateTask == null || TextUtils.isEmpty(rateTask.code) || ConfigManager.getInstance(this).isBlocked(user.id)) {
            removeRatedOffers();
        } else {
            markRatedOffers();
        }

        offerAdapter = new GetCoinAdapter(this, coinOffers);
        offerAdapter.setOnItemClickListener(this);
        offerList.setAdapter(offerAdapter);
        offerList.setLayoutManager(new GridLayoutManager(this, 2));

        AccountManager.loadTasksIfMissing(this, null);
    }

    /**
     * Runs from onResume and always notifies the adapter, even when nothing was removed or the
     * list is null.
     */
    private void refreshOffers() {
        if (coinOffers != null && !coinOffers.isEmpty()) {
            // Backwards, so a removal does not skip the offer after it.
            for (int i = coinOffers.size() - 1; i >= 0; i--) {
                Offer off = coinOffers.get(i);
                if (off.isBigOffer()) {
                    // True when AppState.offerList is null or empty; a list with one entry keeps
                    // every big offer.
                    if (AppState.offerList == null || (AppState.offerList != null && AppState.offerList.isEmpty())) {
                        coinOffers.remove(off);
                    }
                }
            }
        }
        offerAdapter.notifyDataSetChanged();
    }

    private void removeRatedOffers() {
        if (coinOffers != null && !coinOffers.isEmpty()) {
            // Backwards, so a removal does not skip the offer after it.
            for (int i = coinOffers.size() - 1; i >= 0; i--) {
                Offer off = coinOffers.get(i);
                if (off.needsRating()) {
                    // remove(Object) drops the first element equal to off; iterating from the end
                    // keeps the indices still to visit valid.
                    coinOffers.remove(off);
                }
            }
        }
    }

    /**
     * No element is removed here, so a forward loop is fine. With a rate task worth 50 points,
     * every rating offer shows 50 whatever it held before.
     */
    private void markRatedOffers() {
        if (coinOffers != null && !coinOffers.isEmpty()) {
            for (int i = 0; i < coinOffers.size(); i++) {
                Offer off = coinOffers.get(i);
                if (off.needsRating()) {
                    off.points = rateTask.points;
                }
            }
        }
    }

    /**
     * The first matching type wins. The five offer-wall branches set CoinManager's click flag; big
     * offers and rating offers do not. The Fyber result is not checked, so no "no offer" message
     * can appear for it.
     */
    @Override
    public void onItemClick(View view, int position) {
        Offer offer = coinOffers.get(position);
        boolean result;

        if (offer.isSupersonic()) {
            result = offerWallHandler.callSupersonic();
            if (!result) {
                showNoOfferMessage();
            }

            CoinManager.getInstance(this).setClick(true);

        } else if (offer.isFyber()) {
            offerWallHandler.callFyberOffer();
            CoinManager.getInstance(this).setClick(true);
        } else if (offer.isTapjoy()) {
            // The dialog is closed here when the call returns false; otherwise onRequestSuccess,
            // onRequestFailure or onContentReady closes it.
            showLoadingDialog("");
            result = offerWallHandler.callTapjoyShowOffers(this);
            if (!result) {
                hideLoadingDialog();
                showNoOfferMessage();
            }
            CoinManager.getInstance(this).setClick(true);
        } else if (offer.isNativeX()) {
            result = offerWallHandler.callNativeXOffer();
            if (!result) {
                showNoOfferMessage();
            }
            CoinManager.getInstance(this).setClick(true);
        } else if (offer.isAdColony()) {
            result = offerWallHandler.callAdColonyVideo();
            if (!result) {
                showNoOfferMessage();
            }
            CoinManager.getInstance(this).setClick(true);
        } else if (offer.isBigOffer()) {
            BigOfferActivity.start(this);
        } else if (offer.needsRating()) {
            // The tapped position is kept, but the reward is later claimed through onRate with
            // rateTask.
            pendingIndex = position;
            promptRateUs();
        }
    }

    @Override
    protected void setupCoinImageClick() {
        // A tap on the toolbar coin image is handled by SupersonicClickListener.
        coinImage.setOnClickListener(new SupersonicClickListener(this));
    }

    private void promptRateUs() {
        ratingPrompter.openStore();
        // The rate task's points fill the message's placeholder, so a 50-point task gives a
        // message that mentions 50.
        showSnackbar(String.format(getString(R.string.msg_rate_us), rateTask.points), Snackbar.LENGTH_LONG);
    }

    public void showNoOfferMessage() {
        showSnackbar(getString(R.string.msg_no_offer_available), Snackbar.LENGTH_LONG);
    }

    @Override
    public void onContentViewSet() {
        super.onContentViewSet();
        offerList = findViewById(R.id.recycler_get_coin);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GetCoinActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Pruning comes before super.onResume, so big offers drop out on any resume where
        // AppState.offerList is null or empty at that moment.
        refreshOffers();
        super.onResume();
        offerWallHandler.onResume();
        ratingPrompter.onResume();
        // This activity is the LoadListener, so a successful load reaches onLoaded and tries to
        // claim AppState.user.taskInfo.
        AccountManager.loadUserInfo(this, this);
        sessionTimer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        offerWallHandler.onPause();
        ratingPrompter.onPause();
        sessionTimer.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        offerWallHandler.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        offerWallHandler.onStart();
    }

    @Override
    public void onRequestSuccess(TJPlacement p) {
        // A successful request with no content leaves nothing to show, so the dialog closes with
        // the message. With content, onContentReady closes the dialog and shows it.
        if (!p.isContentAvailable()) {
            hideLoadingDialog();
            showNoOfferMessage();
        }
    }

    @Override
    public void onRequestFailure(TJPlacement p, TJError e) {
        hideLoadingDialog();
        showNoOfferMessage();
    }

    @Override
    public void onContentReady(TJPlacement p) {
        hideLoadingDialog();
        p.showContent();
    }

    @Override
    public void onContentShow(TJPlacement p) {
    }

    @Override
    public void onContentDismiss(TJPlacement p) {
    }

    @Override
    public void onPurchaseRequest(TJPlacement p, TJActionRequest r, String s) {
    }

    @Override
    public void onRewardRequest(TJPlacement p, TJActionRequest r, String s, int rw) {
    }

    @Override
    public void onRate() {
        // The reward claimed is always rateTask's, whichever rating offer was tapped.
        processOffer(rateTask);
    }

    @Override
    public void onLater() {
        showSnackbar(String.format(getString(R.string.rate_undone), rateTask.points), Snackbar.LENGTH_LONG);
    }

    /**
     * A null task is ignored without any message. Otherwise the loading dialog stays up while
     * AccountManager completes the task and reports to GetCoinPurchaseCallback.
     */
    private void processOffer(TaskInfo task) {
        Log.d("aaa", "" + task);

        if (task != null) {
            showLoadingDialog(getResources().getString(R.string.msg_process_offer));
            AccountManager.completeTask(this, task, new GetCoinPurchaseCallback(this, task));
        }
    }

    @Override
    public void onLoaded() {
        // Runs after every user-info load started in onResume; a null taskInfo is simply skipped
        // by processOffer.
        processOffer(AppState.user.taskInfo);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    protected void onDestroy() {
        // The prompter and timer references are released before the base class tears down.
        ratingPrompter = null;
        sessionTimer = null;
        super.onDestroy();
    }
}
