package app.bridge;

import com.netease.lava.webrtc.f_2;

import java.util.TimerTask;

public final class UiPostTask extends TimerTask {
    public final SelectionListener owner;
    public final int index;
    public final int value;

    public UiPostTask(SelectionListener owner, int index, int value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {
        owner.fragment.getActivity().runOnUiThread(new f_2(index,value,2,this));
    }
}
