/*
 * Lets the user pick one of three gender options and passes the choice on to SetHeadActivity.
 * initData binds views, tints the count text, starts a remote request and installs a back handler.
 * onResult later shows either the rlLwJd panel or the count text depending on the received
 * AppConfig. Option taps update selectedSex and the highlight, and submit checks that a choice
 * exists before starting SetHeadActivity with a Bundle.
 */
package com.lantelor.lovespouse.module.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.base2.BaseActivity;
import util.Logger2;
import app.presenter.OrderRemote;
import app.ui.ClickHandler;
import contract.BaseView;

import java.util.Base64;

/**
 * 选择性别页面
 */
public class SetSexActivity extends BaseActivity implements BaseView {
    /**
     * Set in initData and cleared in onDestroy, so it is non-null only between those two calls.
     */
    public static SetSexActivity currentInstance; // 当前活动实例

    // UI组件绑定
    @BindView(R.id.rl_lw_jd)
    RelativeLayout rlLwJd;
    /** 男性布局 */
    @BindView(R.id.rl_nan)
    RelativeLayout rlNan;

    /** 女性布局 */
    @BindView(R.id.rl_nv)
    RelativeLayout rlNv;

    /** 其他性别布局 */
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;

    /** 提交按钮 */
    @BindView(R.id.btn_submit)
    TileButton btnSubmit;

    @BindView(R.id.tv_jd_count)
    TextView tvJdCount;

    /** 选中的性别值: 1-男，2-女，3-其他，-1未选择 */
    public int selectedSex = -1;

    /**
     * 处理消息（未使用）
     */
    @Override
    public final void onFailure(String msg) {
    }

    /**
     * 初始化数据
     */
    @Override
    public final void initData() {
        currentInstance = this;
        // Binding must run before tvJdCount is read below, otherwise the field is still null.
        ButterKnife.bind(this);

        // 设置标题加粗
        if (titleText != null) {
            titleText.setTypeface(null, Typeface.BOLD);
        }

        // 设置首个字符的字体颜色
        SpannableString span = new SpannableString(tvJdCount.getText().toString());
        // The colored range is [0, 1), so the text needs at least one character or setSpan throws
        // IndexOutOfBoundsException.
        int end = 1;
        span.setSpan(new ForegroundColorSpan(getColor(R.color.color_FBC53E)),
                0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJdCount.setText(span);

        // 调用接口获取信息
        OrderRemote orderRemote = new OrderRemote(this);
        orderRemote.fetchSummary();

        setBackClickListener(new ClickHandler(this, 25));
    }

    /**
     * 点击事件处理
     * 处理性别选择和提交操作
     */
    @OnClick({R.id.rl_nan, R.id.rl_nv, R.id.rl_other, R.id.btn_submit})
    public void onClickView(View view) {
        // Ids other than the four below match no case and are ignored.
        switch (view.getId()) {
            case R.id.btn_submit: // 提交按钮
                // 1秒内的重复点击直接忽略
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString("IwZbHicsWzYhBiYbJBg+ACMuDCY6CFJS"))))) {
                    return;
                }
                // With no option tapped yet, the user only gets a toast and stays on this page.
                if (selectedSex == -1){
                    ToastUtils.showLongToast(getString(R.string.please_select_gender));
                    return;
                }
                // 跳转到设置头像页面，传递选中的性别
                Bundle bundle = new Bundle();
                // Example: after tapping rl_nv and then submit while rlLwJd is visible, the Bundle
                // holds 2 under this key and 1 under the next one.
                bundle.putInt(decodeString(decodeString(decodeString("JRZbLiEYUlI="))), selectedSex);

                // 根据 rlLwJd 是否可见传递不同的值
                if (rlLwJd.getVisibility() == View.VISIBLE) {
                    bundle.putInt(decodeString(decodeString(decodeString("JC0MXSw8GCY6AyZS"))), 1);
                } else {
                    bundle.putInt(decodeString(decodeString(decodeString("JC0MXSw8GCY6AyZS"))), 2);
                }

                Logger2.startActivity(this, SetHeadActivity.class, bundle);
                //设置页面跳转动画
                overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
                break;

            case R.id.rl_nan: // 选择男性
                // The value is stored first, then all three backgrounds are reset, and only then
                // is the chosen one highlighted; highlighting before the reset would be undone at
                // once.
                selectedSex = 1;
                resetSexSelection(); // 重置所有选项
                rlNan.setBackgroundResource(R.drawable.common_select_bg2); // 高亮选中
                break;

            case R.id.rl_nv: // 选择女性
                selectedSex = 2;
                resetSexSelection();
                rlNv.setBackgroundResource(R.drawable.common_select_bg2);
                break;

            case R.id.rl_other: // 选择其他性别
                selectedSex = 3;
                resetSexSelection();
                rlOther.setBackgroundResource(R.drawable.common_select_bg2);
                break;
        }
    }

    /**
     * 页面销毁时清理实例
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps a destroyed page from staying reachable through
        // currentInstance.
        currentInstance = null;

        //退出页面动画
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
    }

    /** 初始化视图模型（未使用） */
    @Override
    public final void initViewModel() {
    }

    /** 初始化事件监听（使用OnClick注解，此处不需要） */
    @Override
    public final void initEvents() {
    }

    /** 其他初始化操作（未使用） */
    @Override
    public final void initOthers() {
    }

    /**
     * @return 布局资源ID
     */
    @Override
    public final int getLayoutId() {
        return R.layout.set_sex;
    }

    /**
     * 重置性别选择状态
     * 清除所有选项的高亮状态，启用提交按钮
     */
    public final void resetSexSelection() {
        rlNan.setBackgroundResource(R.drawable.common_select_bg); // 默认背景
        rlNv.setBackgroundResource(R.drawable.common_select_bg);
        rlOther.setBackgroundResource(R.drawable.common_select_bg);
        // This is the only place in this class that enables submit, so it turns on once any option
        // has been tapped.
        btnSubmit.setEnabled(true);
    }

    @Override
    public final void onResult(Object userInfoObj) {
        // A null result, or one that is not a UserResponse, leaves the page unchanged.
        if (userInfoObj == null) return;
        if (userInfoObj instanceof UserResponse) {
            UserResponse userInfo = (UserResponse) userInfoObj;
            // 保存配置
            if (userInfo.getAppConfig() != null) {
                // The config is saved only when present; a missing config saves nothing.
                JsonCacheHelper.getInstance(SetSexActivity.this).saveObject(userInfo.getAppConfig());
            }
            // 获取初始化配置
            AppConfig appConfig = userInfo.getAppConfig();

            // Exactly one of rlLwJd and tvJdCount ends up visible. A missing config is treated
            // like a hidden icon, and this choice later sets the flag sent on submit.
            if (appConfig == null || !appConfig.isIconVisible()){
                rlLwJd.setVisibility(View.GONE);
                tvJdCount.setVisibility(View.VISIBLE);
            }else {
                rlLwJd.setVisibility(View.VISIBLE);
                tvJdCount.setVisibility(View.GONE);
            }
        }
    }

    public static String decodeString(String encoded) {
        // Same transform as the binding classes' decodeString; invalid Base64 throws
        // IllegalArgumentException.
        byte[] base64Decoded = Base64.getDecoder().decode(encoded);
        byte[] decryptedBytes = new byte[base64Decoded.length];
        for (int i = 0; i < base64Decoded.length; i++) {
            decryptedBytes[i] = (byte) (base64Decoded[i] ^ 111); // 'o'的ASCII码是111
        }
        // Builds the text with the platform default charset.
        return new String(decryptedBytes);
    }
}
