/*
 * Looks up the share screen's widgets under a layout root and writes them into
 * ShareDynamicActivity's fields. It also attaches a debounced click listener to seven clickable
 * views, each forwarding to the activity's closeView. The constructor does all binding at once,
 * and the clickable views are also kept here because unbind later needs them to detach those
 * listeners. unbind clears every activity field it set and drops the listeners. It works only
 * once: the target reference doubles as the "still bound" flag.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class ShareDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the binding has already been
     * released.
     */
    public ShareDynamicActivity target;
    /**
     * This field and the six below are held only so unbind can remove their click listeners, which
     * otherwise keep a reference to the activity.
     */
    public View addTpView;
    public View addPlView;
    public View shareSettingView;
    public View shareSetting1View;
    public View shareSetting2View;
    public View shareSetting3View;
    public View publishView;

    /**
     * ButterKnife's findRequired and cast helpers throw if an id is missing from the layout or has
     * the wrong type. A bad layout therefore fails here, before any field is partly usable. The
     * third argument is the description ButterKnife puts in that error message.
     */
    public ShareDynamicActivity_ViewBinding(final ShareDynamicActivity shareDynamicActivity, View view) {
        this.target = shareDynamicActivity;
        // findRequiredViewAsType does the lookup and the typed cast in a single call; it is used
        // for views that need no listener.
        shareDynamicActivity.etText = Utils.findRequiredViewAsType(view, R.id.edit_title, decodeString(decodeString(decodeString(""))), EditText.class);
        shareDynamicActivity.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, decodeString(decodeString(decodeString(""))), TextView.class);
        shareDynamicActivity.ivPhoto = Utils.findRequiredViewAsType(view, R.id.iv_photo, decodeString(decodeString(decodeString(""))), ImageView.class);
        shareDynamicActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
        shareDynamicActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, decodeString(decodeString(decodeString(""))), TextView.class);
        shareDynamicActivity.rlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        // Lookup and cast are split here because the untyped View is also needed for the listener
        // and for the field unbind uses.
        View addPlView = Utils.findRequiredView(view, R.id.rl_addPl, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.rlAddPl = Utils.castView(addPlView, R.id.rl_addPl, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view.
        this.addPlView = addPlView;
        addPlView.setOnClickListener(new ShareDynamicActivity_ViewBinding$AddPlClickListener(shareDynamicActivity));
        shareDynamicActivity.tvShareSetting = Utils.findRequiredViewAsType(view, R.id.tv_shareSetting, decodeString(decodeString(decodeString(""))), TextView.class);
        View shareSetting1View = Utils.findRequiredView(view, R.id.rl_shareSetting_1, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.rlShareSetting1 = Utils.castView(shareSetting1View, R.id.rl_shareSetting_1, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        this.shareSetting1View = shareSetting1View;
        shareSetting1View.setOnClickListener(new ShareDynamicActivity_ViewBinding$ShareSetting1ClickListener(shareDynamicActivity));
        View shareSetting2View = Utils.findRequiredView(view, R.id.rl_shareSetting_2, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.rlShareSetting2 = Utils.castView(shareSetting2View, R.id.rl_shareSetting_2, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        this.shareSetting2View = shareSetting2View;
        shareSetting2View.setOnClickListener(new ShareDynamicActivity_ViewBinding$ShareSetting2ClickListener(shareDynamicActivity));
        View shareSetting3View = Utils.findRequiredView(view, R.id.rl_shareSetting_3, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.rlShareSetting3 = Utils.castView(shareSetting3View, R.id.rl_shareSetting_3, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        this.shareSetting3View = shareSetting3View;
        shareSetting3View.setOnClickListener(new ShareDynamicActivity_ViewBinding$ShareSetting3ClickListener(shareDynamicActivity));
        shareDynamicActivity.ivSelect1 = Utils.findRequiredViewAsType(view, R.id.iv_select_1, decodeString(decodeString(decodeString(""))), ImageView.class);
        shareDynamicActivity.ivSelect2 = Utils.findRequiredViewAsType(view, R.id.iv_select_2, decodeString(decodeString(decodeString(""))), ImageView.class);
        shareDynamicActivity.ivSelect3 = Utils.findRequiredViewAsType(view, R.id.iv_select_3, decodeString(decodeString(decodeString(""))), ImageView.class);
        shareDynamicActivity.tvFxPl = Utils.findRequiredViewAsType(view, R.id.tv_fx_pl, decodeString(decodeString(decodeString(""))), TextView.class);
        shareDynamicActivity.rlAddPhoto = Utils.findRequiredViewAsType(view, R.id.rl_addPhoto, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        shareDynamicActivity.myGridView = Utils.findRequiredViewAsType(view, R.id.my_gridView, decodeString(decodeString(decodeString(""))), MyGridView.class);
        View publishView = Utils.findRequiredView(view, R.id.tb_publish, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.tbPublish = Utils.castView(publishView, R.id.tb_publish, decodeString(decodeString(decodeString(""))), Button.class);
        this.publishView = publishView;
        publishView.setOnClickListener(new ShareDynamicActivity_ViewBinding$PublishClickListener(shareDynamicActivity));
        // viewLine is assigned as a plain View, so no cast is needed.
        shareDynamicActivity.viewLine = Utils.findRequiredView(view, R.id.view_line, decodeString(decodeString(decodeString(""))));
        shareDynamicActivity.tvFxTpCount = Utils.findRequiredViewAsType(view, R.id.tv_fx_tp_count, decodeString(decodeString(decodeString(""))), TextView.class);
        // rl_addTp and rl_shareSetting are never stored on the activity; only this binding keeps
        // them, for listener removal.
        View addTpView = Utils.findRequiredView(view, R.id.rl_addTp, decodeString(decodeString(decodeString(""))));
        this.addTpView = addTpView;
        addTpView.setOnClickListener(new ShareDynamicActivity_ViewBinding$AddTpClickListener(shareDynamicActivity));
        View shareSettingView = Utils.findRequiredView(view, R.id.rl_shareSetting, decodeString(decodeString(decodeString(""))));
        this.shareSettingView = shareSettingView;
        shareSettingView.setOnClickListener(new ShareDynamicActivity_ViewBinding$ShareSettingClickListener(shareDynamicActivity));
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String str) {
        // Base64.getDecoder() rejects malformed input with IllegalArgumentException, so a bad
        // argument fails the whole binding or unbind call.
        byte[] decode = Base64.getDecoder().decode(str);
        // The XOR works on the decoded array in place; applying it twice with the same key
        // restores the bytes, e.g. 0x41 ^ 0x6f = 0x2E and 0x2E ^ 0x6f = 0x41.
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        // The String(byte[]) constructor uses the platform default charset to turn the bytes into
        // text.
        return new String(decode);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShareDynamicActivity shareDynamicActivity = this.target;
        // Reading target into a local first lets the method null the field and still clear the
        // activity through the local.
        if (shareDynamicActivity != null) {
            // Nulling target before the cleanup means a second unbind call takes the throwing
            // branch below.
            this.target = null;
            shareDynamicActivity.etText = null;
            shareDynamicActivity.tvCount = null;
            shareDynamicActivity.ivPhoto = null;
            shareDynamicActivity.tvName = null;
            shareDynamicActivity.tvTime = null;
            shareDynamicActivity.rlItem = null;
            shareDynamicActivity.rlAddPl = null;
            shareDynamicActivity.tvShareSetting = null;
            shareDynamicActivity.rlShareSetting1 = null;
            shareDynamicActivity.rlShareSetting2 = null;
            shareDynamicActivity.rlShareSetting3 = null;
            shareDynamicActivity.ivSelect1 = null;
            shareDynamicActivity.ivSelect2 = null;
            shareDynamicActivity.ivSelect3 = null;
            shareDynamicActivity.tvFxPl = null;
            shareDynamicActivity.rlAddPhoto = null;
            shareDynamicActivity.myGridView = null;
            shareDynamicActivity.tbPublish = null;
            shareDynamicActivity.viewLine = null;
            shareDynamicActivity.tvFxTpCount = null;
            // Each listener holds the activity, so detaching it before dropping the view reference
            // breaks the view-to-activity link.
            this.addPlView.setOnClickListener(null);
            this.addPlView = null;
            this.shareSetting1View.setOnClickListener(null);
            this.shareSetting1View = null;
            this.shareSetting2View.setOnClickListener(null);
            this.shareSetting2View = null;
            this.shareSetting3View.setOnClickListener(null);
            this.shareSetting3View = null;
            this.publishView.setOnClickListener(null);
            this.publishView = null;
            this.addTpView.setOnClickListener(null);
            this.addTpView = null;
            this.shareSettingView.setOnClickListener(null);
            this.shareSettingView = null;
            return;
        }
        // Reached only when target is already null, that is, when unbind is called a second time.
        throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    }
}
