/*
 * Tests the profile confirm screen. Yes on a public profile starts the choose menu, then logs in
 * in the background and saves the account. On a private profile it shows a snackbar and starts and
 * saves nothing, while No closes the screen. The last test saves the screen's state, sends it
 * through a Parcel, clears the static AppState, and checks that a new screen rebuilds the profile
 * and user from the bundle.
 */
package com.dordavan.insta_gf;

import android.os.Bundle;
import android.os.Parcel;

import com.dordavan.insta_gf.Activity.BuyChooseActivity;
import com.dordavan.insta_gf.Activity.ConfirmActivity;
import com.dordavan.insta_gf.util.AccountStore;
import com.dordavan.insta_gf.util.model.Account;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.MediaNode;
import com.tornedex.instagramprofile.module.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmScreenTest extends AppTestBase {

    @Test
    public void yesLogsTheProfileInSavesItAndOpensTheMenu() throws Exception {
        loadProfile("maple.lane");
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.btn_confirmYes).performClick();
        assertEquals(BuyChooseActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // The login finishes off the main thread, so the test waits for it before reading the
        // saved account.
        waitFor(() -> AppState.loggedIn);
        Account saved = AccountStore.getInstance(app).getLastAccount();
        assertEquals("maple.lane", saved.username);
        assertEquals("1001", saved.userId);
    }

    @Test
    public void privateProfileIsRefusedAndNoCloses() throws Exception {
        loadProfile("quiet.harbor");
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.btn_confirmYes).performClick();
        assertSnackbar(confirm, app.getString(R.string.msg_account_private));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // Nothing is saved for a refused profile, so the store still has no last account.
        assertNull(AccountStore.getInstance(app).getLastAccount());
        confirm.findViewById(R.id.confirmNO).performClick();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void recreatedScreenGetsProfileAndUserBackFromTheParcelledBundle() throws Exception {
        loadProfile("maple.lane");
        // These values are set by hand; because AppState is cleared before the second screen is
        // built, seeing them again proves they came back through the bundle.
        AppState.user.id = "user-1";
        AppState.user.coins = 230;
        AppState.user.taskInfo = new TaskInfo();
        AppState.user.taskInfo.id = "b1";
        AppState.user.taskInfo.points = 30;
        ActivityController<ConfirmActivity> controller = Robolectric.buildActivity(ConfirmActivity.class).setup();
        Bundle saved = new Bundle();
        // The state is saved after pause and stop, as when Android stops a screen in the
        // background.
        controller.pause().stop().saveInstanceState(saved);
        // Writing the bundle to a Parcel and reading it back forces real marshalling, so any field
        // that cannot be parcelled fails here instead of surviving inside the same in-memory
        // Bundle.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The read has to start from the beginning of the data that was just written.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The bundle is unmarshalled lazily, so it needs a class loader that can find the app's
        // own parcelable classes.
        restored.setClassLoader(getClass().getClassLoader());
        parcel.recycle();
        // Clearing both statics copies a process that was killed and restarted.
        AppState.profileModule = null;
        AppState.user = new GxUser();

        Robolectric.buildActivity(ConfirmActivity.class).setup(restored);
        User user = AppState.profileModule.getUser();
        assertEquals("maple.lane", user.username);
        assertEquals(1284, user.followedBy.count);
        assertEquals(15, user.media.count);
        // The end cursor is restored too, so paging can go on from the same point after the
        // restore.
        assertEquals("3004", AppState.profileModule.getEndCursor());
        MediaNode newest = user.media.nodes.get(0);
        assertEquals("3015", newest.id);
        assertEquals(1700950000, newest.date, 0);
        assertTrue(user.media.nodes.get(1).isVideo);
        assertEquals("user-1", AppState.user.id);
        assertEquals(230, AppState.user.coins);
        assertEquals("b1", AppState.user.taskInfo.id);
        assertEquals(30, AppState.user.taskInfo.points);
    }
}
