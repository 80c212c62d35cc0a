/*
 * Tests the get-coin grid and the big-offer screen against the test backend and the static flags
 * and counters of the Supersonic, Tapjoy and TJPlacement classes. startApp runs the login screen
 * until the settings, the offer list and the user id are present, then loads a profile and returns
 * the user id. The 3-second hint rule and the 15-second rating rule compare wall-clock times, so
 * awayFor rewinds the pause time that SessionTimer or RatingPrompter recorded, between pause and
 * resume. Tiles are reached by scrolling to each position and idling the looper, so holders exist
 * even for rows off screen.
 */
package com.dordavan.insta_gf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavan.insta_gf.Activity.BigOfferActivity;
import com.dordavan.insta_gf.Activity.GetCoinActivity;
import com.dordavan.insta_gf.Activity.LoginActivity;
import com.dordavan.insta_gf.helper.SessionTimer;
import com.dordavan.insta_gf.util.RatingPrompter;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.supersonic.Supersonic;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tornedex.getxapi.ConfigManager;
import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.models.IdGenerator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EarnCoinsTest extends AppTestBase {

    @Test
    public void tilesOpenOfferWallsAndHintOnceAfterThreeSeconds() throws Exception {
        startApp();
        ActivityController<GetCoinActivity> controller = openGetCoin();
        GetCoinActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recycler_get_coin);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Tile 0 has the hot badge and a reward row of 500; tiles 2 and 5 have the new badge and
        // no reward row.
        assertTile(tile(grid, 0), R.string.Super_coin, R.mipmap.offer_supersonic, R.mipmap.offer_righttop_hot, 500);
        assertTile(tile(grid, 2), R.string.Tapjoy_coin, R.mipmap.offer_tapjoy, R.mipmap.offer_righttop_new, 0);
        assertTile(tile(grid, 5), R.string.offer_coin, R.mipmap.offer_bigoffer, R.mipmap.offer_righttop_new, 0);

        Supersonic.offerwallAvailable = true;
        tile(grid, 0).performClick();
        assertEquals(1, Supersonic.shownCount);
        controller.pause();
        // With 4000 ms subtracted the absence is more than 3 s, so the resume shows the hint text
        // with one extra character added.
        awayFor(SessionTimer.class, 4000);
        controller.resume();
        assertSnackbar(activity, activity.getString(R.string.Coin_hint) + new String(Character.toChars(0x1F44D)));

        // The hint shows once: it has timed out and the next return brings none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tile(grid, 0).performClick();
        controller.pause();
        awayFor(SessionTimer.class, 4000);
        controller.resume();
        assertSnackbar(activity, null);

        // A recycled tile shows its own reward row: the Super Sonic tile's holder bound to Tapjoy hides it.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
        // Binding the first tile's holder to position 2 passes only if each bind sets the reward
        // row's visibility, hiding it for a tile with no reward.
        grid.getAdapter().bindViewHolder(holder, 2);
        assertTile(holder.itemView, R.string.Tapjoy_coin, R.mipmap.offer_tapjoy, R.mipmap.offer_righttop_new, 0);
    }

    @Test
    public void noContentAndQuickReturnShowNoOfferAndNoHint() throws Exception {
        startApp();
        ActivityController<GetCoinActivity> controller = openGetCoin();
        GetCoinActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recycler_get_coin);
        String noOffer = activity.getString(R.string.msg_no_offer_available);
        // The Supersonic flag is not set in this test, so the tap gets the no-offer snackbar.
        tile(grid, 0).performClick();
        assertSnackbar(activity, noOffer);
        // A pause and resume with no time rewound is below 3 s, so no hint replaces the no-offer
        // snackbar.
        controller.pause().resume();
        assertSnackbar(activity, noOffer);

        // Tapjoy connected: the placement answers later and shows its content, or says there is none.
        TJPlacement.contentAvailable = true;
        tile(grid, 2).performClick();
        // The placement answers through the main looper, so the show count is read only after the
        // looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, TJPlacement.shownCount);
        TJPlacement.contentAvailable = false;
        // Each 10 s idle lets the previous snackbar time out, so the next check sees one that was
        // newly shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tile(grid, 2).performClick();
        assertSnackbar(activity, noOffer);
        // Not connected: refused at once.
        Tapjoy.connected = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tile(grid, 2).performClick();
        assertSnackbar(activity, noOffer);
        // The count is still 1, so neither later tap showed content.
        assertEquals(1, TJPlacement.shownCount);
    }

    @Test
    public void rateAwayOver15SecondsCompletesTheTask() throws Exception {
        String user = startApp();
        ActivityController<GetCoinActivity> controller = openGetCoin();
        GetCoinActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recycler_get_coin);
        // Tile 6 is the rate tile; it opens the Play Store page for the app's own package.
        tile(grid, 6).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        controller.pause();
        // A 16-second absence passes the 15-second rule, so the task is completed and the backend
        // balance goes from 200 to 220, a reward of 20.
        awayFor(RatingPrompter.class, 16_000);
        controller.resume();
        waitFor(() -> backend.coins(user) == 220);
        assertSnackbar(activity, String.format(activity.getString(R.string.rate_us_purchase_follows_succ), 20));
        // A completed rating task drops its tile from the grid.
        assertFalse(titles(grid).contains(activity.getString(R.string.Rate_coin)));
    }

    @Test
    public void rateTileRules() throws Exception {
        String user = startApp();
        ActivityController<GetCoinActivity> controller = openGetCoin();
        GetCoinActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.recycler_get_coin);
        String rate = activity.getString(R.string.Rate_coin);
        assertEquals(rate, titles(grid).get(6));
        // Back within 15 s: not rated.
        tile(grid, 6).performClick();
        // A return without rewinding the time is under 15 s: the undone message shows, the eight
        // tiles remain and the balance stays at 200.
        controller.pause().resume();
        assertSnackbar(activity, String.format(activity.getString(R.string.rate_undone), 20));
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(200, backend.coins(user));

        // A blocked user (the blocked id of backend.json) gets no rate tile, though two stand side by side.
        IdGenerator settings = ConfigManager.getInstance(app).getConfig();
        // Duplicating the offer at position 6 puts two rate tiles side by side; the check below
        // expects neither to show, so every rate tile must be dropped for a blocked user, not only
        // the first.
        settings.offers.add(6, settings.offers.get(6));
        GxStore.getInstance(app).saveIdGenerator(settings);
        // The profile id is switched to the blocked one only for this grid and restored
        // afterwards, so the next check runs for the normal user.
        AppState.profileModule.getUser().id = "9000000001";
        assertFalse(titles(openGetCoin().get().findViewById(R.id.recycler_get_coin)).contains(rate));
        AppState.profileModule.getUser().id = "1001";
        // Nor does anyone get a rate tile when the settings carry no rating task.
        settings.rateTask = null;
        GxStore.getInstance(app).saveIdGenerator(settings);
        assertFalse(titles(openGetCoin().get().findViewById(R.id.recycler_get_coin)).contains(rate));
    }

    @Test
    public void pendingTaskIsClaimedOnResumeOnce() throws Exception {
        // The saved id is set to user-pending before login, and the static cache is cleared so
        // that the next read takes the id from these preferences.
        app.getSharedPreferences("getxapi_user", 0).edit().putString("user_id", "user-pending").commit();
        Field cached = AppState.class.getDeclaredField("userId");
        cached.setAccessible(true);
        cached.set(null, null); // the app's start has cached the id it made
        startApp();
        ActivityController<GetCoinActivity> controller = openGetCoin();
        // The balance of user-pending on the backend reaching 230 shows that the task attached to
        // that user was claimed on the first resume.
        waitFor(() -> backend.coins("user-pending") == 230);
        assertEquals("user-pending", AppState.user.id);

        // Claimed: the next resume finds none attached and sends nothing (no progress dialog).
        int dialogs = ShadowDialog.getShownDialogs().size();
        GxUser before = AppState.user;
        controller.pause().resume();
        // A new user object shows the second resume's refresh has come back; idling the looper
        // then lets any dialog it would open appear before the count is compared.
        waitFor(() -> AppState.user != before);
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The balance is still 230, so the task was not claimed a second time.
        assertEquals(230, backend.coins("user-pending"));
    }

    @Test
    public void bigOfferCompletesAfterItsAppIsInstalled() throws Exception {
        String user = startApp();
        GetCoinActivity getCoin = openGetCoin().get();
        tile(getCoin.findViewById(R.id.recycler_get_coin), 5).performClick();
        Intent next = shadowOf(getCoin).getNextStartedActivity();
        // The big-offer screen is built from the intent that the tile started, as the app would
        // open it.
        ActivityController<BigOfferActivity> controller = Robolectric.buildActivity(BigOfferActivity.class, next).setup();
        BigOfferActivity activity = controller.get();
        RecyclerView rows = activity.findViewById(R.id.recycler_big_offer);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = tile(rows, 0);
        assertEquals("Puzzle Quest", ((TextView) row.findViewById(R.id.TV_big_name)).getText().toString());
        row.findViewById(R.id.Layout_big_offer).performClick();
        assertEquals("market://details?id=com.example.puzzle",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Back before the app is installed: nothing is sent.
        controller.pause().resume();
        // A real 200 ms sleep and then a looper idle give a background check time to report; the
        // balance stays 200 and both rows remain, since the app is not yet installed.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(200, backend.coins(user));
        assertEquals(2, rows.getAdapter().getItemCount());
        install("com.example.puzzle");
        controller.pause().resume();
        // Once the package is installed, the next resume completes the offer: the balance goes
        // from 200 to 250, a reward of 50, and the row is removed.
        waitFor(() -> backend.coins(user) == 250);
        assertSnackbar(activity, String.format(activity.getString(R.string.rate_us_purchase_follows_succ), 50));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void bigOffersFetchedWhenMissingAndRefusedTwice() throws Exception {
        loadProfile("maple.lane");
        // The app is installed before the first launch, so the return right after the tap already
        // completes the task.
        install("com.example.puzzle");
        assertSnackbar(fetchAndLaunchFirstBigOffer(),
                String.format(app.getString(R.string.rate_us_purchase_follows_succ), 50));
        // The same task once more (a new start lists it again): the backend refuses it.
        BigOfferActivity again = fetchAndLaunchFirstBigOffer();
        assertSnackbar(again, "Task already completed");
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler_big_offer)).getAdapter().getItemCount());
        // The balance stays 250, so the refused second attempt paid nothing.
        assertEquals(250, backend.coins(AppState.getUserId(app)));
    }

    /** Opens the big offers with no tasks loaded, taps the first and comes back. */
    private BigOfferActivity fetchAndLaunchFirstBigOffer() throws Exception {
        // With no offer list in AppState the screen fetches the tasks itself, and the wait ends
        // once both rows have arrived.
        AppState.offerList = null;
        ActivityController<BigOfferActivity> controller = Robolectric.buildActivity(BigOfferActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_big_offer);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tile(rows, 0).findViewById(R.id.Layout_big_offer).performClick();
        controller.pause().resume();
        return controller.get();
    }

    /** Starts the app as a user does: settings, tasks and the user come in; then a profile is looked up. */
    private String startApp() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> ConfigManager.getInstance(app).getConfig() != null && AppState.offerList != null
                && AppState.user.id != null);
        loadProfile("maple.lane");
        return AppState.getUserId(app);
    }

    private ActivityController<GetCoinActivity> openGetCoin() {
        ActivityController<GetCoinActivity> controller = Robolectric.buildActivity(GetCoinActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Moves the pause time the app recorded back by ms. The 3 s / 15 s rules compare
     * Calendar.getInstance() times, the real clock, which no Robolectric clock moves.
     */
    private static void awayFor(Class<?> timer, long ms) throws Exception {
        // Both fields are static-instance reads: instance must already be set, which a pause does,
        // or reading pauseTime from null throws.
        Field instance = timer.getDeclaredField("instance");
        Field pauseTime = timer.getDeclaredField("pauseTime");
        instance.setAccessible(true);
        pauseTime.setAccessible(true);
        Object current = instance.get(null);
        // Subtracting ms makes the elapsed time seen at the next resume ms longer; for example,
        // 16,000 turns an instant return into one of over 15 s.
        pauseTime.setLong(current, pauseTime.getLong(current) - ms);
    }

    private static View tile(RecyclerView list, int position) {
        // Only laid-out positions have a holder, so the list scrolls to the position and the
        // looper is idled before the lookup.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Every tile is scrolled into view in turn, so the list of titles covers the whole grid
        // even when it is taller than the screen.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) tile(grid, i).findViewById(R.id.Tv_get_coin)).getText().toString());
        }
        return titles;
    }

    private void assertTile(View tile, int title, int icon, int badge, int reward) {
        assertEquals(app.getString(title), ((TextView) tile.findViewById(R.id.Tv_get_coin)).getText().toString());
        assertEquals(icon, resId(tile, R.id.Iv_get_coin));
        assertEquals(badge, resId(tile, R.id.Iv_status_flag));
        View rewardRow = tile.findViewById(R.id.layout_coin_reward);
        // A reward of 0 means that the reward row must not be visible; any other value means it
        // must be visible and show that amount.
        assertEquals(reward != 0, rewardRow.getVisibility() == View.VISIBLE);
        if (reward != 0) {
            assertEquals(String.format(app.getString(R.string.free_coin_reward), reward),
                    ((TextView) tile.findViewById(R.id.Tv_reward_amount)).getText().toString());
        }
    }

    private static int resId(View tile, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the icons are
        // compared by resource and not by pixels.
        return shadowOf(((ImageView) tile.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
