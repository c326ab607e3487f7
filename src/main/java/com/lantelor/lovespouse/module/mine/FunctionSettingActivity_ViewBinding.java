/*
 * Copies the 19 view references of FunctionSettingActivity from a source view into its fields and
 * nulls them all again on unbind. ButterKnife.bind in the activity's initData finds this class by
 * its name and passes the activity's decor view as source. This sets every field before initData
 * reads them. Each resource id here matches the @BindView annotation on the same field in the
 * activity.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.Base64;

public class FunctionSettingActivity_ViewBinding implements Unbinder {
    public FunctionSettingActivity target;

    /**
     * Every id must exist in source with the given type, or findRequiredViewAsType throws and the
     * exception leaves the activity's initData unfinished.
     */
    public FunctionSettingActivity_ViewBinding(FunctionSettingActivity target, View source) {
        this.target = target;

        target.ivWorld = Utils.findRequiredViewAsType(source, 2131297050, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivHd = Utils.findRequiredViewAsType(source, 2131296921, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivCommunity = Utils.findRequiredViewAsType(source, 2131296868, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivEvaluation = Utils.findRequiredViewAsType(source, 2131296900, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivIncognito = Utils.findRequiredViewAsType(source, 2131296931, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivEmailSearch = Utils.findRequiredViewAsType(source, 2131296899, decodeString(decodeString(decodeString(""))), Switch.class);
        target.ivIdSearch = Utils.findRequiredViewAsType(source, 2131296928, decodeString(decodeString(decodeString(""))), Switch.class);
        target.worldSw = Utils.findRequiredViewAsType(source, 2131298435, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.hdCenterSw = Utils.findRequiredViewAsType(source, 2131296761, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.communitySw = Utils.findRequiredViewAsType(source, 2131296506, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.emailSw = Utils.findRequiredViewAsType(source, 2131296635, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.idSw = Utils.findRequiredViewAsType(source, 2131296791, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.rlWorld = Utils.findRequiredViewAsType(source, 2131297623, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.rlHd = Utils.findRequiredViewAsType(source, 2131297522, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.rlCommunity = Utils.findRequiredViewAsType(source, 2131297499, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.incognitoSw = Utils.findRequiredViewAsType(source, 2131296808, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
        target.rlIncognito = Utils.findRequiredViewAsType(source, 2131297535, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.rlEvaluation = Utils.findRequiredViewAsType(source, 2131297508, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.evaluationSw = Utils.findRequiredViewAsType(source, 2131296664, decodeString(decodeString(decodeString(""))), ShSwitchView.class);
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String in the platform
     * default charset. Each nested call needs the previous result to be valid Base64.
     */
    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        return new String(decodedBytes);
    }

    @Override
    public final void unbind() {
        FunctionSettingActivity target = this.target;
        // A null target means this binding was already unbound, so a second unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // Clearing target first lets a repeat call hit the check above. The list below clears the
        // same 19 fields the constructor set, so the activity keeps no view reference from this
        // binding.
        this.target = null;

        target.ivWorld = null;
        target.ivHd = null;
        target.ivCommunity = null;
        target.ivEvaluation = null;
        target.ivIncognito = null;
        target.ivEmailSearch = null;
        target.ivIdSearch = null;
        target.worldSw = null;
        target.hdCenterSw = null;
        target.communitySw = null;
        target.emailSw = null;
        target.idSw = null;
        target.rlWorld = null;
        target.rlHd = null;
        target.rlCommunity = null;
        target.incognitoSw = null;
        target.rlIncognito = null;
        target.rlEvaluation = null;
        target.evaluationSw = null;
    }
}
