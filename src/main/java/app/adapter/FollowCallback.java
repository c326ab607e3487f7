/*
 * Completion callback for an IM SDK call on one conversation row, built with the adapter, the row
 * position and the requested state. On success it sets that row's MessageDraft.enabled to the
 * opposite of targetState and redraws the whole adapter; on error it only logs the code and
 * description.
 */
package app.adapter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.common.bean.MessageDraft;

import java.util.Base64;

import util.Logger2;

public final class FollowCallback implements V2TIMCallback {
    public final int position;
    public final boolean targetState;
    public final ConversationAdapter adapter;


    public FollowCallback(ConversationAdapter adapter, int position,boolean targetState) {
        this.adapter = adapter;
        this.position = position;
        this.targetState = targetState;
    }

    /**
     * Base64-decodes the input and XORs every byte with 0x6F. Throws IllegalArgumentException on
     * invalid Base64, including at any of the three nested passes.
     */
    public static String decodeString(String encodedString) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= (byte) 0x6F;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onSuccess() {
        // A null or too-short data list skips the flag update, but the adapter is still redrawn.
        if (adapter.getData()!=null){
            if (adapter.getData().size()>position){
                ((MessageDraft) adapter.getData().get(position)).enabled = !targetState;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(int code, String desc) {
        // Tag and message text come from decoded strings, with the error code and description
        // appended between them.
        String res3 = FollowCallback.decodeString(FollowCallback.decodeString(FollowCallback.decodeString("")));
        String res4 = FollowCallback.decodeString(FollowCallback.decodeString(FollowCallback.decodeString(""))) ;
        String res5 = FollowCallback.decodeString(FollowCallback.decodeString(FollowCallback.decodeString("")));
        Logger2.log(res3,res4+code+res5+desc);
    }
}
