/*
 * Base screen for the coin screens: it locks portrait orientation, binds a toolbar with a title
 * and a coin counter when a layout is set, and gives subclasses and the callback classes snackbar
 * and loading-dialog helpers. AppState holds the user, profile and screen size shared by every
 * screen. The counter shows AppState's coins on resume, after a purchase and when a push arrives.
 * From onResume until onDestroy the activity is registered with BoosterParsePushBroadcastReceiver,
 * so pushes reach onPush. buyItem starts a purchase and shows the loading dialog, and
 * FollowPurchaseCallback or LikesPurchaseCallback hides it.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.session.SessionTracker;
import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.broadcastReceiver.BoosterParsePushBroadcastReceiver;
import com.dordavan.insta_gf.broadcastReceiver.PushListener;
import com.dordavan.insta_gf.dialog.LoadingDialog;
import com.dordavan.insta_gf.common.StatusBarTinter;
import com.dordavan.insta_gf.util.AccountManager;
import com.dordavan.insta_gf.util.ProfileUtils;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.instagramprofile.module.MediaNode;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import org.json.JSONException;
import org.json.JSONObject;

import p.OfferWallHandler;

public class BaseCoinActivity extends AppCompatActivity implements PushListener {

    /**
     * Set to android.R.id.content in setContentView, and every snackbar anchors on it, so a
     * snackbar needs setContentView to have run first.
     */
    protected View contentRoot;
    protected Toolbar toolbar;
    protected ImageView coinImage;
    /**
     * Always this activity itself, set in onCreate; listeners and callbacks reach the activity
     * through it.
     */
    protected AppCompatActivity activity;

    private TextView titleView;
    private LoadingDialog loadingDialog;
    private TextView coinAmountView;
    protected OfferWallHandler offerWallHandler;
    /**
     * Static, so all subclasses share it: it is true from any one's onResume until that one's
     * onPause.
     */
    public static boolean resumed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        // The screen size in pixels is taken only while screenWidth is still 0, so later
        // activities keep the first values.
        if (AppState.screenWidth == 0) {
            AppState.screenWidth = getResources().getDisplayMetrics().widthPixels;
            AppState.screenHeight = getResources().getDisplayMetrics().heightPixels;
        }
        loadingDialog = new LoadingDialog(this);

        // getStatusBarColor is a hook, so a subclass can override it to tint its status bar
        // differently.
        StatusBarTinter.setColor(this, getStatusBarColor());

        offerWallHandler = OfferWallHandler.getInstance(this);
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimaryDark);
    }

    /**
     * Binds the toolbar views after inflating. The toolbar branch needs the layout to also hold
     * tv_title and tv_coin_amount. The coin image click is set up whether or not there is a
     * toolbar, and onContentViewSet runs last, once every field is bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
        coinImage = findViewById(R.id.Iv_coin_image);
        coinAmountView = findViewById(R.id.tv_coin_amount);

        if (toolbar != null) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "font/NotoSans-Bold.ttf");
            // The native title is blanked because the title text goes into titleView with the bold
            // font.
            toolbar.setTitle("");
            titleView.setTypeface(typeface);
            coinAmountView.setTypeface(typeface);
            setSupportActionBar(toolbar);
            // setTitle below never calls super, so getTitle here still gives the activity's label;
            // an empty label leaves titleView as the layout set it.
            CharSequence title = getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(this));
        }

        setupCoinImageClick();

        contentRoot = findViewById(android.R.id.content);

        onContentViewSet();
    }

    /**
     * By default a tap on the coin image opens GetCoinActivity; a subclass can override this
     * method to change that.
     */
    protected void setupCoinImageClick() {
        coinImage.setOnClickListener(new CoinButtonClickListener(this));
    }

    /**
     * ProfileUtils.setCount writes the amount into the toolbar counter.
     */
    protected void updateCoinAmount(int amount) {
        ProfileUtils.setCount(coinAmountView, amount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        SessionTracker.onResume(this);
        // Reloads the counter from AppState each time the screen comes back, so coins spent on
        // another screen show here; with no user the counter keeps its old value.
        if (AppState.user != null) updateCoinAmount(AppState.user.coins);
        BoosterParsePushBroadcastReceiver.addListener(this);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
        SessionTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the push registration made in onResume, so pushes stop reaching this instance
        // once it is destroyed.
        BoosterParsePushBroadcastReceiver.removeListener(this);
        super.onDestroy();
    }

    /**
     * Puts the shared profile and user into the bundle so they can be restored later; a null one
     * is left out.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if(AppState.profileModule!=null)
        outState.putParcelable("SAVE_PROFILE_DATE_KEY", AppState.profileModule);
        if(AppState.user!=null)
        outState.putParcelable("SAVE_MASTER_INFO_DATE_KEY", AppState.user);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getParcelable returns null for a missing key, so a value that was null when saved
        // comes back as null.
        AppState.profileModule = savedInstanceState.getParcelable("SAVE_PROFILE_DATE_KEY");
        AppState.user = savedInstanceState.getParcelable("SAVE_MASTER_INFO_DATE_KEY");
    }

    /**
     * Resolves the string resource and passes it to setTitle(CharSequence).
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Writes only into titleView, not the native toolbar title. Before setContentView, when
     * titleView is still null, or with an empty title, the call does nothing.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    protected void setToolbarColor(int colorId) {
        if (toolbar != null)
            toolbar.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * A null or empty message shows nothing; otherwise the snackbar uses the given duration and
     * the login background color.
     */
    public void showSnackbar(String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar snackbar = Snackbar.make(contentRoot, message, duration);
            styleSnackbarText(snackbar);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.snack_bar_login_bg));
            snackbar.show();
        }
    }

    /**
     * Same as showSnackbar, except the caller chooses the background color resource.
     */
    protected void showColoredSnackbar(String message, int duration, int colorId) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar snackbar = Snackbar.make(contentRoot, message, duration);
            styleSnackbarText(snackbar);
            snackbar.getView().setBackgroundColor(getResources().getColor(colorId));
            snackbar.show();
        }
    }

    /**
     * The snackbar stays until its action is tapped, and SnackbarActionListener then dismisses it.
     * The action button gets white text on the snackbar's own background.
     */
    protected void showSnackbarAction(String message, String actionText) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar snackbar = Snackbar.make(contentRoot, message, Snackbar.LENGTH_INDEFINITE);
            styleSnackbarText(snackbar);
            snackbar.setAction(actionText, new SnackbarActionListener(this, snackbar));
            Snackbar.SnackbarLayout snack_layout = (Snackbar.SnackbarLayout) snackbar.getView();
            snack_layout.setBackgroundColor(getResources().getColor(R.color.snack_bar_login_bg));
            Button action_btn = snack_layout.findViewById(R.id.snackbar_action);
            action_btn.setTextColor(getResources().getColor(R.color.white));
            action_btn.setBackgroundColor(getResources().getColor(R.color.snack_bar_login_bg));
            snackbar.show();
        }
    }

    protected void showSnackbarActionRes(int messageId, int actionId) {
        showSnackbarAction(getString(messageId), getString(actionId));
    }

    protected void showColoredSnackbarRes(int messageId, int duration, int colorId) {
        showColoredSnackbar(getString(messageId), duration, colorId);
    }

    protected void showSnackbarRes(int messageId, int duration) {
        showSnackbar(getString(messageId), duration);
    }

    /**
     * Lets a long message wrap to five lines at 17sp.
     */
    private void styleSnackbarText(Snackbar snackbar) {
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(5);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }

    /**
     * Hook that setContentView calls last; it is empty here.
     */
    public void onContentViewSet() {
    }

    public void initViews() {
    }

    /**
     * ToolbarNavClickListener calls this; a subclass can override it to change what back does.
     */
    protected void goBack() {
        finish();
    }

    // Spends coins on an offer, either for the user (follows) or for a media (likes/views)
    public void buyItem(final Offer item, MediaNode media, boolean openUser) {
        // When logged out, a user refresh is started; the checks below then read whatever
        // AppState.user currently holds.
        if (!AppState.loggedIn) AccountManager.refreshUser(activity);
        // A follow needs only the offer, but likes and views also need a media; if either is
        // missing, nothing happens.
        if (item == null || (!openUser && media == null)) return;

        // Example: 40 coins against a price of 50 shows a toast and opens GetCoinActivity without
        // submitting. With no user loaded, this check is skipped.
        if (AppState.user != null && AppState.user.coins < item.price) {
            Toast.makeText(activity, R.string.msg_not_enough_coin, Toast.LENGTH_LONG).show();
            GetCoinActivity.start(activity);
            return;
        }
        // Shown with the default processing text; both purchase callbacks hide it on success and
        // on error.
        showLoadingDialog(null);

        if (openUser) {
            ProfileUtils.submitUserRequest(activity, item, new FollowPurchaseCallback(this, item));
        } else {
            ProfileUtils.submitMediaRequest(activity, media, item, new LikesPurchaseCallback(this, item));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null or empty message becomes msg_process. The message is set even when the dialog is
     * already open, so a second call only changes its text.
     */
    public void showLoadingDialog(String message) {
        if (!loadingDialog.isShowing()) {
            Log.d("aaa", "showLoadingDialog");
            loadingDialog.show();
        }
        if (TextUtils.isEmpty(message)) message = getString(R.string.msg_process);
        loadingDialog.setMessage(message);
    }

    public void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            Log.d("aaa", "dismissLoadingDialog");
            loadingDialog.dismiss();
        }
    }

    /**
     * The payload is JSON with optional string fields alert and coins, and optString returns empty
     * for a missing field, so each part is skipped on its own. Example:
     * {"coins":"120","alert":"Hi"} sets the counter to 120 and shows Hi in a long snackbar.
     */
    @Override
    public void onPush(String jsonData) {
        try {
            JSONObject info = new JSONObject(jsonData);
            String alert = info.optString("alert");
            String coinStr = info.optString("coins");
            if (!TextUtils.isEmpty(coinStr)) {
                int coinAmount = Integer.parseInt(coinStr);
                // With no user (null) only the counter takes the pushed coins.
                if (AppState.user != null) AppState.user.coins = coinAmount;
                updateCoinAmount(coinAmount);
            }

            if (!TextUtils.isEmpty(alert))
                showSnackbar(alert, Snackbar.LENGTH_LONG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
