/*
 * Fills the fourteen manager fields of an existing WISERManage object, using one javax.inject
 * Provider per field, as a Dagger MembersInjector. The constructor or create stores the providers.
 * injectMembers then calls get on each provider in a fixed order and passes the result to the
 * static inject method that assigns the matching field. Each static inject method can also be
 * called by itself to set one field directly, with no provider involved. Because the providers are
 * kept rather than their values, every call to injectMembers asks each provider again; whether
 * that gives a new object or a shared one depends on the provider.
 */
package com.valtazo.library.manager;

import dagger.MembersInjector;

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

import javax.inject.Provider;

public final class WISERManage_MembersInjector implements MembersInjector<WISERManage> {
  /**
   * Each provider field is final and set once in the constructor, and it feeds exactly one field
   * of WISERManage through its matching inject method.
   */
  private final Provider<WISERLogManage> logMangerProvider;

  private final Provider<WISERToastManage> toastMangerProvider;

  private final Provider<WISERHandlerExecutor> handlerExecutorProvider;

  private final Provider<WISERBizManage> bizManageProvider;

  private final Provider<WISERActivityManage> activityManageProvider;

  private final Provider<WISERDisplay> displayProvider;

  private final Provider<WISERHttpManage> httpManageProvider;

  private final Provider<WISERThreadPoolManage> threadPoolManageProvider;

  private final Provider<WISERPermissionManage> permissionManageProvider;

  private final Provider<WISERFileCacheManage> fileCacheManageProvider;

  private final Provider<WISERJobServiceManage> jobServiceManageProvider;

  private final Provider<WISERDownUploadManage> downUploadManageProvider;

  private final Provider<WISERMethodManage> methodManageProvider;

  private final Provider<WISERUIManage> uiManageProvider;

  public WISERManage_MembersInjector(
      Provider<WISERLogManage> logMangerProvider,
      Provider<WISERToastManage> toastMangerProvider,
      Provider<WISERHandlerExecutor> handlerExecutorProvider,
      Provider<WISERBizManage> bizManageProvider,
      Provider<WISERActivityManage> activityManageProvider,
      Provider<WISERDisplay> displayProvider,
      Provider<WISERHttpManage> httpManageProvider,
      Provider<WISERThreadPoolManage> threadPoolManageProvider,
      Provider<WISERPermissionManage> permissionManageProvider,
      Provider<WISERFileCacheManage> fileCacheManageProvider,
      Provider<WISERJobServiceManage> jobServiceManageProvider,
      Provider<WISERDownUploadManage> downUploadManageProvider,
      Provider<WISERMethodManage> methodManageProvider,
      Provider<WISERUIManage> uiManageProvider) {
    // Nothing is checked here. A null provider is stored as is and fails with a
    // NullPointerException only when injectMembers calls get on it.
    this.logMangerProvider = logMangerProvider;
    this.toastMangerProvider = toastMangerProvider;
    this.handlerExecutorProvider = handlerExecutorProvider;
    this.bizManageProvider = bizManageProvider;
    this.activityManageProvider = activityManageProvider;
    this.displayProvider = displayProvider;
    this.httpManageProvider = httpManageProvider;
    this.threadPoolManageProvider = threadPoolManageProvider;
    this.permissionManageProvider = permissionManageProvider;
    this.fileCacheManageProvider = fileCacheManageProvider;
    this.jobServiceManageProvider = jobServiceManageProvider;
    this.downUploadManageProvider = downUploadManageProvider;
    this.methodManageProvider = methodManageProvider;
    this.uiManageProvider = uiManageProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, returning the object as the
   * MembersInjector interface. Arguments are matched by position, but each provider has a distinct
   * generic type, so passing two in the wrong order fails to compile instead of filling the wrong
   * field.
   */
  public static MembersInjector<WISERManage> create(
      Provider<WISERLogManage> logMangerProvider,
      Provider<WISERToastManage> toastMangerProvider,
      Provider<WISERHandlerExecutor> handlerExecutorProvider,
      Provider<WISERBizManage> bizManageProvider,
      Provider<WISERActivityManage> activityManageProvider,
      Provider<WISERDisplay> displayProvider,
      Provider<WISERHttpManage> httpManageProvider,
      Provider<WISERThreadPoolManage> threadPoolManageProvider,
      Provider<WISERPermissionManage> permissionManageProvider,
      Provider<WISERFileCacheManage> fileCacheManageProvider,
      Provider<WISERJobServiceManage> jobServiceManageProvider,
      Provider<WISERDownUploadManage> downUploadManageProvider,
      Provider<WISERMethodManage> methodManageProvider,
      Provider<WISERUIManage> uiManageProvider) {
    return new WISERManage_MembersInjector(
        logMangerProvider,
        toastMangerProvider,
        handlerExecutorProvider,
        bizManageProvider,
        activityManageProvider,
        displayProvider,
        httpManageProvider,
        threadPoolManageProvider,
        permissionManageProvider,
        fileCacheManageProvider,
        jobServiceManageProvider,
        downUploadManageProvider,
        methodManageProvider,
        uiManageProvider);
  }

  /**
   * Each static inject method assigns one field directly, so that field cannot be private in
   * WISERManage and must stay visible within this package. Any earlier value is overwritten, null
   * included, because the method does no check.
   */
  public static void injectActivityManage(
      WISERManage instance, WISERActivityManage activityManage) {
    instance.activityManage = activityManage;
  }

  public static void injectBizManage(WISERManage instance, WISERBizManage bizManage) {
    instance.bizManage = bizManage;
  }

  public static void injectDisplay(WISERManage instance, WISERDisplay display) {
    instance.display = display;
  }

  public static void injectDownUploadManage(
      WISERManage instance, WISERDownUploadManage downUploadManage) {
    instance.downUploadManage = downUploadManage;
  }

  public static void injectFileCacheManage(
      WISERManage instance, WISERFileCacheManage fileCacheManage) {
    instance.fileCacheManage = fileCacheManage;
  }

  public static void injectHandlerExecutor(
      WISERManage instance, WISERHandlerExecutor handlerExecutor) {
    instance.handlerExecutor = handlerExecutor;
  }

  public static void injectHttpManage(WISERManage instance, WISERHttpManage httpManage) {
    instance.httpManage = httpManage;
  }

  public static void injectJobServiceManage(
      WISERManage instance, WISERJobServiceManage jobServiceManage) {
    instance.jobServiceManage = jobServiceManage;
  }

  public static void injectLogManger(WISERManage instance, WISERLogManage logManger) {
    instance.logManger = logManger;
  }

  public static void injectMethodManage(WISERManage instance, WISERMethodManage methodManage) {
    instance.methodManage = methodManage;
  }

  public static void injectPermissionManage(
      WISERManage instance, WISERPermissionManage permissionManage) {
    instance.permissionManage = permissionManage;
  }

  public static void injectThreadPoolManage(
      WISERManage instance, WISERThreadPoolManage threadPoolManage) {
    instance.threadPoolManage = threadPoolManage;
  }

  public static void injectToastManger(WISERManage instance, WISERToastManage toastManger) {
    instance.toastManger = toastManger;
  }

  public static void injectUiManage(WISERManage instance, WISERUIManage uiManage) {
    instance.uiManage = uiManage;
  }

  /**
   * Runs the fourteen assignments one after another. Each provider's get runs just before its own
   * assignment, so if a get throws, the fields assigned before it keep their new values and the
   * rest keep their old ones. A null instance fails on the first assignment, after
   * logMangerProvider.get has already run.
   */
  @Override
  public void injectMembers(WISERManage instance) {
    // The order here follows the order of the constructor parameters. The assignments do not
    // depend on each other, so changing the order only changes which get runs first.
    injectLogManger(instance, logMangerProvider.get());
    injectToastManger(instance, toastMangerProvider.get());
    injectHandlerExecutor(instance, handlerExecutorProvider.get());
    injectBizManage(instance, bizManageProvider.get());
    injectActivityManage(instance, activityManageProvider.get());
    injectDisplay(instance, displayProvider.get());
    injectHttpManage(instance, httpManageProvider.get());
    injectThreadPoolManage(instance, threadPoolManageProvider.get());
    injectPermissionManage(instance, permissionManageProvider.get());
    injectFileCacheManage(instance, fileCacheManageProvider.get());
    injectJobServiceManage(instance, jobServiceManageProvider.get());
    injectDownUploadManage(instance, downUploadManageProvider.get());
    injectMethodManage(instance, methodManageProvider.get());
    // uiManage is the last field set, so once this line returns, every field has received a value
    // from its provider.
    injectUiManage(instance, uiManageProvider.get());
  }
}
