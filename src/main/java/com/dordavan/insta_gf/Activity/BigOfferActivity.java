/*
 * Shows the offers in AppState.offerList in a RecyclerView and asks AccountManager to load tasks
 * first when that list is null. A tapped offer is handed to an OfferLauncher. The offer and its
 * index are kept in fields so that, when the screen resumes and the launcher reports completion,
 * AccountManager.completeTask gets that same offer. offerLauncher is created at the end of
 * onCreate, and onItemClick and onResume both use it.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.adapter.BigOfferClickListener;
import com.dordavan.insta_gf.adapter.OfferAdapter;
import com.dordavan.insta_gf.util.AccountManager;
import com.tornedex.getxapi.OfferLauncher;
import com.tornedex.getxapi.models.TaskInfo;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class BigOfferActivity extends BaseCoinActivity
        implements BigOfferClickListener {

    private RecyclerView recyclerView;
    ArrayList<TaskInfo> offers;
    OfferAdapter adapter;
    int selectedPosition;
    TaskInfo selectedOffer;
    private OfferLauncher offerLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_offer);

        // Reads the shared static field once; if AppState.offerList is later reassigned, this
        // field still points to the earlier list.
        offers = AppState.offerList;
        initViews();

        setTitle(R.string.offer_coin);

        // Runs before the adapter is built. The loading dialog is shown only when
        // loadTasksIfMissing returns true.
        loadOffers();
        adapter = new OfferAdapter(this, offers);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        offerLauncher = OfferLauncher.create(activity);
    }


    private void loadOffers() {
        // Nothing is requested when a list is already present, so a list loaded earlier is reused
        // as is.
        if (offers == null) {

            if (AccountManager.loadTasksIfMissing(this, new BigOfferCallback(this))) {
                showLoadingDialog(null);
            }
        }
    }


    @Override
    protected void setupCoinImageClick() {
        coinImage.setOnClickListener(new BigOfferCoinClickListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recycler_big_offer);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, BigOfferActivity.class));
    }


    @Override
    public void onItemClick(View view, int position) {
        // Ignores out-of-range positions: with 3 offers, positions 0 to 2 launch and -1 or 3 do
        // nothing.
        if (position < offers.size() && position >= 0) {
            // Stored so that onResume can report this offer once the launched task finishes.
            selectedOffer = offers.get(position);
            selectedPosition = position;
            offerLauncher.launch(activity, selectedOffer.link, selectedOffer.packageName);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the first one right after onCreate; completeTask runs
        // only when the launcher reports a finished launch.
        if (offerLauncher.isCompleted()) {
            AccountManager.completeTask(this, selectedOffer, new BigOfferPurchaseCallback(this));
        }
    }
}
