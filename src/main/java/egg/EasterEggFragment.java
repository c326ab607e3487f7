/*
 * Fragment with two buttons, each opening a different device-control screen only while a BLE
 * device is connected. initView2 looks up the two RelativeLayouts and initListeners attaches click
 * handlers to them, so initView2 has to run first or the handlers are set on null fields. With no
 * device connected, either button shows a short toast instead of starting an activity.
 */
package egg;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.MusicalPage;
import com.lantelor.lovespouse.module.home.VibratorEggClassicActivity;

import app.base2.BaseFragment;

public class EasterEggFragment extends BaseFragment {

    public RelativeLayout classicButton;
    public RelativeLayout musicButton;

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        // MyApplication.connectedDevice is read at click time, not at setup, so a later connect or
        // disconnect takes effect on the next click.
        classicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BleDevice bleDevice = MyApplication.connectedDevice;
                Fragment fragment = EasterEggFragment.this;
                if (bleDevice == null) {
                    // Both buttons use the same string resource for the no-device toast.
                    Toast.makeText(fragment.getContext(), 2131821233, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), VibratorEggClassicActivity.class);
                    fragment.startActivity(intent);
                }
            }
        });
        // Same connection check as the classic button, but it opens MusicalPage.
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BleDevice bleDevice = MyApplication.connectedDevice;
                Fragment fragment = EasterEggFragment.this;
                if (bleDevice == null) {
                    Toast.makeText(fragment.getContext(), 2131821233, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(fragment.getActivity(), MusicalPage.class);
                    fragment.startActivity(intent);
                }
            }
        });
    }
    @Override
    public final void initView2(View view) {
        // Mapping view ids for different widgets
        classicButton = (RelativeLayout) view.findViewById(R.id.rl_classic);
        musicButton = (RelativeLayout) view.findViewById(R.id.rl_music);
    }

    @Override
    public final void initEvents() {

    }

    /**
     * Layout resource id given to the base class; initView2 expects views rl_classic and rl_music
     * inside it.
     */
    @Override
    public final int getLayoutId() {
        return 2131492923;
    }
}
