package chat;

import android.view.View;

import com.lantelor.lovespouse.module.hd.FriendListCallback;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/** The confirm button of the interaction home's friend dialog: removes that friend and reloads the list. */
public final class DialogActionListener implements View.OnClickListener {
    public final HdFragment fragment;
    public final String id;
    public final int kind;

    public DialogActionListener(HdFragment fragment, String id, int kind) {
        this.fragment = fragment;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment.dialog3 != null) fragment.dialog3.dismiss();
        V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList(id), 2,
                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        V2TIMManager.getFriendshipManager().getFriendList(new FriendListCallback(fragment));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }
}
