/*
 * Shows the signed-in user's profile tab: follower and following counts, avatar, nickname, ID and
 * a set of entry rows. The profile is read from the JsonCacheHelper cache; when the cache is
 * empty, or on pull-to-refresh, OrderRemote.fetchList() is called. A UserResponse reaching
 * onResult is saved back to the cache and redrawn through updateUserInfo. onResume and
 * onHiddenChanged redraw from the cache and recompute the llGzFs row with updateFollowVisibility.
 * While UserUtils.getFlag() is true, these refreshes are skipped and only the settings tap works.
 * Most taps open a screen and also report an action string through SpouseRepository.postAction.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.R2;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.sj.CardActivity;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import contract.BaseView;
import app.presenter.OrderRemote;
import app.presenter.SpouseRepository;
import util.Logger2;

import java.util.Base64;

public class MineFragment extends BaseFragment implements BaseView {

    @BindView(R2.id.iv_edit)
    ImageView ivEdit;
    @BindView(R2.id.iv_copy)
    ImageView ivCopy;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.friendIcon)
    ImageView friendIcon;
    @BindView(R2.id.tv_gzFs)
    TextView tvBGzCount;
    @BindView(R2.id.tv_bguanzhuCount)
    TextView tvBGz;
    @BindView(R2.id.tv_guanzhufensi)
    TextView tvGz;
    @BindView(R2.id.tv_guanzhuCount)
    TextView tvGzCount;
    @BindView(R2.id.tv_uid_num)
    TextView tvIdNum;
    @BindView(R2.id.tv_chaoshicode)
    TextView tvNetworkTip;
    @BindView(R2.id.tv_new_msg)
    TextView tvNewMsg;
    @BindView(R2.id.tv_nickname)
    TextView tvNickName;

    @BindView(R2.id.ll_gzFs)
    LinearLayout llGzFs;
    @BindView(R2.id.ll_zs)
    RelativeLayout layoutZs;
    @BindView(R2.id.ll_rz)
    RelativeLayout layoutRz;
    @BindView(R2.id.ll_sjzl)
    RelativeLayout layoutSjZx;
    @BindView(R2.id.ll_dj_list)
    RelativeLayout layoutDjList;

    /**
     * Created in initView2 with this fragment passed in as its BaseView; its fetches end in
     * onResult or onFailure below.
     */
    public OrderRemote minePresenter;
    /**
     * Overwritten from the cache by several methods, so it holds whatever was read most recently.
     */
    public UserProfile3 userInfo;

    public SpouseRepository urlPresenter;
    /**
     * The last avatar URL handed to ImageLoader; updateUserInfo compares against it so an
     * unchanged avatar is not loaded again.
     */
    public String avatarUrl = decodeText(decodeText(decodeText("")));

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initView2(View contentView) {
        ButterKnife.bind(this, contentView);
        minePresenter = new OrderRemote(this);
        urlPresenter = new SpouseRepository(this);
        // The network tip is shown only when the reported network type equals one fixed decoded
        // string; onHiddenChanged repeats this check.
        if (AppNetworkUtils.getNetworkType(getActivity()).equals(decodeText(decodeText(decodeText(""))))) {
            tvNetworkTip.setVisibility(View.VISIBLE);
        } else {
            tvNetworkTip.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initData() {
        // Each pull fetches the profile again; onResult and onFailure both end the refresh
        // animation.
        refreshLayout.setOnRefreshListener(layout -> minePresenter.fetchList());
    }

    @OnClick({R2.id.ll_set, R2.id.friendIcon, R2.id.tv_nickname, R2.id.tv_uid_num, R2.id.ll_jifen
            , R2.id.tv_guanzhuCount, R2.id.tv_guanzhufensi, R2.id.tv_gzFs, R2.id.tv_bguanzhuCount, R2.id.ll_gms
            , R2.id.ll_homeshang_fs, R2.id.ll_rz, R2.id.ll_zs, R2.id.ll_sjzl, R2.id.iv_edit, R2.id.iv_copy, R2.id.ll_dj_list})
    public void clickView(View v) {
        int i = v.getId();
        // While the flag is set, the settings row is the only tap that opens anything; every other
        // tap shows a toast and stops here.
        if (UserUtils.getFlag()) {
            if (i == R.id.id_mine_fragment_4) {
                Logger2.openActivity(getActivity(), SettingActivity.class);
            } else {
                ToastUtils.showLongToast(getString(R.string.jiebang2));
            }
            return;
        }
        if (i == R.id.friend_icon || i == R.id.tv_id_num || i == R.id.tv_nickname) {
            Logger2.openActivity(getActivity(), FriendHomeActivity.class);

        } else if (i == R.id.id_mine_fragment_3) {
            Logger2.openActivity(getActivity(), RechargeGoldActivity.class);
            // The screen is opened first and the action is then reported by postAction; most
            // branches follow this pattern, but the edit branch reports before opening.
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.id_mine_fragment_2) {
            Logger2.openActivity(getActivity(), FrequencyListActivity.class);
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.id_mine_fragment) {
            Logger2.openActivity(getActivity(), GiftLwqActivity.class);
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.tv_gz3 || i == R.id.tv_gz_count3) {
            Logger2.openActivity(getActivity(), FollowedActivity.class);
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.tv_bgz_count || i == R.id.tv_bgz) {
            // The second follow pair opens the same FollowedActivity as the first, but passes the
            // int 2 under a decoded key.
            Bundle bundle = new Bundle();
            bundle.putInt(decodeText(decodeText(decodeText(""))), 2);
            Logger2.openActivity(getActivity(), FollowedActivity.class, bundle);
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.layout_rz) {
            // Opens ScanDetailActivity with the cached talent-apply URL plus a device-info suffix;
            // nothing happens when the config is missing or the URL is empty.
            AppConfig config = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
            if (config != null && !TextUtils.isEmpty(config.getTalentApplyUrl())) {
                Intent intent = new Intent(getActivity(), ScanDetailActivity.class);
                intent.putExtra(decodeText(decodeText(decodeText("")))
                        , config.getTalentApplyUrl() + DeviceInfoHelper.buildDeviceInfo(decodeText(decodeText(decodeText("")))));
                startActivity(intent);
            }
        } else if (i == R.id.layout_zs) {
            // Same as the branch above, but using the diamond URL.
            AppConfig config = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
            if (config != null && !TextUtils.isEmpty(config.getDiamondUrl())) {
                Intent intent = new Intent(getActivity(), ScanDetailActivity.class);
                intent.putExtra(decodeText(decodeText(decodeText("")))
                        , config.getDiamondUrl() + DeviceInfoHelper.buildDeviceInfo(decodeText(decodeText(decodeText("")))));
                startActivity(intent);
            }
        } else if (i == R.id.layout_sj_zx) {
            Logger2.openActivity(getActivity(), DataCenterActivity.class);
        } else if (i == R.id.id_mine_fragment_4) {
            Logger2.openActivity(getActivity(), SettingActivity.class);
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));

        } else if (i == R.id.iv_edit) {
            urlPresenter.postAction(decodeText(decodeText(decodeText(""))));
            Logger2.openActivity(getActivity(), InformationEditingActivity.class);
        } else if (i == R.id.iv_copy) {
            // Copies the displayed ID, trimmed of surrounding whitespace.
            CommonUtils.copyToClipboard(getContext(), tvIdNum.getText().toString().trim());
        } else if (i == R.id.layout_dj_list) {
            Logger2.openActivity(getActivity(), CardActivity.class);
        }
    }


    @Override
    public final void onResult(Object data) {
        // The refresh is ended before the type check, so it stops even when the result is ignored.
        refreshLayout.finishRefresh();
        // Only a UserResponse with non-null data replaces the cached profile and redraws the
        // screen; any other result changes nothing.
        if (data != null && data instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) data;
            if (userResponse.getData() != null) {
                userInfo = userResponse.getData();
                JsonCacheHelper.getInstance(getActivity()).saveObject(userInfo);
                updateUserInfo();
            }

        }
    }

    @Override
    public final void onFailure(String message) {
        refreshLayout.finishRefresh();
        // The failure message is shown to the user as it arrives.
        ToastUtils.showLongToast(message);
    }


    /**
     * Re-reads profile and config from the cache, then sets the llGzFs row. A status above 1 hides
     * it, but when both objects exist the first check below overrides that. The three later checks
     * can only turn the row on. For example, with the talent icon off, icon visibility on and
     * enableWorld 0, the row is first set GONE and then VISIBLE.
     */
    public final void updateFollowVisibility() {
        userInfo = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        AppConfig config = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
        if (userInfo != null && userInfo.getStatus() > 1) {
            llGzFs.setVisibility(View.GONE);
        }
        if (config != null && userInfo != null) {
            // Shown while a feature switched on in the config is not yet enabled for this user
            if ((config.isShowTalentIcon() && userInfo.getEnableInteractive() != 1 && !config.isAuditVisible())) {
                llGzFs.setVisibility(View.VISIBLE);
            } else {
                llGzFs.setVisibility(View.GONE);
            }
            if (config.isIconVisible() && userInfo.getEnableWorld() != 1) {
                llGzFs.setVisibility(View.VISIBLE);
            }
            if (config.isCommunityIconVisible() && userInfo.getEnableCommunity() != 1) {
                llGzFs.setVisibility(View.VISIBLE);
            }
            if (config.isShowEvaluation() && userInfo.getEnableEvaluation() != 1) {
                llGzFs.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; hiding it does nothing here.
        if (!hidden) {
            if (!UserUtils.getFlag()) {
                updateUserInfo();
            }
            if (AppNetworkUtils.getNetworkType(getActivity()).equals(decodeText(decodeText(decodeText(""))))) {
                tvNetworkTip.setVisibility(View.VISIBLE);
            } else {
                tvNetworkTip.setVisibility(View.GONE);
            }
            updateFollowVisibility();
        }
    }

    @Override
    public final void onResume() {
        // While the flag is clear, a cached profile is drawn at once, and a missing cache triggers
        // a fetch whose result onResult draws.
        super.onResume();
        if (!UserUtils.getFlag()) {
            userInfo = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
            if (userInfo == null) {
                minePresenter.fetchList();
            } else {
                updateUserInfo();
            }
            updateFollowVisibility();
        }
    }

    /**
     * Same routine as InstructionsActivity.decodeString: Base64 decode, XOR each byte with 111,
     * default-charset string.
     */
    public static String decodeText(String s) {
        byte[] decodedBytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 111;
        }
        return new String(decodedBytes);
    }

    public final void updateUserInfo() {
        // The new-message badge follows a saved boolean that defaults to false.
        if (UserUtils.getBoolean(decodeText(decodeText(decodeText(""))), false)) {
            tvNewMsg.setVisibility(View.VISIBLE);
        } else {
            tvNewMsg.setVisibility(View.GONE);
        }
        // Reads from the cache rather than from the field, so the view reflects what onResult last
        // saved.
        userInfo = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        if (userInfo != null) {
            // Each count is shown after a decoded prefix string.
            tvBGzCount.setText(decodeText(decodeText(decodeText("")))
                    + userInfo.getFollowMeCount());
            tvGzCount.setText(decodeText(decodeText(decodeText("")))
                    + userInfo.getMeFollowCount());
            // The image is only loaded for a non-empty avatar that differs from the last one, and
            // only if it contains a decoded substring.
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && !avatarUrl.equals(userInfo.getAvatar())) {
                avatarUrl = userInfo.getAvatar();
                if (avatarUrl.contains(decodeText(decodeText(decodeText(""))))) {
                    ImageLoader.getInstance().load(getActivity(), avatarUrl, friendIcon, (int) getResources().getDimension(R.dimen.userIcon));
                }
            }

            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tvNickName.setText(userInfo.getNickname());
            }
            tvIdNum.setText(userInfo.getIdnum());
            AppConfig config = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
            // && binds tighter than ||, so this reads (config present and bindParent) or talent; a
            // talent user sees the three rows even without a cached config.
            if (config != null && config.isBindParent() || userInfo.isTalent()) {
                layoutZs.setVisibility(View.VISIBLE);
                layoutRz.setVisibility(View.VISIBLE);
                layoutSjZx.setVisibility(View.VISIBLE);
            } else {
                layoutZs.setVisibility(View.GONE);
                layoutRz.setVisibility(View.GONE);
                layoutSjZx.setVisibility(View.GONE);
            }
            // When checkAndGetFlag() is true, the three rows are hidden whatever the check above
            // decided.
            if (UserUtils.checkAndGetFlag()) {
                layoutZs.setVisibility(View.GONE);
                layoutRz.setVisibility(View.GONE);
                layoutSjZx.setVisibility(View.GONE);
            }
        }
    }

}
