/*
 * Handles taps on grid rows of CollectExploreFragment, which installs it on its CollectAdapter.
 * When MyApplication.bindInfo is null, it opens a two-action dialog instead and stores it in the
 * fragment's loadingDialog. Otherwise it puts the tapped entry in a Bundle and starts
 * ExplorePreviewActivity.
 */
package com.lantelor.lovespouse.module.sq;

import android.os.Bundle;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import util.Logger2;

import app.adapter.CollectAdapter;
import app.base2.DialogClickListener;
import app.listener.ClickRouter;

import java.io.Serializable;
import java.util.Base64;

public final class ExploreItemListener implements CollectAdapter.CollectItemListener {
    public static String decodeString(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        byte key = 0x6f;
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }

    /**
     * Gives access to the fragment's activity, items list and loadingDialog field.
     */
    public final CollectExploreFragment fragment;

    public ExploreItemListener(CollectExploreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes fragment.items directly, and it also goes to the DialogClickListener
     * together with this listener.
     */
    public final void onItemClick(int position) {
        if (MyApplication.bindInfo == null) {
            fragment.loadingDialog = DialogHelper.showTwoActionDialog(fragment.getActivity(), new ClickRouter(this, 4), new DialogClickListener(position, 24, this));
        } else {

            Bundle bundle = new Bundle();
            String key = decodeString(decodeString(decodeString("")));
            bundle.putSerializable(key, (Serializable) fragment.items.get(position));
            Logger2.startActivity(fragment.getActivity(), ExplorePreviewActivity.class, bundle);
        }
    }


}
