/*
 * Wraps a BannerViewPager so it can be installed as BannerAdapter2's item listener, which
 * setBanners does; the listener interface declares no methods.
 */
package com.lantelor.lovespouse.common.view.gallery;

/**
 * 持有 BannerViewPager 的条目监听器
 */
public final class BannerListenerBridge implements BannerAdapter2.BannerItemListener {

    public final BannerViewPager pager;

    public BannerListenerBridge(BannerViewPager pager) {
        this.pager = pager;
    }

}
