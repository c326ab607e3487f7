/*
 * Full-screen pager that shows images and videos passed in the launching intent, with one
 * PhotoFragment per page. initEvents reads the extras, builds the fragments map keyed by page
 * index and sets the counter text. initViewModel must run after it, because the adapter reads that
 * map and the pager jumps to currentPosition. The more button shows only when the intent asks for
 * it, and a tap opens an action sheet. Each page change updates currentPosition and the counter
 * label.
 */
package com.lantelor.lovespouse.module.sq;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base2.BaseActivity;
import app.listener.ListActionListener;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

public class PhotoFindActivity extends BaseActivity {
    /**
     * Optional single video path; when set, it becomes page 0 ahead of every list entry.
     */
    public String singlePath;
    public ArrayList<String> extraPaths;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Starts as an empty list, so the building loop in initEvents runs zero times when no list
     * extra is passed.
     */
    public ArrayList<String> pagePaths = new ArrayList<>();
    /**
     * Page to open on, -1 when the intent gives none; it is overwritten on each page selection.
     */
    public int currentPosition;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    public boolean showMoreButton;
    public ActionSheetDialog moreDialog;

    /**
     * Page index to fragment. Each insert uses the current size as its key, so keys run 0 to
     * size-1 with no gaps, which the adapter's getItem relies on.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    /**
     * Base64-decodes the input, XORs each byte with 0x6F and builds a String with the platform
     * default charset; input that is not valid Base64 throws IllegalArgumentException.
     */
    public static String decodeString(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }

    /**
     * 关闭页面时的转场动画
     */
    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so this animation pair replaces the default close transition.
        overridePendingTransition(2130771982, 2130772005);
    }

    @Override
    public int getLayoutId() {
        return 2131492953;
    }

    @Override
    public void initData() {
        // Binds the annotated views before any later init step touches tvName, viewPager or
        // ivMore.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
    }

    @Override
    public void initEvents() {
        singlePath = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        extraPaths = getIntent().getStringArrayListExtra(decodeString(decodeString(decodeString(""))));
        currentPosition = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), -1);
        showMoreButton = getIntent().getBooleanExtra(decodeString(decodeString(decodeString(""))), false);
        // Copies the list only when it has entries, so a missing or empty extra leaves pagePaths
        // as the empty list.
        if (extraPaths != null && extraPaths.size() > 0) {
            pagePaths = new ArrayList<String>();
            pagePaths.addAll(extraPaths);
        }

        // Drops an empty first entry; only index 0 is checked, and later empty entries stay.
        if (pagePaths != null && pagePaths.size() > 0 && TextUtils.isEmpty(pagePaths.get(0))) {
            pagePaths.remove(0);
        }

        // The counter is position+1 followed by the total, and a singlePath adds one page to the
        // total. Example: currentPosition 0, three list paths and a singlePath give 1 and 4. With
        // no list, only the position part is shown.
        if (pagePaths != null && pagePaths.size() > 0) {
            if (!TextUtils.isEmpty(singlePath)) {
                tvName.setText((currentPosition + 1) + decodeString(decodeString(decodeString(""))) + (pagePaths.size() + 1));
            } else {
                tvName.setText((currentPosition + 1) + decodeString(decodeString(decodeString(""))) + (pagePaths.size()));
            }
        } else {
            tvName.setText((currentPosition + 1) + decodeString(decodeString(decodeString(""))));
        }
        fragments = new HashMap<>();

        // The single path is always treated as video and takes key 0, which shifts every list
        // entry up by one.
        if (!TextUtils.isEmpty(singlePath)) {

            PhotoFragment photoFragment = new PhotoFragment();

            photoFragment.imageUrl = decodeString(decodeString(decodeString("")));
            photoFragment.pageIndex = currentPosition;
            photoFragment.videoUrl = singlePath;
            fragments.put(0, photoFragment);
        }

        for (int i = 0; i < pagePaths.size(); i++) {
            PhotoFragment photoFragment = new PhotoFragment();
            // A path whose lowercase form ends with the decoded suffix becomes a video page; any
            // other path becomes an image page.
            if (pagePaths.get(i).toLowerCase().endsWith(decodeString(decodeString(decodeString(""))))) {
                photoFragment.imageUrl = decodeString(decodeString(decodeString("")));
                photoFragment.videoUrl = pagePaths.get(i);
            } else {
                photoFragment.imageUrl = pagePaths.get(i);
                photoFragment.videoUrl = decodeString(decodeString(decodeString("")));
            }
            // its place counted from the page the viewer opens on: that page alone (0) plays at once
            photoFragment.pageIndex = fragments.size() - currentPosition;
            // Using the size as the key keeps pages in insertion order with contiguous keys.
            fragments.put(fragments.size(), photoFragment);
        }
        if (showMoreButton) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewModel() {
        // The adapter serves pages straight from the fragments map filled in initEvents.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        // 配置适配器
        viewPager.setAdapter(adapter);
        // 定位到当前页
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with the pager and relabels the counter against
                // fragments.size(), which includes the singlePath page.
                currentPosition = position;
                viewPager.setCurrentItem(currentPosition, true);
                tvName.setText((currentPosition + 1) + decodeString(decodeString(decodeString(""))) + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initOthers() {
    }

    @OnClick({R.id.iv_more})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                final String[] stringItems = new String[]{decodeString(decodeString(decodeString(""))),};
                // One-item action sheet whose listener is built with this activity and the code 9;
                // the dialog is kept in moreDialog.
                moreDialog = DialogHelper.showActionSheet(this, stringItems, new ListActionListener(this, 9));
                break;
        }
    }

    /**
     * getCount is the map size and getItem looks up the key, so the map keys must be contiguous
     * from 0; the state adapter may destroy and recreate pages that are off screen.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
