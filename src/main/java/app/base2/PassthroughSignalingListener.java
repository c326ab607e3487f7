/*
 * A signaling listener that overrides only new invitations and passes them straight to the base
 * class, adding no behavior of its own.
 */
package app.base2;

import com.tencent.imsdk.v2.V2TIMSignalingListener;

import java.util.List;

public final class PassthroughSignalingListener extends V2TIMSignalingListener {
    @Override
    public void onReceiveNewInvitation(String inviteID, String inviter,
                                    String groupID, List<String> inviteeList, String data) {
        super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
    }
}
