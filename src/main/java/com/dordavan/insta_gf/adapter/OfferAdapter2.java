/*
 * Fills a header-and-footer list with a coin footer row, ad tasks and purchasable offers for one
 * media node. The body starts with one extra row at index 0, the coin footer, followed by the
 * items list shifted by one. HeaderFooterAdapter reports view types 2, 3 and 1, and createHolder
 * maps them to the footer, ad and offer layouts. Before building each OfferHolder, createHolder
 * records the footer or ad view in footView or adView, and the holder compares its view against
 * these to choose which child views to look up. Offer taps start a purchase on the activity with
 * this adapter's media node.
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

public class OfferAdapter2 extends HeaderFooterAdapter {

    BaseCoinActivity activity;
    private LayoutInflater inflater;
    /**
     * OfferBuyClickListener reads this when a tap arrives; while it is null, offer taps do
     * nothing.
     */
    MediaNode mediaNode;
    /**
     * Each inflation of an ad row replaces this reference, which OfferHolder's constructor
     * compares right away.
     */
    public View adView;
    public View footView;

    @Override
    public OfferHolder createBodyHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void bindBodyHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((OfferHolder) viewHolder, position);
    }

    public OfferAdapter2(BaseCoinActivity activity, ArrayList<Item> items, MediaNode mediaNode) {
        super(activity,items);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.mediaNode = mediaNode;
    }

    @Override
    public int getBodyCount() {
        // The extra row is the coin footer at body index 0. Example: 4 items give 5 body rows.
        return items.size()+1;
    }

    public OfferHolder createHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == 2)
        {
            // This must be assigned before the holder is built, because OfferHolder chooses its
            // views by comparing against this field.
            footView  = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.foot_coin_view, viewGroup, false);
            return new OfferHolder(this, footView);
        }
        else if (viewType == 3)
        {
            adView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.ad_item, viewGroup, false);
            return new OfferHolder(this, adView);
        }
        else
        {
            return new OfferHolder(this, inflater.inflate(R.layout.buy_item, viewGroup, false));
        }
    }

    /**
     * The position is body-relative: 0 is the coin footer, and any other value reads
     * items[position - 1].
     */
    public void bindItem(OfferHolder viewHolder, final int position) {
        if(position == 0)
        {
            viewHolder.shimmerView.setDuration(1500);
            viewHolder.shimmerView.startShimmerAnimation();

            // A new listener is attached on each bind, replacing any listener the recycled holder
            // carried.
            viewHolder.footLayout.setOnClickListener(new FootClickListener(this));
        }
        else if (items.get(position-1) instanceof TaskInfo) {
            TaskInfo taskInfo = (TaskInfo) items.get(position-1);

            setHighlightedText(taskInfo.title, viewHolder.adTitle);
            viewHolder.adDescription.setText(taskInfo.description);
            Glide.with(activity)
                    .load(taskInfo.iconUrl)
                    .transform(new BitmapTransformation[] {new RoundedCornersTransformation(activity, 8)})
                    .into(viewHolder.adIcon);

            viewHolder.adLayout.setOnClickListener(new OfferAdClickListener(this));
        } else {
            // Every item that is not a TaskInfo must be an Offer, or this cast throws.
            final Offer offer = (Offer) items.get(position-1);
            viewHolder.confirm.setText(String.valueOf(offer.price));
            // A discount of 100 shows the starter text, 0 hides the label while keeping its space,
            // and anything else is filled into the discount string. Shown first, as a recycled
            // holder may have hidden it.
            viewHolder.sales.setVisibility(View.VISIBLE);
            if (offer.discount == 100) {
                viewHolder.sales.setText(activity.getString(R.string.starter));
            } else if (offer.discount == 0) {
                viewHolder.sales.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.sales.setText(String.format(activity.getString(R.string.offer_discount), offer.discount));
            }
            // The amount is grouped by thousands before it goes into the offer_effect text; for
            // example, 25000 becomes "25,000".
            viewHolder.amount.setText(String.format(activity.getString(R.string.offer_effect), formatThousands(offer.amount + "")));
            viewHolder.offerImage.setImageResource(getPurchaseIcon(offer));
            viewHolder.bestDeal.setVisibility(View.GONE);
            // The rocking started for the offer this holder showed before ends here.
            if (viewHolder.bestDealAnimator != null) viewHolder.bestDealAnimator.cancel();
            if(offer.bestDeal) {
                viewHolder.bestDeal.setVisibility(View.VISIBLE);
                // Rotates between -6 and 6 degrees, 160 ms per sweep, reversing without end. It is
                // kept on the holder so the next bind can cancel it.
                ValueAnimator rockAnimator = ObjectAnimator.ofFloat(viewHolder.bestDeal, "rotation", -6f, 6f);
                rockAnimator.setDuration(160);
                rockAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rockAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rockAnimator.start();
                viewHolder.bestDealAnimator = rockAnimator;
            }
            viewHolder.textLayout.setBackgroundResource(getPurchaseBackground(offer));
            // Each bind captures its own offer, so a tap buys the offer the row currently shows.
            viewHolder.itemLayout.setOnClickListener(new OfferBuyClickListener(this, offer));
        }
    }

    /**
     * The tests run in order (followers, likes, views), so the first true test wins. Any other
     * offer gets the golden icon.
     */
    private int getPurchaseIcon(Offer offer) {
        return offer.isFollowers() ? R.mipmap.purchase_followers : offer.isLikes() ? R.mipmap.purchase_like : offer.isViews() ? R.mipmap.purchase_view : R.mipmap.purchase_golden;
    }

    private int getPurchaseBackground(Offer offer) {
        // Uses the same order as getPurchaseIcon, so the icon and the background always belong to
        // the same kind of offer.
        return offer.isFollowers() ? R.drawable.buybutton_blue : offer.isLikes() ? R.drawable.buybutton_red : offer.isViews() ? R.drawable.buybutton_green : R.drawable.buybutton_yellow;
    }

    /**
     * Groups digits in threes from the right: it reverses the string, cuts three-character chunks
     * followed by commas, then reverses back. An empty string comes back empty.
     */
    private static String formatThousands(String money) {
        money = (new StringBuilder(money)).reverse().toString();
        String m = "";
        for (int i = 0; i < money.length(); i++) {
            // Example: "1234567" reversed is "7654321". The loop adds "765," and "432,", then at i
            // = 2 adds the last "1" and stops, giving "765,432,1", which reverses to "1,234,567".
            if (i * 3 + 3 > money.length()) {
                m += money.substring(i * 3, money.length());
                break;
            }
            m += money.substring(i * 3, i * 3 + 3) + ",";
        }
        // A length that is a multiple of three leaves a trailing comma: "123456" builds "654,321,"
        // before this strip.
        if (m.endsWith(",")) {
            m = m.substring(0, m.length() - 1);
        }
        return (new StringBuilder(m)).reverse().toString();
    }

    /**
     * Colors the title green up to its first space, or whole when it has none. Null or empty
     * text, or a missing view, leaves the view untouched.
     */
    private void setHighlightedText(String sourceText, TextView textView) {
        if (textView == null || TextUtils.isEmpty(sourceText)) return;

        SpannableString spannableString = new SpannableString(sourceText);
        // Estilo/color personalizados:
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.green));
        int end = sourceText.indexOf(" ");
        // The end is exclusive, so the space stays uncolored; "+100 coins" colors only "+100".
        spannableString.setSpan(foregroundColorSpan, 0, end < 0 ? sourceText.length() : end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }
}
