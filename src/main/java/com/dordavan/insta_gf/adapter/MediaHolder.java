/*
 * Holds one thumbnail row of MediaAdapter: the constructor finds the image and video mark that
 * onBindViewHolder fills, and hands taps on the row to the adapter's listener.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

/**
 * Holder for one thumbnail of MediaAdapter; a tap goes to the adapter's listener.
 */
class MediaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MediaAdapter adapter;
    ImageView image;
    View videoMark;

    MediaHolder(MediaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.media_image);
        videoMark = itemView.findViewById(R.id.media_video_mark);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener set, a tap is ignored.
        if (adapter.listener != null) {
            // Thumbnails come before the loading row, so this position also indexes the adapter's
            // node list.
            adapter.listener.onItemClick(v, getAdapterPosition());
        }
    }
}
