package com.lantelor.lovespouse.module.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.BottomMenu;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.base2.BaseActivity;
import app.base2.Constants;
import app.bridge.DownloadProgressListener;
import app.bridge.FriendApplyCallback;
import app.cache.proxy.PlayerHelper;
import app.presenter.CompanionRecordApi;
import app.presenter.SpouseRepository;
import app.presenter.WalletRemoteHelper;
import butterknife.ButterKnife;
import contract.BaseView;
import provider.CipherProvider;
import x4.FloatWindow;
import x4.VideoManager;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The home page with the bottom tabs: home, world, interaction, messages and me.
 */
public class MainActivity extends BaseActivity implements BaseView {
    public static MainActivity instance;

    public BottomMenu bmHome;
    public BottomMenu bmWorld;
    public BottomMenu bmHd;
    public BottomMenu bmMsg;
    public BottomMenu bmMe;
    public RelativeLayout rlMainWorld;
    public TextView tvWorldRed;
    public SVGAImageView ivBgDh;
    public TextView tvMsgRed;
    public TextView tvMeRed;

    public Dialog currentDialog;
    public Dialog splashDialog;
    public String keySuffix = "";
    public long unreadImCount;
    public long unreadSysCount;
    public UserProfile3 userProfile;
    public CompanionRecordApi chatPresenter;
    public WalletRemoteHelper homePresenter;
    public SpouseRepository notifyPresenter;
    public BaseVideoView videoView;
    public ArrayList<String> playQueue = new ArrayList<>();
    public ArrayList<String> soundList = new ArrayList<>();

    public boolean foreground;
    public boolean callEntryShown;
    public boolean chatConnecting;
    public FragmentManager fragmentManager;
    public final HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    public Fragment currentFragment;
    public BottomMenu selectedMenu;

    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        instance = this;
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        if (currentUser != null) {
            keySuffix = String.valueOf(currentUser.getUserId());
        }
        JsonCacheHelper.getInstance(this);
        userProfile = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
        chatPresenter = new CompanionRecordApi(this);
        homePresenter = new WalletRemoteHelper(this);
        notifyPresenter = new SpouseRepository(this);
    }

    @Override
    public void initEvents() {
        bmHome.performClick();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initOthers() {
        updateRedDot();
        registerReceiver(unreadReceiver, new IntentFilter(Constants.ACTION_REFRESH_UNREAD), RECEIVER_NOT_EXPORTED);
    }

    /** The Application's word that the unread counts changed (a message, a friend request): refreshes the badge. */
    public final BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateRedDot();
        }
    };

    /**
     * The page of each tab, by class name: the main page is the base of every page (BaseActivity asks it), so
     * it names its tabs' pages instead of depending on their code.
     */
    public static String pageOf(int tabId) {
        switch (tabId) {
            case R.id.bm_home:
                return "com.lantelor.lovespouse.module.home.MainFragment";
            case R.id.bm_world:
                return "com.lantelor.lovespouse.module.sj.WorldHomeFragment";
            case R.id.bm_hd:
                return "com.lantelor.lovespouse.module.hd.HdHomeFragment";
            case R.id.bm_msg:
                return "com.lantelor.lovespouse.module.msg.MessageHomeFragment";
            default:
                return "com.lantelor.lovespouse.module.mine.MineFragment";
        }
    }

    /** Bottom tab click: shows the tab's page (built once) and highlights its menu. */
    public void onClickBm(View view) {
        BottomMenu menu = (BottomMenu) view;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentCache.get(view.getId());
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), pageOf(view.getId()));
            transaction.add(R.id.fl_container, fragment);
            fragmentCache.put(view.getId(), fragment);
        } else {
            transaction.show(fragment);
        }
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        currentFragment = fragment;
        transaction.commitNow();
        menu.select();
        if (selectedMenu != null && selectedMenu != menu) {
            selectedMenu.label.setTextColor(getResources().getColor(R.color.text_gray_99));
            selectedMenu.icon.setImageResource(selectedMenu.normalIconRes);
        }
        selectedMenu = menu;
    }

    public final boolean isWorldVisible() {
        return selectedMenu == bmWorld;
    }

    /** Opens the world tab on one of its pages (1 world, 2 community, 3 evaluation). */
    public final void clickWorldTab(int page) {
        onClickBm(bmWorld);
        showPage(fragmentCache.get(R.id.bm_world), "selectTab", page);
    }

    public final boolean canSwitchTab() {
        return bmHd.getVisibility() == View.VISIBLE;
    }

    /** Opens the interaction tab on one of its pages. */
    public final void switchTab(int page) {
        onClickBm(bmHd);
        showPage(fragmentCache.get(R.id.bm_hd), "highlightTab", page);
    }

    /** Has a tab's page show one of its own pages (world: selectTab, interaction: highlightTab). */
    public static void showPage(Fragment tabPage, String method, int page) {
        try {
            tabPage.getClass().getMethod(method, int.class).invoke(tabPage, page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void openInteractive() {
        switchTab(1);
    }

    public final boolean canScanDevice() {
        return MyApplication.bindInfo != null && MyApplication.connectedDevice == null;
    }

    public final void scanDevice() {
        MyApplication.instance.scanDevice();
    }

    /** Asks the IM for the unread counts; the callbacks fill the message badge. */
    public final void updateRedDot() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new FriendApplyCallback(this));
    }

    /** Keeps the sound names that the home page has just loaded, for the next start. */
    public final void updateSoundList() {
        JsonCacheHelper.getInstance(this).saveObject(soundList);
    }

    public final boolean canShowCall() {
        return !callEntryShown;
    }

    public final void onCallEntryShown() {
        callEntryShown = true;
    }

    public final void onFriendFound(String userId) {
        Toast.makeText(this, getString(R.string.string_main_activity_friend), Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches the first cover video of the queue: a muted player streams it through the video cache, and once it is
     * cached (DownloadProgressListener) the next one follows.
     */
    public final void playVideo() {
        if (playQueue.isEmpty()) {
            return;
        }
        String url = playQueue.get(0);
        PlayerHelper playerHelper = CipherProvider.getInstance();
        if (playerHelper.isCached(url)) {
            playNextVideo();
            return;
        }
        if (videoView == null) {
            videoView = new VideoView(this);
        } else {
            videoView.release();
        }
        videoView.setUrl(playerHelper.getProxyUrl(url));
        videoView.start();
        videoView.setMute(true);
        playerHelper.registerCacheListener(new DownloadProgressListener(this), url);
    }

    public final void playNextVideo() {
        if (!playQueue.isEmpty()) {
            playQueue.remove(0);
        }
        playVideo();
    }

    public final boolean isChatConnecting() {
        return chatConnecting;
    }

    public final void clearSession() {
        chatConnecting = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(unreadReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    public final boolean isForeground() {
        return foreground;
    }

    public final boolean isTabSelected() {
        return foreground;
    }

    /** Idle: no chat is connecting and no call window is showing. */
    public final boolean isIdle() {
        FloatWindow callWindow = VideoManager.get();
        return !chatConnecting && (callWindow == null || !callWindow.showing);
    }

    public final void refreshCallState() {
        updateRedDot();
    }

    public final void notifyTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    public final void showMemberTip() {
        tvMeRed.setVisibility(View.VISIBLE);
    }
}
