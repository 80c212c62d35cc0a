/*
 * Shows the golden follower purchase screen in the same layout as BuyFollowActivity, with a yellow
 * toolbar and status bar. Unlike that screen, the golden hint stays visible and clickable. Profile
 * data comes from AppState.profileModule when a user is loaded, and the list holds the golden
 * follow offers from OfferRepository followed by the first available task. Clicks on the hint and
 * on the get-coin area go to listeners that receive this activity.
 */
package com.dordavan.insta_gf.Activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class BuyGoldenFollowActivity extends BaseCoinActivity {

    private CircleImageView profileImage;
    private TextView profileName;
    private ImageView goldenHint;
    private TextView followers;
    private LinearLayout getCoinLayout;
    private ShimmerFrameLayout shimmer;
    private RecyclerView recyclerView;
    private PurchaseAdapter adapter;
    private ArrayList<Item> follows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_follow);
        initViews();
        // Unlike the other purchase screens, the title is passed as a literal string rather than a
        // resource id.
        setTitle("Golden Followers");
        // Takes a colour resource id; getStatusBarColor below returns the same yellow, so the
        // toolbar and status bar match.
        setToolbarColor(R.color.yellow);

        if(AppState.profileModule!=null) {
            User user = AppState.profileModule.getUser();
            if (user != null) {
                Glide.with(this).load(user.profilePicUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profileImage);
                profileName.setText(user.username);
                // String.valueOf avoids setText treating the int count as a resource id.
                followers.setText(String.valueOf(user.followedBy.count));
            }
        }


        // Only this screen gives the hint a click action; BuyFollowActivity hides it instead.
        goldenHint.setOnClickListener(new GoldenExplainClickListener(this));

        getCoinLayout.setOnClickListener(new GoldenCoinClickListener(this));

        follows = OfferRepository.getInstance(this).getGoldenFollowOffers();

        // When a task exists it is added after all the golden offers, as the last row.
        final TaskInfo task = AccountLauncher.getFirstTask(this);
        if(task!=null) {
            follows.add(task);
        }

        adapter = new PurchaseAdapter(this, follows);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Returns the resolved colour value, not the resource id that setToolbarColor takes.
     */
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.yellow);
    }

    @Override
    public void initViews() {
        super.initViews();

        recyclerView = findViewById(R.id.recycler_buy_follow);
        profileImage = findViewById(R.id.iv_profile_image);
        profileName = findViewById(R.id.TV_profile_name);
        followers = findViewById(R.id.TV_followers);
        // Looked up but left visible, unlike on the plain follower screen.
        goldenHint = findViewById(R.id.iv_golden_hint);
        getCoinLayout = findViewById(R.id.layout_get_coin);
        shimmer = findViewById(R.id.shimmer_view_container);
        // The shimmer starts during view setup with a 1500 ms cycle.
        shimmer.setDuration(1500);
        shimmer.startShimmerAnimation();
    }
}
