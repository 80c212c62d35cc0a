/*
 * Maps a tap on a row of BuyChooseActivity's choice list to the screen it opens, starting one new
 * activity per tap. Rows 0 to 4 lead to follows, golden follows, media selection, video selection
 * (or coins) and coins. Any other position does nothing.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Intent;
import android.view.View;

import com.dordavan.insta_gf.adapter.ChooseItemClickListener;

class BuyChooseItemClickListener implements ChooseItemClickListener {
    final BuyChooseActivity activity;

    BuyChooseItemClickListener(BuyChooseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onItemClick(View view, int position) {
        // The positions are fixed here, so the rows must appear in exactly this order in the list
        // shown; reordering them means changing these cases too.
        switch (position) {
            case 0: {
                Intent localIntent = new Intent(activity, BuyFollowActivity.class);
                activity.startActivity(localIntent);
                break;
            }
            case 1: {
                Intent localIntent = new Intent(activity, BuyGoldenFollowActivity.class);
                activity.startActivity(localIntent);
                break;
            }
            case 2: {
                Intent localIntent = new Intent(activity, SelectMediaActivity.class);
                activity.startActivity(localIntent);
                break;
            }
            case 3: {
                // With viewsEnabled false, row 3 falls back to GetCoinActivity, the same as row 4.
                if (activity.viewsEnabled) {
                    Intent localIntent = new Intent(activity, SelectVideoActivity.class);
                    activity.startActivity(localIntent);
                } else {
                    Intent localIntent = new Intent(activity, GetCoinActivity.class);
                    activity.startActivity(localIntent);
                }
                break;
            }
            case 4: {
                Intent localIntent = new Intent(activity, GetCoinActivity.class);
                activity.startActivity(localIntent);
                break;
            }
            default: {
                break;
            }
        }
    }
}
