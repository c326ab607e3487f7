/*
 * Shows gift records in a ListView backed by GiftRecordAdapter, inside a pull-to-refresh layout.
 * initData and initListeners use the views looked up in initView2, so they must run after it.
 * initData builds the list and adapter, starts the first refresh, and registers a receiver whose
 * broadcasts start another refresh. Item clicks go to GiftItemClickListener with kind 0, and
 * refresh events go to DispatchListener with this fragment and 11.
 */
package app.score;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.base2.BaseFragment;
import app.listeners.DispatchListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Base64;

public class GiftListFragment extends BaseFragment {

    /**
     * The same list is read by position in GiftRecordAdapter.bindView and in
     * GiftItemClickListener, so positions there index into this object.
     */
    public ArrayList items;
    public GiftRecordAdapter adapter;
    public IntentFilter filter;
    public RefreshReceiver receiver;

    public RefreshLayout refreshLayout;
    public LinearLayout emptyView;
    public ListView listView;

    /**
     * Equals the kind 0 that initListeners passes to GiftItemClickListener.
     */
    public static final int CLICK_ACTION_SEND = 0;

    public final class RefreshReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter starts the same refresh as initData, which runs
            // the listener set in initListeners.
            GiftListFragment.this.refreshLayout.autoRefresh();
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeText(String item) {
        // Throws IllegalArgumentException if the input is not valid Base64; new String uses the
        // platform default charset.
        byte[] buf = Base64.getDecoder().decode(item);
        for (int i = 0; i < buf.length; i++) {
            // XOR with 0x6f undoes itself, e.g. 0x41 ^ 0x6f = 0x2e and 0x2e ^ 0x6f = 0x41.
            buf[i] = (byte)(buf[i] ^ 0x6f);
        }
        return new String(buf);
    }

    @Override
    public final int getLayoutId() {
        return 2131493123;
    }

    @Override
    public final void initView2(View rootView) {
        this.listView = (ListView) rootView.findViewById(2131296769);
        this.emptyView = (LinearLayout) rootView.findViewById(2131296638);
        this.refreshLayout = (RefreshLayout) rootView.findViewById(2131297432);
    }

    @Override
    public final void initData() {
        this.items = new ArrayList();
        this.adapter = new GiftRecordAdapter(this, getContext(), this.items);
        this.listView.setAdapter(this.adapter);
        // The first load starts here, before the receiver exists, so broadcasts sent earlier do
        // not trigger a refresh.
        this.refreshLayout.autoRefresh();
        this.filter = new IntentFilter();
        this.filter.addAction(app.score.GiftListFragment.decodeText(
                app.score.GiftListFragment.decodeText(
                        app.score.GiftListFragment.decodeText("Ji4LNyYWHCcnLD4CKCs2IiQtNgwmLAg2OF4mUg==")))
        );
        this.receiver = new RefreshReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        getActivity().registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initListeners() {
        this.refreshLayout.setOnRefreshListener(
                new DispatchListener(this, 11));
        this.listView.setOnItemClickListener(
                new GiftItemClickListener(this, 0));
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering is skipped when there is no activity, when it is finishing, or when
        // initData never created the receiver.
        if (getActivity() != null && !getActivity().isFinishing() && this.receiver != null) {
            getActivity().unregisterReceiver(this.receiver);
        }
    }
}
