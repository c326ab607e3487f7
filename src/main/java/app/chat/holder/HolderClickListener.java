package app.chat.holder;

import android.os.Bundle;
import android.view.View;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sq.DynamicCallback;
import com.lantelor.lovespouse.module.sq.DynamicFragment;

import util.Logger2;
import util.WindowUtils;

/**
 * Menu entry of a post by another user (type 9): closes the menu and opens the report page for the post.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int type;

    public HolderClickListener(Object target, Object data, int type) {
        this.target = target;
        this.data = data;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        DynamicFragment fragment = ((DynamicCallback) target).fragment;
        Bundle bundle = WindowUtils.createBundle(fragment.dialog8);
        bundle.putSerializable(DynamicFragment.decodeText(DynamicFragment.decodeText(DynamicFragment.decodeText(""))), (Frequency) data);
        Logger2.startActivity(fragment.getActivity(), NewReportActivity.class, bundle);
    }
}
