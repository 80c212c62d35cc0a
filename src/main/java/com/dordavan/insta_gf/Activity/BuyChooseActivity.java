/*
 * Builds the purchase menu as a list of fixed ChooseItem rows followed by the first available
 * task, if there is one. The views row is included only when the repository settings enable it.
 * The mixed list goes to a ChooseAdapter, and clicks go to a BuyChooseItemClickListener that
 * receives this activity. After the list is set up, tasks and user info are requested with null
 * callbacks, so this screen does not use their results.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordavan.insta_gf.adapter.ChooseAdapter;
import com.dordavan.insta_gf.helper.ChooseItem;
import com.dordavan.insta_gf.util.AccountLauncher;
import com.dordavan.insta_gf.util.AccountManager;
import com.tornedex.getxapi.OfferRepository;
import com.tornedex.getxapi.models.TaskInfo;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class BuyChooseActivity extends BaseCoinActivity {

    private RecyclerView recyclerView;
    private ChooseItem[] chooseItems;
    private ChooseAdapter adapter;
    /**
     * Typed as Object because it holds both ChooseItem rows and a TaskInfo, so anything reading it
     * has to handle both types.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Read once in onCreate from the repository settings; it decides whether the menu has five
     * fixed rows or four.
     */
    Boolean viewsEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_choose);
        initViews();
        setTitle(R.string.choose_title);

        viewsEnabled = OfferRepository.getInstance(this).getSettings().viewsEnabled;

        // With views enabled the rows are follow, golden, like, view, coin; without views the view
        // row is dropped, and coin moves from index 4 to 3.
        if (viewsEnabled) {
            chooseItems = new ChooseItem[]{new ChooseItem(getString(R.string.choose_title_follow), R.mipmap.purchase_followers),
                    new ChooseItem(getString(R.string.choose_title_gold), R.mipmap.purchase_golden),
                    new ChooseItem(getString(R.string.choose_title_like), R.mipmap.purchase_like),
                    new ChooseItem(getString(R.string.choose_title_view), R.mipmap.purchase_view),
                    new ChooseItem(getString(R.string.get_coin), R.mipmap.purchase_coins)};
        } else {
            chooseItems = new ChooseItem[]{new ChooseItem(getString(R.string.choose_title_follow), R.mipmap.purchase_followers),
                    new ChooseItem(getString(R.string.choose_title_gold), R.mipmap.purchase_golden),
                    new ChooseItem(getString(R.string.choose_title_like), R.mipmap.purchase_like),
                    new ChooseItem(getString(R.string.get_coin), R.mipmap.purchase_coins)};
        }

        // Copies the rows in array order, so list positions 0 to length-1 match chooseItems.
        for (int index = 0; index < chooseItems.length; index++) {
            items.add(chooseItems[index]);
        }

        // The task is appended after the fixed entries, at index 5 or 4 depending on
        // viewsEnabled.
        final TaskInfo task = AccountLauncher.getFirstTask(this);
        if(task!=null) {
            items.add(task);
        }

        adapter = new ChooseAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setListener(new BuyChooseItemClickListener(this));


        // Both calls run only after the adapter is attached, and a null callback means nothing on
        // this screen changes when they finish.
        AccountManager.loadTasksIfMissing(this, null);
        AccountManager.loadUserInfo(this, null);
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recycler_buy_choose);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BuyChooseActivity.class));
    }

}
