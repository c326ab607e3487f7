package com.valtazo.library.manager.biz;

import javax.inject.Provider;

/**
 * Same pattern for WISERBizManage: create returns the single static factory, and each call to get
 * goes through provideInstance, which returns a newly constructed WISERBizManage.
 */
public final class WISERBizManage_Factory implements Provider<WISERBizManage> {
  private static final WISERBizManage_Factory INSTANCE = new WISERBizManage_Factory();

  public static WISERBizManage_Factory create() {
    return INSTANCE;
  }

  public static WISERBizManage newWISERBizManage() {
    return new WISERBizManage();
  }

  public static WISERBizManage provideInstance() {
    return new WISERBizManage();
  }

  @Override
  public WISERBizManage get() {
    return provideInstance();
  }
}
