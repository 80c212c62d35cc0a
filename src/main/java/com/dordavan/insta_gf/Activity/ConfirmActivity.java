/*
 * Shows the profile held in AppState.profileModule so the user can confirm it, with yes and no
 * buttons whose actions live in separate listener classes. onContentViewSet binds the views and
 * hides the popular badge, the profile arrow and the coin toolbar. onCreate then wires the two
 * buttons and fills in the picture, name and three counts when a user is present.
 */
package com.dordavan.insta_gf.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.util.AccountManager;
import com.tornedex.instagramprofile.module.User;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConfirmActivity extends BaseCoinActivity {

    private Button noButton;
    private CircleImageView profileImage;
    private TextView profileName, postsText, followersText, followingText;
    private Button yesButton;
    private RelativeLayout coinToolbar;
    private ImageView  popularBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm);
        setTitle("Confirmation");
        AccountManager.initDeviceId(this);
        // yesButton and noButton are only assigned in onContentViewSet, so the views must already
        // be bound when these lines run, or the calls fail on null.
        yesButton.setOnClickListener(new ConfirmClickListener(this));
        noButton.setOnClickListener(new ConfirmCancelClickListener(this));
        // The module or its user can be null; the screen then keeps its layout defaults and only
        // the buttons do anything.
        if (AppState.profileModule != null) {
            User user = AppState.profileModule.getUser();
            if (user != null) {
                Glide.with(this).load(user.profilePicUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profileImage);
                profileName.setText(user.username);
                // Each count is turned into plain text by String.valueOf with no grouping, so 1200
                // followers shows as "1200".
                postsText.setText(String.valueOf(user.media.count));
                followersText.setText(String.valueOf(user.followedBy.count));
                followingText.setText(String.valueOf(user.follows.count));
            }
        }
    }

    @Override
    public void onContentViewSet() {
        super.onContentViewSet();
        noButton = findViewById(R.id.confirmNO);
        profileImage = findViewById(R.id.iv_profile_image);
        profileName = findViewById(R.id.TV_profile_name);
        postsText = findViewById(R.id.TV_posts);
        followersText = findViewById(R.id.TV_followers);
        followingText = findViewById(R.id.TV_Following);
        yesButton = findViewById(R.id.btn_confirmYes);
        popularBadge = findViewById(R.id.Iv_popuplar);
        popularBadge.setVisibility(View.GONE);
        // The arrow is not kept in a field; INVISIBLE keeps its space in the layout, while the
        // badge and toolbar use GONE and give theirs up.
        findViewById(R.id.profile_arrow).setVisibility(View.INVISIBLE);
        coinToolbar = findViewById(R.id.RL_toolbar_coin);
        coinToolbar.setVisibility(View.GONE);
    }
}
