/*
 * Drives the login screen under Robolectric against the test server whose address is in the
 * instagram.baseUrl system property. A valid name leads to the confirm screen with the profile's
 * counts and picture. Blank, unknown and unreachable names each end in their own snackbar message.
 * Other tests cover the order of fetched media, the saved-account history dialog with its delete
 * and pick actions, and the contact mail built from device data. Tests that point the base URL
 * elsewhere restore it to instagram.url() in a finally block, so later tests reach the server
 * again.
 */
package com.dordavan.insta_gf;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dordavan.insta_gf.Activity.ConfirmActivity;
import com.dordavan.insta_gf.Activity.LoginActivity;
import com.dordavan.insta_gf.util.AccountStore;
import com.dordavan.insta_gf.util.model.Account;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.fetch.ProfileFetcher;
import com.tornedex.instagramprofile.module.MediaNode;
import com.tornedex.instagramprofile.module.ProfileModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginScreenTest extends AppTestBase {

    /**
     * Sets the account field and presses the login button, the same path a user's tap takes.
     * Callers then see the result as a started activity or a snackbar.
     */
    private static void submit(LoginActivity login, String name) {
        ((EditText) login.findViewById(R.id.input_Account)).setText(name);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginLooksUpTheProfileAndConfirmShowsIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spaces around the name check that it is trimmed: the confirm screen later shows
        // "maple.lane" without them.
        submit(login, " maple.lane ");
        // The lookup answers asynchronously, so the test waits until an activity is started
        // instead of reading it at once.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek in the wait above, so it is
        // read only once, here.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The confirm screen is built from the very intent that login started, so it shows
        // whatever login put into that intent.
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, next).setup().get();
        assertEquals("maple.lane", text(confirm, R.id.TV_profile_name));
        // The post count of 15 is more than the 12 media of one page; it matches the 12 plus 3
        // cells the grid test pages through.
        assertEquals("15", text(confirm, R.id.TV_posts));
        assertEquals("1284", text(confirm, R.id.TV_followers));
        assertEquals("311", text(confirm, R.id.TV_Following));
        ImageView picture = (ImageView) confirm.findViewById(R.id.iv_profile_image);
        // The picture loads through Glide, so the view holds a GlideDrawable only once that load
        // has completed.
        waitFor(() -> picture.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void blankUnknownAndUnreachableNamesShowTheirMessages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A name of only spaces is refused before any lookup, so no screen is started.
        submit(login, "   ");
        assertSnackbar(login, app.getString(R.string.msg_no_enter_username));
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The server knows no such account, which gives a different message from the network
        // failure below.
        submit(login, "no.such.user");
        assertSnackbar(login, app.getString(R.string.msg_no_account));

        // Binding port 0 gets a free loopback port, and closing the socket at once leaves nothing
        // listening on it. Connecting to it then fails as a network error instead of a missing
        // account.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The next submit reads this property, so its request goes to the closed port.
        System.setProperty("instagram.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        try {
            submit(login, "maple.lane");
            assertSnackbar(login, app.getString(R.string.msg_network_error));
        } finally {
            // Restored even when the assertion fails, so later tests reach the test server again.
            System.setProperty("instagram.baseUrl", instagram.url());
        }
        // None of the three failures started the confirm screen.
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The fetcher itself answers an empty name as no account.
        String[] error = new String[1];
        // Calling the fetcher directly skips the screen's own blank check. The one-slot array lets
        // the anonymous callback hand its error text back to the test.
        ProfileFetcher.fetch("", new ProfileCallback() {
            @Override public void onStart() { }
            @Override public void onSuccess(ProfileModule module) { }
            @Override public void onError(String errorInfo) { error[0] = errorInfo; }
        });
        // onError arrives asynchronously, so the test waits until the slot is filled.
        waitFor(() -> error[0] != null);
        assertEquals(app.getString(R.string.msg_no_account), error[0]);
    }

    @Test
    public void fetchedMediaIsSortedNewestFirst() throws Exception {
        // loadProfile fetches the first page: 12 media with ids 3015 down to 3004.
        ProfileModule module = loadProfile("maple.lane");
        ArrayList<MediaNode> nodes = module.getMedia().nodes;
        // Reversing the list first makes the sort do real work, since a list already in order
        // would pass even if nothing were sorted. The list is checked through nodes after the
        // call, so the sort must happen in place.
        Collections.reverse(nodes);
        module.sortMediaNodes();
        assertEquals(12, nodes.size());
        for (int i = 0; i < nodes.size(); i++) {
            // Newest first means descending ids: for example, position 0 holds 3015 and position
            // 11 holds 3004.
            assertEquals(String.valueOf(3015 - i), nodes.get(i).id);
        }
        // A profile without media is left as it is.
        module.getUser().media = null;
        // With media set to null the call must simply return; the test passes only if it throws
        // nothing.
        module.sortMediaNodes();
    }

    @Test
    public void historyPrefillsListsPicksAndDeletesAccounts() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // With no saved accounts, the arrow shows the no-history snackbar instead of the list
        // dialog.
        login.findViewById(R.id.input_arrow).performClick();
        assertSnackbar(login, app.getString(R.string.no_history));

        AccountStore store = AccountStore.getInstance(app);
        // The accounts are saved in the order alpha, beta, gamma, and the last one saved is the
        // one pre-filled later.
        for (String name : new String[]{"alpha", "beta", "gamma"}) {
            Account account = new Account();
            account.username = name;
            store.saveAccount(account);
        }
        // Pausing and resuming makes the screen read the store again, since these accounts were
        // saved after setup.
        controller.pause().resume();
        EditText input = (EditText) login.findViewById(R.id.input_Account);
        assertEquals("gamma", input.getText().toString());

        // Each of the three views opens the same USER_LIST dialog. The two arrows are only checked
        // and dismissed, while the profile image goes on to delete a row and pick one.
        for (int id : new int[]{R.id.input_arrow, R.id.profile_arrow, R.id.iv_profile_image}) {
            login.findViewById(id).performClick();
            // The dialog fragment is committed asynchronously, so the main looper is drained
            // before the fragment is looked up by its tag.
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("USER_LIST");
            RecyclerView list = (RecyclerView) dialog.getView().findViewById(R.id.user_list);
            assertEquals(3, list.getAdapter().getItemCount());
            if (id != R.id.iv_profile_image) {
                dialog.dismiss();
                ShadowLooper.idleMainLooper();
                continue;
            }
            // Position 0 is alpha, the first account saved, so the list runs oldest first while
            // the input is pre-filled with the newest.
            assertEquals("alpha", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.User_name))
                    .getText().toString());
            // Deleting alpha leaves beta first, both in the store and at position 0 of the list
            // once the looper has run.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_del).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, store.getAccounts().size());
            assertEquals("beta", store.getAccounts().get(0).username);
            // Tapping a row puts its name into the input and closes the dialog.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_layout).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("beta", input.getText().toString());
            assertNull(login.getSupportFragmentManager().findFragmentByTag("USER_LIST"));
        }
    }

    @Test
    public void contactMailsDeviceDataAndTheLastAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The contact menu item starts a chooser that wraps a mailto SENDTO intent.
        shadowOf(login).clickMenuItem(R.id.contact);
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject is the app name followed by a fixed suffix.
        assertEquals(app.getString(R.string.app_name) + "_Android_GF_CoinNL_Rolling_1.0.0",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // The body gives the device model and the screen size as width*height in pixels.
        assertTrue(body, body.contains("\nDevice Model : " + Build.MODEL + "\nDevice Resolution : "
                + screen.widthPixels + "*" + screen.heightPixels + "\n"));
        // With no saved account, the user name line is a bare @, and the body ends with the user
        // id from AppState.
        assertTrue(body, body.endsWith("\nUser Name : @\nUser Id : " + AppState.getUserId(app)));

        Account account = new Account();
        account.username = "maple.lane";
        // Once an account is saved, the next mail names it after the @.
        AccountStore.getInstance(app).saveAccount(account);
        shadowOf(login).clickMenuItem(R.id.contact);
        mail = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nUser Name : @maple.lane\n"));
    }
}
