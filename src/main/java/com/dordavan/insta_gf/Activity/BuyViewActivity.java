/*
 * Shows the view purchase screen for a media item that start() passes under the intent key MEDIA.
 * The item's image goes in a zoomable header, and the header flag shows a view icon. Below them is
 * a list of view offers from OfferRepository followed by the first available task. Unlike the
 * likes screen, it checks for a missing media item: the image load is skipped, and OfferAdapter2
 * then receives a null node. The toolbar and status bar are both green.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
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

public class BuyViewActivity extends BaseCoinActivity {


    private PullToZoomRecyclerViewEx recyclerView;
    private MediaNode mediaNode;
    private ImageView zoomImage;
    private View zoomView;
    private View headerView;
    private TextView likeCount;
    private ImageView mediaFlag;
    private ArrayList<Item> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_view);
        initViews();

        setTitle(getString(R.string.title_select_views));
        setToolbarColor(R.color.green);

        mediaNode = getIntent().getParcelableExtra("MEDIA");
        // Only the image load depends on this check; the rest of onCreate still runs when
        // mediaNode is null.
        if(mediaNode!=null) {
            Glide.with(this).load(mediaNode.displaySrc).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.media_place_holder).crossFade().into(zoomImage);
        }
        likeCount = headerView.findViewById(R.id.tv_like_count);

        mediaFlag = headerView.findViewById(R.id.iv_media_flag);
        // Replaces the header flag icon with the view icon; the likes screen uses the same profile
        // header layout.
        mediaFlag.setImageResource(R.mipmap.image_view);

        recyclerView.setZoomView(zoomView);
        recyclerView.setHeaderView(headerView);

        items = OfferRepository.getInstance(this).getViewOffers();

        // A task, when present, is added after every view offer, so it is the last row.
        final TaskInfo task = AccountLauncher.getFirstTask(this);
        if (task != null) {
            items.add(task);
        }



        // mediaNode may be null here, since it was checked only for the image load.
        OfferAdapter2 adapter = new OfferAdapter2(this, items, mediaNode);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapterAndLayoutManager(adapter, manager);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;

        // header keeps a 16:6 aspect ratio of the screen width
        AbsListView.LayoutParams params =
                new AbsListView.LayoutParams(width, (int)((width / 16f) * 6));
        // For a 720 px wide screen the header gets 720 / 16 = 45, times 6 = 270 px of height.
        recyclerView.setHeaderLayoutParams(params);

    }

    @Override
    protected int getStatusBarColor() {
        // Green, to match the toolbar colour set in onCreate.
        return getResources().getColor(R.color.green);
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recycler_buy_view);
        // Both headers are inflated without a parent and are attached by the recycler view in
        // onCreate.
        zoomView = getLayoutInflater().inflate(R.layout.list_head_zoom_view, null);
        headerView = getLayoutInflater().inflate(R.layout.profile_head_view, null);
        zoomImage = zoomView.findViewById(R.id.zoom_imageView);
    }


    /**
     * Uses the same MEDIA key that onCreate reads.
     */
    public static void start(Context context, MediaNode mediaNode) {
        Intent intent = new Intent(context, BuyViewActivity.class);
        intent.putExtra("MEDIA", mediaNode);
        context.startActivity(intent);
    }
}
