/*
 * Lists purchasable offers and ad or mission tasks for one activity in a RecyclerView.
 * getItemViewType marks non-TaskInfo entries as offers and splits TaskInfo entries into missions
 * and ads. onCreateViewHolder maps both task kinds to the ad layout, and onBindViewHolder chooses
 * the binding by holder class. Offer taps go through PurchaseBuyClickListener to the activity's
 * buyItem with mediaNode, and task taps go through PurchaseAdClickListener. The items list is kept
 * by reference and may be null, in which case no rows are shown.
 */
package com.dordavan.insta_gf.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dordavan.insta_gf.Activity.BaseCoinActivity;
import com.dordavan.insta_gf.common.RoundedCornersTransformation;
import com.tornedex.getxapi.models.Item;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so the click listeners can reach it when a row is tapped.
     */
    BaseCoinActivity activity;

    private LayoutInflater inflater;
    private ArrayList<Item> items;
    /**
     * The constructor does not set this; PurchaseBuyClickListener reads it as it stands at tap
     * time.
     */
    MediaNode mediaNode;

    /**
     * Mission TaskInfo entries get type 0; like ads, they get an ad-layout holder.
     */
    private static final int VIEW_TYPE_OFFER = 1;
    private static final int VIEW_TYPE_MISSION = 0;
    /**
     * Types 0 and 2 differ only in getItemViewType; both build and bind the same ad holder.
     */
    private static final int VIEW_TYPE_AD = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // Ads and missions inflate the ad layout; offers use buy_item.
        if (viewType == VIEW_TYPE_AD || viewType == VIEW_TYPE_MISSION) {
            return new PurchaseAdHolder(this, inflater.inflate(R.layout.ad_item, viewGroup, false));
        } else {
            return new BuyViewHolder(this, inflater.inflate(R.layout.buy_item, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BuyViewHolder) {
            final BuyViewHolder viewHolder = (BuyViewHolder) holder;
            // Every non-TaskInfo item must be an Offer, or this cast throws.
            final Offer offer = (Offer) items.get(position);
            viewHolder.confirmView.setText(String.valueOf(offer.price));
            // Shown first, as a recycled holder may have hidden it for a zero discount.
            viewHolder.salesView.setVisibility(View.VISIBLE);
            if (offer.discount == 100) {
                viewHolder.salesView.setText(activity.getString(R.string.starter));
            } else if (offer.discount == 0) {
                // Unlike GONE, INVISIBLE keeps the label's space in the layout.
                viewHolder.salesView.setVisibility(View.INVISIBLE);
            } else {
                // Any other discount, for example 30, is formatted into the offer_discount text.
                viewHolder.salesView.setText(String.format(activity.getString(R.string.offer_discount), offer.discount));
            }
            // Example: an amount of 1500 is shown as "1,500" inside the offer_effect text.
            viewHolder.amountView.setText(String.format(activity.getString(R.string.offer_effect), formatThousands(offer.amount + "")));
            viewHolder.itemImage.setImageResource(getPurchaseIcon(offer));
            // Hidden first so that a recycled holder drops the badge of a best-deal offer it
            // showed before.
            viewHolder.bestDealImage.setVisibility(View.GONE);
            // The rocking started for the offer this holder showed before ends here.
            if (viewHolder.bestDealAnimator != null) viewHolder.bestDealAnimator.cancel();
            if(offer.bestDeal) {
                viewHolder.bestDealImage.setVisibility(View.VISIBLE);
                // Rocks between -6 and 6 degrees, 160 ms per sweep, reversing forever. It is
                // stored so the next bind can cancel it.
                ValueAnimator rockAnimator = ObjectAnimator.ofFloat(viewHolder.bestDealImage, "rotation", -6f, 6f);
                rockAnimator.setDuration(160);
                rockAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rockAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rockAnimator.start();
                viewHolder.bestDealAnimator = rockAnimator;
            }
            viewHolder.textLayout.setBackgroundResource(getPurchaseBackground(offer));
            // A new listener on each bind captures this offer, so a tap buys the offer the row now
            // shows.
            viewHolder.itemLayout.setOnClickListener(new PurchaseBuyClickListener(this, offer));
        } else if (holder instanceof PurchaseAdHolder) {
            // Both ad and mission rows reach this branch, because both use PurchaseAdHolder.
            TaskInfo taskInfo = (TaskInfo) items.get(position);
            PurchaseAdHolder adHolder = (PurchaseAdHolder) holder;

            setHighlightedText(taskInfo.title, adHolder.title);
            adHolder.description.setText(taskInfo.description);
            Glide.with(activity)
                    .load(taskInfo.iconUrl)
                    .transform(new BitmapTransformation[] {new RoundedCornersTransformation(activity, 8)})
                    .into(adHolder.icon);

            // Missions and ads get the same tap handler.
            adHolder.layout.setOnClickListener(new PurchaseAdClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof TaskInfo) {
            return (((TaskInfo) items.get(position)).isMission() ? VIEW_TYPE_MISSION : VIEW_TYPE_AD);
        } else {
            return VIEW_TYPE_OFFER;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public PurchaseAdapter(BaseCoinActivity activity, ArrayList<Item> items) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    private int getPurchaseIcon(Offer offer) {
        // The tests run in order (followers, likes, views); the first match wins, and anything
        // else gets the golden icon.
        return offer.isFollowers() ? R.mipmap.purchase_followers : offer.isLikes() ? R.mipmap.purchase_like : offer.isViews() ? R.mipmap.purchase_view : R.mipmap.purchase_golden;
    }

    private int getPurchaseBackground(Offer offer) {
        // Uses the same order as the icon choice: blue, red, green, and yellow for the rest.
        return offer.isFollowers() ? R.drawable.buybutton_blue : offer.isLikes() ? R.drawable.buybutton_red : offer.isViews() ? R.drawable.buybutton_green : R.drawable.buybutton_yellow;
    }

    /**
     * Groups digits in threes from the right: it reverses the string, cuts three-character chunks
     * joined by commas, then reverses back. An empty string stays empty.
     */
    private static String formatThousands(String money) {
        money = (new StringBuilder(money)).reverse().toString();
        String m = "";
        for (int i = 0; i < money.length(); i++) {
            // Example: "98765" reversed is "56789". At i = 0 the loop adds "567,"; at i = 1, 6
            // exceeds 5, so it adds "89" and stops, giving "567,89", which reverses to "98,765".
            if (i * 3 + 3 > money.length()) {
                m += money.substring(i * 3, money.length());
                break;
            }
            m += money.substring(i * 3, i * 3 + 3) + ",";
        }
        // A length that is an exact multiple of three leaves a trailing comma, for example
        // "654,321," for "123456", and this removes it.
        if (m.endsWith(",")) {
            m = m.substring(0, m.length() - 1);
        }
        return (new StringBuilder(m)).reverse().toString();
    }

    /**
     * Colors the title green up to its first space, or whole when it has none. Null or empty
     * text, or a missing view, returns early.
     */
    private void setHighlightedText(String sourceText, TextView textView) {
        if (textView == null || TextUtils.isEmpty(sourceText)) return;

        SpannableString spannableString = new SpannableString(sourceText);
        // Estilo/color personalizados:
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.green));
        int end = sourceText.indexOf(" ");
        // The end is exclusive, so the space stays uncolored; "10 coins" colors only "10".
        spannableString.setSpan(foregroundColorSpan, 0, end < 0 ? sourceText.length() : end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
