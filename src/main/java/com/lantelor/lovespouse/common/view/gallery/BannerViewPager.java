/*
 * A RelativeLayout that hosts a ViewPager of FrequencyCollect pages built by BannerAdapter2 and
 * pushes state into that adapter. setBanners must run first: it inflates the layout, creates the
 * adapter and registers this object for page changes, and before that viewPager and adapter are
 * null. updateIndicator re-reads the three toggle states and repaints the selected page's icons.
 * updateCharts appends a value pair to rolling ten-value histories shown on the current page's two
 * charts. Page selections are passed on to pageListener.
 */
package com.lantelor.lovespouse.common.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.widget.SuitLine;

import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import transformer.ZoomPageTransformer;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public final Activity activity;

    public View rootView;

    public ViewPager viewPager;

    public List<FrequencyCollect> banners;

    public BannerAdapter2 adapter;

    public BannerCallback callback;

    public PageSelectListener pageListener;

    public BannerViewPager(Context context, AttributeSet set) {
        super(context, set);
        // The hosting context must be an Activity; otherwise the cast throws ClassCastException.
        activity = (Activity) context;
    }

    public static String xorBase64Decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }

    /**
     * Needs viewPager, so it must be called after setBanners.
     */
    public final void setupViewPager() {
        //设置View左右两边漏出的宽
        int pageMargin = (int) (15 * activity.getResources().getDisplayMetrics().density + 0.5f);
        viewPager.setPageMargin(pageMargin);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int px1 = (int) (40 * activity.getResources().getDisplayMetrics().density + 0.5f);
        params.setMargins(0, 0, px1, 0);
        viewPager.setLayoutParams(params);
    }

    public final void setBanners(ArrayList<FrequencyCollect> bannerEntities) {
        // A null list throws NullPointerException and an empty list throws ArithmeticException.
        if (bannerEntities == null) {
            throw new NullPointerException(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))));
        }
        if (bannerEntities.size() == 0) {
            throw new ArithmeticException(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))));
        }
        // Only the first list is kept; later calls reuse it but still build a new layout and
        // adapter.
        if (banners == null) {
            banners = bannerEntities;
        }
        Log.i(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))),
                xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + banners.size());
        // Inflated with no parent, and rootView is not added to this layout within this method.
        rootView = LayoutInflater.from(activity).inflate(2131492995, null);
        viewPager = (ViewPager) rootView.findViewById(2131298367);

        /*
         * 初始化adapter
         */
        adapter = new BannerAdapter2(activity, banners);
        adapter.itemListener = new BannerListenerBridge(this);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        viewPager.setCurrentItem(0);
        // Keeps up to two pages on each side of the current one alive, so their entries in
        // adapter.views stay usable.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
    }

    public final void updateIndicator(int index) {
        if (adapter != null) {
            adapter.currentIndex = index;
            // A page change empties both histories, so the charts start fresh on the new page.
            adapter.leftValues = new ArrayList();
            adapter.leftChartData = new ArrayList();

            adapter.rightValues = new ArrayList();
            adapter.rightChartData = new ArrayList();

            adapter.likeState = PrefsHelper.getBoolean(
                    BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode("")))
                            + PrefsHelper.getSavedId(), true);
            adapter.thumbState = PrefsHelper.getBoolean(
                    BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode("")))
                            + PrefsHelper.getSavedId(), true);
            adapter.dislikeState = PrefsHelper.getBoolean(
                    BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode("")))
                            + PrefsHelper.getSavedId(), true);
            //修改指示器代码
            if (adapter.views != null && adapter.views.size() > index) {
                if (adapter.views.get(index) != null) {
                    adapter.thumbIcon = adapter.views.get(index).findViewById(2131297018);
                    adapter.likeIcon = adapter.views.get(index).findViewById(2131297038);
                    adapter.dislikeIcon = adapter.views.get(index).findViewById(2131297039);
                }
            }
            if (adapter.likeIcon != null) {
                if (adapter.dislikeState) {
                    adapter.likeIcon.setImageResource(2131624466);
                } else {
                    adapter.likeIcon.setImageResource(2131624465);
                }
            }

            if (adapter.dislikeIcon != null) {
                if (adapter.thumbState) {
                    adapter.dislikeIcon.setImageResource(2131624468);
                } else {
                    adapter.dislikeIcon.setImageResource(2131624467);
                }
            }

            if (adapter.thumbIcon != null) {
                if (adapter.likeState) {
                    adapter.thumbIcon.setImageResource(2131624293);
                } else {
                    adapter.thumbIcon.setImageResource(2131624301);
                }
            }
        }

    }

    public final void updateCharts(int left, int right) {
        if (adapter != null) {
            if (adapter.views != null && adapter.views.size() > adapter.currentIndex) {
                if (adapter.views.get(adapter.currentIndex) != null) {
                    adapter.chartLeft = adapter.views.get(adapter.currentIndex).findViewById(2131297729);
                    adapter.chartRight = adapter.views.get(adapter.currentIndex).findViewById(2131297730);
                }
            }

            adapter.leftChartData = new ArrayList();
            // Keeps at most ten values. With ten stored, the oldest is removed before the new one
            // is appended, and the point list is rebuilt from all of them.
            if (adapter.leftValues.size() >= 10) {
                adapter.leftValues.remove(0);
            }
            adapter.leftValues.add(left);
            for (int i = 0; i < adapter.leftValues.size(); i++) {
                // Unboxing needs Integer entries, which autoboxing in the add call supplies.
                float value = (Integer) adapter.leftValues.get(i);
                adapter.leftChartData.add(new SuitLine(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(""))), value));
            }
            if (adapter.chartLeft != null) {
                adapter.chartLeft.setData(adapter.leftChartData);
            }

            adapter.rightChartData = new ArrayList();
            if (adapter.rightValues.size() >= 10) {
                adapter.rightValues.remove(0);
            }
            adapter.rightValues.add(right);
            for (int i = 0; i < adapter.rightValues.size(); i++) {
                float value = (Integer) adapter.rightValues.get(i);
                adapter.rightChartData.add(new SuitLine(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(BannerAdapter2.xorBase64Decode(""))), value));
            }
            // A null chart skips drawing, but the value stays in the history.
            if (adapter.chartRight != null) {
                adapter.chartRight.setData(adapter.rightChartData);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only selections are forwarded; scroll events are ignored.
        if (pageListener != null) pageListener.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public interface PageSelectListener {
        public void onPageSelected(int position);
    }

    public interface BannerCallback {
        public void onFirstToggle(int index, boolean on);

        public void onSecondToggle(int index, boolean on);

        public void onThirdToggle(int index, boolean on);

        public void onFourthToggle(int index, boolean on);

        public void onBannerClosed();
    }
}
