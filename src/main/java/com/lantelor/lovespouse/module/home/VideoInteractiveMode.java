/*
 * Plays a video through a caching proxy and, while the page is active, drives a connected device
 * in step with the playback position using a list of timed segments. A single Handler runs the
 * loop: message 0 finds the segment at the current position, sends its command and plots its
 * level, then message 1 plots zero 100 ms later and queues message 0 again. Message 2 polls
 * buffering every two seconds. Segments come from a playlist cached in PrefsHelper or fetched by
 * PlaylistFetcher on a background thread. Commands go out as BLE advertising payloads when
 * MyApplication.flagV is set, and through DeviceCommands.send or sendTo otherwise.
 */
package com.lantelor.lovespouse.module.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.appcompat.app.x_2;

import app.base2.BaseFragment;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.bridge.NoOpDownloadListener;
import provider.CipherProvider;
import app.cache.proxy.PlayerHelper;
import app.cache.proxy.SourceException;
import component.ControlLayout;
import component.ProgressControlView;
import controller.VideoController;
import util.Logger2;
import app.logging.LogHelper;
import app.widget.SuitLine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.RangeQuery;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoInteractiveMode extends BaseFragment {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.sl_bx)
    SuitLines slBx;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    @BindView(R.id.rl_sl)
    RelativeLayout rlSl;
    @BindView(R.id.tv_video_tip)
    TextView tvVideoTip;
    @BindView(R.id.tv_loading_tip)
    TextView tvLoadingTip;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.iv_bg_dh)
    SVGAImageView ivBgDh;

    /**
     * Timed entries that drive the device. loadPlaylist fills this from the cached playlist, and
     * PlaylistFetcher fills it from its own thread.
     */
    public ArrayList<RangeQuery> segments;
    /**
     * Set in initData. getProxyUrl on it supplies the URL the player actually opens.
     */
    public PlayerHelper proxyCache;
    /**
     * Registered for videoId in initData and removed from the proxy's client listeners in
     * onDestroy.
     */
    public NoOpDownloadListener cacheListener;
    public String videoId;
    /**
     * Limits loadPlaylist to three fetch attempts. initData resets it for each new video.
     */
    public int retryCount = 0;
    /**
     * Replaced with a new list on every updateChart call and handed to slBx.
     */
    public ArrayList chartPoints = new ArrayList();
    public boolean enabled = true;
    //是否显示当前页面
    public boolean active;
    public static final int zero = 0;

    // what 0: send the command for the current position, 1: reset the chart, 2: check buffering
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While at most 2 percent is buffered and the video is not fully cached, this message
            // re-posts itself every 2000 ms. Once enough data is present and playback has not
            // started, it shows the play button and hides the spinner.
            if (msg.what == 2) {
                String s0 = decode(decode(decode(""))) + zero + decode(decode(decode("")))
                        + videoView.getBufferedPercentage()
                        + decode(decode(decode("")))
                        + proxyCache.isCached(videoId);
                Logger2.log(s0);

                if (videoView.getBufferedPercentage() <= 2 && !proxyCache.isCached(videoId)) {
                    handler.sendEmptyMessageDelayed(2, 2000);
                } else {
                    if (!videoView.isPlaying()) {
                        ivBf.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.INVISIBLE);
                        tvLoadingTip.setText(decode(decode(decode(""))));
                        tvLoadingTip.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Every message reaches these checks, including message 2. With an empty playlist or
            // stopped interaction, any message calls loadPlaylist and posts message 0 one second
            // later, which keeps polling until segments arrive.
            if (videoView == null || !active) {
                return;
            }

            if (segments == null || segments.size() == 0 || MyApplication.interactionStopped) {
                loadPlaylist();
                handler.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            int id = msg.what;
            if (id == 0) {
                String order = decode(decode(decode("")));
                int begin = 0;
                int end = 0;
                long currentPosition = videoView.getCurrentPosition();
                // Picks the first entry in list order whose time is at or after the position minus
                // 50 ms. When no entry matches, order keeps its initial value and begin and end
                // stay 0.
                if (segments != null && segments.size() > 0) {
                    for (int i = 0; i < segments.size(); i++) {
                        RangeQuery rangeQuery = segments.get(i);
                        if (rangeQuery != null) {
                            int time = rangeQuery.getTime();
                            // When there are more than two entries and the second one's time is
                            // under 3, times are read as seconds. For example, if the second entry
                            // has time 1, an entry with time 2 becomes 2000, which matches at
                            // position 1980 because 2000 is at least 1930.
                            if (segments.size() > 2 && segments.get(1).getTime() < 3) {
                                time = rangeQuery.getTime() * 1000;
                            }
                            if (time >= (currentPosition - 50)) {
                                order = rangeQuery.getOrder();
                                begin = rangeQuery.getBegin();
                                end = rangeQuery.getEnd();
                                break;
                            }
                        }
                    }
                }

                String s1 = decode(decode(decode("")))
                        + currentPosition
                        + decode(decode(decode("")))
                        + order
                        + decode(decode(decode("")))
                        + begin
                        + decode(decode(decode("")))
                        + end;
                Logger2.log(s1);
                if (MyApplication.flagV) {
                    if (!MyApplication.interactionStopped) {
                        String order2;
                        // Orders below 10 are raised by 10 before the suffix is appended. For
                        // example, order 3 becomes "13" followed by the suffix. Orders of 10 or
                        // more are sent unchanged.
                        if (Integer.parseInt(order) < 10) {
                            order2 = Integer.parseInt(order) + 10 + decode(decode(decode("")));
                        } else {
                            order2 = order;
                        }
                        DeviceInfo bindInfo = MyApplication.bindInfo;
                        // Devices whose bar code matches this value get a three-value text payload
                        // instead. begin and end are capped at 100 first.
                        if (bindInfo != null && bindInfo.getBarCode().equals(decode(decode(decode(""))))) {
                            if (begin >= 100) {
                                begin = 100;
                            }
                            if (end >= 100) {
                                end = 100;
                            }
                            // Intensity is order × 10 for positive orders, capped at 100. Order 7
                            // gives 70, order 12 gives 120 and is capped to 100, and zero or a
                            // negative order passes through unchanged.
                            int i2 = Integer.parseInt(order) > 0 ? Integer.parseInt(order) * 10 : Integer.parseInt(order);
                            if (i2 >= 100) {
                                i2 = 100;
                            }
                            // Each value is formatted with CommonUtils.formatLong and joined with
                            // separators into the text that buildPayload wraps for advertising.
                            String s12 = decode(decode(decode("")))
                                    + CommonUtils.formatLong(i2)
                                    + decode(decode(decode("")))
                                    + CommonUtils.formatLong(begin)
                                    + decode(decode(decode("")))
                                    + CommonUtils.formatLong(end);
                            Logger2.log(decode(decode(decode("")))
                                    + s12);
                            byte[] oimoimoi = DeviceCommands.buildPayload(decode(decode(decode(""))), s12);
                            BleAdvertiser.getInstance().startAdvertising(0, oimoimoi);
                        } else {
                            byte[] oimoimoi = DeviceCommands.buildPayload(decode(decode(decode(""))), order2);
                            BleAdvertiser.getInstance().startAdvertising(0, oimoimoi);
                        }
                    }
                } else {
                    DeviceInfo bindInfo = MyApplication.bindInfo;
                    // Without flagV, the same bar code check selects a five-byte frame: 0xAA, 1,
                    // intensity, begin, end. These values are not capped here, and each (byte)
                    // cast keeps only the low 8 bits, so 120 stays 120 while 300 would become 44.
                    if (bindInfo != null && bindInfo.getBarCode().equals(decode(decode(decode(""))))) {

                        int i2 = Integer.parseInt(order) > 0 ? Integer.parseInt(order) * 10 : Integer.parseInt(order);

                        byte[] oimoimoi = new byte[]{(byte) -86, 1, (byte) i2, (byte) begin, (byte) end};
                        Logger2.log(decode(decode(decode("")))
                                + CommonUtils.bytesToHex(oimoimoi));
                        DeviceCommands.sendTo(DeviceInfoHelper.textString05, oimoimoi);
                    } else {
                        // Other devices get two bytes. Orders above 10 are reduced by 10, orders 1
                        // to 10 are sent as they are, and zero or less sends {0, 0}. For example,
                        // order 13 sends {3, 1}.
                        if (Integer.parseInt(order) > 10) {
                            DeviceCommands.send(new byte[]{(byte) (Integer.parseInt(order) - 10), 1});
                        } else if (Integer.parseInt(order) > 0) {
                            DeviceCommands.send(new byte[]{(byte) Integer.parseInt(order), 1});
                        } else {
                            DeviceCommands.send(new byte[]{0, 0});
                        }
                    }

                }

                // The chart uses the same mapping as the two-byte command: 13 plots 3, 5 plots 5,
                // and zero or less plots 0.
                if (Integer.parseInt(order) > 10) {
                    updateChart(Integer.parseInt(order) - 10);
                } else if (Integer.parseInt(order) > 0) {
                    updateChart(Integer.parseInt(order));
                } else {
                    updateChart(0);
                }
                // Message 1 plots 0 and queues message 0 another 100 ms later. Each cycle
                // therefore lasts about 200 ms plus handling time, and the chart alternates
                // between the level and zero.
                handler.sendEmptyMessageDelayed(1, 100);
            } else if (id == 1) {
                updateChart(0);
                handler.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    public VideoInteractiveMode() {
    }

    /**
     * Static helper that starts playback when the video is not playing and pauses it otherwise.
     */
    public static void togglePlayback(VideoInteractiveMode mode) {
        if (!mode.videoView.isPlaying()) {
            mode.videoView.start();
        } else {
            mode.videoView.pause();
        }
    }

    @Override
    public void initView2(View view) {
        // ButterKnife runs VideoInteractiveMode_ViewBinding here, which fills the @BindView fields
        // and attaches the iv_bf click listener. The view fields stay null until this has run.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        // Reads the stored video id. If it is empty, only the tip is shown, the loading views are
        // hidden, and no player or proxy is set up.
        videoId = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
        LogHelper.debug(new StringBuilder().append(decode(decode(decode("")))), videoId);
        if (TextUtils.isEmpty(videoId)) {
            rlSl.setVisibility(View.VISIBLE);
            tvVideoTip.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            tvLoadingTip.setVisibility(View.GONE);
            return;
        }
        // Resetting the counter lets a newly stored video fetch its playlist again, even if an
        // earlier one used up its three attempts.
        retryCount = 0;
        rlSl.setVisibility(View.VISIBLE);
        tvVideoTip.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        tvLoadingTip.setVisibility(View.VISIBLE);

        // Builds the controller with orientation handling off and the fullscreen button hidden.
        // The close button is routed through ClickDispatcher with code 18.
        VideoController controller = new VideoController(getActivity());
        controller.setEnableOrientation(false);
        ControlLayout controlLayout = new ControlLayout(getActivity());
        controlLayout.titleStyle = true;
        ImageView imageView = controlLayout.findViewById(R.id.fullscreen);
        ImageView ivClose = controlLayout.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ClickDispatcher(this, 18));
        imageView.setVisibility(View.GONE);
        controller.addControlComponent(controlLayout);
        controller.addControlComponent(new ProgressControlView(getActivity()));

        controller.setCanChangePosition(true);
        controller.setGestureEnabled(true);

        videoView.setVideoController(controller);
        // Player state changes are reported to VideoInteractiveStateListener with this fragment.
        videoView.setOnStateChangeListener(new VideoInteractiveStateListener(this));
        videoView.setScreenScaleType(5);
        videoView.setPlayerFactory(IjkPlayerFactory.create());

        getActivity();
        proxyCache = CipherProvider.getInstance();

        // The listener is registered for videoId before the proxy URL is requested, so the player
        // reads the video through the cache.
        cacheListener = new NoOpDownloadListener();
        proxyCache.registerCacheListener(cacheListener, videoId);
        String proxyUrl = proxyCache.getProxyUrl(videoId);
        videoView.setUrl(proxyUrl);
        videoView.start();

        slBx.setLineColor(getActivity().getResources().getColor(R.color.color_ff7036));
        // First attempt to obtain segments for the handler loop.
        loadPlaylist();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {

        // Starts the background animation only when the fragment is visible and the animation is
        // not already running.
        if (!isHidden() && ivBgDh != null && !ivBgDh.isAnimating()) {
            ivBgDh.startAnimation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vis_divideimages;
    }

    // Uses the cached playlist or, up to three times, fetches it in the background
    public final void loadPlaylist() {
        // Reads the playlist URL from preferences. The cache key is the part between the last
        // occurrences of two markers, or the whole URL when the markers are missing or out of
        // order. PlaylistFetcher derives the key the same way, so the text it saves is found here.
        String urlKey = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
        int keyStart = urlKey.lastIndexOf(decode(decode(decode(""))));
        int keyEnd = urlKey.lastIndexOf(decode(decode(decode(""))));
        String m3u8Key = keyStart >= 0 && keyEnd >= keyStart ? urlKey.substring(keyStart, keyEnd) : urlKey;
        String playlistContent = PrefsHelper.getString(m3u8Key, decode(decode(decode("")))) ;

        // A fetch starts only when nothing is cached, fewer than three attempts have been made,
        // the URL is non-empty and there are no segments yet. Each attempt starts a new thread.
        if ((TextUtils.isEmpty(playlistContent)) && retryCount < 3) {
            if (!TextUtils.isEmpty(urlKey) && (segments == null || segments.size() == 0)) {
                String s1 = decode(decode(decode("")))
                        +urlKey;
                Logger2.log(s1);
                retryCount++;
                new PlaylistFetcher().start();
            }
        } else if (!TextUtils.isEmpty(playlistContent)) {
            if (segments == null || segments.size() == 0) {
                segments = (ArrayList<RangeQuery>) n_2.D(RangeQuery.class, playlistContent);
            }
        }
    }

    /**
     * Runs outside the UI thread. It reads the playlist URL's body, joins the lines without
     * separators, parses the result into segments, and stores the raw text under the derived key.
     */
    public final class PlaylistFetcher extends Thread {

        @Override
        public void run() {
            x_2 httpHelper = new x_2();
            String url = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
            StringBuffer sb = new StringBuffer();
            BufferedReader br = null;

            URL playlistURL = null;
            try {
                playlistURL = new URL(url);
                httpHelper.b = playlistURL;
                HttpURLConnection con = (HttpURLConnection) playlistURL.openConnection();
                br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String playlistContent = sb.toString();
            segments = (ArrayList<RangeQuery>) n_2.D(RangeQuery.class, playlistContent);

            int keyStart = url.lastIndexOf(decode(decode(decode(""))));
            int keyEnd = url.lastIndexOf(decode(decode(decode(""))));
            String m3u8Key = keyStart >= 0 && keyEnd >= keyStart ? url.substring(keyStart, keyEnd) : url;
            PrefsHelper.saveString(m3u8Key, playlistContent);
            String s1 = decode(decode(decode("")))
                    +playlistContent;
            Logger2.log(s1);
        }
    }

    /**
     * The most recent chart levels, at most 30 of them.
     */
    public final ArrayList history = new ArrayList();

    // Keeps the last 30 values and redraws the chart
    public final void updateChart(int currentValue) {
        chartPoints = new ArrayList();
        // When 30 values are already held, the oldest is dropped before the new one is added, so
        // the 31st call removes the first value.
        if (history.size() >= 30) {
            history.remove(0);
        }
        history.add(currentValue);
        for (int i = 0; i < history.size(); i++) {
            chartPoints.add(new SuitLine(decode(decode(decode(""))), (float)((Integer)history.get(i)).intValue()));
        }
        // slBx is null once the views are unbound. In that case the history is still updated but
        // nothing is drawn.
        if (slBx != null) {
            slBx.setData(chartPoints);
        }
    }


    /**
     * Pauses when playing. Otherwise it replays a finished video, resumes a paused one, or reloads
     * the proxy URL and starts again when a video id is known.
     */
    @OnClick(R.id.iv_bf)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_bf:
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                        videoView.replay(true);
                    } else if (videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                        videoView.resume();
                    } else {
                        if (!TextUtils.isEmpty(videoId)) {
                            videoView.setUrl(proxyCache.getProxyUrl(videoId));
                            videoView.start();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player. It then removes this fragment's listener from the proxy's clients
        // for videoId while holding proxyCache.lock, and ignores a SourceException.
        if (videoView != null) {
            videoView.release();
        }
        if (proxyCache != null&&cacheListener!=null) {
            Objects.requireNonNull(videoId);
            synchronized (proxyCache.lock) {
                try {
                    proxyCache.getClients(videoId).listeners.remove(cacheListener);
                } catch (SourceException e) {
                    // ignored
                }
            }
            cacheListener=null;
            proxyCache = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all three message types and dropping the handler stops the loops before the
        // views go away.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }

        if (ivBgDh != null) {
            ivBgDh.clear();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing video, so a paused or stopped video is left as it is.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Resumes the player each time the fragment resumes.
            videoView.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only while the fragment is attached. Becoming visible only restarts the animation
        // and leaves active unchanged.
        if (isAdded()) {
            if (isVisibleToUser) {
                if (ivBgDh != null && !ivBgDh.isAnimating()) {
                    ivBgDh.startAnimation();
                }
            } else {
                // Hiding the page clears active, which ends the handler loop at its next message.
                // It then pauses playback and sends a fixed command by the same route the loop
                // uses: advertising when flagV is set, DeviceCommands.send otherwise.
                active = false;
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }

                if (MyApplication.flagV) {
                    byte[] oimoimoi = DeviceCommands.buildPayload(decode(decode(decode(""))), decode(decode(decode(""))));
                    BleAdvertiser.getInstance().startAdvertising(0, oimoimoi);
                } else {
                    byte[] oimoimoi = DeviceCommands.toBytes(decode(decode(decode(""))));
                    DeviceCommands.send(oimoimoi);
                }
                if (ivBgDh != null && ivBgDh.isAnimating()) {
                    ivBgDh.stopAnimation();
                }
            }
        }
    }

    /**
     * Base64-decodes the input, XORs every byte with 111, and builds a String using the platform
     * default charset.
     */
    public static String decode(String key) {
        byte[] b1 = java.util.Base64.getDecoder().decode(key);
        for (int i = 0; i < b1.length; i++) {
            b1[i] = (byte) (b1[i] ^ 111);
        }

        return new String(b1);
    }
}
