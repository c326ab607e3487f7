/*
 * Lists the user's saved frequencies in a pull-to-refresh RecyclerView and shows a tip text when
 * the list is empty. initListeners attaches a UserCardAdapter wired to a
 * MyFrequencyActionListener, then asks the ListPresenter for the list. In onDataLoaded, a reply
 * with the list tag replaces items. Any other tag toasts the server message and fetches the list
 * again. items, selectedItem and dialog are shared with the action listener, which changes them
 * directly.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.BottomSpaceDecoration;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.adapter.UserCardAdapter;
import app.base2.BaseFragment;
import app.msg.callback.MultiTypeListener;
import app.presenter.ListPresenter;
import contract.BaseView;

import util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class MyFrequencyFragment extends BaseFragment implements BaseView {
    public UserCardAdapter adapter;

    @BindView(2131297431)
    RecyclerView recyclerView;

    @BindView(2131297432)
    RefreshLayout refreshLayout;

    @BindView(2131298229)
    TextView tvTipMsg;
    public ListPresenter presenter;
    public Frequency selectedItem;
    public Dialog dialog;
    /**
     * Counted down by the handler for messages other than 0.
     */
    public int remaining;
    /**
     * Created in the constructor on the current thread's looper and released in onDestroy.
     */
    public Handler handler;
    /**
     * Replaced as a whole on every list reply. The adapter receives the same list through
     * replaceAll.
     */
    public ArrayList<Frequency> items = new ArrayList<>();

    public static final int INITIAL_VALUE = 0;

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeText(String encoded) { byte[] bytes = java.util.Base64.getDecoder().decode(encoded); for (int i = 0; i < bytes.length; i++) { bytes[i] = (byte) (bytes[i] ^ 0x6F); } return new String(bytes); }
    @Override
    public final int getLayoutId() {
        return 2131493105;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        this.presenter = new ListPresenter(this);
        // Only pull-to-refresh is enabled. A MultiTypeListener with code 11 handles the refresh.
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(new MultiTypeListener(this, 11));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Bottom spacing comes from a dimension resource, truncated to whole pixels.
        this.recyclerView.addItemDecoration(new BottomSpaceDecoration((int) getResources().getDimension(2131165344)));
        UserCardAdapter userCardAdapter = new UserCardAdapter(getActivity(), this.items);
        this.adapter = userCardAdapter;
        userCardAdapter.listener = new MyFrequencyActionListener(this);
        this.recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        // The first fetch starts only after the adapter is attached, so the reply has somewhere to
        // show.
        this.presenter.fetchBlacklist();
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void onDataLoaded(Object obj) {
        ArrayList<Frequency> arrayList;
        if (obj != null && (obj instanceof FrequencyResponse)) {
            FrequencyResponse frequencyResponse = (FrequencyResponse) obj;
            String tag = frequencyResponse.getTag();
            // Hash then equals selects the list tag (c = 0), while 65535 stands for any other tag.
            char c = 65535;
            if (tag.hashCode() == 1176902396 && tag.equals(decodeText(decodeText(decodeText("IyxbLis8NichBC4aKQYmACUWXww6CFJS"))))) {
                c = 0;
            }
            // Any other tag is treated as the reply to an action. A non-empty message is toasted
            // and the list is fetched again to reflect the change.
            if (c != 0) {
                if (frequencyResponse.getResponse() != null && !TextUtils.isEmpty(frequencyResponse.getResponse().getMessage())) {
                    ToastUtils.showLongToast(frequencyResponse.getResponse().getMessage());
                }
                this.presenter.fetchBlacklist();
                return;
            }
            // A null or empty result becomes a new empty list, so items stays non-null.
            if (frequencyResponse.getFrequencies() == null || frequencyResponse.getFrequencies().size() <= 0) {
                arrayList = new ArrayList<>();
            } else {
                arrayList = frequencyResponse.getFrequencies();
            }
            this.items = arrayList;
            UserCardAdapter userCardAdapter = this.adapter;
            if (userCardAdapter != null) {
                userCardAdapter.replaceAll(arrayList);
                this.adapter.notifyDataSetChanged();
            }
            // Stops the refresh spinner and shows the tip text exactly when the list is empty.
            this.refreshLayout.finishRefresh();
            if (this.items == null || this.items.size() <= 0) {
                this.tvTipMsg.setVisibility(View.VISIBLE);
            } else {
                this.tvTipMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onLoadError(String errorMessage) {
        // On error the old items are kept, the tip follows their emptiness, and the message is
        // toasted.
        this.refreshLayout.finishRefresh();
        List<Frequency> list = this.items;
        if (list == null || list.size() <= 0) {
            this.tvTipMsg.setVisibility(View.VISIBLE);
        } else {
            this.tvTipMsg.setVisibility(View.GONE);
        }
        ToastUtils.showLongToast(errorMessage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending messages 0 and 1 are dropped and the handler released, so none arrive after the
        // fragment is gone.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(0);
            this.handler.removeMessages(1);
            this.handler = null;
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Logs one of two event names, depending on whether the fragment became visible (z false)
        // or hidden.
        Logger2.trackEvent(decodeText(decodeText(decodeText(!z ? "JRcLCSMGJhomBlscJAQ+AzkDNgAlBzU4IAMmUg==" : "JRcLCSMGJhomBlscJAQ+ADkIAyolXz4IIwMmUg=="))));
    }

    public MyFrequencyFragment() {
        new ArrayList();
        new ArrayList();
        this.handler = new Handler(Looper.myLooper()) {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                // Message 0 is ignored. Other messages count remaining down while it is positive
                // and format it as seconds.
                if (message.what == 0) {
                    return;
                }
                if (MyFrequencyFragment.this.remaining > 0) {
                    MyFrequencyFragment.this.remaining--;
                    AppUtils.formatSeconds(MyFrequencyFragment.this.remaining);
                    throw null;
                }
                throw null;
            }
        };
    }

}
