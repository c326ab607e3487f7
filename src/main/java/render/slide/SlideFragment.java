/*
 * Lifecycle order matters: initView2 must set surfaceView before initData, initEvents,
 * onDestroyView or setUserVisibleHint use it. initData sizes the surface and registers
 * ValueReceiver. The receiver forwards each accepted value through MyApplication with
 * SLIDE_VALUE_TYPE. Hiding the fragment or destroying its view sends a SLIDE_HIDDEN_TYPE message
 * and pauses the surface.
 */
package render.slide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.View;

import util.Logger2;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import java.util.Base64;

/**
 * Fragment hosting the slide-control {@link MySurfaceView}. The surface is
 * paused and resumed with the fragment's visibility, and values received by
 * broadcast are forwarded to {@link MyApplication}.
 */
public class SlideFragment extends BaseFragment {
    public MySurfaceView surfaceView;

    /**
     * Both are created in initData and reused in onDestroyView to unregister.
     */
    public IntentFilter filter;
    public ValueReceiver receiver;


    /**
     * Inner, non-static class, so it can reach the fragment's decode helper.
     */
    public final class ValueReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {

            // A missing extra yields -2, and only -1 is skipped. An intent without the extra is
            // therefore still forwarded as "-2".
            int val = intent.getIntExtra(xorDecode(xorDecode(xorDecode(""))), -2);

            if (val != -1) {
                Logger2.log(xorDecode(xorDecode(xorDecode(""))) + val);

                MyApplication.instance.sendCallInvite(String.valueOf(val), DeviceInfoHelper.SLIDE_VALUE_TYPE);
            }
        }
    }

    /**
     * Base64-decodes s, XORs each byte with 0x6F, and builds a String with the default charset.
     */
    public static String xorDecode(String s) {

        byte[] d = Base64.getDecoder().decode(s);

        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) (d[i] ^ 0x6F);
        }

        return new String(d);

    }


    @Override
    public final void initView2(View fragmentView) {
        surfaceView = fragmentView.findViewById(2131297224);
    }

    @Override
    public final void initData() {


        // Asks for focus before enabling touch-mode focus, in this order.
        surfaceView.requestFocus();//获取焦点
        surfaceView.setFocusableInTouchMode(true);//设置为可触

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The surface takes the full screen width and half the height: a 1080x2400 display gives
        // 1080x1200.
        surfaceView.viewWidth = displayMetrics.widthPixels;
        surfaceView.viewHeight = displayMetrics.heightPixels / 2;



        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.ACTION_SLIDE_VALUE);
        receiver = new ValueReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initListeners() { }

    @Override
    public final void initEvents() {
        // A hidden fragment keeps its surface paused until setUserVisibleHint(true).
        if (!isHidden()) {
            surfaceView.onResume();
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131493020;
    }




    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        
        // Unregister broadcast receiver
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Unregisters only when the activity exists, is not finishing, and a receiver was
            // registered.
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
        }
        
        // Sends the hidden message before pausing the surface, as setUserVisibleHint does.
        MyApplication.instance.sendCallInvite( xorDecode(xorDecode(xorDecode(""))), DeviceInfoHelper.SLIDE_HIDDEN_TYPE);

        surfaceView.onPause();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is added, the visibility hint only reaches the superclass and the
        // surface is left untouched.
        if (isAdded()) {
            if (!isVisibleToUser) {
                MyApplication.instance.sendCallInvite( xorDecode(xorDecode(xorDecode(""))), DeviceInfoHelper.SLIDE_HIDDEN_TYPE);

                surfaceView.onPause();

            } else {
                // 处理可见时的初始化工作
                surfaceView.onResume();
            }

        }
    }


}
