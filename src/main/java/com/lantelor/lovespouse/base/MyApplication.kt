/*
 * Sets up the app's services at start and keeps the shared state that other classes read through
 * the companion object. onCreate applies the locale and HTTP cache and starts the SdkCore client.
 * It then starts IM when a stored flag allows, and sets up BLE and the floating call window. On
 * the IM path, initIm sets up the SDK, its connect callback runs loginIm, and its listeners turn
 * SDK events into broadcasts limited to this package. On the BLE path, scanDevice leads to
 * connectBleDevice and then to the notify subscriptions, whose readings also go out as broadcasts.
 * showTalentCall fills the floating call window and arms a 15-second handler timeout that releases
 * the video and sends a call status message.
 */
package com.lantelor.lovespouse.base

import util.Logger2
import a4.VideoCacheProxy
import a6.AppMonitor
import a6.MonitorLifecycleCallbacks
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StrictMode
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.CallApi
import app.chat.ImConfig
import app.chat.PathConstants
import app.chat.SessionManager
import com.android.billingclient.api.f_2
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.android.exoplayer2.z_2
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mmkv.MMKV
import com.lantelor.lovespouse.common.bean.DeviceInfo
import com.lantelor.lovespouse.common.bean.ProductInfo
import com.lantelor.lovespouse.common.bean.TalentProfile
import com.lantelor.lovespouse.common.bean.UserProfile3
import com.lantelor.lovespouse.common.utils.JsonCacheHelper
import com.lantelor.lovespouse.common.utils.CommonUtils
import com.lantelor.lovespouse.common.utils.ImageLoader
import com.lantelor.lovespouse.common.utils.ItemClickListener
import com.lantelor.lovespouse.common.utils.LocaleHelper
import com.lantelor.lovespouse.common.utils.PrefsHelper
import com.lantelor.lovespouse.common.utils.RadiusImageView
import com.lantelor.lovespouse.common.utils.StatusChecker
import com.lantelor.lovespouse.common.utils.ToastUtils
import com.lantelor.lovespouse.module.hd.CallAnswerActivity
import com.lantelor.lovespouse.module.hd.CallInvitationActivity
import com.lantelor.lovespouse.module.home.MainActivity
import com.lantelor.lovespouse.module.login.LoginActivity
import app.ui.ChatPresenter
import f3.SdkCore
import app.base.StringCodec
import app.chat.holder.HolderAction
import l3.DefaultReporter
import app.action.ClickDispatcher
import app.emoji2.EmojiLoadThread
import app.emoji2.EmojiRegistry
import p3.SdkClient
import q3.ContextHolder
import q3.SdkPrefs
import s1.EventStore
import x4.FloatWindow
import x4.VideoManager
import x4.VideoStateListener
import xyz.doikki.videoplayer.player.VideoView
import y.RefreshFooterCreator
import app.base2.ActivityLifecycleTracker
import app.base2.BaseFragment
import app.base2.BleConnectCallback
import app.base2.BleValueNotifyCallback
import app.base2.CallSignalingListener
import app.base2.ClickHandler
import app.base2.Constants
import app.base2.DeviceInfoHelper
import app.base2.PassthroughSignalingListener
import y7.CallVideoController
import z7.ClickCoverView
import z7.CoverClickListener
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * Instance fields hold UI, call and device state; members reached without an instance live in the
 * companion, which onCreate sets up.
 */
class MyApplication : Application() {
    @JvmField
    var count = 0

    @JvmField
    var topActivity: Activity? = null

    @JvmField
    var scannedDevice: BleDevice? = null

    @JvmField
    var notifyValue: String? = null

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var clickListener: ItemClickListener? = null

    @JvmField
    var talentProfile: TalentProfile? = null

    @JvmField
    var imConnected = false

    @JvmField
    var dialogHolder: StatusChecker? = null

    // Handles the call timeout (1) and a delayed preference update (2)
    @JvmField
    val handler: Handler = object : Handler(Looper.myLooper()!!) {
        private fun decode(s: String): String {
            val bs = Base64.getDecoder().decode(s)
            for (index in bs.indices) {
                bs[index] = (bs[index].toInt() xor 0x6f).toByte()
            }
            return String(bs)
        }

        // Runs on the looper of the thread that built the application. Message 1 is the call
        // timeout that showTalentCall arms, and message 2 only sets two stored flags through
        // enablePrefs.
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            val what = message.what
            if (what != 1) {
                if (what == 2) {
                    enablePrefs(decode(decode(decode(""))), decode(decode(decode(""))))
                }
            } else {
                // Clears the flag that showTalentCall sets to true when it shows a call.
                PrefsHelper.putBoolean(decode(decode(decode(""))), false)
                // The video view is released and detached before the window is dismissed, so a
                // looping cover video stops together with the window.
                val holder = VideoManager.get().holder
                if (holder != null) {
                    val videoView = holder.videoView
                    if (videoView != null) {
                        videoView.release()
                        holder.videoView = null
                    }
                }
                VideoManager.get().dismiss()
                JsonCacheHelper.getInstance(instance)
                val profile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
                val application = this@MyApplication
                // Both branches send call status type 6 with the same string resource, and only
                // the gender flag differs; sendCallMessage turns that flag into status 2 for male
                // users and 1 for the rest.
                if (profile != null && profile.isMale()) {
                    sendCallMessage(application, application.talentProfile, 6, application.getString(2131821038), true)
                } else {
                    sendCallMessage(application, application.talentProfile, 6, application.getString(2131821038), false)
                }
            }
        }
    }

    /**
     * initBle registers this receiver for three actions. It maps each action to 0, 1 or 2: type 1
     * marks the device disconnected, type 2 reconnects and type 0 has no effect.
     */
    @JvmField
    val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private fun decode(s: String): String {
            val bs = Base64.getDecoder().decode(s)
            for (index in bs.indices) {
                bs[index] = (bs[index].toInt() xor 0x6f).toByte()
            }
            return String(bs)
        }

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                // The hash is checked first and the exact string after it, so an action that only
                // shares a hash with a known one still ends up as -1 and is ignored.
                val hashCode = action.hashCode()
                val type: Int
                if (hashCode != -403228793) {
                    if (hashCode != -301431627) {
                        type = if (hashCode == 1821585647 && action == decode(decode(decode("")))) 2 else -1
                    } else {
                        type = if (action == decode(decode(decode("")))) 1 else -1
                    }
                } else {
                    type = if (action == decode(decode(decode("")))) 0 else -1
                }
                if (type != 1) {
                    // When CommonUtils.isDuplicateCall(1000, …) reports a repeat, the whole
                    // reconnect is skipped and disconnected keeps its value.
                    if (type == 2 && !CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
                        disconnected = false
                        val stateAction = Constants.ACTION_CONNECT_STATE
                        val application = this@MyApplication
                        // The action doubles as its own extra key and carries the value 1.
                        sendActionBroadcast(application, stateAction, stateAction, 1)
                        val device = connectedDevice
                        // Reconnects to the last connected device when there is one. Otherwise it
                        // scans only if a bound device is known, because scanDevice matches
                        // against bindInfo.
                        if (device != null) {
                            connectBleDevice(application, device)
                        } else if (bindInfo != null) {
                            application.scanDevice()
                        }
                    }
                } else {
                    disconnected = true
                }
            }
        }
    }

    /**
     * Read by the notify methods: one boolean in it selects the primary notify and another the
     * value notify.
     */
    @JvmField
    var configJson: JSONObject? = null

    /**
     * Makes startPrimaryNotify subscribe to the extra characteristic only once, on its first
     * reading; each startPrimaryNotify call resets it.
     */
    @JvmField
    var bleNotifyStarted = false

    /**
     * Runs once per process. instance and appContext are set first because the later steps and the
     * companion helpers read them.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this
        // From API 28 on, WebView will not share a data directory between processes, so each
        // non-main process gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName: String = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val monitor = AppMonitor.getInstance()
        monitor.application = this
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(applicationContext)
        AppMonitor.initialized = true
        monitor.application.registerActivityLifecycleCallbacks(MonitorLifecycleCallbacks(monitor))
        SdkCore.application = this
        SdkCore.enabled = true
        val sdkContext: Context = SdkCore.application!!
        // If the service lookup returns null, or no running process has this pid, isMainProcess
        // stays false and the whole SdkCore setup below is skipped.
        val activityManager = sdkContext.getSystemService("") as ActivityManager?
        val runningAppProcesses = activityManager?.runningAppProcesses
        var isMainProcess = false
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == android.os.Process.myPid()) {
                    isMainProcess = sdkContext.packageName == info.processName
                    break
                }
            }
        }
        if (isMainProcess) {
            val sdkApplication = SdkCore.application!!
            sdkApplication.registerActivityLifecycleCallbacks(SdkCore.lifecycleCallbacks)
            val holderApplication = SdkCore.application
            // ContextHolder keeps the first context it was given; this line never overwrites it.
            if (ContextHolder.context == null) {
                ContextHolder.context = holderApplication
            }
            val enabled = SdkCore.enabled
            val enabledPref = SdkPrefs.enabledPref
            val property = SdkPrefs.properties[0]
            // Stores the enabled flag under the first property's name. commit writes at once and
            // apply in the background, as the pref object chooses.
            val editor = enabledPref.store.prefs.value.edit().putBoolean(property.name, enabled)
            if (enabledPref.commit) {
                editor.commit()
            } else {
                editor.apply()
            }
            val store = EventStore(SdkCore.application)
            SdkCore.store = store
            store.reporter = DefaultReporter()
            // An SdkCore that is already initialized is just started. Otherwise a new client gets
            // no token, is marked not ready, receives the app key, interval and listener, and is
            // asked to connect.
            if (SdkCore.initialized) {
                SdkCore.start()
            } else {
                val client = SdkClient(SdkCore.application!!)
                SdkCore.client = client
                client.ready = false
                val appKey = SdkCore.appKey
                val interval = SdkCore.interval
                client.token = null
                client.appKey = appKey
                client.interval = interval
                val currentClient = SdkCore.client
                if (currentClient != null) {
                    currentClient.listener = SdkCore.listener
                }
                currentClient?.connect()
            }
        }
        // Screen size and density are copied into companion fields so they can be read without a
        // Context.
        val displayMetrics = applicationContext.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        density = displayMetrics.density
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        // Default shared preferences are assigned only when PrefsHelper has none yet.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this)
        }
        // Installs a VM policy built with no detection set, in place of the one in force.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        val resources: Resources = getResources()
        val configuration: Configuration = resources.configuration
        val displayMetrics2 = resources.displayMetrics
        // language starts as the system locale's language code. If it matches none of the nine
        // accepted codes, it falls back to a fixed default and the configuration locale becomes
        // English.
        language = configuration.locale.language
        if (language != decode(decode(decode("")))
            && language != decode(decode(decode(""))) && language != decode(decode(decode("")))
            && language != decode(decode(decode(""))) && language != decode(decode(decode("")))
            && language != decode(decode(decode(""))) && language != decode(decode(decode("")))
            && language != decode(decode(decode(""))) && language != decode(decode(decode("")))
        ) {
            language = decode(decode(decode("")))
            configuration.locale = Locale.ENGLISH
        }
        // A stored language wins over the system one, so a stored code that differs from a
        // supported system code is the one used. With nothing stored, the current value is saved
        // for the next start.
        val savedLanguage = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))))
        if (TextUtils.isEmpty(savedLanguage)) {
            PrefsHelper.putString(decode(decode(decode(""))), language)
        } else {
            language = savedLanguage
            configuration.setLocale(LocaleHelper.localeFor(savedLanguage))
        }
        // Applies the chosen locale to the app resources, which every later getString call reads.
        resources.updateConfiguration(configuration, displayMetrics2)
        val cacheDir = filesDir.path + File.separator + decode(decode(decode("")))
        val cacheName = decode(decode(decode("")))
        val cacheFile = File(cacheDir, cacheName)
        try {
            // Installs a 128 MiB (134217728-byte) HTTP response cache; an IOException is rethrown
            // unchecked and stops app start.
            HttpResponseCache.install(cacheFile, 134217728L)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
        // IM starts here only when the stored flag is set; otherwise it stays off until initIm is
        // called.
        if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
            initIm()
        }
        initBle()
        initVideoManager()
        // Counts starts per user: the count under the key plus user id is read with default 0 and
        // written back plus one, so 3 becomes 4. The new count is passed first and the key second.
        if (!TextUtils.isEmpty(PrefsHelper.getUserId())) {
            PrefsHelper.putInt(
                PrefsHelper.getInt(decode(decode(decode(""))) + PrefsHelper.getUserId(), 0) + 1,
                decode(decode(decode(""))) + PrefsHelper.getUserId()
            )
        }
    }

    override fun onTerminate() {
        // stateReceiver is registered by initBle(), which not every run reaches
        try {
            unregisterReceiver(stateReceiver)
        } catch (e: IllegalArgumentException) {
        }
        super.onTerminate()
    }

    /**
     * Broadcast limited to this app's package. The string extra is added only when both key and
     * value are non-empty, so a null value sends the bare action.
     */
    fun sendStringBroadcast(action: String?, key: String?, value: String?) {
        val intent = Intent(action)
        intent.setPackage(packageName)
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            intent.putExtra(key, value)
        }
        sendBroadcast(intent)
    }

    /**
     * Runs its setup once until bleInitialized is cleared; scanDevice clears it when a scan fails
     * to start, so the next call sets BLE up again.
     */
    fun initBle() {
        if (bleInitialized) {
            return
        }
        BleManager.getInstance().init(this)
        bleInitialized = true
        // Scans stop after 5 s, a failed connect is retried once after 5 s, connects time out
        // after 10 s and other operations after 5 s.
        val scanRuleConfig = BleScanRuleConfig.Builder().setScanTimeOut(5000L).build()
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000L).setConnectOverTime(10000L)
            .setOperateTimeout(5000).initScanRule(scanRuleConfig)
        val intentFilter = IntentFilter(decode(decode(decode(""))))
        val intentFilter2 = IntentFilter(decode(decode(decode(""))))
        val intentFilter3 = IntentFilter(decode(decode(decode(""))))
        val receiver = stateReceiver
        // Flag 2 is Context.RECEIVER_EXPORTED. One receiver gets all three filters and tells the
        // actions apart itself.
        registerReceiver(receiver, intentFilter, 2)
        registerReceiver(receiver, intentFilter2, 2)
        registerReceiver(receiver, intentFilter3, 2)
    }

    /**
     * The builder is made only once, but each call sets the layout, a new FloatWindow and a new
     * CallScreenListener. showTalentCall calls this when no window exists yet.
     */
    fun initVideoManager() {
        val application = instance
        if (VideoManager.builder == null) {
            VideoManager.builder = VideoManager.Builder(application)
        }
        val builder = VideoManager.builder!!
        builder.layoutId = 2131493100
        builder.window = FloatWindow(builder)
        val window = VideoManager.get()
        val listener = CallScreenListener(this)
        window.holder.listener = listener
    }

    /**
     * Does nothing while connected or with no stored user id. Each run sets up the SDK, registers
     * conversation, friend and message listeners, and creates the local directories;
     * onConnectFailed and handleLoginError run it again.
     */
    fun initIm() {
        if (!imConnected && !TextUtils.isEmpty(PrefsHelper.getUserId())) {
            // The IM config is made once and kept in SessionManager for later runs.
            if (SessionManager.getInstance().config == null) {
                val config = ImConfig()
                config.enabled = true
                config.logPath = filesDir.path
                File(Environment.getExternalStorageDirectory().toString() + decode(decode(decode(""))))
                    .exists()
                SessionManager.getInstance().config = config
            }
            Constants.getSdkAppId()
            // The log path falls back to filesDir when it is empty, names a file, is an unwritable
            // directory or cannot be created; for example, a missing path whose mkdirs fails ends
            // up as filesDir.
            val logPath = SessionManager.getInstance().config.logPath
            if (TextUtils.isEmpty(logPath)) {
                SessionManager.getInstance().config.logPath = filesDir.path
            } else {
                val file = File(logPath)
                if (file.exists()) {
                    if (file.isFile) {
                        SessionManager.getInstance().config.logPath = filesDir.path
                    } else if (!file.canWrite()) {
                        SessionManager.getInstance().config.logPath = filesDir.path
                    }
                } else if (!file.mkdirs()) {
                    SessionManager.getInstance().config.logPath = filesDir.path
                }
            }
            // The SDK config is also created once and reused, and its log level comes from the IM
            // config.
            var sdkConfig: V2TIMSDKConfig? = SessionManager.getInstance().sdkConfig
            if (sdkConfig == null) {
                sdkConfig = V2TIMSDKConfig()
                SessionManager.getInstance().sdkConfig = sdkConfig
            }
            sdkConfig.setLogLevel(SessionManager.getInstance().config.logLevel)
            V2TIMManager.getInstance().initSDK(this, Constants.getSdkAppId(), sdkConfig, object : V2TIMSDKListener() {
                private fun decode(s: String): String {
                    val bs = Base64.getDecoder().decode(s)
                    for (index in bs.indices) {
                        bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                    }
                    return String(bs)
                }

                // A failed connect clears the flag and calls initIm again at once, so connecting
                // is retried until it succeeds.
                override fun onConnectFailed(code: Int, error: String?) {
                    imConnected = false
                    Logger2.log(decode(decode(decode(""))))
                    initIm()
                }

                // Login waits for the SDK to connect; the call signaling listener is attached
                // after that.
                override fun onConnectSuccess() {
                    Logger2.log(decode(decode(decode(""))))
                    imConnected = true
                    loginIm()
                    V2TIMManager.getSignalingManager().removeSignalingListener(PassthroughSignalingListener())
                    V2TIMManager.getSignalingManager().addSignalingListener(CallSignalingListener(this@MyApplication))
                }

                override fun onConnecting() {}

                // Clears the bound device. Unless the user is logging out or has no id, it shows a
                // message and opens LoginActivity; flag 268435456 (FLAG_ACTIVITY_NEW_TASK) allows
                // starting an activity from the application context.
                override fun onKickedOffline() {
                    bindInfo = null
                    if (!PrefsHelper.isLoggingOut() && !TextUtils.isEmpty(PrefsHelper.getUserId())) {
                        Logger2.log(decode(decode(decode(""))))
                        ToastUtils.show(instance.getString(2131822054))
                        val intent = Intent(instance, LoginActivity::class.java)
                        intent.setFlags(268435456)
                        instance.startActivity(intent)
                    }
                }

                // An expired signature leads to a new login, and loginIm builds a fresh signature
                // for it.
                override fun onUserSigExpired() {
                    loginIm()
                }
            })
            // Changed or deleted conversations refresh both the unread count and the chat list;
            // new conversations and unread count changes refresh only the unread count.
            V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
                override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
                    super.onConversationChanged(conversationList)
                    val action = Constants.ACTION_REFRESH_UNREAD
                    val application = this@MyApplication
                    sendRefreshBroadcast(application, action)
                    sendRefreshBroadcast(application, Constants.ACTION_REFRESH_CHAT)
                }

                override fun onConversationDeleted(conversationIdList: List<String>?) {
                    super.onConversationDeleted(conversationIdList)
                    val action = Constants.ACTION_REFRESH_UNREAD
                    val application = this@MyApplication
                    sendRefreshBroadcast(application, action)
                    sendRefreshBroadcast(application, Constants.ACTION_REFRESH_CHAT)
                }

                override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
                    super.onNewConversation(conversationList)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                    super.onTotalUnreadMessageCountChanged(totalUnreadCount)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onUnreadMessageCountChangedByFilter(filter: V2TIMConversationListFilter?, totalUnreadCount: Long) {
                    super.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }
            })
            // Every friend or friend-request change refreshes only the unread count.
            V2TIMManager.getFriendshipManager().addFriendListener(object : V2TIMFriendshipListener() {
                override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>?) {
                    super.onFriendApplicationListAdded(applicationList)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onFriendApplicationListDeleted(userIdList: List<String>?) {
                    super.onFriendApplicationListDeleted(userIdList)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onFriendApplicationListRead() {
                    super.onFriendApplicationListRead()
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo>?) {
                    super.onFriendInfoChanged(infoList)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onFriendListAdded(users: List<V2TIMFriendInfo>?) {
                    super.onFriendListAdded(users)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }

                override fun onFriendListDeleted(userList: List<String>?) {
                    super.onFriendListDeleted(userList)
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_UNREAD)
                }
            })
            V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                private fun decode(s: String): String {
                    val bs = Base64.getDecoder().decode(s)
                    for (index in bs.indices) {
                        bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                    }
                    return String(bs)
                }

                // Marks messages in the open chat as read up to the newest receipt from that
                // chat's user; nothing happens when no chat is open or the list is empty.
                override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
                    val chatPresenter = ChatPresenter.getInstance()
                    Logger2.logDebug("", StringCodec.decode(StringCodec.decode(StringCodec.decode(""))) + receiptList.size)
                    if (!chatPresenter.isChatting()) {
                        Logger2.logInfo("", StringCodec.decode(StringCodec.decode(StringCodec.decode(""))))
                    } else if (receiptList.size != 0) {
                        // Starts from the first receipt, whatever its user, and moves to a later
                        // one only when it comes from the open chat's user with a larger
                        // timestamp; receipts at 100 and 120 from that user leave 120.
                        var receipt = receiptList[0]
                        for (item in receiptList) {
                            if (!TextUtils.equals(item.userID, chatPresenter.getChatInfo().id)
                                || receipt.timestamp >= item.timestamp
                            ) {
                                continue
                            }
                            receipt = item
                        }
                        // items is read again on each pass, and the loop ends by returning once
                        // index passes the last item.
                        val messageList = chatPresenter.messageList
                        var index = 0
                        while (true) {
                            val items = messageList.items
                            if (index >= items.size) {
                                return
                            }
                            val message = items[index]
                            // Messages newer than the receipt are set unread without a redraw;
                            // older or equal unread ones are set read and redrawn with change type
                            // 4. With a receipt at 120, messages at 110 and 130 end up read and
                            // unread.
                            if (message.timestamp > receipt.timestamp) {
                                message.isRead = false
                            } else if (!message.isRead) {
                                message.isRead = true
                                messageList.notifyChange(4, index)
                            }
                            index++
                        }
                    }
                }

                override fun onRecvMessageRevoked(msgId: String?) {
                    super.onRecvMessageRevoked(msgId)
                }

                // While a chat screen is open, the message is forwarded as a package broadcast.
                // Otherwise only a message parsed as type 7 raises a call broadcast, and only for
                // a cached profile that is not in do-not-disturb.
                override fun onRecvNewMessage(message: V2TIMMessage?) {
                    val chatOpen = PrefsHelper.getBoolean(Constants.KEY_CHAT_OPEN, false)
                    val application = this@MyApplication
                    if (chatOpen) {
                        val intent = Intent(decode(decode(decode(""))))
                        intent.setPackage(application.packageName)
                        intent.putExtra(decode(decode(decode(""))), message)
                        application.sendBroadcast(intent)
                    } else {
                        JsonCacheHelper.getInstance(instance)
                        val profile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
                        val parsedMessage = CallApi.parseMessage(message)
                        if (parsedMessage != null && parsedMessage.msgType == 7 && profile != null && !profile.isDoNotDisturb()) {
                            // The extra goes through sendStringBroadcast as text, so a null extra
                            // sends the bare action.
                            application.sendStringBroadcast(Constants.ACTION_CALL_MESSAGE, decode(decode(decode(""))), parsedMessage.extra?.toString())
                        }
                    }
                }
            })
            // The seven working directories are each created when missing.
            val file = File(PathConstants.cacheDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val file1 = File(PathConstants.imageDir)
            if (!file1.exists()) {
                file1.mkdirs()
            }
            val file2 = File(PathConstants.videoDir)
            if (!file2.exists()) {
                file2.mkdirs()
            }
            val file3 = File(PathConstants.thumbDir)
            if (!file3.exists()) {
                file3.mkdirs()
            }
            val file4 = File(PathConstants.fileDir)
            if (!file4.exists()) {
                file4.mkdirs()
            }
            val file5 = File(PathConstants.tempDir)
            if (!file5.exists()) {
                file5.mkdirs()
            }
            val file6 = File(PathConstants.logDir)
            if (!file6.exists()) {
                file6.mkdirs()
            }
            // The emoji registry is read before the thread that loads the emojis is started.
            EmojiRegistry.loadedEmojis
            EmojiLoadThread().start()
        }
    }

    /**
     * Returns false when no user profile is cached.
     */
    fun isDoNotDisturb(): Boolean {
        JsonCacheHelper.getInstance(this)
        val profile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
        if (profile != null) {
            return profile.isDoNotDisturb()
        }
        return false
    }

    // The web page of the home tab: the same web address as the second web tab
    fun getWebUrl(): String = DeviceInfoHelper.getLabelAlternate()

    // Members see the other users' avatars and names unblurred
    fun checkUserFlag(): Boolean {
        JsonCacheHelper.getInstance(this)
        val profile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
        return profile != null && profile.isMember()
    }

    /**
     * Returns early when no user id is stored, or when the SDK already reports this same user with
     * login status 1, which V2TIM uses for logged in.
     */
    fun loginIm() {
        val userId = PrefsHelper.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            val loginUser = V2TIMManager.getInstance().loginUser
            if (!TextUtils.isEmpty(loginUser) && loginUser == userId && V2TIMManager.getInstance().loginStatus == 1) {
                Logger2.log(decode(decode(decode(""))))
                return
            }
            val sdkAppId: Long = Constants.getSdkAppId().toLong()
            val keyFlag = Constants.decode(Constants.decode(Constants.decode("")))
            val context: Context
            val resId: Int
            // A stored flag picks which of two string resources holds the signing secret.
            if (PrefsHelper.getBoolean(keyFlag, false)) {
                context = instance
                resId = 2131822205
            } else {
                context = instance
                resId = 2131822204
            }
            val secret = context.getString(resId)
            // Builds the IM login signature from the secret: HMAC, deflate and a URL-safe Base64 variant
            val userSig: String
            if (!TextUtils.isEmpty(secret)) {
                // The time is in whole seconds, and the same value goes into both the JSON and the
                // signed text.
                val currentTime = System.currentTimeMillis() / 1000L
                val json = JSONObject()
                // The JSON gets five fields here: a fixed pair, the user id, the app id, 604800
                // and the current time. The signature is added after it is computed.
                try {
                    json.put(
                        Logger2.decode(Logger2.decode(Logger2.decode(""))),
                        Logger2.decode(Logger2.decode(Logger2.decode("")))
                    )
                    json.put(Logger2.decode(Logger2.decode(Logger2.decode(""))), userId)
                    json.put(Logger2.decode(Logger2.decode(Logger2.decode(""))), sdkAppId)
                    json.put(Logger2.decode(Logger2.decode(Logger2.decode(""))), 604800L)
                    json.put(Logger2.decode(Logger2.decode(Logger2.decode(""))), currentTime)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The signed text joins fixed labels with the user id, app id and time in this
                // order. It repeats values from the JSON, so both must use one currentTime.
                val content = Logger2.decode(Logger2.decode(Logger2.decode(""))) + userId +
                    Logger2.decode(Logger2.decode(Logger2.decode(""))) + sdkAppId +
                    Logger2.decode(Logger2.decode(Logger2.decode(""))) + currentTime +
                    Logger2.decode(Logger2.decode(Logger2.decode(""))) + "" +
                    Logger2.decode(Logger2.decode(Logger2.decode("")))
                var signature: String
                // HMAC of the content, keyed by the secret and Base64 encoded with flag 2
                // (NO_WRAP, no line breaks). Any of the three exceptions swaps in a fixed fallback
                // value.
                try {
                    val keyBytes = secret.toByteArray(charset(Logger2.decode(Logger2.decode(Logger2.decode("")))))
                    val mac = Mac.getInstance(Logger2.decode(Logger2.decode(Logger2.decode(""))))
                    val algorithm = Logger2.decode(Logger2.decode(Logger2.decode("")))
                    mac.init(SecretKeySpec(keyBytes, algorithm))
                    val encoded = android.util.Base64.encode(
                        mac.doFinal(content.toByteArray(charset(Logger2.decode(Logger2.decode(Logger2.decode("")))))),
                        2
                    )
                    signature = String(encoded)
                } catch (e: UnsupportedEncodingException) {
                    signature = Logger2.decode(Logger2.decode(Logger2.decode("")))
                } catch (e: NoSuchAlgorithmException) {
                    signature = Logger2.decode(Logger2.decode(Logger2.decode("")))
                } catch (e: InvalidKeyException) {
                    signature = Logger2.decode(Logger2.decode(Logger2.decode("")))
                }
                // Only a non-empty signature goes on to compression; otherwise a fixed fallback
                // becomes the user signature.
                if (signature.length != 0) {
                    try {
                        json.put(Logger2.decode(Logger2.decode(Logger2.decode(""))), signature)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val deflater = Deflater()
                    deflater.setInput(
                        json.toString().toByteArray(Charset.forName(Logger2.decode(Logger2.decode(Logger2.decode("")))))
                    )
                    deflater.finish()
                    // One deflate call writes into a 2048-byte buffer, so the compressed JSON must
                    // fit in 2048 bytes to be kept whole; length is the count of bytes written.
                    val buffer = ByteArray(2048)
                    val length = deflater.deflate(buffer)
                    deflater.end()
                    val encoded = android.util.Base64.encode(Arrays.copyOfRange(buffer, 0, length), 2)
                    val bytes = String(encoded).toByteArray()
                    // Replaces '+' with '*', '/' with '-' and '=' with '_', so "ab+c/d==" becomes
                    // "ab*c-d__".
                    for (index in bytes.indices) {
                        val value = bytes[index].toInt()
                        if (value != 43) {
                            if (value != 47) {
                                if (value == 61) {
                                    bytes[index] = 95
                                }
                            } else {
                                bytes[index] = 45
                            }
                        } else {
                            bytes[index] = 42
                        }
                    }
                    userSig = String(bytes)
                } else {
                    userSig = Logger2.decode(Logger2.decode(Logger2.decode("")))
                }
            } else {
                userSig = Logger2.decode(Logger2.decode(Logger2.decode("")))
            }
            // Failures go to handleLoginError, which either logs in again or runs initIm again,
            // depending on the error code.
            V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
                private fun decode(s: String): String {
                    val bs = Base64.getDecoder().decode(s)
                    for (index in bs.indices) {
                        bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                    }
                    return String(bs)
                }

                override fun onError(code: Int, desc: String?) {
                    Logger2.log(decode(decode(decode(""))) + code + desc)
                    handleLoginError(code)
                }

                // After login, the user's own info is set with allow type 1, and the chat list is
                // told to refresh.
                override fun onSuccess() {
                    val info = V2TIMUserFullInfo()
                    info.setAllowType(1)
                    V2TIMManager.getInstance().setSelfInfo(info, LoginCallbackAdapter())
                    Logger2.log(decode(decode(decode(""))))
                    sendRefreshBroadcast(this@MyApplication, Constants.ACTION_REFRESH_CHAT)
                }
            })
        }
    }

    /**
     * Subscribes to the value characteristic of connectedDevice; does nothing when no device is
     * connected.
     */
    fun startValueNotify() {
        if (connectedDevice != null) {
            BleManager.getInstance().notify(connectedDevice, Constants.VALUE_SERVICE_UUID, Constants.VALUE_NOTIFY_UUID, object : BleNotifyCallback() {
                private fun decode(s: String): String {
                    val bs = Base64.getDecoder().decode(s)
                    for (index in bs.indices) {
                        bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                    }
                    return String(bs)
                }

                // Each notification is turned into hex, stored in notifyValue and parsed in base
                // 16, so hex 012C gives 300. More than eight hex digits, or eight starting above
                // 7, exceed Int, and parseInt then throws.
                override fun onCharacteristicChanged(data: ByteArray) {
                    val hex = CommonUtils.bytesToHex(data)
                    val application = this@MyApplication
                    application.notifyValue = hex
                    Logger2.log(decode(decode(decode(""))) + Integer.parseInt(application.notifyValue, 16))
                    sendActionBroadcast(
                        application, Constants.ACTION_VALUE_CHANGED, decode(decode(decode(""))),
                        Integer.parseInt(application.notifyValue, 16)
                    )
                }

                override fun onNotifyFailure(exception: BleException) {
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))))
                }

                override fun onNotifySuccess() {
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))))
                }
            })
        }
    }

    /**
     * Subscribes to the characteristic named by two string resources and, on its first reading, to
     * the extra characteristic as well.
     */
    fun startPrimaryNotify() {
        if (connectedDevice != null) {
            bleNotifyStarted = false
            BleManager.getInstance().notify(connectedDevice, getString(2131820659), getString(2131820652), object : BleNotifyCallback() {
                private fun decode(s: String): String {
                    val bs = Base64.getDecoder().decode(s)
                    for (index in bs.indices) {
                        bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                    }
                    return String(bs)
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    val hex = CommonUtils.bytesToHex(data)
                    val application = this@MyApplication
                    application.notifyValue = hex
                    Logger2.logInfo(decode(decode(decode(""))), decode(decode(decode(""))) + application.notifyValue)
                    // Keeps only the last four hex digits: A1B2012C becomes 012C and is sent as
                    // 300, so the parsed value stays within 0 to 65535.
                    if (application.notifyValue!!.length > 4) {
                        val value = application.notifyValue!!
                        application.notifyValue = value.substring(value.length - 4)
                    }
                    sendActionBroadcast(
                        application, Constants.ACTION_VALUE_CHANGED, decode(decode(decode(""))),
                        Integer.parseInt(application.notifyValue, 16)
                    )
                    // The flag limits the extra subscription to once per startPrimaryNotify call,
                    // not once per reading.
                    if (!application.bleNotifyStarted) {
                        application.bleNotifyStarted = true
                        BleManager.getInstance().notify(
                            connectedDevice, Constants.EXTRA_SERVICE_UUID, Constants.EXTRA_NOTIFY_UUID,
                            BleValueNotifyCallback(application)
                        )
                    }
                }

                override fun onNotifyFailure(exception: BleException) {
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))))
                    val application = this@MyApplication
                    val config = application.configJson
                    // Falls back to the value characteristic when configJson sets its flag, or
                    // else when the device name equals Constants.VALUE_NOTIFY_DEVICE. The name
                    // check reads connectedDevice with !!, so that device must still be set.
                    if (config != null && config.optBoolean(Constants.KEY_VALUE_NOTIFY) || connectedDevice!!.name == Constants.VALUE_NOTIFY_DEVICE) {
                        application.startValueNotify()
                    }
                }

                // A successful subscription runs the same check, so matching devices listen on
                // both characteristics.
                override fun onNotifySuccess() {
                    Log.e(decode(decode(decode(""))), decode(decode(decode(""))))
                    val application = this@MyApplication
                    val config = application.configJson
                    if (config != null && config.optBoolean(Constants.KEY_VALUE_NOTIFY) || connectedDevice!!.name == Constants.VALUE_NOTIFY_DEVICE) {
                        application.startValueNotify()
                    }
                }
            })
        }
    }

    /**
     * Ignores a null profile. When no window exists it only calls initVideoManager, and this
     * call's profile is not shown.
     */
    fun showTalentCall(profile: TalentProfile?) {
        if (profile == null) {
            return
        }
        if (VideoManager.get() != null) {
            val mainActivity = MainActivity.instance
            mainActivity?.refreshCallState()
            JsonCacheHelper.getInstance(instance)
            val userProfile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
            if (!profile.isFriendHome()) {
                val mainActivity1 = MainActivity.instance
                if (mainActivity1 != null && mainActivity1.isForeground()) {
                    val mainActivity2: MainActivity
                    val text: String
                    if (userProfile != null && userProfile.isMale()) {
                        mainActivity2 = MainActivity.instance!!
                        text = ""
                    } else {
                        mainActivity2 = MainActivity.instance!!
                        text = ""
                    }
                    mainActivity2.notifyTip(decode(decode(decode(text))))
                }
            }
            if (userProfile != null && userProfile.isMember()) {
                val mainActivity1 = MainActivity.instance
                mainActivity1?.showMemberTip()
            }
            // Stored before the timeout is armed, because the handler passes it on when the 15
            // seconds run out.
            talentProfile = profile
            val window = VideoManager.get()
            // Views are filled and the window is shown only when it has content; the flag write
            // and the timeout below run either way.
            if (window.getContentView() != null) {
                window.showing = true
                val holder = window.holder
                val rootView = holder.rootView
                if (rootView != null) {
                    val coverView: View = rootView.findViewById<RadiusImageView>(2131296925)!!
                    holder.videoView = rootView.findViewById<VideoView>(2131297408)!!
                    val avatarView = rootView.findViewById<RadiusImageView>(2131297460)!!
                    val nickNameView = rootView.findViewById<TextView>(2131298104)!!
                    val closeView: View = rootView.findViewById<ImageView>(2131297938)!!
                    val priceView = rootView.findViewById<TextView>(2131298055)!!
                    val answerLayout: View = rootView.findViewById<LinearLayout>(2131297161)!!
                    val hintView = rootView.findViewById<TextView>(2131298224)!!
                    val genderView = rootView.findViewById<ImageView>(2131296856)!!
                    if (!TextUtils.isEmpty(profile.getAvatar())) {
                        ImageLoader.getInstance()
                        val application = instance
                        val avatarUrl = profile.getAvatar()
                        ImageLoader.load(application, avatarView, avatarUrl)
                    }
                    nickNameView.text = profile.getNickname()
                    JsonCacheHelper.getInstance(appContext)
                    val currentProfile = JsonCacheHelper.getObject(UserProfile3::class.java) as UserProfile3?
                    genderView.setImageResource(if (currentProfile != null && currentProfile.isMale()) 2131624178 else 2131623971)
                    val hintContext: Context
                    val hintResId: Int
                    // The price is hidden for female members and for male host members. Otherwise
                    // male users see the caller's video price and the rest see the gold coin
                    // value. The hint text needs topActivity to be set.
                    if (currentProfile != null && !currentProfile.isMale() && currentProfile.isMember()
                        || currentProfile != null && currentProfile.isMale() && currentProfile.isHostMember()
                    ) {
                        priceView.visibility = View.GONE
                        hintContext = instance.topActivity!!
                        hintResId = 2131820941
                    } else {
                        priceView.visibility = View.VISIBLE
                        priceView.text = (if (currentProfile != null && currentProfile.isMale()) profile.getVideoPrice() else profile.getGoldCoin()).toString()
                        hintContext = instance.topActivity!!
                        hintResId = 2131821051
                    }
                    hintView.text = hintContext.getString(hintResId)
                    // With a cover video, a looping player with gestures turned off plays it
                    // through the cache proxy at scale type 5. Without one, the static cover is
                    // shown instead.
                    if (!TextUtils.isEmpty(profile.getCoverVideo())) {
                        coverView.visibility = View.GONE
                        holder.videoView.visibility = View.VISIBLE
                        val controller = CallVideoController(holder.context)
                        controller.setEnableOrientation(false)
                        val coverComponent = ClickCoverView(holder.context)
                        coverComponent.setOnClickListener(CoverClickListener(coverComponent))
                        controller.addControlComponent(coverComponent)
                        controller.setCanChangePosition(false)
                        controller.setEnableInNormal(false)
                        controller.setGestureEnabled(false)
                        controller.setDoubleTapTogglePlayEnabled(false)
                        holder.context
                        val videoUrl = VideoCacheProxy.getInstance().getProxyUrl(profile.getCoverVideo())
                        holder.videoView.setVideoController(controller)
                        holder.videoView.setOnStateChangeListener(VideoStateListener())
                        holder.videoView.setScreenScaleType(5)
                        holder.videoView.setLooping(true)
                        holder.videoView.setUrl(videoUrl)
                        holder.videoView.start()
                    } else {
                        coverView.visibility = View.VISIBLE
                        holder.videoView.visibility = View.GONE
                    }
                    // Friend-home calls get no avatar click. Close and answer always get handlers,
                    // with action codes 3 and 5.
                    if (!profile.isFriendHome()) {
                        avatarView.setOnClickListener(HolderAction(holder, profile, 4))
                    }
                    closeView.setOnClickListener(ClickDispatcher(holder, profile, 3))
                    answerLayout.setOnClickListener(ClickHandler(holder, profile, 5))
                }
                window.show()
            }
            // Marks a call as shown; the timeout handler sets the same key back to false.
            PrefsHelper.putBoolean(decode(decode(decode(""))), true)
            val timeoutHandler = handler
            if (timeoutHandler != null && !profile.isFriendHome()) {
                // Removing any pending timeout first restarts the 15-second window, so a call at 0
                // s and another at 10 s time out at 25 s. Friend-home calls get no timeout.
                timeoutHandler.removeMessages(1)
                timeoutHandler.sendEmptyMessageDelayed(1, 15000L)
            }
        } else {
            initVideoManager()
        }
    }

    /**
     * Looks for the bound device and connects to matches. scannedDevice stays null if none turns
     * up, and onScanFinished reports that as state 3.
     */
    fun scanDevice() {
        scannedDevice = null
        BleManager.getInstance().scan(object : BleScanCallback() {
            private fun decode(s: String): String {
                val bs = Base64.getDecoder().decode(s)
                for (index in bs.indices) {
                    bs[index] = (bs[index].toInt() xor 0x6f).toByte()
                }
                return String(bs)
            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                val prefix = decode(decode(decode("")))
                val application = this@MyApplication
                Logger2.log(prefix + application.scannedDevice)
                if (application.scannedDevice == null) {
                    val action = Constants.ACTION_CONNECT_STATE
                    sendActionBroadcast(application, action, action, 3)
                }
            }

            // A failed start clears bleInitialized so that initBle runs its setup again, then
            // reports state 3.
            override fun onScanStarted(success: Boolean) {
                Logger2.log(decode(decode(decode(""))) + success)
                if (!success) {
                    bleInitialized = false
                    val application = this@MyApplication
                    application.initBle()
                    val action = Constants.ACTION_CONNECT_STATE
                    sendActionBroadcast(application, action, action, 3)
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Devices with no name are skipped.
                if (bleDevice.name != null) {
                    Logger2.log(decode(decode(decode(""))) + bleDevice.name)
                    val info = bindInfo
                    val application = this@MyApplication
                    // With a bound name, the device name must equal it after trimming, and only
                    // the bound name is trimmed: a bound " Foo " matches Foo but not Foo2.
                    if (info != null && !TextUtils.isEmpty(info.getBleName()) && bleDevice.name == bindInfo!!.getBleName().trim()) {
                        Logger2.log(decode(decode(decode(""))) + bindInfo!!.getBleName())
                        application.scannedDevice = bleDevice
                        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                            BleManager.getInstance().cancelScan()
                        }
                    } else {
                        val info1 = bindInfo
                        // With no bound name but bindInfo present, a device qualifies when its
                        // name contains either of two fixed parts; every other device is passed
                        // over.
                        if (info1 == null || !TextUtils.isEmpty(info1.getBleName()) || !bleDevice.name
                                .contains(decode(decode(decode("")))) && !bleDevice.name.contains(decode(decode(decode(""))))
                        ) {
                            return
                        }
                        application.scannedDevice = bleDevice
                        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                            BleManager.getInstance().cancelScan()
                        }
                    }
                    // Each qualifying device seen before the scan stops gets a connect call.
                    connectBleDevice(application, bleDevice)
                }
            }
        })
    }

    /**
     * Process-wide state and helpers that other classes reach without an instance.
     */
    companion object {
        /**
         * The bound device description. scanDevice matches against it, the state receiver scans
         * only while it is set, and onKickedOffline clears it.
         */
        @JvmField
        var bindInfo: DeviceInfo? = null

        @JvmField
        var savedText: String? = null

        /**
         * Used for reconnects and notify subscriptions; the notify paths that read its name need
         * it non-null.
         */
        @JvmField
        var connectedDevice: BleDevice? = null

        @JvmField
        var language: String? = null

        /**
         * Set in onCreate, like appContext; reading either one earlier throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: MyApplication

        @JvmStatic
        lateinit var appContext: Context

        @JvmField
        var productList: ArrayList<ProductInfo>? = null

        @JvmField
        var screenWidth = 0

        @JvmField
        var screenHeight = 0

        @JvmField
        var density = 0f

        @JvmField
        var flagT = false

        @JvmField
        var flagU = false

        @JvmField
        var flagV = false

        @JvmField
        var sdkState: BaseFragment? = null

        /**
         * Guards initBle; a scan that fails to start resets it.
         */
        @JvmField
        var bleInitialized = false

        /**
         * Decoded when the companion is first loaded.
         */
        @JvmField
        var tag: String = decode(decode(decode("")))

        /**
         * The state receiver sets this to true on one action and back to false when it reconnects.
         */
        @JvmField
        var disconnected = false

        @JvmField
        var broadcastMode = false

        @JvmField
        var remoteControl = false

        @JvmField
        var bleAdvertising = false

        @JvmField
        var remoteMode = false

        @JvmField
        var advertiseMode = false

        @JvmField
        var reportMode = false

        @JvmField
        var isRemoteControl = false

        @JvmField
        var inCall = false

        @JvmField
        var advertisePaused = false

        @JvmField
        var appInBackground = false

        @JvmField
        var interactiveMode = false

        @JvmField
        var receiverPaused = false

        @JvmField
        var isConnectMode = false

        @JvmField
        var useAdvertising = false

        @JvmField
        var isBroadcastMode = false

        @JvmField
        var interactionStopped = false

        @JvmField
        var useBleAdvertising = false

        @JvmField
        var isBusy = false

        @JvmField
        var inviteMode = false

        @JvmField
        var advertiseBusy = false

        @JvmField
        var isBroadcastPaused = false

        @JvmField
        var defaultKey: String = ""

        @JvmField
        var pendingMessages: ArrayList<ProductInfo>? = null

        @JvmField
        var bleAddress: String? = null

        /**
         * Runs when the class is first loaded, before onCreate, so every SmartRefreshLayout made
         * after that uses these default header and footer creators.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(z_2(11))
            SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator(10))
        }

        /**
         * Broadcast limited to this package with one Int extra, left out when the key is empty.
         * Callers in this class pass the action as the key, with value 1 from the state receiver
         * and 3 when a scan fails to start or finds no match.
         */
        @JvmStatic
        fun sendActionBroadcast(application: MyApplication, action: String?, extraKey: String?, value: Int) {
            val intent = Intent(action)
            intent.setPackage(application.packageName)
            if (!TextUtils.isEmpty(extraKey)) {
                intent.putExtra(extraKey, value)
            }
            application.sendBroadcast(intent)
        }

        @JvmStatic
        fun connectBleDevice(application: MyApplication, device: BleDevice?) {
            // Connects through a BleConnectCallback bound to the application.
            BleManager.getInstance().connect(device, BleConnectCallback(application))
        }

        /**
         * profile must be non-null. The target is its user id plus one of two fixed suffixes, and
         * status is 2 for male users and 1 otherwise.
         */
        @JvmStatic
        fun sendCallMessage(application: MyApplication, profile: TalentProfile?, type: Int, text: String?, isMale: Boolean) {
            val target: String
            val status: Int
            if (isMale) {
                target = profile!!.getUserId() + decode(decode(decode("")))
                status = 2
            } else {
                target = profile!!.getUserId() + decode(decode(decode("")))
                status = 1
            }
            CallApi.sendCallStatus(type, status, target, text)
        }

        /**
         * Uses the primary notify when configJson enables it. Otherwise the value notify follows
         * the same flag-or-name rule as in startPrimaryNotify, which needs connectedDevice to be
         * set.
         */
        @JvmStatic
        fun startDeviceNotify(application: MyApplication) {
            val config = application.configJson
            if (config != null && config.optBoolean(Constants.KEY_PRIMARY_NOTIFY)) {
                application.startPrimaryNotify()
            } else {
                val config1 = application.configJson
                if (config1 != null && config1.optBoolean(Constants.KEY_VALUE_NOTIFY) || connectedDevice!!.name == Constants.VALUE_NOTIFY_DEVICE) {
                    application.startValueNotify()
                }
            }
        }

        @JvmStatic
        fun enablePrefs(key: String?, key2: String?) {
            PrefsHelper.putBoolean(key, true)
            PrefsHelper.putBoolean(key2, true)
        }

        /**
         * Type 1 opens the answer screen with extras read from preferences, one of whose keys is
         * built from another stored string; any other type opens the invitation screen. Both need
         * FLAG_ACTIVITY_NEW_TASK because they start from a non-activity context.
         */
        @JvmStatic
        fun openCallActivity(application: MyApplication, type: Int) {
            val intent: Intent
            if (type == 1) {
                intent = Intent(instance, CallAnswerActivity::class.java)
                intent.setFlags(268435456)
                intent.putExtra(
                    decode(decode(decode(""))),
                    PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))))
                )
                intent.putExtra(
                    decode(decode(decode(""))),
                    PrefsHelper.getString(
                        decode(decode(decode(""))) + PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))),
                        decode(decode(decode("")))
                    )
                )
                intent.putExtra(decode(decode(decode(""))), false)
                intent.putExtra(
                    decode(decode(decode(""))),
                    PrefsHelper.getBoolean(decode(decode(decode(""))), false)
                )
            } else {
                intent = Intent(application, CallInvitationActivity::class.java)
                intent.setFlags(268435456)
            }
            application.startActivity(intent)
        }

        /**
         * Every refresh carries the same fixed key and value, so only the action tells refreshes
         * apart.
         */
        @JvmStatic
        fun sendRefreshBroadcast(application: MyApplication, action: String?) {
            application.sendStringBroadcast(action, decode(decode(decode(""))), decode(decode(decode(""))))
        }

        /**
         * Base64-decodes, XORs every byte with 0x6f and builds a string in the default charset. In
         * nested calls, each output must itself be valid Base64, or the decoder throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun decode(s: String): String {
            val bs = Base64.getDecoder().decode(s)
            for (index in bs.indices) {
                bs[index] = (bs[index].toInt() xor 0x6f).toByte()
            }
            return String(bs)
        }

        // Error codes 6014 and 6015 only need a new login, others need the SDK to be set up again
        @JvmStatic
        fun handleLoginError(code: Int) {
            if (code != 6015 && code != 6014) {
                instance.initIm()
            } else {
                instance.loginIm()
            }
        }

        /**
         * Passes fixed values for the extra, the extra info and the invitee.
         */
        @JvmStatic
        fun sendCallInvite(type: String?, content: String?) {
            sendSignalingInvite(type, content, decode(decode(decode(""))), decode(decode(decode(""))), decode(decode(decode(""))))
        }

        /**
         * Same as sendCallInvite, but with the invitee given by the caller.
         */
        @JvmStatic
        fun sendCallInviteWithType(type: String?, content: String?, invitee: String?) {
            sendSignalingInvite(type, content, decode(decode(decode(""))), decode(decode(decode(""))), invitee)
        }

        /**
         * An empty invitee is replaced by a stored id, and empty extra and extraInfo fall back to
         * a stored string and a fixed value. The map is sent as Gson JSON through the signaling
         * invite, to online users only, with timeout 0 and an f_2 callback that wraps the same
         * data.
         */
        @JvmStatic
        fun sendSignalingInvite(type: String?, content: String?, extra: String?, extraInfo: String?, invitee: String?) {
            val inviteeId = if (TextUtils.isEmpty(invitee)) PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))) else invitee
            val map = HashMap<String, String?>()
            map[decode(decode(decode("")))] = decode(decode(decode("")))
            map[decode(decode(decode("")))] = decode(decode(decode("")))
            map[decode(decode(decode("")))] = PrefsHelper.getUserId()
            map[decode(decode(decode("")))] = inviteeId
            map[decode(decode(decode("")))] = type
            map[decode(decode(decode("")))] = content
            if (!TextUtils.isEmpty(extra)) {
                map[decode(decode(decode("")))] = extra
            } else {
                map[decode(decode(decode("")))] = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))))
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                map[decode(decode(decode("")))] = extraInfo
            } else {
                map[decode(decode(decode("")))] = decode(decode(decode("")))
            }
            val data = Gson().toJson(map)
            V2TIMManager.getSignalingManager().invite(inviteeId, data, true, V2TIMOfflinePushInfo(), 0, f_2(data))
        }
    }
}
