/*
 * Finds the activity's tab titles, select-all bar, select-all button and delete view by id, stores
 * them on the activity and attaches one debounced listener to each clickable view; unbind clears
 * the references and listeners again. decodeString Base64-decodes its input and XORs each byte
 * with 0x6f. Every message passed to ButterKnife's Utils and to the unbind exception is built with
 * three nested decodeString calls.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class FrequencyListActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; set to null by unbind, so a second unbind throws.
     */
    public FrequencyListActivity target;

    /**
     * 进行字符串解密
     *
     * @param encodedStr 加密后的字符串
     * @return 解密后的字符串
     */
    public static String decodeString(String encodedStr) {
        // Base64 解码后逐字节异或
        byte[] decodedBytes = Base64.getDecoder().decode(encodedStr);
        // XOR with 0x6f is applied to each byte separately; the result is turned back into text
        // with the platform default charset.
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        // 将解密后的字节数组转回字符串
        return new String(decodedBytes);
    }

    /**
     * The clickable views are kept here only so that unbind can detach their listeners.
     */
    public View saveTitleView;

    public View collectTitleView;

    public View shareTitleView;

    public View selectAllView;

    public View deleteView;

    public FrequencyListActivity_ViewBinding(FrequencyListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout has no view with that id, so each of these ids
        // must exist in activity_frequency_list.
        view = Utils.findRequiredView(source, R.id.tv_save_title, decodeString(decodeString(decodeString(""))));
        target.tvSaveTitle = Utils.castView(view, R.id.tv_save_title, decodeString(decodeString(decodeString(""))), TextView.class);
        saveTitleView = view;
        // Each title gets its own listener class, but every one of them calls onClickView, which
        // tells the titles apart by id.
        view.setOnClickListener(new SaveTitleClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_collect_title, decodeString(decodeString(decodeString(""))));
        target.tvCollectTitle = Utils.castView(view, R.id.tv_collect_title, decodeString(decodeString(decodeString(""))), TextView.class);
        collectTitleView = view;
        view.setOnClickListener(new CollectTitleClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_share_title, decodeString(decodeString(decodeString(""))));
        target.tvShareTitle = Utils.castView(view, R.id.tv_share_title, decodeString(decodeString(decodeString(""))), TextView.class);
        shareTitleView = view;
        view.setOnClickListener(new ShareTitleClickListener(target));
        // The select-all bar is only bound and gets no listener; toggleSelectMode and
        // exitSelectMode change its visibility.
        target.rlAllSelect = Utils.findRequiredViewAsType(source, R.id.rl_all_select, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_all, decodeString(decodeString(decodeString(""))));
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, decodeString(decodeString(decodeString(""))), TextView.class);
        selectAllView = view;
        view.setOnClickListener(new SelectAllClickListener(target));
        // The delete view is not stored on the activity; it is only wired to ActionClickListener,
        // which reaches the delete branch of onClickView.
        view = Utils.findRequiredView(source, R.id.tv_sq_delete, decodeString(decodeString(decodeString(""))));
        deleteView = view;
        view.setOnClickListener(new ActionClickListener(target));
    }

    @Override
    public final void unbind() {
        FrequencyListActivity target = this.target;
        // Stops a second unbind, because target has already been set to null.
        if (target == null)
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.tvSaveTitle = null;
        target.tvCollectTitle = null;
        target.tvShareTitle = null;
        target.rlAllSelect = null;
        target.tvSelectAll = null;

        // Detaching each listener means the views no longer hold the activity through these
        // listener objects.
        saveTitleView.setOnClickListener(null);
        saveTitleView = null;
        collectTitleView.setOnClickListener(null);
        collectTitleView = null;
        shareTitleView.setOnClickListener(null);
        shareTitleView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
