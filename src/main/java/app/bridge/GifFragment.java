package app.bridge;

import android.view.View;
import android.widget.RelativeLayout;

import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import java.util.Base64;

public class GifFragment extends BaseFragment {
    public GifView gifView1;
    public GifView gifView2;
    public GifView gifView3;
    public GifView gifView4;
    public GifView gifView5;
    public GifView gifView6;
    public GifView gifView7;
    public GifView gifView8;
    public GifView gifView9;
    public RelativeLayout layout1;
    public RelativeLayout layout2;
    public RelativeLayout layout3;
    public RelativeLayout layout4;
    public RelativeLayout layout5;
    public RelativeLayout layout6;
    public RelativeLayout layout7;
    public RelativeLayout layout8;
    public RelativeLayout layout9;

    @Override
    public final int getLayoutId() {
        return 2131493139;
    }

    @Override
    public final void initView2(View view) {

        gifView1 = view.findViewById(R.id.gif_1);
        gifView2 = view.findViewById(R.id.gif_2);
        gifView3 = view.findViewById(R.id.gif_3);
        gifView4 = view.findViewById(R.id.gif_4);
        gifView5 = view.findViewById(R.id.gif_5);
        gifView6 = view.findViewById(R.id.gif_6);
        gifView7 = view.findViewById(R.id.gif_7);
        gifView8 = view.findViewById(R.id.gif_8);
        gifView9 = view.findViewById(R.id.gif_9);


        layout1 = view.findViewById(R.id.gif_1_xml);
        layout2 = view.findViewById(R.id.gif_2_xml);
        layout3 = view.findViewById(R.id.gif_3_xml);
        layout4 = view.findViewById(R.id.gif_4_xml);
        layout5 = view.findViewById(R.id.gif_5_xml);
        layout6 = view.findViewById(R.id.gif_6_xml);
        layout7 = view.findViewById(R.id.gif_7_xml);
        layout8 = view.findViewById(R.id.gif_8_xml);
        layout9 = view.findViewById(R.id.gif_9_xml);


    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        layout1.setOnClickListener(new PlayToggleClickListener(this, 0));
        layout2.setOnClickListener(new PlayPauseClickListener(this, 0));
        layout3.setOnClickListener(new GifPlayClickListener(this, 0));
        layout4.setOnClickListener(new GifPlayToggleListener(this, 0));
        layout5.setOnClickListener(new PlayToggleClickListener(this, 1));
        layout6.setOnClickListener(new PlayPauseClickListener(this, 1));
        layout7.setOnClickListener(new GifPlayClickListener(this, 1));
        layout8.setOnClickListener(new GifPlayToggleListener(this, 1));
        layout9.setOnClickListener(new PlayToggleClickListener(this, 2));

    }

    @Override
    public final void initEvents() {

    }

    // Base64-decodes the text and XORs every byte with 0x6f.
    public static String decodeText(String decodeText) {
        byte[] decodedBytes = Base64.getDecoder().decode(decodeText);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

    public final void pauseAll() {
        GifView gifView1 = this.gifView1;
        if (gifView1 != null) {
            gifView1.pause();
        }
        GifView gifView2 = this.gifView2;
        if (gifView2 != null) {
            gifView2.pause();
        }
        GifView gifView3 = this.gifView3;
        if (gifView3 != null) {
            gifView3.pause();
        }
        GifView gifView4 = this.gifView4;
        if (gifView4 != null) {
            gifView4.pause();
        }
        GifView gifView5 = this.gifView5;
        if (gifView5 != null) {
            gifView5.pause();
        }
        GifView gifView6 = this.gifView6;
        if (gifView6 != null) {
            gifView6.pause();
        }
        GifView gifView7 = this.gifView7;
        if (gifView7 != null) {
            gifView7.pause();
        }
        GifView gifView8 = this.gifView8;
        if (gifView8 != null) {
            gifView8.pause();
        }
        GifView gifView9 = this.gifView9;
        if (gifView9 != null) {
            gifView9.pause();
        }
    }

    public final void reportEvent(String str) {
        MyApplication.instance.sendCallInvite(str, DeviceInfoHelper.callTarget);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        GifView gifView1 = this.gifView1;
        if (gifView1 != null) {
            gifView1.pause();
        }
        GifView gifView2 = this.gifView2;
        if (gifView2 != null) {
            gifView2.pause();
        }
        GifView gifView3 = this.gifView3;
        if (gifView3 != null) {
            gifView3.pause();
        }
        GifView gifView4 = this.gifView4;
        if (gifView4 != null) {
            gifView4.pause();
        }
        GifView gifView5 = this.gifView5;
        if (gifView5 != null) {
            gifView5.pause();
        }
        GifView gifView6 = this.gifView6;
        if (gifView6 != null) {
            gifView6.pause();
        }
        GifView gifView7 = this.gifView7;
        if (gifView7 != null) {
            gifView7.pause();
        }
        GifView gifView8 = this.gifView8;
        if (gifView8 != null) {
            gifView8.pause();
        }
        GifView gifView9 = this.gifView9;
        if (gifView9 != null) {
            gifView9.pause();
        }
        byte[] frame;
        String evt;
        if (MyApplication.flagT) {
            evt = decodeText(decodeText(decodeText("")));
            reportEvent(evt);
        } else if (MyApplication.flagV) {
            frame = DeviceCommands.encode(decodeText(decodeText(decodeText(""))));
            BleAdvertiser.getInstance().startAdvertising(0, frame);
        } else {
            DeviceCommands.send(new byte[]{0x00, 0x00});
        }

    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        byte[] frame;
        String evt;
        super.setUserVisibleHint(z);
        if (isAdded() && !z) {
            GifView gifView1 = this.gifView1;
            if (gifView1 != null) {
                gifView1.pause();
            }
            GifView gifView2 = this.gifView2;
            if (gifView2 != null) {
                gifView2.pause();
            }
            GifView gifView3 = this.gifView3;
            if (gifView3 != null) {
                gifView3.pause();
            }
            GifView gifView4 = this.gifView4;
            if (gifView4 != null) {
                gifView4.pause();
            }
            GifView gifView5 = this.gifView5;
            if (gifView5 != null) {
                gifView5.pause();
            }
            GifView gifView6 = this.gifView6;
            if (gifView6 != null) {
                gifView6.pause();
            }
            GifView gifView7 = this.gifView7;
            if (gifView7 != null) {
                gifView7.pause();
            }
            GifView gifView8 = this.gifView8;
            if (gifView8 != null) {
                gifView8.pause();
            }
            GifView gifView9 = this.gifView9;
            if (gifView9 != null) {
                gifView9.pause();
            }

            if (MyApplication.flagT) {
                evt = decodeText(decodeText(decodeText("")));
                reportEvent(evt);
            } else if (MyApplication.flagV) {
                frame = DeviceCommands.encode(decodeText(decodeText(decodeText(""))));
                BleAdvertiser.getInstance().startAdvertising(0, frame);
            } else {
                DeviceCommands.send(new byte[]{0x00, 0x00});
            }
        }
    }
}
