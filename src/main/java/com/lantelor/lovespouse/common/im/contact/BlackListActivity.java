/*
 * Shows the IM blacklist. initData binds an empty list to a ContactAdapter inside a vertical
 * RecyclerView. Each onResume fetches the blacklist from the Tencent IM friendship manager. The
 * callback rebuilds that same list in place with ContactItems flagged as blacklisted, notifies the
 * adapter and toggles the empty-text view. The adapter holds the list object itself, so the list
 * is cleared and refilled rather than replaced.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContactAdapter;
import app.base2.BaseActivity;
import app.action.ContactItem;
import app.listeners.DispatchListener;
import util.Logger2;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * 黑名单列表界面
 */
public class BlackListActivity extends BaseActivity {
    public static final int ZERO;
    /**
     * Shared with blackListAdapter. It holds ContactItem entries only after a successful fetch.
     */
    public ArrayList blackList;
    public RecyclerView recyclerView;
    public ContactAdapter blackListAdapter;
    public TextView emptyView;
    public Dialog dialog;

    static {
        ZERO = 0;
    }

    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        // Base64-decodes the input, XORs every byte with 0x6f and builds a String with the
        // platform default charset. Invalid Base64 throws IllegalArgumentException.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492916;
    }

    @Override
    public final void initData() {
        setTitleText(getString(2131820648));
        emptyView = findViewById(R.id.groups_empty_txt);

        blackList = new ArrayList();
        recyclerView = findViewById(R.id.black_list);
        // The adapter gets this exact list, which is why loadBlackList mutates it instead of
        // assigning a new one.
        blackListAdapter = new ContactAdapter(this, blackList);
        recyclerView.setAdapter(blackListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Adapter events go through a DispatchListener built with this activity and the code 6.
        blackListAdapter.listener = new DispatchListener(this, 6);
    }


    @Override
    public final void initEvents() {

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list every time the screen returns to
        // the foreground.
        loadBlackList();
    }

    public final void loadBlackList() {
        Logger2.log(decode(decode(decode(""))), decode(decode(decode(""))));
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            // 解码 Base64 并异或还原字符串
            public static String decode(String s) {
                byte[] bs = Base64.getDecoder().decode(s);
                for (int i = 0; i < bs.length; i++) {
                    bs[i] ^= 0x6f;
                }
                return new String(bs);
            }

            @Override
            public final void onSuccess(List<V2TIMFriendInfo> friendInfos) {
                Logger2.log(decode(decode(decode(""))), decode(decode(decode(""))) + friendInfos.size());
                if (friendInfos.size() == 0) {
                    Logger2.log(decode(decode(decode(""))), decode(decode(decode(""))));
                }
                // Clearing first drops stale entries. Without it, each resume would append the
                // whole blacklist again.
                blackList.clear();
                for (V2TIMFriendInfo friendInfo : friendInfos) {
                    ContactItem contactItem = new ContactItem();
                    contactItem.bindFriendInfo(friendInfo);
                    // FriendProfileActivity reads this flag to hide the delete, extra, chat and
                    // remark controls for such contacts.
                    contactItem.isBlackList = true;
                    blackList.add(contactItem);
                }
                blackListAdapter.notifyDataSetChanged();
                // For example, 0 entries makes the empty text VISIBLE, and 3 entries makes it
                // GONE.
                emptyView.setVisibility(blackList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onError(int code, String desc) {
                // Errors are only logged. The list keeps its previous contents and empty-view
                // state.
                Logger2.logError(decode(decode(decode(""))), decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
            }
        });
    }

}
