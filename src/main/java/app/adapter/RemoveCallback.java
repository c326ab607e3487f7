/*
 * Completion callback for a conversation removal. On success it deletes the row at the stored
 * position, redraws the adapter, broadcasts REFRESH_HISTORY_RECORD through the adapter's context
 * and writes a log line; on error it only logs the code and description. The position is captured
 * when the callback is built, so the row order must not change before it runs.
 */
package app.adapter;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.Base64;

import app.base2.Constants;
import util.Logger2;

public final class RemoveCallback implements V2TIMCallback {
    public final int position;
    public final ConversationAdapter adapter;


    public RemoveCallback(ConversationAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Base64-decodes the input and XORs each byte with 0x6F. Invalid Base64 at any nested pass
     * throws IllegalArgumentException.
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
        // The bound check skips removal when the position is already past the end, but the redraw,
        // broadcast and log still happen.
        if (adapter.getCount()>position){
            adapter.remove(position);
        }
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(Constants.REFRESH_HISTORY_RECORD);
        adapter.context.sendBroadcast(intent);
        String res3 = RemoveCallback.decodeString(RemoveCallback.decodeString(RemoveCallback.decodeString("JRcLCSMGJhomBlscIwMlPA==")));
        String res4 = RemoveCallback.decodeString(RemoveCallback.decodeString(RemoveCallback.decodeString("Iy0ILiQWGCcnLD4FIwZbGyQrWy4sFgwaOBhfGywsWxsgFww2KwYcGigsPgEjPQc8"))) ;
        Logger2.log(res3,res4);
    }

    @Override
    public final void onError(int code, String desc) {
        String res3 = RemoveCallback.decodeString(RemoveCallback.decodeString(RemoveCallback.decodeString("JRcLCSMGJhomBlscIwMlPA==")));
        String res4 = RemoveCallback.decodeString(RemoveCallback.decodeString(RemoveCallback.decodeString("Iy0ILiQWGCcnLD4FIwZbGyQrWy4sFgwaOBhfGywsWxsgFwguLBYMRCMIHFo/AyU8"))) ;
        String res5 = RemoveCallback.decodeString(RemoveCallback.decodeString(RemoveCallback.decodeString("PwNWNyYWGCcoLCZaPwMlPA==")));
        // The log message joins two decoded labels with the error code and description.
        Logger2.log(res3,res4+code+res5+desc);
    }
}
