/*
 * View holder for one user row. Its delete button and its row layout both report taps to the
 * adapter's itemClickListener with the row position.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import de.hdodenhof.circleimageview.CircleImageView;

class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final UserAdapter adapter;

    View layout;
    CircleImageView profileImage;
    TextView userName;
    Button deleteButton;

    public UserHolder(UserAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;

        profileImage = itemView.findViewById(R.id.profile_image_small);
        deleteButton = itemView.findViewById(R.id.user_del);
        userName = itemView.findViewById(R.id.User_name);
        layout = itemView.findViewById(R.id.user_layout);

        deleteButton.setOnClickListener(this);
        layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null)
        {
            // The clicked view is passed through, so the listener can tell a delete tap from a row
            // tap by comparing it. The position can be RecyclerView.NO_POSITION during updates.
            adapter.itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
