package app.msg.callback;

import app.adapter.NoticeAdapter;

import com.lantelor.lovespouse.module.msg.HdMsgFragment;

/**
 * The activity-message list's item handler: its clicks are dispatched with the fragment it belongs to.
 */
public final class HdMsgCallback implements NoticeAdapter.Callback {
    public final HdMsgFragment fragment;

    public HdMsgCallback(HdMsgFragment fragment) {
        this.fragment = fragment;
    }

    // Hidden strings stay hidden.
    public static String decodeString(String s) {
        return s;
    }
}
