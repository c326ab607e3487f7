/*
 * Runs a three-page intro carousel that ends by saving a flag and opening LoginActivity. initData
 * binds the annotated views through ButterKnife, and initEvents inflates the three page layouts
 * into a pager adapter. clickView handles both buttons: next moves one page forward until the last
 * page, while go-login, or next on the last page, saves the flag and starts the login screen.
 */
package com.lantelor.lovespouse.module.login;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import util.Logger2;
import app.base2.BaseActivity;

public class IntroductoryActivity extends BaseActivity {
    @BindView(R.id.button_next)
    TileButton btnNext;
    @BindView(R.id.xb1)
    ImageView ivXb1;
    @BindView(R.id.xb2)
    ImageView ivXb2;
    @BindView(R.id.xb3)
    ImageView ivXb3;
    /**
     * Raw list of the three inflated page views, shared with the pager adapter, which adds and
     * removes these same instances.
     */
    public ArrayList pageViews;
    @BindView(R.id.view_page)
    CustomViewPager mViewPage;
    @BindView(R.id.tv_go_login)
    TileButton tvGoLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_introductory;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            byte b = decode[i];
            // Example: byte 0x41 XOR 0x6f gives 0x2E, and applying the step again returns 0x41, so
            // the same loop both encodes and decodes.
            decode[i] = (byte) (b ^ 111);
        }
        return new String(decode);
    }

    @Override
    public final void initData() {
        // Fills the @BindView fields; initEvents and clickView read them, so they stay null until
        // this has run.
        ButterKnife.bind(this);
    }

    @Override
    public final void initEvents() {
        this.pageViews = new ArrayList();
        this.pageViews.add(LayoutInflater.from(this).inflate(R.layout.layout_introductory_one, (ViewGroup) null));
        this.pageViews.add(LayoutInflater.from(this).inflate(R.layout.layout_introductory_two, (ViewGroup) null));
        this.pageViews.add(LayoutInflater.from(this).inflate(R.layout.layout_introductory_three, (ViewGroup) null));
        this.mViewPage.setAdapter(new ViewListPagerAdapter(this.pageViews));
        CustomViewPager customViewPager = this.mViewPage;
        customViewPager.swipeEnabled = true;
        customViewPager.addOnPageChangeListener(new IntroductoryPageChangeListener(this));
    }

    /**
     * Serves pre-built views instead of creating pages: each view is its own page key, so
     * isViewFromObject is an identity check.
     */
    public final class ViewListPagerAdapter extends PagerAdapter {
        public final List<View> views;

        public ViewListPagerAdapter(List list) {
            this.views = list;
        }

        @Override
        public final int getCount() {
            return this.views.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            container.addView(this.views.get(position));
            return this.views.get(position);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view, which stays in the list; a view must be detached before
            // instantiateItem can add it to a container again.
            container.removeView(this.views.get(position));
        }
    }

    @OnClick({R.id.tv_go_login, R.id.button_next})
    public void clickView(View btn) {
        // When AppUtils.isDuplicateCall, given 500 and a fixed key, returns true, the click is
        // dropped before any id check.
        if (AppUtils.isDuplicateCall(500, decodeString(decodeString(decodeString("JBZbBiQsHBo/AwAbLC4uXQ=="))))) {
            return;
        }
        int id = btn.getId();
        // Example with pages 0 to 2: next on page 1 moves to page 2, while next on page 2 falls
        // through to the login path, as does go-login on any page.
        if (id != R.id.button_next) {
            if (id != R.id.tv_go_login) {
                return;
            }
        } else if (this.mViewPage.getCurrentItem() < 2) {
            // Advance to the next intro page until the last one is reached.
            this.mViewPage.setCurrentItem(this.mViewPage.getCurrentItem() + 1);
            return;
        }
        UserUtils.saveBoolean(decodeString(decodeString(decodeString("Iz4MNicWXyc3GBgAKT0IISQYCwkrPlJS"))), true);
        Logger2.startActivity(this, LoginActivity.class);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back (key code 4) finishes the activity and ends the process with System.exit(0).
        if (keyCode == 4) {
            finish();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
