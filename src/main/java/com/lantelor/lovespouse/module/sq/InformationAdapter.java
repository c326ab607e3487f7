/*
 * Feeds a list of strings to a row layout. The parent HolderAdapter supplies the holders and calls
 * bindView once per item, which writes the item into the row's single text view.
 */
package com.lantelor.lovespouse.module.sq;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.adapter.HolderAdapter;
import app.adapter.ViewHolder;

import java.util.ArrayList;

public final class InformationAdapter extends HolderAdapter<String> {
    public InformationAdapter(FragmentActivity activity, ArrayList<String> list) {
        super(activity, list, 2131493185);
    }

    @Override
    public final void bindView(ViewHolder holder, int i, String item) {
        TextView textView = (TextView) holder.getView(2131298306);
        textView.setText(item);
    }
}
