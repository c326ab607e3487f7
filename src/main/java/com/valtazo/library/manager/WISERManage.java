package com.valtazo.library.manager;

import com.valtazo.library.helper.WISERDisplay;
import com.valtazo.library.manager.activity.WISERActivityManage;
import com.valtazo.library.manager.biz.WISERBizManage;
import com.valtazo.library.manager.downloader.WISERDownUploadManage;
import com.valtazo.library.manager.file.WISERFileCacheManage;
import com.valtazo.library.manager.handler.WISERHandlerExecutor;
import com.valtazo.library.manager.http.WISERHttpManage;
import com.valtazo.library.manager.job.WISERJobServiceManage;
import com.valtazo.library.manager.log.WISERLogManage;
import com.valtazo.library.manager.method.WISERMethodManage;
import com.valtazo.library.manager.permission.WISERPermissionManage;
import com.valtazo.library.manager.thread.WISERThreadPoolManage;
import com.valtazo.library.manager.toast.WISERToastManage;
import com.valtazo.library.manager.ui.WISERUIManage;

/**
 * Holds the library's managers; WISERManage_MembersInjector fills these fields.
 */
public class WISERManage {
    WISERLogManage logManger;
    WISERToastManage toastManger;
    WISERHandlerExecutor handlerExecutor;
    WISERBizManage bizManage;
    WISERActivityManage activityManage;
    WISERDisplay display;
    WISERHttpManage httpManage;
    WISERThreadPoolManage threadPoolManage;
    WISERPermissionManage permissionManage;
    WISERFileCacheManage fileCacheManage;
    WISERJobServiceManage jobServiceManage;
    WISERDownUploadManage downUploadManage;
    WISERMethodManage methodManage;
    WISERUIManage uiManage;
}
