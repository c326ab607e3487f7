/*
 * Shows two pages of face images and a text box, and posts the chosen face with an optional
 * message to a server. onCreate puts two WorldFaceFragment pages (mode 1 and mode 2) into the
 * pager and registers FaceSelectReceiver. When a face broadcast arrives, the receiver stores
 * selectedFace, swaps rlOne for rlTwo, focuses etText and animates ivFace. clickView then sends
 * the request, guarded by the sending flag, while locked blocks closing. The listeners built with
 * this activity (FaceSendCallback, WorldFacePageListener, RootLayoutListener) get the instance and
 * can reach its public fields. dispatchTouchEvent hides the keyboard on taps outside the focused
 * EditText.
 */
package com.lantelor.lovespouse.module.sj;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.NameCount;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.LocaleHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;

import app.adapter.GiftPagerAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.HashMap;

import app.base2.ApiUrls;
import listeners.FaceAnimatorListener;
import listeners.FaceSendCallback;
import listeners.RootLayoutListener;

public class WorldFaceActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields by resource id;
     * WorldFaceActivity_ViewBinding assigns the same ids and nulls them again in unbind.
     */
    @BindView(2131296610)
    CustomViewPager viewPager;
    @BindView(2131298357)
    View view1;
    @BindView(2131298358)
    View view2;
    @BindView(2131296902)
    ImageView ivFace;
    @BindView(2131296661)
    EditText etText;

    @BindView(2131297564)
    RelativeLayout rlOne;
    @BindView(2131297611)
    RelativeLayout rlTwo;
    @BindView(2131297079)
    LinearLayout activityRootView;
    /**
     * Starts at DEFAULT_INDEX (0), the same page that onCreate selects with setCurrentItem(0,
     * false); this class never writes it afterwards.
     */
    public int index = DEFAULT_INDEX;
    /**
     * While true, the close and back buttons do nothing; nothing in this class sets it.
     */
    public boolean locked;
    /**
     * Set to true before the request goes out so repeated send taps are ignored; nothing in this
     * class resets it.
     */
    public boolean sending;

    public static final int DEFAULT_INDEX = 0;
    public FaceSelectReceiver receiver;
    public IntentFilter filter;
    /**
     * Stays null until FaceSelectReceiver reads it from a broadcast extra; the send path reads its
     * name.
     */
    public NameCount selectedFace;

    /**
     * Decodes Base64 and XORs every byte with 0x6f.
     */
    public static String decode(String s) {
        // Invalid Base64 makes the decoder throw IllegalArgumentException. Callers nest this call
        // three times, so each literal passes through three rounds of Base64 decoding and XOR.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String language;
        // The language read from preferences decides the locale; an empty result falls back to a
        // fixed locale on the next line.
        language = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));

        // The base context is wrapped before super receives it, so every resource this activity
        // loads uses the chosen locale.
        Context context = LocaleHelper.withLocale(newBase, (TextUtils.isEmpty(language)) ? decode(decode(decode(""))) : language);
        super.attachBaseContext(context);
    }

    @OnClick({2131297003, 2131296865, 2131296688})
    public void clickView(View view) {
        // A tap that CommonUtils.isDuplicateCall counts as a repeat within its 1000 ms window is
        // dropped before the button id is checked.
        if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) return;
        switch (view.getId()) {
            // Close and back share one path: finish the activity unless locked is set.
            case 2131296688:
            case 2131296865:
                if (locked) return;
                finish();
                break;
            case 2131297003:
                if (sending) return;
                sending = true;
                String trim = etText.getText().toString().trim();
                // Blank text falls back to the face name; for example, "  " trims to "", so
                // selectedFace.name is sent. This requires that FaceSelectReceiver has already set
                // selectedFace.
                String content = TextUtils.isEmpty(trim) ? selectedFace.name : trim;
                // A seller id of 0 is sent when no bind info is present.
                int sellerId = MyApplication.bindInfo != null ? MyApplication.bindInfo.getSellerId() : 0;
                // Only the message text goes through Uri.encode; the face name and seller id are
                // appended as they are.
                String URL = ApiUrls.BASE_URL + decode(decode(decode(""))) + Uri.encode(content) + decode(decode(decode(""))) + selectedFace.name + decode(decode(decode(""))) + sellerId;
                HttpClient.postRequest(decode(decode(decode(""))), URL, true, new FaceSendCallback(this));
                break;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the check, and every event is still passed to super, so the
        // tapped view receives the touch as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // Focus is cleared before the keyboard is hidden, so the EditText no longer holds
                // the caret.
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(decode(decode(decode(""))));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the raw touch point lies outside
     * its window rectangle. For example, left 100, top 500, width 400 and height 80 give right 500
     * and bottom 580; a touch at (300, 600) is outside because 600 > 580. The bounds are strict,
     * so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isShouldHide = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.v(decode(decode(decode(""))), decode(decode(decode(""))) + left + decode(decode(decode(""))) + top + decode(decode(decode(""))) + bottom + decode(decode(decode(""))) + right);
            Log.v(decode(decode(decode(""))), decode(decode(decode(""))) + event.getRawX() + decode(decode(decode(""))) + event.getRawY());

            isShouldHide = !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        Log.v(decode(decode(decode(""))), decode(decode(decode(""))) + isShouldHide);
        return isShouldHide;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only on API 26, reflection reads a styleable int array, passes the styled attributes to
        // a static ActivityInfo method, and takes its boolean result. When that result is true,
        // the activity's ActivityInfo field gets screenOrientation reset to unspecified. Any
        // reflection failure is swallowed and leaves the orientation unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean resetOrientation = false;
            try {
                TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName(decode(decode(decode("")))).getField(decode(decode(decode("")))).get(null));
                Method styleMethod = ActivityInfo.class.getMethod(decode(decode(decode(""))), TypedArray.class);
                styleMethod.setAccessible(true);
                resetOrientation = (boolean) styleMethod.invoke(null, typedArray);
                styleMethod.setAccessible(false);
            } catch (Exception ignored) {
            }
            if (resetOrientation) {
                try {
                    Field infoField = Activity.class.getDeclaredField(decode(decode(decode(""))));
                    infoField.setAccessible(true);
                    ((ActivityInfo) infoField.get(this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                } catch (Exception ignored) {
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492987);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The keys are page positions. WorldFaceFragment treats mode 2 as its second face set and
        // any other mode as its first, so page 0 and page 1 show different faces.
        HashMap<Integer, Fragment> map = new HashMap<>();
        WorldFaceFragment firstFragment = new WorldFaceFragment();
        WorldFaceFragment secondFragment = new WorldFaceFragment();
        firstFragment.mode = 1;
        secondFragment.mode = 2;
        map.put(0, firstFragment);
        map.put(1, secondFragment);
        viewPager.swipeEnabled = true;
        viewPager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager(), map));
        viewPager.addOnPageChangeListener(new WorldFacePageListener(this));
        // Passing false jumps to page 0 without a scroll animation.
        viewPager.setCurrentItem(0, false);

        // Because of RECEIVER_NOT_EXPORTED, other apps cannot deliver the face-selection
        // broadcast.
        filter = new IntentFilter();
        filter.addAction(decode(decode(decode(""))));
        receiver = new FaceSelectReceiver();
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // RootLayoutListener runs on every global layout of the root's first child; firstChildView
        // keeps that child so the listener can reach it.
        if (activityRootView != null) {
            View rootView = activityRootView.getChildAt(0);
            firstChildView = rootView;
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new RootLayoutListener(this));
        }
    }

    public View firstChildView;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This call pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * As an inner class, the receiver uses the activity's bound views and fields directly. A
     * receiver registered without a handler runs onReceive on the main thread, so it may touch
     * views.
     */
    public final class FaceSelectReceiver extends BroadcastReceiver {

        /**
         * Decodes Base64 and XORs every byte with 0x6f.
         */
        public static String decode(String s) {
            byte[] bs = Base64.getDecoder().decode(s);
            for (int i = 0; i < bs.length; i++) {
                bs[i] ^= 0x6f;
            }
            return new String(bs);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The panels are swapped even when the extra is missing.
            rlOne.setVisibility(View.GONE);
            rlTwo.setVisibility(View.VISIBLE);
            // The result is null if the extra is absent, which skips the focus and animation steps
            // below.
            selectedFace = (NameCount) intent.getSerializableExtra(decode(decode(decode(""))));
            if (selectedFace != null) {
                etText.setFocusable(true);
                etText.setSelection(0);
                etText.setCursorVisible(true);
                etText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(WorldFaceActivity.decode(WorldFaceActivity.decode(WorldFaceActivity.decode(""))));
                imm.showSoftInput(etText, 0);
                // count is used as a drawable resource id, matching the ids that WorldFaceFragment
                // pairs with each name.
                ivFace.setImageResource(selectedFace.count);
                etText.setHint(selectedFace.name);

                // Both animators take a float property of ivFace from 0.5 to 1. They run together
                // for 500 ms at a linear rate, and the set is handed to FaceAnimatorListener.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivFace, WorldFaceActivity.decode(WorldFaceActivity.decode(WorldFaceActivity.decode(""))), 0.5f, 1);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivFace, WorldFaceActivity.decode(WorldFaceActivity.decode(WorldFaceActivity.decode(""))), 0.5f, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.play(animatorX).with(animatorY);
                animatorSet.addListener(new FaceAnimatorListener(animatorSet));
                animatorSet.start();
            }
        }
    }

}
