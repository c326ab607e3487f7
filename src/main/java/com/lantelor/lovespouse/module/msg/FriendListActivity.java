/*
 * Contact list activity built around the same ContactLayout. initData binds views, initViewModel
 * gives the list adapter a listener, initEvents sets the screen title, and every onResume reloads
 * the contacts.
 */
package com.lantelor.lovespouse.module.msg;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.ContactLayout;
import com.lantelor.lovespouse.common.im.contact.ContactListView;

import java.util.Base64;

import app.base2.BaseActivity;
import app.listeners.DispatchListener;

/**
 * 通讯录页面
 */
public class FriendListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.contactLayout)
    ContactLayout mContactLayout;

    /**
     * Base64-decodes s, XORs every byte with 0x6f and returns a String in the platform default
     * charset.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_friend_list;
    }

    @Override
    public final void initData() {
        // Fills mContactLayout; initViewModel dereferences it, so it must not run before this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    public final void initOthers() {

    }


    @Override
    public final void initViewModel() {
        // Replaces the adapter's listener with a DispatchListener tied to this activity.
        ContactListView listView = mContactLayout.listView;
        DispatchListener listener = new DispatchListener(this, 28);
        listView.adapter.listener = listener;
    }


    @Override
    public final void initEvents() {
        setTitleText(getString(R.string.contacts_friend));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The null check covers a resume before the layout has been bound.
        if (mContactLayout != null) {
            mContactLayout.refresh();
        }
    }

}
