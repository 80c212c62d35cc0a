package com.dordavan.insta_gf.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * A RecyclerView whose first row is a header: the zoom view with the header view over it. Pulling
 * down while the list is at its top makes the header taller; on release it eases back.
 */
public class PullToZoomRecyclerViewEx extends FrameLayout {
    static final String TAG = PullToZoomRecyclerViewEx.class.getSimpleName();
    private static final float FRICTION = 2.0f;

    final RecyclerView recyclerView;
    final FrameLayout headerContainer;
    View zoomView;
    View headerView;
    int headerHeight;
    private float startY;
    private boolean zooming;
    private ValueAnimator scaleBack;

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(context);
    }

    public void setZoomView(View zoomView) {
        if (this.zoomView != null) headerContainer.removeView(this.zoomView);
        this.zoomView = zoomView;
        // Index 0 keeps the zoom view under the header view.
        headerContainer.addView(zoomView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (this.headerView != null) headerContainer.removeView(this.headerView);
        this.headerView = headerView;
        headerContainer.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams layoutParams) {
        headerHeight = layoutParams.height;
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(layoutParams.width, layoutParams.height));
    }

    public void setAdapterAndLayoutManager(HeaderFooterAdapter adapter, LinearLayoutManager manager) {
        // The header answers to type 0, which no body row of HeaderFooterAdapter has.
        adapter.addHeader(new FixedViewInfo(0, new HeaderViewHolder(this, headerContainer)));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PullToZoomScrollListener(this));
    }

    boolean isHideHeader() {
        return false;
    }

    boolean isPullToZoomEnabled() {
        return true;
    }

    boolean isParallax() {
        return true;
    }

    /**
     * True while the header row is on screen and the list cannot scroll further up.
     */
    private boolean isAtTop() {
        return zoomView != null && headerHeight > 0 && headerContainer.getParent() != null
                && !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward pull at the top is taken over from the list.
                if (ev.getY() > startY && isAtTop()) {
                    zooming = true;
                    // The pulled distance counts from here, not from where the list scrolled.
                    startY = ev.getY();
                    if (scaleBack != null) scaleBack.cancel();
                }
                break;
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(headerHeight + (int) ((ev.getY() - startY) / FRICTION));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                scaleBack = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
                scaleBack.setDuration(200);
                scaleBack.setInterpolator(new EaseOutQuintInterpolator());
                scaleBack.addUpdateListener(new HeaderScaleBackListener(this));
                scaleBack.start();
                break;
        }
        return true;
    }

    void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Never smaller than the header's own height.
        lp.height = Math.max(height, headerHeight);
        headerContainer.setLayoutParams(lp);
    }
}
