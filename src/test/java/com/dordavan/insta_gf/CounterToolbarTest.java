/*
 * Checks the toolbar that the coin screens share. Its counter shows the balance on resume and
 * follows Parse pushes that carry coins, and an alert in a push shows as a snackbar on the screen
 * in view. Its back button closes the screen, and its coin icon opens the coin screen or, on that
 * screen, the Supersonic offerwall. push() sends the same broadcast the Parse service sends, and
 * counter() idles a second of looper time so the count-up has reached its final value.
 */
package com.dordavan.insta_gf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.dordavan.insta_gf.Activity.BuyChooseActivity;
import com.dordavan.insta_gf.Activity.BuyLikesActivity;
import com.dordavan.insta_gf.Activity.GetCoinActivity;
import com.dordavan.insta_gf.Activity.LoginActivity;
import com.dordavan.insta_gf.Activity.SelectMediaActivity;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.supersonic.Supersonic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CounterToolbarTest extends AppTestBase {

    @Test
    public void resumeShowsCoinsAndPushesUpdateThem() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The login screen loads the balance of 200 in the background; the counter check below
        // depends on it.
        waitFor(() -> AppState.user.coins == 200);
        loadProfile("maple.lane");
        // The earlier screens stay alive behind the one in view, as Android keeps them; they hear pushes too.
        login.pause().stop();
        ActivityController<BuyChooseActivity> choose = Robolectric.buildActivity(BuyChooseActivity.class).setup();
        choose.pause().stop();
        ActivityController<SelectMediaActivity> media = Robolectric.buildActivity(SelectMediaActivity.class).setup();
        SelectMediaActivity activity = media.get();
        assertEquals("200", counter(activity));

        // The coins value arrives as a string, and the counter moves to the new total of 350, not
        // up by 150.
        push("{\"coins\":\"350\",\"alert\":\"150 coins arrived\"}");
        assertSnackbar(activity, "150 coins arrived");
        assertEquals("350", counter(activity));
        // A push without coins shows its alert and leaves the counter as it was.
        push("{\"alert\":\"New offers\"}");
        assertSnackbar(activity, "New offers");
        assertEquals("350", counter(activity));

        // Back: the screen below is in view again and takes the next alert.
        media.pause().stop().destroy();
        // The top screen is destroyed before the one below is restarted, so only the choose screen
        // is in view when the next push arrives.
        choose.restart().resume();
        push("{\"alert\":\"Welcome back\"}");
        assertSnackbar(choose.get(), "Welcome back");
    }

    @Test
    public void toolbarBackClosesAndCoinIconOpensCoins() throws Exception {
        loadProfile("maple.lane");
        SelectMediaActivity media = Robolectric.buildActivity(SelectMediaActivity.class).setup().get();
        media.findViewById(R.id.Iv_coin_image).performClick();
        assertEquals(GetCoinActivity.class.getName(),
                shadowOf(media).getNextStartedActivity().getComponent().getClassName());
        navigationButton(media).performClick();
        assertTrue(media.isFinishing());

        Intent likesIntent = new Intent(app, BuyLikesActivity.class)
                .putExtra("MEDIA", AppState.profileModule.getMedia().nodes.get(0));
        BuyLikesActivity likes = Robolectric.buildActivity(BuyLikesActivity.class, likesIntent).setup().get();
        navigationButton(likes).performClick();
        assertTrue(likes.isFinishing());

        // On the coin screen itself the coin icon opens the Supersonic wall.
        GetCoinActivity coins = Robolectric.buildActivity(GetCoinActivity.class).setup().get();
        // The flag is set only after the coin screen is built and before the tap, so this click is
        // the one that shows the wall and makes the count 1.
        Supersonic.offerwallAvailable = true;
        coins.findViewById(R.id.Iv_coin_image).performClick();
        assertEquals(1, Supersonic.shownCount);
    }

    /** Sends a Parse push to the app as the Parse service does; the main looper delivers it. */
    private void push(String data) {
        // setPackage limits the broadcast to this app's receivers; the JSON goes in the
        // com.parse.Data extra, as a string.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data));
    }

    /** The coin counter once its count-up animation has run. */
    private static String counter(Activity activity) {
        // The counter animates toward its value, so the text is read only after one second of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(activity, R.id.tv_coin_amount);
    }

    private static View navigationButton(Activity activity) {
        // Toolbar adds its navigation icon as an ImageButton child, and the first such child is
        // taken; if there is none, the test fails with a clear message instead of a
        // NullPointerException.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }
}
