// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
