package androidx.activity;

import com.lantelor.lovespouse.kgl.exercise.CountdownTickTask;
import com.lantelor.lovespouse.kgl.exercise.InitialCountdownTask;

/**
 * Runs one of several posted actions on {@link #target}, selected by {@link #taskId}.
 */
public final class k implements Runnable {
    public final Object target;
    public final int taskId;

    public k(Object target, int taskId) {
        this.target = target;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 9:
                // The chat's keyboard or emoji panel came up: the messages scroll to the last one.
                ((app.base.InputListener) ((com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout) target).lineCountListener).scrollToBottom();
                return;
            case 12: {
                // The contact list: the friends follow its first rows and show once loaded.
                com.lantelor.lovespouse.common.im.contact.ContactListView view = (com.lantelor.lovespouse.common.im.contact.ContactListView) target;
                java.util.List<app.action.ContactItem> items = new java.util.ArrayList<>(view.items);
                com.tencent.imsdk.v2.V2TIMManager.getFriendshipManager().getFriendList(new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMFriendInfo>>() {
                    @Override
                    public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMFriendInfo> friends) {
                        for (com.tencent.imsdk.v2.V2TIMFriendInfo info : friends) {
                            app.action.ContactItem item = new app.action.ContactItem().bindFriendInfo(info);
                            item.isFriend = true;
                            items.add(item);
                        }
                        view.setData(items);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        view.setData(items);
                    }
                });
                return;
            }
            case 13:
                // The recording reached its time limit: end it as if released.
                ((app.capture.ui.AudioPlayer) target).stopRecording();
                ((app.capture.ui.AudioPlayer) target).resetState(true);
                ((app.capture.ui.AudioPlayer) target).listener = null;
                return;
            case 14:
                // The first start counts down like any later round.
                new TaskRunnable(new CountdownTickTask(((InitialCountdownTask) target).activity), 17).run();
                return;
            case 20:
                // The buyer left the store's purchase sheet: the recharge page stops waiting.
                ((com.lantelor.lovespouse.module.mine.RechargeGoldActivity.PurchaseCallback) target).owner.dismissProgress();
                return;
            default:
        }
    }
}
