/*
 * Lists the user's AI entries in a RecyclerView. When there are none, it shows an alternate panel
 * with a price and an optional free entry. onResume asks for user info and the AI list every time
 * the screen returns. All answers arrive in onDataLoaded, which tells them apart by type and tag.
 * tvPrice also serves as data: its trimmed text is passed to AiFreeCreateActivity and parsed as
 * the coin cost in openCreatePhoto. freeAvailable carries the price answer's first-time flag into
 * the empty-list branch.
 */
package com.lantelor.lovespouse.module.companion;

import util.Logger2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.UserProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BottomSpaceDecoration;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.BaseResponseParser;
import com.lantelor.lovespouse.http.model.JsonResponseCallback;
import com.lantelor.lovespouse.http.model.ModelResponseCallback;

import app.presenter.AiListHandler;
import app.presenter.ApiPresenter;
import app.presenter.OrderRemote;
import app.presenter.PhotoPresenter;
import app.presenter.UserInfoHandler;


import app.adapter.RecordAdapter;

import app.capture.ui.AudioPlayer;

import java.util.ArrayList;
import java.util.Base64;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;

public class AiMainActivity extends BaseActivity implements BaseView {
    public static final int defaultType = 0;
    @BindView(R.id.ai_list)
    RecyclerView aiList;
    @BindView(R.id.tv_free_sy)
    TextView tvFreeSy;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;
    @BindView(R.id.tv_device_tip)
    TextView tvDeviceTip;

    public Dialog dialog;
    public OrderRemote infoPresenter;
    public RecordAdapter aiAdapter;

    public PhotoPresenter templatePresenter;
    public ApiPresenter presenter;
    /**
     * Replaced by the list from each non-empty AI-list answer.
     */
    public ArrayList aiItems = new ArrayList();
    /**
     * Stays false until a price answer arrives. If the empty list is handled first, the free entry
     * stays hidden until that answer sets it.
     */
    public boolean freeAvailable;

    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_main;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        reportStatus(2);

        AppConfig config = JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        if (config != null && config.getAiInfo() != null) {
            UserProfile aiInfo = config.getAiInfo();
            if (aiInfo != null && !TextUtils.isEmpty(aiInfo.getNickname())) {
                setTitleText(aiInfo.getNickname());
            }

            // The right icon is added only when cached config has ai info, even if the nickname is
            // empty.
            setRightIcon(R.drawable.sx_btn_icon_2, new app.ui.ClickDispatcher(this, 10));
        }
    }

    @Override
    public final void onError(String err) {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initEvents() {
        // onResume uses presenter and infoPresenter, so they are created here before any
        // resume-time request.
        infoPresenter = new OrderRemote(this);
        presenter = new ApiPresenter();
        presenter.view = this;

        templatePresenter = new PhotoPresenter(this);
        templatePresenter.postAction(decode(decode(decode(""))));

        aiList.setLayoutManager(new LinearLayoutManager(this));
        // Adds a bottom gap of the dp_25 dimension, converted to whole pixels, to the list items.
        aiList.addItemDecoration(new BottomSpaceDecoration((int) getResources().getDimension(R.dimen.dp_25)));
        aiAdapter = new RecordAdapter(this, aiItems);
        aiAdapter.listener = new AiItemClickListener(this);
        aiList.setAdapter(aiAdapter);

        presenter.loadItems();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any preview that is still playing when the screen is destroyed.
        AudioPlayer.instance.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserInfoHandler userInfoHandler = new UserInfoHandler(presenter);
        // The handlers wrap presenter, whose view is this activity, so the answers reach
        // onDataLoaded.
        RequestHelper.request(BaseResponseParser.decode(BaseResponseParser.decode(BaseResponseParser.decode(""))), ApiUrls.userInfoUrl, true, null, new JsonResponseCallback(userInfoHandler));
        infoPresenter.fetchList();
        AiListHandler aiListHandler = new AiListHandler(presenter);
        BaseResponseParser model = presenter.model;
        RequestHelper.request(BaseResponseParser.decode(BaseResponseParser.decode(BaseResponseParser.decode(""))), ApiUrls.aiListUrl, true, null, new ModelResponseCallback(model, aiListHandler));
    }

    @OnClick({2131297147, R.id.tv_free_sy})
    public void clickView(View view) {
        //停止播放
        AudioPlayer.instance.stop();

        switch (view.getId()) {
            case 2131297147:
                openCreatePhoto();
                break;
            case R.id.tv_free_sy:
                templatePresenter.postAction(decode(decode(decode(""))));
                Bundle bundle = new Bundle();
                // Passes the displayed price, trimmed, as the string extra for the free-create
                // screen.
                bundle.putString(decode(decode(decode(""))), tvPrice.getText().toString().trim());
                Logger2.launchWithBundle(this, AiFreeCreateActivity.class, bundle);
                break;
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDataLoaded(Object object) {
        if (object != null && object instanceof UnlockResponse) {
            UnlockResponse response = (UnlockResponse) object;
            if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
                // The price branch changes nothing if the price is empty, leaving tvPrice and the
                // free entry as they were.
                if (!TextUtils.isEmpty(response.getPrice())) {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(response.getPrice());
                    freeAvailable = response.isFirst();
                    if (freeAvailable) {
                        tvFreeSy.setVisibility(View.VISIBLE);
                    } else {
                        tvFreeSy.setVisibility(View.GONE);
                    }
                }
            } else if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
                if (response.getTtsConfig() != null) {
                    JsonCacheHelper.getInstance(this).saveObject(response.getTtsConfig());
                }
            } else {
                // An UnlockResponse with neither known tag is treated as the AI list. Null or
                // empty shows the alternate panel; otherwise it fills the list.
                if (response.getFriendBeans() == null || response.getFriendBeans().size() == 0) {
                    aiList.setVisibility(View.GONE);
                    rlJs.setVisibility(View.VISIBLE);

                    if (freeAvailable) {
                        tvFreeSy.setVisibility(View.VISIBLE);
                    } else {
                        tvFreeSy.setVisibility(View.GONE);
                    }
                    tvDeviceTip.setVisibility(View.GONE);
                } else {
                    tvDeviceTip.setVisibility(View.VISIBLE);
                    aiList.setVisibility(View.VISIBLE);
                    rlJs.setVisibility(View.GONE);

                    tvFreeSy.setVisibility(View.GONE);

                    aiItems = response.getFriendBeans();
                    // The adapter's data is replaced and the adapter is set again, which rebinds
                    // the list from scratch.
                    aiAdapter.replaceAll(aiItems);
                    aiList.setAdapter(aiAdapter);
                }
            }
        } else if (object != null && object instanceof UserResponse) {
            UserResponse response = (UserResponse) object;
            // Refreshes the cached profile that the coin checks read later.
            if (response.getData() != null) {
                //更新用户信息缓存
                JsonCacheHelper.getInstance(this).saveObject(response.getData());
                currentUser = response.getData();
            }
        }
    }

    /**
     * tvPrice must already hold integer text. For example, 100 coins against a price of "80"
     * launches AiCreatePhotoActivity, while a missing cached profile or fewer coins shows the
     * shortage dialog.
     */
    public final void openCreatePhoto() {
        //判断金币
        UserProfile3 profile = JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
        currentUser = profile;
        if (profile != null && profile.getGoldCoin() >= Integer.parseInt(tvPrice.getText().toString().trim())) {
            Logger2.launch(this, AiCreatePhotoActivity.class);
        } else {
            dialog = DialogHelper.createSimpleMessageDialog(this, getString(R.string.bb_gold_coin), getString(R.string.sy_ai_gold_coin_lack_tip), new ClickDispatcher(this, 10));
        }
    }

}
