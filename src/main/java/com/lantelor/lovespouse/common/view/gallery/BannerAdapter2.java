/*
 * A PagerAdapter that inflates one page per FrequencyCollect, loads its background image and sets
 * up four toggle icons and two SuitLines charts on it. Pages are stored in views by position so
 * BannerViewPager can later find the current page's icons and charts. The toggle states, icon and
 * chart references, currentIndex and the rolling value lists are public fields that
 * BannerViewPager rewrites on page changes and on new chart values. Each icon's image follows one
 * boolean state or the item's isCollect flag, and its click listener receives the adapter,
 * position and icon.
 */
package com.lantelor.lovespouse.common.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.SuitLines;

import app.chat.menu.ActionClickListener;
import app.ui.ClickHandler2;
import app.chat.holder.ChatItemActionListener;
import app.chat.holder.ChatItemClickListener;
import app.chat.holder.ChatItemMenuListener;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

public final class BannerAdapter2 extends PagerAdapter {

    public final Context context;
    public List<FrequencyCollect> banners;
    /**
     * Keyed by position and written in instantiateItem; destroyItem leaves entries in place, so a
     * recreated page simply replaces its entry.
     */
    public final HashMap<Integer, View> views = new HashMap();
    /**
     * Set by BannerViewPager.updateIndicator and read by updateCharts to find the page whose
     * charts get new data.
     */
    public int currentIndex;

    public BannerItemListener itemListener;

    /**
     * All three states start true and are reloaded from PrefsHelper for page 0 here and for the
     * selected page in BannerViewPager.
     */
    public boolean likeState;
    public boolean dislikeState;
    public boolean thumbState;

    /**
     * These refer to views on a single page: page 0 after it is first built, then whichever page
     * updateIndicator finds.
     */
    public ImageView thumbIcon;
    public ImageView likeIcon;
    public ImageView dislikeIcon;

    public SuitLines chartLeft;
    public SuitLines chartRight;

    /**
     * Raw Integer values and the matching chart points, kept to at most ten entries by
     * BannerViewPager.updateCharts.
     */
    public ArrayList leftValues = new ArrayList();
    public ArrayList leftChartData = new ArrayList();

    public ArrayList rightValues = new ArrayList();
    public ArrayList rightChartData = new ArrayList();

    public static String xorBase64Decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }
        return new String(bytes);
    }

    public BannerAdapter2(Activity activity, List<FrequencyCollect> banners) {
        this.context = activity;
        likeState = true;
        dislikeState = true;
        thumbState = true;
        // The field is still null inside the constructor, so the argument is always stored; the
        // list itself is held, not copied.
        if (this.banners == null) {
            this.banners = banners;
        }
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page key is the inflated view itself, which instantiateItem returns.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(2131492994, container, false);
        // Stored before binding so BannerViewPager can find this page's icons and charts by
        // position.
        views.put(position, view);
        RadiusImageView imgURL = view.findViewById(2131296801);
        RadiusImageView ivHead = view.findViewById(2131296886);
        ImageView ivHeadVip = view.findViewById(2131296887);
        ImageView ivMale = view.findViewById(2131297018);
        ImageView ivFemale = view.findViewById(2131297038);
        ImageView ivHeadMaskClose = view.findViewById(2131297039);
        ImageView ivHeadMask = view.findViewById(2131297037);

        SuitLines chartLeft = view.findViewById(2131297729);
        SuitLines chartRight = view.findViewById(2131297730);

        FrequencyCollect bannerEntity = banners.get(position);

        ImageLoader.getInstance().loadImage(context, imgURL, bannerEntity.getBgImg());

        // Only page 0 reloads stored states and becomes the target of the icon and chart fields.
        // Later pages reuse whatever the state fields hold when they are built.
        if (position == 0) {
            this.thumbState = PrefsHelper.getBoolean(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + PrefsHelper.getSavedId(), true);
            this.dislikeState = PrefsHelper.getBoolean(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + PrefsHelper.getSavedId(), true);

            this.thumbIcon = ivMale;
            this.likeIcon = ivFemale;
            this.dislikeIcon = ivHeadMaskClose;
            this.chartLeft = chartLeft;
            this.chartRight = chartRight;
        }

        // With bind info present, its picture and one badge are shown; otherwise a default head,
        // another badge and a click handler are used.
        if (MyApplication.bindInfo != null) {
            ImageLoader.getInstance().loadImage(context, ivHead, MyApplication.bindInfo.getPics());
            ivHeadVip.setImageResource(2131624356);
        } else {
            ivHead.setImageResource(2131623937);
            ivHeadVip.setImageResource(2131624355);
            ivHead.setOnClickListener(new ClickHandler2(this, 8));
        }

        if (bannerEntity.getIsCollect() == 1) {
            ivHeadMask.setImageResource(2131624456);
        } else {
            ivHeadMask.setImageResource(2131624457);
        }

        // Pairing used here and repeated in updateIndicator: dislikeState drives ivFemale
        // (likeIcon), thumbState drives ivHeadMaskClose (dislikeIcon) and likeState drives ivMale
        // (thumbIcon). Changing one place without the other makes the icons disagree after a page
        // change.
        if (dislikeState) {
            ivFemale.setImageResource(2131624466);
        } else {
            ivFemale.setImageResource(2131624465);
        }

        if (bannerEntity.getIsCollect() == 1) {
            ivHeadMask.setImageResource(2131624456);
        } else {
            ivHeadMask.setImageResource(2131624457);
        }

        if (thumbState) {
            ivHeadMaskClose.setImageResource(2131624468);
        } else {
            ivHeadMaskClose.setImageResource(2131624467);
        }

        if (likeState) {
            ivMale.setImageResource(2131624293);
        } else {
            ivMale.setImageResource(2131624301);
        }

        // Both charts are drawn in white. Stroke widths are twice a dp value (2 dp for the right
        // chart, 10 dp for the left), and styleChanged plus postInvalidate make each chart redraw
        // with the new style.
        chartLeft.setLineColors(context.getColor(R.color.white), context.getColor(R.color.white));
        chartRight.setLineColors(context.getColor(R.color.white), context.getColor(R.color.white));
        chartRight.customStroke = true;
        chartRight.linePaint.setStrokeWidth(AppUtils.dpToPx(2) * 2);
        chartRight.styleChanged = true;
        chartRight.postInvalidate();
        chartLeft.customStroke = true;
        chartLeft.linePaint.setStrokeWidth(AppUtils.dpToPx(10) * 2);
        chartLeft.styleChanged = true;
        chartLeft.postInvalidate();

        // Each icon's listener gets this adapter, the page position and the icon itself.
        ivFemale.setOnClickListener(new ChatItemClickListener(this, position, ivFemale, 1));
        ivHeadMaskClose.setOnClickListener(new ChatItemActionListener(this, position, ivHeadMaskClose, 1));
        ivHeadMask.setOnClickListener(new ActionClickListener(this, position, ivHeadMask));
        ivMale.setOnClickListener(new ChatItemMenuListener(this, position, ivMale, 1));

        // The view must be added to the container before it is returned as the page key.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    public interface BannerItemListener {
    }
}
