/*
 * IM SDK callback that removes one ChatListAdapter row once the request succeeds. It then redraws
 * the list and broadcasts ACTION_REFRESH_CHAT_LIST through the adapter's context so that receivers
 * can reload. Failures are only logged.
 */
package app.adapter;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.Base64;

import util.Logger2;
import app.base2.DeviceInfoHelper;

public final class RemoveCallback2 implements V2TIMCallback {
    public final ChatListAdapter adapter;
    public final int position;

    public RemoveCallback2(ChatListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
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
        // position was fixed when the callback was created. The bounds check skips removal if rows
        // were dropped in the meantime, and otherwise whatever item sits at that index now is
        // removed.
        if (adapter.getCount() > position) adapter.remove(position);
        adapter.notifyDataSetChanged();
        // Sent after the local list has changed, and it carries no extras, so receivers get only
        // the action.
        Intent intent = new Intent(DeviceInfoHelper.ACTION_REFRESH_CHAT_LIST);
        adapter.context.sendBroadcast(intent);
        Logger2.log(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
    }
}
