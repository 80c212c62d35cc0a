/*
 * Shows the current profile's media in a three-column grid so the user can pick a video for views,
 * reusing the media selection layout with a green toolbar and a hint line. Unlike the likes
 * screen, it tolerates a missing profile or media, leaving the list null and reporting no further
 * pages. Taps, scrolling, refresh and fetch results are handled by listener classes, which are
 * expected to call fetchVideos or fetchMoreVideos. endCursor keeps the paging position between
 * page requests.
 */
package com.dordavan.insta_gf.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.adapter.MediaAdapter;
import com.tornedex.instagramprofile.fetch.ProfileFetcher;
import com.tornedex.instagramprofile.module.Media;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class SelectVideoActivity extends BaseCoinActivity {

    private RecyclerView videoList;
    ArrayList<MediaNode> videoNodes;
    MediaAdapter videoAdapter;
    GridLayoutManager layoutManager;
    String endCursor;
    int currentPage;
    boolean isLoadingMore = false;
    SwipeRefreshLayout refreshLayout;
    private TextView hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_media);
        // Binds the list, the refresh layout and the hint before they are used below.
        onContentViewSet();
        setTitle(getString(R.string.title_select_views));
        setToolbarColor(R.color.green);

        // Either level may be missing; videoNodes then stays null.
        if (AppState.profileModule != null) {
            Media media = AppState.profileModule.getMedia();
            if (media != null) {
                videoNodes = media.nodes;
            }
        }
        // Repeats the color already set above, with no further effect.
        setToolbarColor(R.color.green);

        // The adapter can receive a null list here when the profile has no media.
        videoAdapter = new MediaAdapter(this, videoNodes);
        videoList.setAdapter(videoAdapter);
        layoutManager = new GridLayoutManager(this, 3);
        videoList.setLayoutManager(layoutManager);
        videoAdapter.setOnItemClickListener(new SelectVideoItemClickListener(this));

        // Tells the adapter whether the profile has more pages to fetch on scroll; without media
        // (videoNodes null) there are none.
        videoAdapter.setHasMore(videoNodes != null && AppState.profileModule.getMedia().hasNextPage());
        videoList.setOnScrollListener(new SelectVideoScrollListener(this));

        refreshLayout.setProgressBackgroundColor(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 24dp is converted to pixels and cut to an int, so at density 1.5 the spinner rests 36
        // pixels from the top.
        refreshLayout.setProgressViewOffset(false, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SelectVideoRefreshListener(this));

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.green);
    }

    final void fetchVideos() {
        // The username is read without a null check, so a refresh needs a loaded profile and user.
        String userName = AppState.profileModule.getUser().username;
        ProfileFetcher.fetch(userName, new SelectVideoLoadListener(this));
    }

    final void fetchMoreVideos() {
        // Skipped while refreshing or when nothing is loaded, which also covers the null list left
        // by a missing profile.
        if (refreshLayout.isRefreshing() || videoNodes == null || videoNodes.isEmpty()) {
            return;
        }
        // The first page request takes the module's end cursor; later calls reuse the stored
        // value.
        if (TextUtils.isEmpty(endCursor)) {
            endCursor = AppState.profileModule.getEndCursor();
        }
        ProfileFetcher.fetchPage(AppState.profileModule.getUser().username, endCursor, new SelectVideoMoreListener(this));
    }


    @Override
    public void onContentViewSet() {
        super.onContentViewSet();
        videoList = findViewById(R.id.selectMedia_recycler);
        refreshLayout = findViewById(R.id.media_swiperefreshlayout);
        hintText = findViewById(R.id.tv_hint);
        // The hint is written on every bind, replacing the layout's default text with the video
        // hint.
        hintText.setText(getText(R.string.select_video_hint));
    }
}
