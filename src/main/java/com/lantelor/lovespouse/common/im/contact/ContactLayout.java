/*
 * Wraps a ContactListView inflated from its own layout. refresh shows the progress bar and resets
 * the items to a single title entry. It then runs a task built by k with the list view on a shared
 * executor, and notifies the adapter so the title row appears at once.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import util.Logger2;

import androidx.activity.k;

import app.action.ContactItem;
import app.action.ExecutorHolder;

import com.lantelor.lovespouse.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 通讯录主界面
 */
public class ContactLayout extends LinearLayout {

    public ContactListView listView;

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), 2131493013, this);
        // Found right after inflation; refresh depends on it being non-null.
        listView = findViewById(R.id.contact_list_view);
    }

    // 刷新列表
    public final void refresh() {
        listView.progressBar.setVisibility(View.VISIBLE);
        listView.items.clear();
        // 加入功能性项
        listView.items.clear();
        // Rebuilt on every refresh, so the list always starts with this single title row before
        // the task runs.
        ContactItem newFriend = new ContactItem(listView.getResources().getString(2131821832));
        newFriend.isTitle = true;
        newFriend.code = ContactListView.decode(ContactListView.decode(ContactListView.decode("")));
        listView.items.add(newFriend);
        Logger2.log("", ContactListView.decode(ContactListView.decode(ContactListView.decode(""))));
        // The executor lives in the shared ExecutorHolder singleton. It is created as a cached
        // thread pool on the first refresh and reused by later calls.
        ExecutorHolder holder = ExecutorHolder.instance;
        k task = new k(listView, 12);
        // 在线程池中加载联系人，线程池不可用时新开线程
        if (holder.executor == null) {
            holder.executor = Executors.newCachedThreadPool();
        }
        Executor executor = holder.executor;
        if (executor != null) {
            executor.execute(task);
        } else {
            new Thread(task).start();
        }
        // Notifying immediately shows the title row and the progress bar while the task is still
        // running.
        listView.adapter.notifyDataSetChanged();
    }

}
