/*
 * Shows the like purchase screen for one media item that start() passes under the intent key
 * MEDIA. The item's image goes into a zoomable header, and its like count goes into a profile
 * header. Below them is a list of like offers from OfferRepository followed by the first available
 * task. PullToZoomRecyclerViewEx receives the zoom view, the header view, the adapter and the
 * layout manager, and the header height is derived from the screen width.
 */
package com.dordavan.insta_gf.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordavan.insta_gf.adapter.OfferAdapter2;
import com.dordavan.insta_gf.adapter.PullToZoomRecyclerViewEx;
import com.dordavan.insta_gf.util.AccountLauncher;
import com.tornedex.getxapi.OfferRepository;
import com.tornedex.getxapi.models.Item;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class BuyLikesActivity extends BaseCoinActivity {


    private PullToZoomRecyclerViewEx recyclerView;
    private MediaNode mediaNode;
    private ImageView zoomImage;
    private View zoomView;
    private View headerView;
    private TextView likeCount;
    private ArrayList<Item> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_like);
        initViews();

        // Requires the MediaNode that start() puts under MEDIA; the next lines read its fields
        // right away.
        mediaNode = getIntent().getParcelableExtra("MEDIA");
        Glide.with(this).load(mediaNode.displaySrc).centerCrop().placeholder(R.drawable.media_place_holder).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(zoomImage);
        // headerView was inflated on its own in initViews, so its children are looked up on it
        // rather than on the activity layout.
        likeCount = headerView.findViewById(R.id.tv_like_count);
        likeCount.setText(String.valueOf(mediaNode.likes.count));

        recyclerView.setZoomView(zoomView);
        recyclerView.setHeaderView(headerView);

        setTitle(R.string.title_get_likes);

        setToolbarColor(R.color.title_red);

        items = OfferRepository.getInstance(this).getLikeOffers();

        final TaskInfo task = AccountLauncher.getFirstTask(this);
        if (task != null) {
            items.add(task);
        }



        // OfferAdapter2 also receives the media node, unlike the PurchaseAdapter used on the
        // follower screens.
        OfferAdapter2 adapter = new OfferAdapter2(this, items, mediaNode);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapterAndLayoutManager(adapter, manager);

        DisplayMetrics metric = new DisplayMetrics();
        // Fills metric from the default display, so the width is the current screen width in
        // pixels.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;

        // header keeps a 16:6 aspect ratio of the screen width
        android.widget.AbsListView.LayoutParams params =
                new android.widget.AbsListView.LayoutParams(width, (int)((width / 16f) * 6));
        // For a 1080 px wide screen the header gets 1080 / 16 = 67.5, times 6 = 405 px of height.
        recyclerView.setHeaderLayoutParams(params);

    }

    /**
     * Red, to match the toolbar colour set in onCreate.
     */
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.title_red);
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recycler_buy_like);
        // Inflated with no parent, so these views are attached only when onCreate hands them to
        // the recycler view.
        zoomView = getLayoutInflater().inflate(R.layout.list_head_zoom_view, null);
        headerView = getLayoutInflater().inflate(R.layout.profile_head_view, null);
        zoomImage = zoomView.findViewById(R.id.zoom_imageView);
    }

    /**
     * Toolbar back goes through onBackPressed, the same path as the system back key.
     */
    @Override
    protected void goBack() {
        onBackPressed();
    }

    /**
     * Writes the MediaNode as a Parcelable extra under MEDIA, the key that onCreate reads back.
     */
    public static void start(Activity activity, MediaNode mediaNode) {
        Intent intent = new Intent(activity, BuyLikesActivity.class);
        intent.putExtra("MEDIA", mediaNode);
        activity.startActivity(intent);
    }
}
