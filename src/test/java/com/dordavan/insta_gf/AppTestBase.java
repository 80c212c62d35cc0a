package com.dordavan.insta_gf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.adcolony.AdColony;
import com.dordavan.insta_gf.broadcastReceiver.BoosterParsePushBroadcastReceiver;
import com.dordavan.insta_gf.helper.AppSettings;
import com.dordavan.insta_gf.helper.CoinManager;
import com.dordavan.insta_gf.helper.SessionTimer;
import com.dordavan.insta_gf.util.ProfileUtils;
import com.dordavan.insta_gf.util.RatingPrompter;
import com.fyber.Fyber;
import com.nativex.NativeX;
import com.supersonic.Supersonic;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.tornedex.getxapi.ConfigManager;
import com.tornedex.getxapi.GxApiClient;
import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.OfferRepository;
import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.store.UserStore;
import com.tornedex.instagramprofile.fetch.ProfileFetcher;
import com.tornedex.instagramprofile.module.ProfileModule;
import instagram.InstagramServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real app under Robolectric against fresh replacement servers of stubs/ (one pair per
 * test class), and puts the app's static state back after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTransientBottomBar.class)
public abstract class AppTestBase {

    protected static BackendServer backend;
    protected static InstagramServer instagram;
    protected Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start(0);
        instagram = InstagramServer.start(0);
        System.setProperty("getxapi.baseUrl", backend.url());
        System.setProperty("instagram.baseUrl", instagram.url());
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        instagram.stop();
    }

    @Before
    public void signPackage() {
        app = RuntimeEnvironment.getApplication();
        // A device gives every installed package its signing certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
    }

    @After
    public void resetStatics() throws Exception {
        AppState.profileModule = null;
        AppState.user = new GxUser();
        AppState.offerList = null;
        AppState.screenWidth = 0;
        AppState.loggedIn = false;
        set(AppState.class, "userId", null);
        for (Class<?> c : new Class<?>[]{GxApiClient.class, GxStore.class, ConfigManager.class, OfferRepository.class,
                UserStore.class, CoinManager.class, AppSettings.class, RatingPrompter.class, SessionTimer.class}) {
            set(c, "instance", null);
        }
        Field listeners = BoosterParsePushBroadcastReceiver.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((Set<?>) listeners.get(null)).clear();
        set(ProfileUtils.class, "currentCount", 0);
        // An indefinite snackbar of one test would hold back the next test's snackbars.
        set(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
        ShadowTransientBottomBar.shown.clear();
        Supersonic.offerwallAvailable = Fyber.offerwallAvailable = NativeX.offerwallAvailable = false;
        AdColony.videoAvailable = TJPlacement.contentAvailable = false;
        Supersonic.shownCount = Fyber.shownCount = NativeX.shownCount = AdColony.shownCount = TJPlacement.shownCount = 0;
        Tapjoy.connected = false;
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Lets background work (HTTP, AsyncTask) finish and its main-thread answers run, until cond holds. */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            // The main clock moves on too, so that animations (e.g. a snackbar giving way) end.
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** Fetches a profile through the app's own fetcher and keeps it in AppState, as LoginActivity does. */
    protected ProfileModule loadProfile(String username) throws InterruptedException {
        ProfileModule[] result = new ProfileModule[1];
        ProfileFetcher.fetch(username, new com.tornedex.instagramprofile.fetch.ProfileCallback() {
            @Override public void onStart() { }
            @Override public void onSuccess(ProfileModule module) { result[0] = module; }
            @Override public void onError(String errorInfo) { throw new AssertionError(errorInfo); }
        });
        waitFor(() -> result[0] != null);
        AppState.profileModule = result[0];
        return result[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper a task at a time and looks at the screen after each, until a snackbar with the expected
     * text has stayed on it for half a second, or 10 s of main-clock time have passed, and fails unless one stayed.
     * With expected null, fails if any snackbar stays. One that another replaces at once only flashes (it slides out
     * in 250 ms) and doesn't count: the check sees the screen that is left showing the alert.
     */
    protected static void assertSnackbar(Activity activity, String expected) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 10_000, since = 0;
        String seen = null, stayed = null;
        for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
            View bar = activity.findViewById(android.support.design.R.id.snackbar_text);
            String text = bar == null ? null : ((TextView) bar).getText().toString();
            if (text == null || !text.equals(seen)) {
                seen = text;
                since = now;
            } else if (now - since >= 500) {
                stayed = text;
                if (expected == null || expected.equals(text)) break;
            }
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                // Background work (HTTP, AsyncTask) answers in real time: the main clock moves on at most twice as fast.
                Thread.sleep(1);
                long next = looper.getNextScheduledTaskTime().toMillis();
                ShadowSystemClock.advanceBy(Duration.ofMillis(next > now ? Math.min(next - now, 2) : 2));
            }
        }
        assertEquals(expected, stayed);
    }
}
