/*
 * Shows a mixed list of choice entries and ad tasks in a RecyclerView. getItemViewType marks
 * TaskInfo entries as ads and everything else as choices, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the same list slot. The list is kept by reference
 * from the constructor, so the caller's later changes appear once the adapter is notified. Choice
 * taps go to the listener given through setListener, and ad taps launch through AccountLauncher.
 */
package com.dordavan.insta_gf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dordavan.insta_gf.common.RoundedCornersTransformation;
import com.dordavan.insta_gf.helper.ChooseItem;
import com.tornedex.getxapi.models.TaskInfo;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class ChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so that AdClickListener can reach it when an ad row is tapped.
     */
    Context context;
    /**
     * ChooseHolder reads this at tap time; while it is null, choice taps do nothing.
     */
    ChooseItemClickListener listener;

    public void setListener(ChooseItemClickListener listener) {
        this.listener = listener;
    }

    private LayoutInflater inflater;
    /**
     * Holds ChooseItem and TaskInfo objects; a null list counts as empty.
     */
    private ArrayList<Object> items;

    private static final int VIEW_TYPE_CHOOSE = 0;
    private static final int VIEW_TYPE_AD = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            return new AdHolder(this, inflater.inflate(R.layout.ad_choose_item, viewGroup, false));
        } else {
            return new ChooseHolder(this, inflater.inflate(R.layout.choose_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChooseHolder) {
            final ChooseHolder chooseHolder = (ChooseHolder) holder;
            // Every slot that is not a TaskInfo must be a ChooseItem, or these casts throw.
            chooseHolder.button.setText(((ChooseItem) items.get(position)).getName());
            chooseHolder.image.setImageResource(((ChooseItem) items.get(position)).getImageRes());
        } else {
            TaskInfo taskInfo = (TaskInfo) items.get(position);
            AdHolder adHolder = (AdHolder) holder;

            setHighlightedText(taskInfo.title, adHolder.title);
            adHolder.description.setText(taskInfo.description);
            Glide.with(context)
                    .load(taskInfo.iconUrl)
                    .transform(new BitmapTransformation[] {new RoundedCornersTransformation(context, 8)})
                    .into(adHolder.icon);

            // A new listener is attached on each bind, replacing the one that a recycled holder
            // carried.
            adHolder.layout.setOnClickListener(new AdClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof TaskInfo) ? VIEW_TYPE_AD : VIEW_TYPE_CHOOSE;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public ChooseAdapter(Context context, ArrayList<Object> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Colors the title green from its start up to the first space, e.g. "50 coins" turns "50"
     * green; a title without a space is green whole. Null or empty text, or a missing view, leaves
     * the view as it was.
     */
    private void setHighlightedText(String sourceText, TextView textView) {
        if (textView == null || TextUtils.isEmpty(sourceText)) return;

        SpannableString spannableString = new SpannableString(sourceText);
        // Estilo/color personalizados:
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.green));
        int end = sourceText.indexOf(" ");
        // The end index is exclusive, so the space itself stays uncolored.
        spannableString.setSpan(foregroundColorSpan, 0, end < 0 ? sourceText.length() : end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
