/*
 * Drives the buy screens against the test backend and checks what the user sees and what the
 * backend stores. startApp runs the login screen until the settings and the 200-coin balance have
 * arrived. Each test then opens the choose, follow, golden-follow, likes or views screen and taps
 * rows. It checks the next started activity, the snackbar, the coin counter and the orders and
 * balance the backend recorded. The row helper forces a full layout so that a holder exists for
 * any position, and buyScreen idles the looper for a second so the counter animation has settled
 * before the test reads it.
 */
package com.dordavan.insta_gf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.dordavan.insta_gf.Activity.BaseCoinActivity;
import com.dordavan.insta_gf.Activity.BuyChooseActivity;
import com.dordavan.insta_gf.Activity.BuyFollowActivity;
import com.dordavan.insta_gf.Activity.BuyGoldenFollowActivity;
import com.dordavan.insta_gf.Activity.BuyLikesActivity;
import com.dordavan.insta_gf.Activity.BuyViewActivity;
import com.dordavan.insta_gf.Activity.GetCoinActivity;
import com.dordavan.insta_gf.Activity.LoginActivity;
import com.dordavan.insta_gf.Activity.SelectMediaActivity;
import com.dordavan.insta_gf.Activity.SelectVideoActivity;
import com.dordavan.insta_gf.adapter.HeaderFooterAdapter;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.instagramprofile.module.MediaNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyTest extends AppTestBase {

    /** Starts the app as a user does: settings saved and the user's balance (200) loaded from the backend. */
    private void startApp() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Both conditions are needed: the settings decide which rows the lists build, and the
        // balance of 200 is the base every price check subtracts from.
        waitFor(() -> GxStore.getInstance(app).getIdGenerator() != null && AppState.user.coins == 200);
    }

    /** Lays the list out tall enough to hold every row and returns the row at position. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is measured exactly 1080 by 20000 pixels to fit every row; with a short list the
        // call would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // call in a loop reads the intent started by the latest tap.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets the counter animation run to its end. */
    private static void idleSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The MEDIA extra may be null, as it is for the follow screens, which order for the profile
     * and not for a post.
     */
    private <T extends Activity> T buyScreen(Class<T> screen, MediaNode media) {
        Intent intent = new Intent(app, screen).putExtra("MEDIA", media);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleSecond();
        return activity;
    }

    private static RecyclerView zoomList(Activity activity, int id) {
        // The likes and views lists are the first child of the view with the given id, not that
        // view itself.
        return (RecyclerView) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
    }

    /** Taps a package row, waits for the success snackbar and checks it, the counter and the backend. */
    private void buyAndCheck(BaseCoinActivity activity, View packageRow, int message, int balance) throws Exception {
        packageRow.findViewById(R.id.layout_buy_item).performClick();
        assertSnackbar(activity, app.getString(message));
        idleSecond();
        assertEquals(String.valueOf(balance), text(activity, R.id.tv_coin_amount));
        assertEquals(balance, backend.coins(AppState.getUserId(app)));
    }

    /**
     * The backend appends orders, so the last entry is the one just placed; the user check ensures
     * it was placed for the signed-in user.
     */
    private BackendServer.Order lastOrder() {
        List<BackendServer.Order> orders = backend.orders();
        BackendServer.Order order = orders.get(orders.size() - 1);
        assertEquals(AppState.getUserId(app), order.userId);
        return order;
    }

    @Test
    public void chooseRowsOpenTheirScreensAndTheTaskUrl() throws Exception {
        startApp();
        BuyChooseActivity activity = Robolectric.buildActivity(BuyChooseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_buy_choose);
        // The six rows are the five screen rows checked by the loop, at positions 0 to 4, and the
        // ad task at position 5.
        assertEquals(6, list.getAdapter().getItemCount());
        Class<?>[] screens = {BuyFollowActivity.class, BuyGoldenFollowActivity.class, SelectMediaActivity.class,
                SelectVideoActivity.class, GetCoinActivity.class};
        // Each click starts one activity, and next() removes it again, so every pass reads only
        // its own row's target.
        for (int i = 0; i < screens.length; i++) {
            row(list, i).findViewById(R.id.buy_choose).performClick();
            assertEquals(screens[i].getName(), next(activity));
        }
        // The ad task ad1 is not installed: its page opens.
        assertEquals("Coin Booster", rowText(row(list, 5), R.id.Tv_ad_title));
        row(list, 5).findViewById(R.id.layout_ad_item).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/apps/booster", view.getDataString());
    }

    @Test
    public void viewsOffLeavesFourRowsWithCoinsThirdAndTheTaskOpensItsInstalledApp() throws Exception {
        startApp();
        IdGenerator settings = GxStore.getInstance(app).getIdGenerator();
        // The change is saved before the choose screen is built, because the list reads the stored
        // settings when it is created.
        settings.viewsEnabled = false;
        GxStore.getInstance(app).saveIdGenerator(settings);
        // Registering a launcher activity for the task's package makes it look installed to the
        // package manager, so the task row launches the app instead of opening its web page.
        ComponentName booster = new ComponentName("com.example.booster", "com.example.booster.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(booster);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(booster, launcher);

        BuyChooseActivity activity = Robolectric.buildActivity(BuyChooseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_buy_choose);
        // Without the views row the list has five entries: the get-coin row moves from position 4
        // to 3 and the task row from 5 to 4.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.get_coin), rowText(row(list, 3), R.id.buy_choose));
        row(list, 3).findViewById(R.id.buy_choose).performClick();
        assertEquals(GetCoinActivity.class.getName(), next(activity));
        row(list, 4).findViewById(R.id.layout_ad_item).performClick();
        assertEquals(booster, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aOneWordMissionTaskIsAnAdRowOnEveryList() throws Exception {
        startApp();
        IdGenerator settings = GxStore.getInstance(app).getIdGenerator();
        // Only the first task is changed, to type mission with a one-word title; each of the three
        // lists must still show it as its last, ad-style row.
        settings.tasks.get(0).type = "mission";
        settings.tasks.get(0).title = "Booster";
        GxStore.getInstance(app).saveIdGenerator(settings);
        MediaNode photo = loadProfile("maple.lane").getUser().media.nodes.get(0);
        RecyclerView choose = Robolectric.buildActivity(BuyChooseActivity.class).setup().get().findViewById(R.id.recycler_buy_choose);
        assertEquals("Booster", rowText(row(choose, 5), R.id.Tv_ad_title));
        RecyclerView follow = buyScreen(BuyFollowActivity.class, null).findViewById(R.id.recycler_buy_follow);
        // The follow list has the packages at positions 0 to 2, so the task sits at 3; the likes
        // list has a header and a get-coin row first, so the task sits at 5.
        assertEquals("Booster", rowText(row(follow, 3), R.id.Tv_ad_title));
        RecyclerView likes = zoomList(buyScreen(BuyLikesActivity.class, photo), R.id.recycler_buy_like);
        assertEquals("Booster", rowText(row(likes, 5), R.id.Tv_ad_title));
    }

    @Test
    public void aRecycledPackageRowShowsItsOwnDiscount() throws Exception {
        startApp();
        MediaNode photo = loadProfile("maple.lane").getUser().media.nodes.get(0);
        // The discounted package is at position 1 on the follow list and at position 3 on the
        // likes list, where the header and the get-coin row come first.
        assertRebound(buyScreen(BuyFollowActivity.class, null).findViewById(R.id.recycler_buy_follow), 1);
        assertRebound(zoomList(buyScreen(BuyLikesActivity.class, photo), R.id.recycler_buy_like), 3);
    }

    /** Binds the holder of the package without discount to the one before it (20 % off), as recycling does. */
    private void assertRebound(RecyclerView list, int discounted) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(list, discounted + 1));
        list.getAdapter().bindViewHolder(holder, discounted);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.buy_sales).getVisibility());
        assertEquals(String.format(app.getString(R.string.offer_discount), 20), rowText(holder.itemView, R.id.buy_sales));
    }

    @Test
    public void buyFollowersDeductsThePriceAndShowsTheNewBalance() throws Exception {
        startApp();
        loadProfile("maple.lane");
        BuyFollowActivity activity = buyScreen(BuyFollowActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_buy_follow);
        // Package 103 (1000 followers) is shown with a thousands comma.
        assertEquals("+1,000", rowText(row(list, 2), R.id.buy_amount));
        buyAndCheck(activity, row(list, 0), R.string.iap_purchase_follows_succ, 100);
        BackendServer.Order order = lastOrder();
        // The target 1001 is the user id saved for maple.lane, so follower orders are placed for
        // the profile itself.
        assertEquals(101, order.offerId);
        assertEquals("1001", order.target);
    }

    @Test
    public void buyGoldenFollowersAndTheHintExplainsThem() throws Exception {
        startApp();
        loadProfile("maple.lane");
        BuyGoldenFollowActivity activity = buyScreen(BuyGoldenFollowActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_buy_follow);
        // The balance falls from 200 to 50, so golden package 201 costs 150 coins.
        buyAndCheck(activity, row(list, 0), R.string.iap_purchase_golden_follows_succ, 50);
        BackendServer.Order order = lastOrder();
        assertEquals(201, order.offerId);
        assertEquals("1001", order.target);

        activity.findViewById(R.id.iv_golden_hint).performClick();
        assertSnackbar(activity, app.getString(R.string.golden_explain));
    }

    @Test
    public void coinsShortShowsAToastAndOpensGetCoinWithoutAnOrder() throws Exception {
        startApp();
        loadProfile("maple.lane");
        BuyFollowActivity activity = buyScreen(BuyFollowActivity.class, null);
        // The order count is taken before the tap so that the check after the refresh can show
        // that no order was added.
        int ordersBefore = backend.orders().size();
        // Package 103 costs 1500 coins; the user has 200.
        row(activity.findViewById(R.id.recycler_buy_follow), 2).findViewById(R.id.layout_buy_item).performClick();
        assertEquals(app.getString(R.string.msg_not_enough_coin), ShadowToast.getTextOfLatestToast());
        assertEquals(GetCoinActivity.class.getName(), next(activity));
        // buyItem's login refresh comes back; no purchase went with it.
        waitFor(() -> AppState.loggedIn);
        // Both the order count and the balance of 200 must be unchanged.
        assertEquals(ordersBefore, backend.orders().size());
        assertEquals(200, backend.coins(AppState.getUserId(app)));
    }

    @Test
    public void buyLikesOrdersForTheMedia() throws Exception {
        startApp();
        MediaNode photo = loadProfile("maple.lane").getUser().media.nodes.get(0);
        BuyLikesActivity activity = buyScreen(BuyLikesActivity.class, photo);
        // Row 2 is the first likes package, after the header and the get-coin row; the balance
        // falls from 200 to 150, so package 301 costs 50 coins.
        buyAndCheck(activity, row(zoomList(activity, R.id.recycler_buy_like), 2), R.string.iap_purchase_likes_succ, 150);
        BackendServer.Order order = lastOrder();
        assertEquals(301, order.offerId);
        // The newest post has id 3015, so a likes order targets the post id and the owner's id
        // 1001, joined by an underscore.
        assertEquals("3015_1001", order.target);
    }

    @Test
    public void likesListHasHeaderThenCoinRowThenPackagesThenTask() throws Exception {
        startApp();
        MediaNode photo = loadProfile("maple.lane").getUser().media.nodes.get(0);
        BuyLikesActivity activity = buyScreen(BuyLikesActivity.class, photo);
        RecyclerView list = zoomList(activity, R.id.recycler_buy_like);
        HeaderFooterAdapter<?> adapter = (HeaderFooterAdapter<?>) list.getAdapter();
        // Header, get-coin row, likes 301/302/303, task ad1.
        assertEquals(6, adapter.getItemCount());
        // The view types are 0 for the header, 2 for the get-coin row, 1 for each package and 3
        // for the task.
        int[] types = {0, 2, 1, 1, 1, 3};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], adapter.getItemViewType(i));
        // The header shows the like count of the chosen post.
        assertEquals("85", rowText(row(list, 0), R.id.tv_like_count));
        assertEquals("+50", rowText(row(list, 2), R.id.buy_amount));
        assertEquals("+350", rowText(row(list, 3), R.id.buy_amount));
        assertEquals("+1,500", rowText(row(list, 4), R.id.buy_amount));
        assertEquals("1200", rowText(row(list, 4), R.id.buy_confirm));
        assertEquals("Coin Booster", rowText(row(list, 5), R.id.Tv_ad_title));
        row(list, 1).findViewById(R.id.layout_get_coin).performClick();
        assertEquals(GetCoinActivity.class.getName(), next(activity));
    }

    @Test
    public void buyViewsOrdersForTheVideo() throws Exception {
        startApp();
        MediaNode video = loadProfile("maple.lane").getUser().media.nodes.get(1);
        // The second post must be a video for the views screen to accept it.
        assertTrue(video.isVideo);
        BuyViewActivity activity = buyScreen(BuyViewActivity.class, video);
        // The balance falls from 200 to 160, so views package 401 costs 40 coins.
        buyAndCheck(activity, row(zoomList(activity, R.id.recycler_buy_view), 2), R.string.iap_purchase_views_succ, 160);
        BackendServer.Order order = lastOrder();
        assertEquals(401, order.offerId);
        assertEquals("3014_1001", order.target);
    }
}
