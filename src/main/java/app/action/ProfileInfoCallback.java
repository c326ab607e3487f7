/*
 * Shows extra profile details for one user. When exactly one full profile is returned, it looks up
 * a byte-array value in the custom-info map under a fixed key. If that value is present, it writes
 * a labelled remark into the layout's remark view. It then sets a gender icon at the start of the
 * description view. Other list sizes change nothing. Errors log and toast the code and
 * description.
 */
package app.action;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import util.Logger2;

public final class ProfileInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    public final FriendProfileLayout layout;

    public ProfileInfoCallback(FriendProfileLayout friendProfileLayout) {
        this.layout = friendProfileLayout;
    }

    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public final void onError(int code, String desc) {
        int defaultCode = FriendProfileLayout.DEFAULT_CODE;
        Logger2.logDebug("FriendProfileLayout", decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
        ToastUtils.showShortToast(decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
    }

    public final void onSuccess(List<V2TIMUserFullInfo> list) {
        // Exactly one result is required. Zero or several entries leave the views untouched.
        if (list != null && list.size() == 1) {
            V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) list.get(0);
            // Custom-info values are byte arrays, hence the cast and new String below, which uses
            // the platform default charset.
            HashMap customInfo = v2TIMUserFullInfo.getCustomInfo();
            if (customInfo.get(decode(decode(decode("")))) != null) {
                // The shown text is a label string resource, then a separator, then the stored
                // value converted to text.
                this.layout.remarkView.setText(this.layout.getContext().getResources().getString(2131821377) + decode(decode(decode(""))) + new String((byte[]) customInfo.get(decode(decode(decode(""))))));
            }
            // Gender 1 and gender 2 pick two different drawables. Any other value leaves the
            // existing compound drawable in place.
            if (v2TIMUserFullInfo.getGender() == 1) {
                this.layout.descriptionView.setCompoundDrawables(CommonUtils.getScaledDrawable(this.layout.getContext(), 2131624529), null, null, null); // male
            } else if (v2TIMUserFullInfo.getGender() == 2) {
                this.layout.descriptionView.setCompoundDrawables(CommonUtils.getScaledDrawable(this.layout.getContext(), 2131624530), null, null, null); // female
            }
        }
    }
}
