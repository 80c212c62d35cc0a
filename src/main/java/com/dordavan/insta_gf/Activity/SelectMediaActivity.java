/*
 * Shows the current profile's media in a three-column grid so the user can pick a post for likes.
 * The list comes from AppState.profileModule, and taps, scrolling, pull-to-refresh and fetch
 * results go to separate listener classes. Those listeners are expected to call fetchMedia for a
 * full reload and fetchMoreMedia for the next page. The endCursor field carries the paging
 * position between calls.
 */
package com.dordavan.insta_gf.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.adapter.MediaAdapter;
import com.tornedex.instagramprofile.fetch.ProfileFetcher;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class SelectMediaActivity extends BaseCoinActivity {

    private RecyclerView mediaList;
    ArrayList<MediaNode> mediaNodes;
    MediaAdapter mediaAdapter;
    GridLayoutManager layoutManager;
    String endCursor;
    int currentPage;
    boolean isLoadingMore = false;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_media);
        // Binds mediaList and refreshLayout, which are used directly below.
        onContentViewSet();
        setTitle(getString(R.string.title_select_likes));
        // The toolbar color is set twice with the same value; the second call changes nothing.
        setToolbarColor(R.color.title_red);

        setToolbarColor(R.color.title_red);

        // The adapter is given the module's own node list, so profileModule and its media must be
        // non-null here, and changes to that list show in the grid.
        mediaNodes = AppState.profileModule.getMedia().nodes;
        mediaAdapter = new MediaAdapter(this, mediaNodes);
        mediaList.setAdapter(mediaAdapter);
        layoutManager = new GridLayoutManager(this, 3);
        mediaList.setLayoutManager(layoutManager);
        mediaAdapter.setOnItemClickListener(new MediaItemClickListener(this));

        // The adapter is told up front whether a further page exists.
        mediaAdapter.setHasMore(AppState.profileModule.getMedia().hasNextPage());
        mediaList.setOnScrollListener(new MediaScrollListener(this));

        refreshLayout.setProgressBackgroundColor(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner comes to rest 24dp from the top, converted to pixels and cut to an int; at
        // density 2.0 that is 48 pixels.
        refreshLayout.setProgressViewOffset(false, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SelectMediaRefreshListener(this));

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.title_red);
    }

    final void fetchMedia() {
        // Reloads the whole profile by username; the result goes to SelectMediaLoadListener.
        String userName = AppState.profileModule.getUser().username;
        ProfileFetcher.fetch(userName, new SelectMediaLoadListener(this));
    }

    final void fetchMoreMedia() {
        // Paging is skipped while a refresh is running and when there is nothing loaded yet, so a
        // refresh and a page load do not overlap.
        if (refreshLayout.isRefreshing() || mediaNodes == null || mediaNodes.isEmpty()) {
            return;
        }
        // With no cursor of its own yet, the first page request starts from the module's end
        // cursor.
        if (TextUtils.isEmpty(endCursor)) {
            endCursor = AppState.profileModule.getEndCursor();
        }
        ProfileFetcher.fetchPage(AppState.profileModule.getUser().username, endCursor, new SelectMediaMoreListener(this));
    }


    @Override
    public void onContentViewSet() {
        super.onContentViewSet();
        mediaList = findViewById(R.id.selectMedia_recycler);
        refreshLayout = findViewById(R.id.media_swiperefreshlayout);
    }
}
