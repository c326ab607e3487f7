/*
 * Hosts a segmented tab screen, with the steps split across BaseFragment's lifecycle hooks:
 * initView2 finds the segmented group and title, initData sets up the fragment manager, cache and
 * broadcast filter, initListeners attaches the click and check listeners, and initEvents checks
 * the stats button. The actual tab switching is done by TabCheckListener in mode 0, which reads
 * and writes this fragment's currentFragment, fragmentManager and fragmentCache. A receiver
 * registered in initData checks the stats button again whenever its action arrives, and it is
 * unregistered when the view is destroyed.
 */
package app.score;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseFragment;
import app.ui.ClickHandler;

import com.lantelor.lovespouse.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Base64;
import java.util.HashMap;

public class SegmentedTabFragment extends BaseFragment {
    public static final int TYPE_DEFAULT = 0;
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    /**
     * Maps a checked radio-button id, boxed as an Integer, to the fragment created for it, so each
     * tab's fragment is added once and after that is only shown or hidden.
     */
    public HashMap<Object, Object> fragmentCache;
    public TextView titleView;
    public SegmentedGroup segmentGroup;
    public TabResetReceiver resetReceiver;
    public IntentFilter filter;

    /**
     * Base64-decodes the input, XORs every byte with the fixed key 111, and builds the String with
     * the platform default charset; callers nest it three deep.
     */
    public static String decodeText(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    @Override
    public final void initView2(View view) {
        segmentGroup = view.findViewById(R.id.sg_tab_container);
        titleView = view.findViewById(R.id.tv_title);
    }

    @Override
    public final void initData() {
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentCache = new HashMap<>();
        filter = new IntentFilter();
        // The action string is produced at registration time by three nested decodeText passes.
        filter.addAction(decodeText(decodeText(decodeText("Ji4LNyYWHCcnLD4IKV5XCCM+CB4kLFtELC1fHS0XGAg="))));
        resetReceiver = new TabResetReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        getActivity().registerReceiver(resetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initListeners() {
        titleView.setOnClickListener(new ClickHandler(this, 10));
        segmentGroup.setOnCheckedChangeListener(new TabCheckListener(this, 0));
    }

    @Override
    public final void initEvents() {
        // Checking this button fires TabCheckListener, which creates the first fragment, so the
        // listener must already be attached when this runs.
        segmentGroup.check(R.id.rb_stat);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_segmented_tab;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering happens only while an activity is attached and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (resetReceiver != null) {
                getActivity().unregisterReceiver(resetReceiver);
            }
        }
    }

    public final class TabResetReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            segmentGroup.check(R.id.rb_stat);
        }
    }
}
