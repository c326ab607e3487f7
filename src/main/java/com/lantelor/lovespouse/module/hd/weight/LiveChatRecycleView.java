package com.lantelor.lovespouse.module.hd.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.spouse.SpouseAdapter;

/**
 * The world page's running list of drift bottles: new ones are appended and the list scrolls to the newest.
 */
public class LiveChatRecycleView extends RecyclerView {
    public SpouseAdapter.Callback itemClickListener;
    public ArrayList items = new ArrayList();
    public ArrayList pendingItems;
    public SpouseAdapter adapter;

    public LiveChatRecycleView(Context context) {
        this(context, null);
    }

    public LiveChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void addItems(List list) {
        items.addAll(list);
        if (adapter == null) {
            adapter = new SpouseAdapter(getContext(), items);
            adapter.listener = itemClickListener;
            setAdapter(adapter);
        } else {
            adapter.replaceAll(items);
        }
        smoothScrollToPosition(items.size() - 1);
    }
}
