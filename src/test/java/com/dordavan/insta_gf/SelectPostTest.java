/*
 * Exercises the media grids under Robolectric once loadProfile has fetched a profile. The photo
 * grid shows 12 cells in three columns and loads 3 more after a scroll to the end; a refresh then
 * replaces both pages with the first page again. A failed refresh shows the network-error snackbar
 * and keeps the cells. The video grid opens the view purchase screen for a video and refuses a
 * photo. tap opens a cell and returns the MEDIA extra of the screen it starts, and refreshListener
 * reaches the private listener so a refresh can be fired without a gesture.
 */
package com.dordavan.insta_gf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordavan.insta_gf.Activity.BaseCoinActivity;
import com.dordavan.insta_gf.Activity.BuyLikesActivity;
import com.dordavan.insta_gf.Activity.BuyViewActivity;
import com.dordavan.insta_gf.Activity.SelectMediaActivity;
import com.dordavan.insta_gf.Activity.SelectVideoActivity;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tornedex.instagramprofile.module.MediaNode;

import androidx.test.platform.app.InstrumentationRegistry;

import instagram.InstagramServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SelectPostTest extends AppTestBase {

    @Test
    public void gridPagesOnScrollRefreshesAndOpensBuyLikes() throws Exception {
        // As on a phone: in touch mode no cell takes focus, so no focus scroll comes to rest (which
        // with 12 cells would load the next page again at once).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The grid screens show the profile already loaded; with none they open empty, as the
        // video test shows.
        loadProfile("maple.lane");
        SelectMediaActivity activity = Robolectric.buildActivity(SelectMediaActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.selectMedia_recycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(12, grid.getAdapter().getItemCount());

        // Scrolling to the end and coming to rest loads the second page.
        ShadowLooper.idleMainLooper();
        // The looper is drained first so the smooth scroll starts from a grid that has been laid
        // out.
        grid.smoothScrollToPosition(11);
        // Idling through two seconds of fake time runs the smooth scroll's animation to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The page loads asynchronously: 15 is the 12 cells of the first page plus the 3 of the
        // second.
        waitFor(() -> grid.getAdapter().getItemCount() == 15);
        // Position 14 is the last cell, id 3001, the oldest of the 15 media, whose ids run from
        // 3015 down to 3001.
        assertEquals("3001", tap(activity, grid, 14, BuyLikesActivity.class).id);

        // Pulling down reloads the first page in place of both.
        refreshListener(activity).onRefresh();
        // Back to 12 cells shows that the refresh replaced both pages instead of adding a third.
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        // After the refresh, position 0 again holds the newest item, id 3015.
        assertEquals("3015", tap(activity, grid, 0, BuyLikesActivity.class).id);
    }

    @Test
    public void fetchErrorShowsSnackbarAndKeepsList() throws Exception {
        loadProfile("maple.lane");
        SelectMediaActivity activity = Robolectric.buildActivity(SelectMediaActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.selectMedia_recycler);
        // Starting a server on a free port and stopping it at once gives a URL with nothing
        // listening, so the refresh fails with a network error.
        InstagramServer gone = InstagramServer.start(0);
        gone.stop();
        System.setProperty("instagram.baseUrl", gone.url());
        try {
            refreshListener(activity).onRefresh();
            assertSnackbar(activity, app.getString(R.string.msg_network_error));
        } finally {
            System.setProperty("instagram.baseUrl", instagram.url());
        }
        // The failed refresh left the 12 cells of the earlier load in place.
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void videoOpensBuyViewAndPhotoIsRefused() throws Exception {
        // With no profile yet the grid opens empty.
        assertEquals(0, ((RecyclerView) Robolectric.buildActivity(SelectVideoActivity.class).setup().get()
                .findViewById(R.id.selectMedia_recycler)).getAdapter().getItemCount());
        // The profile is loaded only after the empty-grid check above, so that check sees no
        // media.
        loadProfile("maple.lane");
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.selectMedia_recycler);
        // Position 1, id 3014, is a video in the test data and opens the view purchase screen.
        assertEquals("3014", tap(activity, grid, 1, BuyViewActivity.class).id);

        // Position 0 is a photo, so tapping it starts no screen and a not-video snackbar shows
        // instead.
        tap(activity, grid, 0, null);
        assertSnackbar(activity, app.getString(R.string.not_video));
    }

    /** Taps a grid cell; returns the MEDIA extra of the screen it opens, which must be of class next. */
    private static MediaNode tap(BaseCoinActivity activity, RecyclerView grid, int position, Class<?> next) {
        // Scrolling first makes sure a view holder exists for the position, since a RecyclerView
        // binds only the cells near what is on screen.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null next means the tap must start nothing.
        if (next == null) {
            assertNull(intent);
            return null;
        }
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("MEDIA");
    }

    /** The listener the pull-down gesture calls (SwipeRefreshLayout keeps it private). */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(BaseCoinActivity activity) throws Exception {
        // The field is read by reflection because no getter exposes it; getDeclaredField throws
        // NoSuchFieldException if the field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.media_swiperefreshlayout));
    }
}
