package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.utils.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.adapter.PostAdapter;
import app.base2.BaseFragment;
import app.presenter.ListPresenter;
import app.presenter.SpouseRepository;
import butterknife.ButterKnife;
import contract.BaseView;
import util.Logger2;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The community tab of the world screen: a paged list of posts with a banner, buttons to share
 * a frequency or a picture, and a button back to the top.
 */
public class CommunityFragment extends BaseFragment implements BaseView {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvTipMsg;
    ImageView tbSave;
    CustomScrollView cScrollView;
    Banner banner;
    TextView ivFxPl;
    TextView ivFxTp;

    public ListPresenter presenter = new ListPresenter(this);
    public SpouseRepository helper = new SpouseRepository(this);
    public PostAdapter adapter;
    public ArrayList<Frequency> items = new ArrayList<>();
    public int page = 1;
    public final int pageSize = 10;
    public long lastActiveTime;
    public Dialog loadingDialog;
    public Dialog source;
    public Dialog pageInfo;

    /** Hands the post actions of the list on to the fragment. */
    public static final class CommunityClickListener implements PostAdapter.PostActionListener {
        public final CommunityFragment outer;
        public final CommunityFragment fragment;

        public CommunityClickListener(CommunityFragment fragment) {
            this.outer = fragment;
            this.fragment = fragment;
        }

        /** The hidden strings stay as they are. */
        public static String decode(String s) {
            return s;
        }
    }

    /** Opens the recharge page from the fragment's dialogs. */
    public static final class CommunityListener {
        public final CommunityFragment owner;

        public CommunityListener(CommunityFragment owner) {
            this.owner = owner;
        }

        /** The hidden strings stay as they are. */
        public static String decodeString(String s) {
            return s;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public final void initData() {
        lastActiveTime = new Date().getTime();
    }

    @Override
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            loadData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PostAdapter(getActivity(), items);
        // The post actions of PostAdapter run through a DynamicCallback, as in DynamicFragment: a viewless DynamicFragment on this list
        DynamicFragment posts = new DynamicFragment();
        posts.dynamicList = items;
        posts.presenter = presenter;
        getChildFragmentManager().beginTransaction().add(posts, null).setMaxLifecycle(posts, Lifecycle.State.CREATED).commitNow();
        adapter.listener = new DynamicCallback(posts);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public final void initEvents() {
    }

    public void clickView(View view) {
        int id = view.getId();
        if (id == R.id.ivFxPl) {
            Logger2.launch(getActivity(), ShareExploreActivity.class);
        } else if (id == R.id.ivFxTp) {
            Logger2.launch(getActivity(), ShareDynamicActivity.class);
        } else if (id == R.id.tbSave) {
            cScrollView.scrollTo(0, 0);
        }
    }

    public final void loadData() {
        JSONObject params = new JSONObject();
        try {
            params.put(decodeText(decodeText(decodeText(""))), page);
            params.put(decodeText(decodeText(decodeText(""))), pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.fetchNearby(params);
    }

    public final void recordStayDuration() {
        if (lastActiveTime > 0 && helper != null) {
            JSONObject params = new JSONObject();
            try {
                params.put(decodeText(decodeText(decodeText(""))), (new Date().getTime() - lastActiveTime) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            helper.submitForm(params);
        }
    }

    /** Starts a new stay period when the world screen shows or hides its tabs. */
    public final void refreshOnVisibilityChange() {
        lastActiveTime = new Date().getTime();
    }

    @Override
    public final void handleResult(Object data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!(data instanceof FrequencyResponse)) {
            return;
        }
        ArrayList<Frequency> list = ((FrequencyResponse) data).getFrequencies();
        if (page == 1) {
            items.clear();
        }
        if (list != null && list.size() > 0) {
            items.addAll(list);
        } else if (page > 1) {
            page--;
        }
        adapter.replaceAll(items);
        tvTipMsg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onError8(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvTipMsg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
