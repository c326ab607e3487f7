package chat;

import android.app.Activity;

import androidx.activity.UiTaskRunnable;

import app.base.ChatProfileLayout;

import java.util.TimerTask;

/** Shortly after a chat's messages are loaded, scrolls its list to the end on the UI thread. */
public final class BaseChatLayoutTask extends TimerTask {
    public final ChatProfileLayout owner;

    public BaseChatLayoutTask(ChatProfileLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((Activity) owner.getContext()).runOnUiThread(new UiTaskRunnable(this, 7));
    }
}
