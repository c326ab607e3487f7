package action;

import android.widget.CompoundButton;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

/**
 * The do-not-disturb switch of the friend profile: on, the user's messages are no longer received (option 1).
 */
public final class MessageOptListener implements CompoundButton.OnCheckedChangeListener {
    public final FriendProfileLayout layout;
    public final List<String> userIds;

    public MessageOptListener(FriendProfileLayout layout, List<String> userIds) {
        this.layout = layout;
        this.userIds = userIds;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIds, isChecked ? 1 : 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                layout.messageOptRow.setChecked(!isChecked);
            }
        });
    }
}
