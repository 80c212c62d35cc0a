/*
 * Shows the follower purchase screen. When AppState.profileModule has a user loaded, the header
 * shows that user's picture, name and follower count. Below it is a list of follow offers from
 * OfferRepository followed by the first available task. initViews runs right after setContentView
 * because the rest of onCreate uses the views it looks up. The layout is the one
 * BuyGoldenFollowActivity also uses, and its golden hint is hidden here.
 */
package com.dordavan.insta_gf.Activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.adapter.PurchaseAdapter;
import com.dordavan.insta_gf.helper.DividerItemDecoration;
import com.dordavan.insta_gf.util.AccountLauncher;
import com.tornedex.getxapi.OfferRepository;
import com.tornedex.getxapi.models.Item;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.User;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BuyFollowActivity extends BaseCoinActivity {


    private CircleImageView profileImage;
    private TextView profileName;
    private TextView followers;
    private LinearLayout getCoinLayout;
    private ImageView goldenHint;
    private ShimmerFrameLayout shimmer;
    private RecyclerView recyclerView;
    private PurchaseAdapter adapter;
    private ArrayList<Item> follows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_follow);
        initViews();

        setTitle(R.string.title_get_follows);

        follows = OfferRepository.getInstance(this).getFollowOffers();

        // A task, when present, is added after every follow offer, so it is the last row.
        final TaskInfo task = AccountLauncher.getFirstTask(this);
        if (task != null) {
            follows.add(task);
        }

        // user is null when either the module or its user is missing; in that case the header
        // views keep their layout defaults.
        User user = AppState.profileModule != null ? AppState.profileModule.getUser() : null;

        if(AppState.profileModule!=null) {
            if (user != null) {
                // SOURCE makes Glide keep the original downloaded image in its disk cache rather
                // than resized copies.
                Glide.with(this).load(user.profilePicUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profileImage);
                profileName.setText(user.username);
                // Converted to a String because setText with an int would be read as a string
                // resource id.
                followers.setText(String.valueOf(user.followedBy.count));
            }
        }



        adapter = new PurchaseAdapter(this, follows);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The get-coin area's listener receives this activity.
        getCoinLayout.setOnClickListener(new BuyFollowCoinClickListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();

        recyclerView = findViewById(R.id.recycler_buy_follow);


        profileImage = findViewById(R.id.iv_profile_image);
        profileName = findViewById(R.id.TV_profile_name);
        followers = findViewById(R.id.TV_followers);
        goldenHint = findViewById(R.id.iv_golden_hint);
        // Hidden before any data loads, since the hint only applies to the golden screen that
        // shares this layout.
        goldenHint.setVisibility(View.GONE);
        getCoinLayout = findViewById(R.id.layout_get_coin);
        shimmer = findViewById(R.id.shimmer_view_container);
        // The shimmer starts as soon as the views are found and runs with a 1500 ms cycle.
        shimmer.setDuration(1500);
        shimmer.startShimmerAnimation();
    }

    /**
     * Only calls the base implementation, as onPause below does too.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }




    @Override
    protected void onPause() {
        super.onPause();
    }
}
