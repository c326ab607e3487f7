/*
 * Lists plots in a pull-to-refresh RecyclerView and prepares a chosen plot's local files before
 * opening its detail screen. initEvents creates the presenters and adapter and issues the first
 * request; onSuccess and onFailure receive the results, filling the list or caching user data.
 * Download preparation runs checkStoragePermission, then startDownload, which picks a per-plot
 * directory, then downloadPlot, which on a worker thread either fetches the plot's audio over HTTP
 * or opens the detail screen with the files already present. currentPlot and the path fields are
 * the state these steps share, and shared audio playback is stopped whenever the screen pauses or
 * is destroyed.
 */
package com.lantelor.lovespouse.module.plot;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.capture.ui.AudioPlayer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.m_2;
import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.h_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.DeviceListResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BottomSpaceDecoration;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import http.HttpClient;
import http.HttpRequest;

import app.listener.DownloadResponseCallback;
import app.listener.PlotListCallback;

import contract.BaseView;

import app.presenter.AccountPresenter;
import app.presenter.SpouseRepository;
import app.presenter.OrderRemote;

import app.base2.BaseActivity;

import util.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class PlotListActivity extends BaseActivity implements BaseView {
  public static final int DEFAULT_VALUE = 0;
  
  /**
   * downloadPlot opens a detail screen only when this is 1; any other value posts a UI task
   * instead.
   */
  public int mode;
  
  public String baseDirPath;
  
  public File cacheFile;
  
  public int currentIndex = -1;
  
  /**
   * The plot that startDownload, downloadPlot and openDetail act on; startDownload returns without
   * doing anything while it is null.
   */
  public Device currentPlot;
  
  public OrderRemote loader;
  
  public ChatAdapter plotAdapter;
  
  public ArrayList<Device> plotList = new ArrayList<>();
  
  @BindView(2131297422)
  RecyclerView qjList;
  
  @BindView(2131297432)
  SmartRefreshLayout refreshLayout;
  
  public AccountPresenter requestHelper;

  public String oneCachePath;
  
  /**
   * Set by startDownload when the plot id is 1 and handed to openDetail as that plot's directory.
   */
  public String oneDetailPath;
  
  public String twoCachePath;
  
  /**
   * Same role as oneDetailPath, for plot id 2.
   */
  public String twoDetailPath;
  public SpouseRepository adapterHelper;

  public Dialog loadingDialog;

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }

  /**
   * API 33 and above asks for one permission, older versions for two. A true result from
   * checkPermissions starts the download at once; request code 10011 is the same code
   * onStatusChanged matches to start it later.
   */
  public static void checkStoragePermission(PlotListActivity plotListActivity2) {
    String[] permissions = { 
        decode(decode(decode(""))), 
        decode(decode(decode(""))) };
    String[] arrayOfPermission = (Build.VERSION.SDK_INT >= 33) ? new String[] { decode(decode(decode(""))) } : permissions;
    if (plotListActivity2.checkPermissions(plotListActivity2.getString(2131821982), arrayOfPermission, 10011))
      plotListActivity2.startDownload(); 
  }

  /**
   * The file check and any HTTP request run off the UI thread in a single-use task scheduled
   * through h_2's executor.
   */
  public final void downloadPlot(final String dirPath) {
    h_2.b_2<Object> task = new h_2.b_2<Object>() {
      @Override
      public final Boolean a() {
        File f = d_2.d(dirPath);
        ArrayList<File> files = d_2.e(f, new c_2(), false);
        // Fewer than two files counts as not yet downloaded: with zero or one file the plot's
        // scene URL is fetched, with two or more the detail screen opens.
        if (files.size()<2) {
          if (currentPlot != null) {
            String wavPath = currentPlot.getScene().getUrl();
            runOnUiThread(new androidx.activity.UiTaskRunnable(PlotListActivity.this, 18));
            Logger2.log(decode(decode(decode(""))) + wavPath);
            Logger2.log(decode(decode(decode(""))) + cacheFile.getAbsolutePath());
            String localFileName = decode(decode(decode(""))) + currentPlot.getId() + decode(decode(decode("")));
            String requestKey = decode(decode(decode(""))) + currentPlot.getId();
            HttpClient client = new HttpClient();
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            requestBuilder.url(wavPath);
            requestBuilder.method("GET", null);
            // enqueue is asynchronous, so the task returns TRUE right away and
            // DownloadResponseCallback handles the response and the local file name.
            client.newCall(requestBuilder.build()).enqueue(new DownloadResponseCallback(PlotListActivity.this, wavPath, localFileName, requestKey));
          } 
        } else {
          ArrayList<String> arrayList = new ArrayList<>();
          // The absolute paths become the string list that openDetail puts into the Bundle.
          for (File file : files)
            arrayList.add(file.getAbsolutePath());
          if (mode == 1) {
            // Only ids 1 and 2 have a detail path; with any other id nothing opens.
            if (currentPlot.getId() == 1) {
              PlotListActivity.openDetail(PlotListActivity.this, oneDetailPath, arrayList);
            } else if (currentPlot.getId() == 2) {
              PlotListActivity.openDetail(PlotListActivity.this, twoDetailPath, arrayList);
            } 
          } else {
            runOnUiThread(new m_2(PlotListActivity.this, 22));
          } 
        } 
        return Boolean.TRUE;
      }
    };
    Executor executor = h_2.a(5);
    ConcurrentHashMap concurrentHashMap = h_2.c;
    // A task may only be scheduled once.
    synchronized (concurrentHashMap) {
      // The map records each scheduled task with its executor; a task already present is logged
      // and not run a second time.
      if (concurrentHashMap.get(task) != null) {
        Log.e("ThreadUtils", "Task can only be executed once.");
        return;
      }
      concurrentHashMap.put(task, executor);
    } 
    executor.execute(task);
  }
  
  /**
   * Packs currentPlot, the directory path and the file list into a Bundle; plot id 1 opens
   * PlotOneDetailActivity and every other id opens PlotDetailActivity.
   */
  public static void openDetail(PlotListActivity activity, final String path, final ArrayList<String> thumbnailPaths) {
    activity.runOnUiThread(new androidx.activity.k(activity, 21));
    Bundle bundle = new Bundle();
    bundle.putSerializable(decode(decode(decode(""))), activity.currentPlot);
    bundle.putString(decode(decode(decode(""))), path);
    bundle.putStringArrayList(decode(decode(decode(""))), thumbnailPaths);
    if (activity.currentPlot.getId() == 1) {
      Logger2.startActivity(activity, PlotOneDetailActivity.class, bundle);
    } else {
      Logger2.startActivity(activity, PlotDetailActivity.class, bundle);
    } 
  }
  
  /**
   * Builds a one-field JSON body with the value 1 and sends it through requestHelper.
   */
  public final void requestPlots() {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put(decode(decode(decode(""))), 1);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    } 
    this.requestHelper.unbindAccount(jSONObject);
  }
  
  /**
   * The plot's directory is baseDirPath plus a per-id suffix, and the chosen path is also saved in
   * oneDetailPath or twoDetailPath for openDetail. Ids other than 1 and 2 return without
   * downloading. If d_2.a rejects cacheFile, a long toast is shown instead.
   */
  public final void startDownload() {
    String str;
    this.cacheFile = new File(MyApplication.instance.getFilesDir().getPath(), decode(decode(decode(""))));
    if (d_2.a(this.cacheFile)) {
      if (this.currentPlot == null)
        return; 
      switch (this.currentPlot.getId()) {
        default:
          return;
        case 2:
          str = this.baseDirPath + decode(decode(decode("")));
          this.twoDetailPath = str;
          break;
        case 1:
          str = this.baseDirPath + decode(decode(decode("")));
          this.oneDetailPath = str;
          break;
      } 
      downloadPlot(str);
    } else {
      ToastUtils.showLongToast(getString(2131821961));
    } 
  }
  
  /**
   * AudioPlayer is one shared instance, and stop is only called while it is playing.
   */
  public final void stopPlayback() {
    AudioPlayer audioPlayer = AudioPlayer.instance;
    if (audioPlayer.isPlaying())
      audioPlayer.stop(); 
  }
  
  /**
   * The error code is ignored; finishing the refresh stops the pull-to-refresh indicator.
   */
  @Override
  public final void onFailure(String code) {
    this.refreshLayout.finishRefresh();
  }
  
  @Override
  public final int getLayoutId() {
    return 2131492957;
  }
  
  /**
   * The refresh always finishes first. A DeviceListResponse is handled by its tag: one tag
   * replaces the list, using an empty list when devices are null or empty so the adapter is
   * cleared; the other tag shows the server message, then requests plots and the list again. A
   * UserResponse with data is cached and becomes currentUser. Any other result, or a null one, is
   * ignored.
   */
  @Override
  public final void onSuccess(Object actionResult) {
    this.refreshLayout.finishRefresh();
    if (actionResult != null && actionResult instanceof DeviceListResponse) {
      DeviceListResponse deviceListResponse = (DeviceListResponse)actionResult;
      if (deviceListResponse.getTag() != null && deviceListResponse.getTag().equals(decode(decode(decode(""))))) {
        ArrayList<Device> list;
        if (deviceListResponse.getDevices() != null && deviceListResponse.getDevices().size() != 0) {
          list = deviceListResponse.getDevices();
        } else {
          list = new ArrayList<>();
        } 
        this.plotList = list;
        this.plotAdapter.replaceAll(list);
        this.qjList.setAdapter(this.plotAdapter);
      } else if (deviceListResponse.getTag() != null && deviceListResponse.getTag().equals(decode(decode(decode(""))))) {
        ToastUtils.showLongToast(deviceListResponse.getResponse().getMessage());
        requestPlots();
        this.loader.fetchList();
      } 
    } else if (actionResult != null && actionResult instanceof UserResponse) {
      UserResponse userResponse = (UserResponse)actionResult;
      if (userResponse.getData() != null) {
        JsonCacheHelper.getInstance(this);
        JsonCacheHelper.getInstance(this).saveObject(userResponse.getData());
        this.currentUser = userResponse.getData();
      } 
    } 
  }

  @Override
  public final void initData() {
    // qjList and refreshLayout are null until this bind runs.
    ButterKnife.bind(this);
    reportStatus(2);
    setTitleText(getString(2131821987));
    // Both cache paths, and the per-plot directories built in startDownload, are extensions of
    // this base path under the app's files directory.
    this.baseDirPath = MyApplication.instance.getFilesDir().getPath() + decode(decode(decode("")));
    this.oneCachePath = this.baseDirPath + decode(decode(decode("")));
    this.twoCachePath = this.baseDirPath + decode(decode(decode("")));
  }

  @Override
  public final void initOthers() {

  }

  @Override
  public final void initEvents() {
    // The presenters take this activity as their BaseView, so their results come back through
    // onSuccess and onFailure.
    this.requestHelper = new AccountPresenter(this);
    this.loader = new OrderRemote(this);
    this.adapterHelper = new SpouseRepository(this);
    this.qjList.setLayoutManager(new LinearLayoutManager(this));
    this.qjList.addItemDecoration(new BottomSpaceDecoration((int)getResources().getDimension(2131165356)));
    // The adapter starts with the current plotList, and onSuccess later refills it through
    // replaceAll.
    this.plotAdapter = new ChatAdapter(this, this.plotList);
    this.plotAdapter.listener = new PlotListCallback(this);
    this.qjList.setAdapter(this.plotAdapter);
    // The initial load; later pulls to refresh go through the listener set in initViewModel.
    requestPlots();
  }

  @Override
  public final void initViewModel() {
    this.refreshLayout.setOnRefreshListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2(PlotListActivity.this,29));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Playback stops when the screen goes away so the shared player does not keep playing.
    stopPlayback();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Leaving the foreground also stops playback; onResume does not restart it.
    stopPlayback();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The list is fetched again each time the screen returns to the foreground.
    this.loader.fetchList();
  }

  @Override
  public final void onStatusChanged(int paramInt) {
    // 10011 is the request code passed by checkStoragePermission, so a matching status resumes the
    // download there.
    if (paramInt == 10011)
      startDownload(); 
  }
}
