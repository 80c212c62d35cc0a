/*
 * Entry screen, where the user names the account to work with. onCreate requests the app settings
 * from GxApiClient, prepares the device id, tasks and user info, wires the input, profile and
 * arrow controls to listener classes, and starts the offer-wall SDKs from ConfigManager's init
 * config. Each resume fills the form from the last stored account, and a pick from the history
 * dialog fills it the same way through onUserSelected. The menu's contact item sends feedback with
 * the last account's username and the app's user id.
 */
package com.dordavan.insta_gf.Activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vendor.sdk.SdkSettings;
import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.dialog.UserListDialogFragment;
import com.dordavan.insta_gf.dialog.UserSelectListener;
import com.dordavan.insta_gf.util.AccountManager;
import com.dordavan.insta_gf.util.AccountStore;
import com.dordavan.insta_gf.util.FeedbackSender;
import com.dordavan.insta_gf.util.model.Account;
import com.tornedex.getxapi.ConfigManager;
import com.tornedex.getxapi.GxApiClient;
import com.tornedex.getxapi.models.InitConfig;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LoginActivity extends BaseCoinActivity implements UserSelectListener {
    private Button loginButton;
    private RelativeLayout infoPanel;
    AVLoadingIndicatorView loadingView;
    EditText accountInput;
    private ImageView inputArrow, profileArrow;
    private CircleImageView profileImage;
    private RelativeLayout coinToolbar;
    private ArrayList<Account> accountHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SdkSettings.setEnabled(true);
        // The settings result is handled by UserInfoCallback, not here.
        requestLogin();
        AccountManager.initDeviceId(this);
        AccountManager.loadTasksIfMissing(this, null);
        AccountManager.loadUserInfo(this, null);
        // Removing the navigation icon leaves this screen with no back arrow in the toolbar.
        toolbar.setNavigationIcon(null);
        setTitle(R.string.login_title);
        // The info panel starts hidden; nothing shown in this class makes it visible again.
        infoPanel.setVisibility(View.GONE);
        loginButton.setOnClickListener(new UsernameSubmitListener(this));
        inputArrow.setOnClickListener(new ReloadClickListener(this));
        profileImage.setOnClickListener(new RefreshClickListener(this));
        profileArrow.setOnClickListener(new RetryClickListener(this));
        accountInput.setOnFocusChangeListener(new FocusColorListener(this));
        initAdSdk();
        // getSignature returns null when the package lookup fails.
        Log.d("TAGGG",getSignature(activity));
    }

    private void initAdSdk() {
        // The init config is used without a null check, so it must be loaded before this screen is
        // created.
        InitConfig initConfig = ConfigManager.getInstance(this).getInitConfig();
        offerWallHandler.initConfig(initConfig.appId, initConfig.tapjoyKey, initConfig.unityKey, initConfig.nativeXId,
                initConfig.adColonyId, initConfig.supersonicId, initConfig.fyberId, initConfig.tapjoyId);
        // The offer-wall user id is the app's user id followed by a fixed suffix, so an id of 42
        // becomes "42|Android_GF_CoinNL_Rolling".
        offerWallHandler.initOfferWall(AppState.getUserId(this)+"|Android_GF_CoinNL_Rolling", false, null);
    }

    /**
     * With no stored accounts only a short snackbar appears. Otherwise the list dialog reports a
     * pick back through onUserSelected.
     */
    final void showHistoryDialog() {
        accountHistory = AccountStore.getInstance(this).getAccounts();
        if (accountHistory.size() == 0) {
            showSnackbarRes(R.string.no_history, Snackbar.LENGTH_SHORT);
        } else {
            UserListDialogFragment userListDialogFragment = UserListDialogFragment.newInstance(1, this);
            userListDialogFragment.show(getSupportFragmentManager(), "USER_LIST");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so text typed into the field is replaced by the last stored
        // account when the user comes back to this screen.
        showAccount(AccountStore.getInstance(this).getLastAccount());
        super.onResume();
    }

    private void showAccount(Account account) {

        // With no account, the placeholder image and an empty field are shown. With one, the
        // cursor goes to the end of the name, so "abc" puts it at position 3.
        if (account != null) {
            Glide.with(this).load(account.profilePicUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profileImage);
            accountInput.setText(account.username);
            if (!TextUtils.isEmpty(account.username))
                accountInput.setSelection(account.username.length());
        } else {
            Glide.with(this).load(R.mipmap.placeholder).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profileImage);
            accountInput.setText("");
        }
    }

    @Override
    public void onContentViewSet() {
        super.onContentViewSet();
        loginButton = findViewById(R.id.login);
        profileImage = findViewById(R.id.iv_profile_image);
        accountInput = findViewById(R.id.input_Account);
        infoPanel = findViewById(R.id.info);
        loadingView = findViewById(R.id.iv_loading);
        inputArrow = findViewById(R.id.input_arrow);
        profileArrow = findViewById(R.id.profile_arrow);
        coinToolbar = findViewById(R.id.RL_toolbar_coin);
        coinToolbar.setVisibility(View.GONE);
    }

    // Returns the app's first signing certificate as a char string, or null if the package is not found.
    public static String getSignature(Context context) {
        String result = null;

        try {
            PackageInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signer is read; any further signatures are ignored.
            Signature signature = appInfo.signatures[0];
            result = signature.toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onUserSelected(Account acc) {
        showAccount(acc);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.contact:
                // With no stored account, the feedback carries a null username.
                Account lastAccount = AccountStore.getInstance(activity).getLastAccount();
                String username = lastAccount != null ? lastAccount.username : null;
                FeedbackSender.sendFeedback(activity, "support@feedback.example", username, AppState.getUserId(activity));
                result = true;
                break;

            default:
                // Every other item, including the toolbar's own items, goes to the base class.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    public void requestLogin() {
        // The request is keyed by the app's user id from AppState.
        GxApiClient.getInstance(this).fetchSettings(AppState.getUserId(this), new UserInfoCallback(this));
    }
}
