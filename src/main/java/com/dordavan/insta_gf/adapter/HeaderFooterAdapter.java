/*
 * Base RecyclerView adapter that lays out header rows first, then the subclass's body rows, then
 * footer rows. It resolves positions and view types itself. Headers return their FixedViewInfo
 * holders. The first body position always reports type 2, and each later body position reports 3
 * for a TaskInfo item and 1 otherwise, so body index k above zero reads items[k - 1]. Subclasses
 * supply only body creation, binding and count, and always receive positions relative to the start
 * of the body.
 */
package com.dordavan.insta_gf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.tornedex.getxapi.models.Item;
import com.tornedex.getxapi.models.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private final Context context;
    private View emptyView;
    private final List<FixedViewInfo> headers;
    private final List<FixedViewInfo> footers;
    protected ArrayList<Item> items;

    public HeaderFooterAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.headers = new ArrayList<>();
        this.footers = new ArrayList<>();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Example: one header, a body count of 6 and no footers give 7 rows.
        int itemCount = headers.size() + getBodyCount() + footers.size();
        // When an empty view is set, each count query also shows it only while the body has no
        // rows.
        if (emptyView != null) {
            emptyView.setVisibility(getBodyCount() == 0 ? View.VISIBLE : View.GONE);
        }
        return itemCount;
    }

    public void addHeader(FixedViewInfo view) {
        headers.add(view);
        // New headers go after the existing ones, so the inserted position is the last header
        // index.
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeader(FixedViewInfo view) {
        int headerPos = headers.indexOf(view);
        if (headerPos >= 0) {
            headers.remove(headerPos);
            notifyItemRemoved(headerPos);
        }
    }

    public FixedViewInfo getHeader(int position) {
        // Returns null past the last header; the position must not be negative.
        return (headers != null) && headers.size() > position ? headers.get(position) : null;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each header reports its own FixedViewInfo type, which onCreateViewHolder matches to
        // that header's holder.
        if (position < headers.size()) {
            return headers.get(position).type;
        } else if (position == headers.size()) {
            return 2;
        } else {
            // Example: with one header, position 1 reports 2 and position 2 reads items[0].
            return (items.get(position - headers.size() - 1) instanceof TaskInfo) ? 3 : 1;
        }
    }

    @Override
    public final V onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are searched before the body, so a header whose type is 1, 2 or 3 would hand its
        // holder to body rows of that type.
        for (FixedViewInfo info : headers) {
            if (viewType == info.type) return (V) info.view;
        }
        for (FixedViewInfo info : footers) {
            if (viewType == info.type) return (V) info.view;
        }
        return createBodyHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ((position < headers.size())
                || (position - headers.size() >= getBodyCount())) {
            try {
                // Other layout managers use other LayoutParams. The cast then throws, the
                // exception is caught and printed, and the row is left as it was.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                        .getLayoutParams();
                lp.setFullSpan(true); // Header and footer rows span the full width in a staggered grid.
                holder.itemView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.bindBodyHolder((V) holder, position - headers.size());
        }
    }

    public abstract V createBodyHolder(ViewGroup parent, int type);
    public abstract void bindBodyHolder(V holder, int position);
    public abstract int getBodyCount();
}
