package com.dordavan.insta_gf.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

/**
 * Square thumbnails of the media nodes, in the callers' list order, so a row position indexes that
 * list. While the next page loads, one loading row follows the thumbnails.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_MEDIA = 0;
    static final int VIEW_TYPE_LOADING = 1;

    Context context;
    OnItemClickListener listener;
    private LayoutInflater inflater;
    private ArrayList<MediaNode> nodes;
    private boolean hasMore;
    private boolean loadingMore;

    public MediaAdapter(Context context, ArrayList<MediaNode> nodes) {
        this.context = context;
        this.nodes = nodes;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    private int getNodeCount() {
        // A null list counts as empty.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public int getItemCount() {
        return getNodeCount() + (loadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getNodeCount() ? VIEW_TYPE_MEDIA : VIEW_TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The callers set the grid after the adapter, so the grid is looked up here.
        RecyclerView.LayoutManager manager = ((RecyclerView) viewGroup).getLayoutManager();
        int spanCount = 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            // The loading row takes a whole line of the grid.
            grid.setSpanSizeLookup(new MediaSpanSizeLookup(this, grid));
        }
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingHolder(inflater.inflate(R.layout.media_loading_item, viewGroup, false));
        }
        View view = inflater.inflate(R.layout.media_item, viewGroup, false);
        // Square cells: as tall as one column is wide.
        view.getLayoutParams().height = viewGroup.getMeasuredWidth() / spanCount;
        return new MediaHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaHolder) {
            MediaHolder mediaHolder = (MediaHolder) holder;
            MediaNode node = nodes.get(position);
            Glide.with(context).load(node.thumbnailSrc).into(mediaHolder.image);
            mediaHolder.videoMark.setVisibility(node.isVideo ? View.VISIBLE : View.GONE);
        }
    }
}
