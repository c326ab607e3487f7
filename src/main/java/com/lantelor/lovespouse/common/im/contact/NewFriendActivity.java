/*
 * Lists pending friend applications. The list and empty views are bound in initViewModel. Each
 * onResume requests the application list from the IM SDK, with a FriendApplicationListCallback
 * bound to this activity.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;

import java.util.ArrayList;

import app.action.FriendApplicationListCallback;
import app.action.FriendApplicationAdapter;

import app.base2.BaseActivity;

public class NewFriendActivity extends BaseActivity {
    public FriendApplicationAdapter adapter;
    public ListView listView;
    /**
     * Untyped list of applications, held by the activity.
     */
    public final ArrayList applications = new ArrayList<>();
    public TextView emptyView;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.contact_new_friend_activity;
    }

    @Override
    public final void initViewModel() {

            setTitleText(getString(R.string.new_friend));
                listView = (ListView) findViewById(R.id.new_friend_list);
                emptyView = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    public final void initData() {

        }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The fetch repeats on every resume, so the list is reloaded after returning from another
        // screen.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new FriendApplicationListCallback(this));
    }
}
