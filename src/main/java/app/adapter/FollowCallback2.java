/*
 * Completion callback for an IM SDK request tied to one row of a ChatListAdapter. On success it
 * sets that row's MessageDraft.enabled to the opposite of isFollow and refreshes the whole list.
 * On error it only logs the code and description.
 */
package app.adapter;

import com.tencent.imsdk.v2.V2TIMCallback;

import com.lantelor.lovespouse.common.bean.MessageDraft;

import java.util.Base64;

import util.Logger2;

public final class FollowCallback2 implements V2TIMCallback {

    public final ChatListAdapter adapter;
    public final int position;
    public final boolean isFollow;

    public FollowCallback2(ChatListAdapter adapter, int position, boolean isFollow) {
        this.adapter = adapter;
        this.position = position;
        this.isFollow = isFollow;
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeText(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.log(decodeText(decodeText(decodeText(""))),
                decodeText(decodeText(decodeText(""))) + code
                        + decodeText(decodeText(decodeText(""))) + desc);
    }

    @Override
    public void onSuccess() {
        // The size check skips the update if the list has shrunk below position since the callback
        // was made, but notifyDataSetChanged still runs. The cast expects the item at that index
        // to be a MessageDraft.
        if (adapter.getCount() > position) ((MessageDraft) adapter.getData().get(position)).enabled = !isFollow;
        adapter.notifyDataSetChanged();
    }
}
