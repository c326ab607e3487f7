/*
 * Supplies a shared base for screens: onCreate inflates the layout from getLayoutId, loads the
 * cached user profile and saved id, looks up optional header views, then runs the subclass hooks
 * in a fixed order. Touch dispatch hides the soft keyboard when a press lands outside a focused
 * EditText. Permission requests built by checkPermissions are answered in
 * onRequestPermissionsResult through callbacks that PermissionManager keeps by request code. It
 * also offers header setters, a single progress dialog, a status report sent over HTTP,
 * conversation deletion, and a locale applied in attachBaseContext.
 */
package app.base2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.LocaleHelper;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.home.MainActivity;
import compat.PermissionCompat;
import util.Logger2;
import app.permission.PermissionCallback;
import app.permission.PermissionManager;
import app.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Header views looked up by id in onCreate; each stays null when the layout lacks that id,
     * which is why every setter below checks for null first.
     */
    public ImageView backIcon;
    public ImageView rightIcon;
    public TextView titleText;
    public TextView actionText;
    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout;
    public View contentChild;
    public int layoutHeight = 0;

    /**
     * Only the most recent dialog is kept here; showProgress replaces it and dismissProgress
     * closes it.
     */
    public KProgressHUD progressHud;

    /**
     * Abstract hooks run from onCreate after the cached user, saved id and header views are set,
     * in the order initData, initListeners, initEvents, initViewModel, initOthers.
     */
    public abstract void initEvents();
    public abstract void initData();
    public abstract void initViewModel();
    public abstract void initOthers();

    /**
     * Optional hook with an empty default, called between initData and initEvents.
     */
    public void initListeners() {
    }
    public abstract int getLayoutId();



    /**
     * Both are filled in onCreate before any hook runs, so subclasses may read them in initData;
     * token also forms part of the key that reportStatus saves under.
     */
    public UserProfile3 currentUser;
    public String token;

    public void onRetry() {
        // 子类可重写
    }

    public void onRefresh() {
        // 子类可重写
    }

    public void onKeyboardHidden() {
        // 子类可重写
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f (the 0xff masks keep each value in
     * 0..255 before the cast back to byte), and builds the String with the platform default
     * charset. Input that is not valid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String input) {
        byte[] inputBytes = Base64.getDecoder().decode(input);

        for (int i = 0; i < inputBytes.length; i++) {
            int originalByte = inputBytes[i] & 0xff;
            originalByte = (originalByte ^ 0x6f) & 0xff;
            inputBytes[i] = (byte) originalByte;
        }
        return new String(inputBytes);
    }



    /**
     * Declared final so subclasses customise only through the hooks; the order below matters
     * because the hooks may use the header views and cached data found before them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so a subclass can build its views itself; the
        // header lookups then find nothing.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }




        // The cache helper is set up with this context before getObject reads the saved profile
        // through it.
        JsonCacheHelper.getInstance(this);
        currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
        token = UserUtils.getSavedIdOr(decodeString(decodeString(decodeString(""))));
        // 统一查找头部控件
        try {
            // findViewById returns null for a missing id rather than throwing, so a layout without
            // a header simply leaves these fields null.
            backIcon = findViewById(R.id.ivBack);
            titleText = findViewById(R.id.tvTitle);
            headerLayout = findViewById(R.id.topLayout);
            TextView editText = findViewById(R.id.tvRightText);
            rightIcon = findViewById(R.id.ivSettings);
            TextView editText1 = findViewById(R.id.tvReload);
            actionText = findViewById(R.id.ivEdit);
            contentLayout = findViewById(R.id.contentLayout);
        } catch (Exception ignored) {
        }

        // 默认设置返回事件
        if (backIcon != null) {
            // Back closes the screen by default; a later call to setBackClickListener from a
            // subclass replaces this listener.
            setBackClickListener(v -> finish());
        }

        // Status bar setup runs before the hooks, so a subclass can still change it in initOthers
        // or elsewhere.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        initData();
        initListeners();
        initEvents();
        initViewModel();
        initOthers();


        // actionText is shown only when the current network type equals the decoded value,
        // otherwise hidden; because this runs after the hooks, it overrides any visibility they
        // set.
        if (actionText != null) {
            String netType = AppNetworkUtils.getNetworkType(this);
            if (netType.equals(decodeString(decodeString(decodeString(""))))) {
                actionText.setVisibility(View.VISIBLE);
            } else {
                actionText.setVisibility(View.GONE);
            }
        }

        // The first child of contentLayout gets a global layout listener for keyboard changes, so
        // contentLayout needs at least one child by this point.
        if (contentLayout != null) {
            // 获取根布局的第一个子布局
            contentChild = contentLayout.getChildAt(0);
            contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, 0));
        }

    }

    /**
     * 判断触摸位置是不是点击了EditText
     * 如果不是，隐藏软键盘
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; other actions go straight to the default dispatch. Example:
        // a field at left 100, top 400, 300 wide and 80 high contains a press at raw (150, 430),
        // so ret stays false; a press at (150, 600) is outside, so focus is cleared and the
        // keyboard hidden. The comparisons are strict, so a press exactly on an edge counts as
        // outside.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点控件
            View v = getCurrentFocus();
            // 先声明一个布尔值，false
            boolean ret = false;
            // 判断得到的焦点控件是否为EditText
            if (v != null && (v instanceof EditText)) {
                // 创建一个含有两个元素的一维整型数组
                int[] location = {0, 0};
                // 将长度为2的一维整型数组中获取view左上角的x、y轴坐标放入数组中
                v.getLocationInWindow(location);
                // 获取左上角的x、y轴坐标
                int left = location[0], top = location[1];
                // 获取输入框高度
                int height = v.getHeight();
                // 获取输入框宽度
                int width = v.getWidth();

                // 添加自己的日志
                Log.v(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))) + left + decodeString(decodeString(decodeString(""))) + top + decodeString(decodeString(decodeString(""))) + (top + height) + decodeString(decodeString(decodeString(""))) + (left + width));
                Log.v(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))) + ev.getRawX() + decodeString(decodeString(decodeString(""))) + ev.getRawY());

                // 判断得到的焦点控件是否包含touch事件，然后将结果赋值给布尔值
                ret = !(ev.getRawX() > left && ev.getRawX() < left + width && ev.getRawY() > top && ev.getRawY() < top + height);
            }
            // 添加自己的日志
            Log.v(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))) + ret);

            // ret becomes true only after v was checked to be a non-null EditText, so v is not
            // null here.
            if (ret) {
                // 取消焦点
                v.clearFocus();
                // 隐藏软键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(decodeString(decodeString(decodeString(""))));
                // HIDE_NOT_ALWAYS keeps the keyboard open if it was shown with SHOW_FORCED.
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // The event is passed on after the check, so the tap still reaches the view under it.
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 通用权限请求入口
     *
     * @param reason     弹框说明
     * @param perms      要请求的权限
     * @param requestCode 请求码
     * @return 是否已经拥有权限（true=已获得，false=正在申请）
     */
    public final boolean checkPermissions(String reason, String[] perms, int requestCode) {
        // When hasPermissions reports the set is not held, a fresh PermissionRequest carries the
        // code, permissions and a dialog callback holding reason, and request() starts it; false
        // tells the caller to wait for that callback instead of proceeding.
        if (!new PermissionRequest().hasPermissions(perms)) {
            PermissionRequest req = new PermissionRequest();
            req.requestCode = requestCode;
            req.permissions = perms;
            req.callback = new PermissionDialogCallback(this, reason);
            req.request();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its code, asks PermissionManager to remove the entry
        // stored under that request code.
        PermissionManager.getInstance().remove(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionManager.getInstance() != null) {
            PermissionManager manager = PermissionManager.getInstance();
            TextUtils.isEmpty("");
            // Request code 0, an empty callback map, an unknown code or an empty permission list
            // end here without any callback.
            if (requestCode != 0 && PermissionManager.callbacks != null && PermissionManager.callbacks.size() != 0) {
                PermissionCallback callback = PermissionManager.callbacks.get(requestCode);
                if (callback != null && permissions.length > 0) {
                    int index = 0;
                    // A null grant array treats every permission as denied: each is recorded, then
                    // onPermanentlyDenied and onDenied both receive the full list.
                    if (grantResults == null) {
                        TextUtils.isEmpty("");
                        int length = permissions.length;
                        for (; index < length; index++) {
                            PermissionManager.recordDeniedPermission(permissions[index]);
                        }
                        callback.onPermanentlyDenied(requestCode, Arrays.asList(permissions));
                        callback.onDenied(requestCode, Arrays.asList(permissions));
                    } else if (grantResults.length >= permissions.length) {
                        ArrayList<String> granted = new ArrayList<>();
                        ArrayList<String> denied = new ArrayList<>();
                        ArrayList<String> permanentlyDenied = new ArrayList<>();
                        for (; index < permissions.length; index++) {
                            String permission = permissions[index];
                            // 0 表示已授予
                            if (grantResults[index] == 0) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                                // A denial for which the system would show no rationale counts as
                                // permanent and is recorded. Example: camera granted, location
                                // denied with rationale still showable, storage denied without
                                // rationale gives granted [camera], denied [location, storage],
                                // permanentlyDenied [storage].
                                if (!PermissionCompat.shouldShowRationale(manager.getActivity(), permission)) {
                                    PermissionManager.recordDeniedPermission(permission);
                                    permanentlyDenied.add(permission);
                                }
                            }
                        }
                        // Callbacks fire in the order permanent denial, denial, grant; onGranted
                        // fires only when every requested permission was granted, so a partial
                        // grant yields just the denial callbacks.
                        if (!permanentlyDenied.isEmpty()) {
                            TextUtils.isEmpty("");
                            callback.onPermanentlyDenied(requestCode, permanentlyDenied);
                        }
                        if (!denied.isEmpty()) {
                            TextUtils.isEmpty("");
                            callback.onDenied(requestCode, denied);
                        }
                        if (!granted.isEmpty() && granted.size() == permissions.length) {
                            TextUtils.isEmpty("");
                            callback.onGranted(requestCode);
                        }
                    }
                }
            }
        }
    }

    public void onStatusChanged(int status) {
        // 子类重写处理状态变化
    }

    public final void reportStatus(int newStatus) {

        // The status is saved locally under a key ending in token before any check, so it is kept
        // even when the network report below is skipped.
        UserUtils.saveInt(newStatus, decodeString(decodeString(decodeString(""))) + token);
        // Sending is skipped when no saved id exists, when checkAndGetFlag returns true, or when
        // MainActivity exists and is not idle.
        if (TextUtils.isEmpty(UserUtils.getSavedId())) return;
        if (UserUtils.checkAndGetFlag()) return;
        if (MainActivity.instance != null && !MainActivity.instance.isIdle()) {
            // 不是空闲状态，跳过上报
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Status 2 maps to one body value and every other status to another.
            if (newStatus == 2) {
                json.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            } else {
                json.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so it propagates to the caller
            // instead of being swallowed.
            throw new RuntimeException(e);
        }


        String url = decodeString(decodeString(decodeString("")));

        // 异步发送请求，不处理回调
        HttpClient.postJsonRequest(url, ApiUrls.REPORT_STATUS, true, json, new SilentCallback());
    }

    /**
     * 设置右边按钮
     */
    public final void setRightIcon(int Icon, View.OnClickListener listener) {
        // Each call makes the icon visible, sets its image and replaces its listener; nothing
        // happens when the layout lacks the icon.
        if (rightIcon != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(Icon);
            rightIcon.setOnClickListener(listener);
        }
    }

    /**
     * 设置左边按钮
     */
    public final void setBackClickListener(View.OnClickListener listener) {
        if (backIcon != null) {
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setOnClickListener(listener);
        }
    }

    public final void setTitleText(String title) {
        if (titleText != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }


    /**
     * 弹出 KProgressHUD 加载框
     */
    public final void showProgress(String message) {

        // 如果已有弹框正在显示，先关闭旧的
        if (progressHud != null && progressHud.isShowing() && !isFinishing()) {
            progressHud.dismiss();
        }

        // No dialog is created while finishing, so no window is added to a closing activity;
        // progressHud then keeps its previous value.
        if (!isFinishing()) {
            // Cancellable lets back dismiss the dialog, and a dim amount of 0.5 darkens the screen
            // behind it by half.
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(message)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
            progressHud.show();
        }
    }

    /**
     * 关闭 KProgressHUD 加载框
     */
    public final void dismissProgress() {
        // The null and isShowing checks let this be called repeatedly or before any showProgress.
        if (progressHud != null && progressHud.isShowing() && !isFinishing()) {
            progressHud.dismiss();
        }
    }

    /**
     * 删除指定会话
     *
     * @param notifyKey 会话标识后缀
     */
    public void deleteConversation2(String notifyKey) {
        // The conversation id is a decoded prefix joined with notifyKey. On success a broadcast
        // with DeviceInfoHelper.ACTION_CONVERSATION_DELETED notifies receivers; on error the code
        // is passed to MyApplication.handleLoginError.
        V2TIMManager.getConversationManager().deleteConversation(
                decodeString(decodeString(decodeString(""))) + notifyKey,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Logger2.log(decodeString(decodeString(decodeString(""))));
                        Intent intent = new Intent(DeviceInfoHelper.ACTION_CONVERSATION_DELETED);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger2.log(decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + desc);
                        MyApplication.handleLoginError(code);
                    }
                }
        );
    }


    /**
     * Runs before onCreate, so the locale wrapper applies to every resource the screen loads; the
     * language code is read through UserUtils and falls back to a decoded default when empty.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        String langCode = UserUtils.getString(
                decodeString(decodeString(decodeString(""))),
                decodeString(decodeString(decodeString(""))));
        if (TextUtils.isEmpty(langCode)) {
            langCode = decodeString(decodeString(decodeString(""))); // 默认语言
        }
        super.attachBaseContext(LocaleHelper.withLocale(newBase, langCode));
    }


}
