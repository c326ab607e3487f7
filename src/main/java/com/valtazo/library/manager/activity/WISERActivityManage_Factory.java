/*
 * Supplies WISERActivityManage objects for injection. create always returns one shared factory,
 * while get, provideInstance and newWISERActivityManage each build a new object with the
 * no-argument constructor.
 */
package com.valtazo.library.manager.activity;

import javax.inject.Provider;

public final class WISERActivityManage_Factory implements Provider<WISERActivityManage> {
  private static final WISERActivityManage_Factory INSTANCE = new WISERActivityManage_Factory();

  public static WISERActivityManage_Factory create() {
    return INSTANCE;
  }

  public static WISERActivityManage newWISERActivityManage() {
    return new WISERActivityManage();
  }

  public static WISERActivityManage provideInstance() {
    return new WISERActivityManage();
  }

  @Override
  public WISERActivityManage get() {
    return provideInstance();
  }
}
