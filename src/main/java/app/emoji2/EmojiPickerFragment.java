/*
 * Shows emojis as pages of a ViewPager, with a dot indicator and a row of group icons, and reports
 * taps to the host activity through EmojiSelectListener. onAttach sets up the listener and
 * EmojiPrefs. onCreate takes EmojiRegistry's loaded emojis and the saved list from prefs.
 * onCreateView inflates the panel, binds the pager and indicator, then calls buildPages, which
 * splits a list into grid pages by columns, rows and type and reserves the last cell of each
 * type-0 page for a delete key. Page changes animate the indicator dots, and onDestroyView writes
 * savedEmojis back to prefs.
 */
package app.emoji2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.n_2;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.DefaultChatLayout;
import app.chat.KeyboardUtils;

import com.lantelor.lovespouse.common.im.face.EmojiIndicatorView;
import com.lantelor.lovespouse.common.im.face.FaceGroupIcon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * 表情选择面板：分页显示表情，选中结果回调给宿主 Activity。
 */
public class EmojiPickerFragment extends DefaultChatLayout implements View.OnClickListener {
    /**
     * One GridView per page; buildPages clears and refills this same list and hands it to
     * EmojiPagerAdapter.
     */
    public final ArrayList<View> pages = new ArrayList<>();
    public EmojiPrefs prefs;
    /**
     * Stays null unless the host activity implements the interface.
     */
    public EmojiSelectListener emojiSelectListener;
    public FaceGroupIcon defaultGroupIcon;
    public FaceGroupIcon groupIcon;//当前选中的表情组图标
    public LinearLayout groupIconLayout;
    public ArrayList<FaceGroupData> faceGroups;
    public EmojiIndicatorView indicator;
    public ArrayList<EmojiItem> loadedEmojis;
    public ViewPager emojiPanelPager;
    /**
     * Read from prefs in onCreate and written back in onDestroyView.
     */
    public ArrayList<EmojiItem> savedEmojis;
    /**
     * 0 is the default emoji set, whose pages end with a delete cell; EmojiGridClickListener
     * treats any positive value as a group page without one.
     */
    public int type = 0;
    public int columns = 7;
    public int rows = 3;
    /**
     * Vertical margin in pixels, set by buildPages and read by EmojiGridAdapter when it lays out
     * each cell.
     */
    public int spacing = 0;

    /**
     * Base64-decodes, XORs every byte with 0x6f, and returns the bytes as a platform-charset
     * String.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    /**
     * Ceiling division of the list size by the usable cells per page. For a 7×3 type-0 grid that
     * is 20 per page, so 45 emojis give 3 pages, 40 give 2 and an empty list gives 0.
     */
    public final int countPages(ArrayList<EmojiItem> list) {
        int size = list.size();
        // type为0时每页留一格给删除键
        int reserved = 1;
        if (this.type > 0) {
            reserved = 0;
        }
        return (size % ((this.columns * this.rows) - reserved) == 0 ? size / ((this.columns * this.rows) - reserved) : (size / ((this.columns * this.rows) - reserved)) + 1);
    }

    /**
     * Rebuilds the indicator dots, the page grids and the pager adapter for the given list. It
     * stores columns and rows first, because countPages, the click listener and the adapter all
     * read those fields. It must run after onCreateView has bound indicator and emojiPanelPager.
     */
    public final void buildPages(ArrayList<EmojiItem> emojiList, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        // For an empty list spacing keeps its previous value. Example: if the keyboard is 800 px
        // and n_2.u(60.0f) returns 180, then (800 - (32 × 3 + 180)) / 4 = 131.
        if (emojiList.size() > 0) {
            int keyboardHeight = KeyboardUtils.getKeyboardHeight();
            int padding = n_2.u(60.0f);
            this.spacing = (keyboardHeight - (emojiList.get(0).size * rows + padding)) / 4;
        }

        EmojiIndicatorView emojiIndicatorView = this.indicator;
        int countPages = countPages(emojiList);
        emojiIndicatorView.getClass();
        // Dots are rebuilt from scratch so their count matches the new page count; only the first
        // starts with selectedIcon.
        emojiIndicatorView.indicators = new ArrayList<>();
        emojiIndicatorView.removeAllViews();
        for (int i = 0; i < countPages; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(emojiIndicatorView.context);
            int iconSize = emojiIndicatorView.iconSpacing;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, centring each wrap-content dot in its
            // square cell of iconSpacing pixels.
            centerParams.addRule(13);
            ImageView imageView = new ImageView(emojiIndicatorView.context);
            imageView.setImageBitmap(i == 0 ? emojiIndicatorView.selectedIcon : emojiIndicatorView.unselectedIcon);
            relativeLayout.addView(imageView, centerParams);
            emojiIndicatorView.addView(relativeLayout, layoutParams);
            emojiIndicatorView.indicators.add(imageView);
        }

        ArrayList<View> pageViews = this.pages;
        // The list is reused across rebuilds, so old pages are dropped before new ones are added.
        pageViews.clear();
        int pageCount = countPages(emojiList);
        for (int page = 0; page < pageCount; page++) {
            GridView gridView = (GridView) ((LayoutInflater) getActivity().getSystemService(decodeString(decodeString(decodeString(""))))).inflate(2131493213, (ViewGroup) null).findViewById(2131296479);
            ArrayList pageItems = new ArrayList();
            int reserved = 1;
            if (this.type > 0) {
                reserved = 0;
            }
            // Example: page 2 of 45 emojis in a 7×3 type-0 grid gives perPage 20, start 40 and end
            // 60, which is clamped to 45, so 5 emojis are copied.
            int perPage = (this.columns * this.rows) - reserved;
            int start = perPage * page;
            int nextPage = page + 1;
            int end = nextPage * perPage;
            if (end > emojiList.size()) {
                end = emojiList.size();
            }
            arrayListAddRange(pageItems, emojiList, start, end);
            int currentType = this.type;
            // Those 5 are padded with 15 nulls to 20, so the delete key always sits at index 20,
            // the cell EmojiGridClickListener checks for. Group pages get no padding.
            if (currentType == 0 && pageItems.size() < (this.columns * this.rows) - reserved) {
                for (int size = pageItems.size(); size < (this.columns * this.rows) - reserved; size++) {
                    pageItems.add(null);
                }
            }
            if (currentType == 0) {
                // 删除键
                EmojiItem emojiItem = new EmojiItem();
                // The delete key is an EmojiItem with only a bitmap; its path stays null.
                emojiItem.bitmap = BitmapFactory.decodeResource(getResources(), 2131624098);
                pageItems.add(emojiItem);
            }
            gridView.setAdapter(new EmojiGridAdapter(pageItems, getActivity()));
            gridView.setNumColumns(this.columns);
            // The adapter and the click listener share pageItems, so a tapped position maps to the
            // item shown there.
            gridView.setOnItemClickListener(new EmojiGridClickListener(this, pageItems));
            pageViews.add(gridView);
        }
        EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(pageViews);

        emojiPanelPager.setAdapter(emojiPagerAdapter);//设置emoji总布局
        emojiPanelPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The previously selected page; starts at 0 to match the first dot, which is drawn as
            // selected.
            public int lastPosition = 0;

            @Override 
            public final void onPageScrollStateChanged(int state) {
            }

            @Override 
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override 
            public final void onPageSelected(int position) {
                EmojiIndicatorView indicator = EmojiPickerFragment.this.indicator;
                int previous = this.lastPosition;
                int fromIndex = 0;
                int toIndex;
                // Example: moving from page 1 to 2 gives fromIndex 1 and toIndex 2. Reselecting
                // the same page, or a negative index, collapses both to 0.
                if (previous >= 0 && position >= 0 && position != previous) {
                    toIndex = position;
                } else {
                    previous = 0;
                    toIndex = 0;
                }
                boolean showOnly;
                if (previous < 0) {
                    showOnly = true;
                    toIndex = 0;
                } else {
                    fromIndex = previous;
                    showOnly = false;
                }
                ImageView fromView = indicator.indicators.get(fromIndex);
                ImageView toView = indicator.indicators.get(toIndex);
                Animator leaveAnimator = ObjectAnimator.ofFloat(fromView,
                        EmojiIndicatorView.decode(EmojiIndicatorView.decode(EmojiIndicatorView.decode(""))),
                        1.0f, 0.25f);
                ObjectAnimator leaveAnimator2 = ObjectAnimator.ofFloat(fromView,
                        EmojiIndicatorView.decode(EmojiIndicatorView.decode(EmojiIndicatorView.decode(""))),
                        1.0f, 0.25f);
                // A still-running set is cancelled before its field is replaced, so an earlier set
                // stops before the new one starts.
                AnimatorSet hideAnimator = indicator.hideAnimator;
                if (hideAnimator != null && hideAnimator.isRunning()) {
                    indicator.hideAnimator.cancel();
                    indicator.hideAnimator = null;
                }
                indicator.hideAnimator = new AnimatorSet();
                indicator.hideAnimator.play(leaveAnimator).with(leaveAnimator2);
                // setDuration on the set applies 100 ms to both of its animators.
                indicator.hideAnimator.setDuration(100L);
                ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(toView,
                        EmojiIndicatorView.decode(EmojiIndicatorView.decode(EmojiIndicatorView.decode(""))),
                        0.25f, 1.0f);
                ObjectAnimator enterAnimator2 = ObjectAnimator.ofFloat(toView,
                        EmojiIndicatorView.decode(EmojiIndicatorView.decode(EmojiIndicatorView.decode(""))),
                        0.25f, 1.0f);
                AnimatorSet showAnimator = indicator.showAnimator;
                if (showAnimator != null && showAnimator.isRunning()) {
                    indicator.showAnimator.cancel();
                    indicator.showAnimator = null;
                }
                indicator.showAnimator = new AnimatorSet();
                indicator.showAnimator.play(enterAnimator).with(enterAnimator2);
                indicator.showAnimator.setDuration(100L);
                AnimatorSet animatorToStart;
                if (showOnly) {
                    animatorToStart = indicator.showAnimator;
                } else {
                    // 旧指示点动画结束后再切换图标并播放新指示点动画
                    leaveAnimator.addListener(new IndicatorSwitchListener(indicator, fromView, toView));
                    animatorToStart = indicator.hideAnimator;
                }
                animatorToStart.start();
                // Recorded after starting the animation so that the next selection animates away
                // from this page's dot.
                this.lastPosition = position;
            }
        });
    }

    /**
     * Copies the elements of [start, end) into target. buildPages keeps start below the clamped
     * end, so subList does not throw.
     */
    private static void arrayListAddRange(ArrayList target, ArrayList<EmojiItem> source, int start, int end) {
        target.addAll(source.subList(start, end));//[start, end)
    }

    @Override
    public final void onAttach(Activity activity) {
        // Without this match the listener stays null, and the null checks in
        // EmojiGridClickListener drop the emoji and delete callbacks.
        if (activity instanceof EmojiSelectListener) {
            this.emojiSelectListener = (EmojiSelectListener) activity;
        }
        // Created here because onCreate, which runs after onAttach, reads prefs.
        this.prefs = new EmojiPrefs(activity);
        super.onAttach(activity);
    }

    @Override
    public final void onClick(View view) {
        // Only the default group icon's id is handled. Tapping it while another icon is selected
        // resets type to 0 and rebuilds the 7×3 default pages.
        if (view.getId() == 2131296672) {
            FaceGroupIcon faceGroupIcon = this.groupIcon;
            if (faceGroupIcon != view) {
                this.type = 0;
                faceGroupIcon.setSelected(false);
                this.groupIcon = (FaceGroupIcon) view;
                buildPages(this.loadedEmojis, 7, 3);
                this.groupIcon.setSelected(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // Assigns a reference to EmojiRegistry's shared list, not a copy, so emojis that
            // EmojiLoadThread adds later appear on the next buildPages.
            this.loadedEmojis = EmojiRegistry.loadedEmojis;
            // loadCollection is called twice, once to test for null and once to take the value. If
            // either call throws, savedEmojis stays null.
            this.savedEmojis = this.prefs.loadCollection(decodeString(decodeString(decodeString("")))) != null
                    ? (ArrayList) this.prefs.loadCollection(decodeString(decodeString(decodeString("")))) : new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493115, viewGroup, false);//绘制emoji表情面板，整个作用就是实例化
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Uses the same keyboard height that buildPages divides to compute row spacing.
        layoutParams.height = KeyboardUtils.getKeyboardHeight();
        inflate.setLayoutParams(layoutParams);

        this.emojiPanelPager = (ViewPager) inflate.findViewById(2131296676);//这个是总emoji布局
        this.indicator = (EmojiIndicatorView) inflate.findViewById(2131296675);//这个是表情下面的页码指示器布局
        this.defaultGroupIcon = (FaceGroupIcon) inflate.findViewById(2131296672);//默认表情组的图标
        this.groupIconLayout = (LinearLayout) inflate.findViewById(2131296677);//这个是表情组图标的布局
        // Must follow the findViewById calls above, since buildPages uses indicator and
        // emojiPanelPager.
        buildPages(this.loadedEmojis, 7, 3);
        FaceGroupIcon faceGroupIcon = this.defaultGroupIcon;
        this.groupIcon = faceGroupIcon;
        faceGroupIcon.setSelected(true);
        this.defaultGroupIcon.setOnClickListener(this);
        ArrayList<FaceGroupData> list = EmojiRegistry.groups;
        this.faceGroups = list;
        this.type = 0;
        // Each group icon gets this width and the full height of the icon row (-1 is
        // MATCH_PARENT).
        int u = n_2.u(70.0f);
        for (int i = 0; i < this.faceGroups.size(); i++) {
            FaceGroupData faceGroupData = this.faceGroups.get(i);
            FaceGroupIcon groupIconView = new FaceGroupIcon(getActivity());
            faceGroupData.getClass();
            groupIconView.icon.setImageBitmap(null);
            groupIconView.setOnClickListener(new com.google.android.material.snackbar.a_2(this, faceGroupData, 1));
            this.groupIconLayout.addView(groupIconView, new LinearLayout.LayoutParams(u, -1));
        }
        return inflate;
    }

    @Override 
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            EmojiPrefs emojiPrefs = this.prefs;
            String key = decodeString(decodeString(decodeString("")));
            ArrayList<EmojiItem> arrayList = this.savedEmojis;
            emojiPrefs.getClass();
            // savedEmojis is Java-serialized into memory, Base64-encoded and stored under the key,
            // in the format EmojiPrefs.loadCollection reads; apply() writes asynchronously.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(arrayList);
            // Flag 0 is android.util.Base64.DEFAULT, matching the decode in loadCollection.
            String str = new String(android.util.Base64.encode(byteArrayOutputStream.toByteArray(), 0));
            objectOutputStream.close();
            emojiPrefs.editor.putString(key, str).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks that EmojiGridClickListener invokes: one per emoji tap, one for the delete cell,
     * and one for group pages with their type.
     */
    public interface EmojiSelectListener {
        void onEmojiSelected(EmojiItem emojiItem);

        void onDeleteSelected();

        void onGroupEmojiSelected(int type, EmojiItem emojiItem);
    }

    /**
     * One adapter per page; null entries are padding cells.
     */
    public final class EmojiGridAdapter extends BaseAdapter {
        public final Context context;
        public final List<EmojiItem> emojis;

        public EmojiGridAdapter(ArrayList arrayList, FragmentActivity activity) {
            this.emojis = arrayList;
            this.context = activity;
        }

        @Override
        public final int getCount() {
            return this.emojis.size();
        }

        @Override
        public final Object getItem(int i) {
            return this.emojis.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override 
        public final View getView(int position, View view, ViewGroup viewGroup) {
            EmojiViewHolder emojiViewHolder;
            View itemView;
            // Padding cells are null; for them only the layout is prepared and no bitmap is
            // assigned.
            EmojiItem emojiItem = this.emojis.get(position);

            if (view == null) {
                emojiViewHolder = new EmojiViewHolder();
                //实例化item的布局
                itemView = LayoutInflater.from(this.context).inflate(2131493174, (ViewGroup) null);
                emojiViewHolder.image = (ImageView) itemView.findViewById(2131296674);//表情图片
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emojiViewHolder.image.getLayoutParams();
                EmojiPickerFragment emojiPickerFragment = EmojiPickerFragment.this;
                //设置emoji按钮间隔
                int row = position / emojiPickerFragment.columns;
                if (row != 0) {
                    int rowCount = emojiPickerFragment.rows;
                    if (rowCount != 2) {
                        if (row < rowCount - 1) {
                            int rowSpacing = emojiPickerFragment.spacing;
                            layoutParams.setMargins(0, rowSpacing, 0, rowSpacing);
                        } else {
                            layoutParams.setMargins(0, 0, 0, emojiPickerFragment.spacing);
                        }
                    } else {
                        layoutParams.setMargins(0, emojiPickerFragment.spacing, 0, 0);
                    }
                } else {
                    layoutParams.setMargins(0, emojiPickerFragment.spacing, 0, 0);
                }
                emojiViewHolder.image.setLayoutParams(layoutParams);
                itemView.setTag(emojiViewHolder);
            } else {
                emojiViewHolder = (EmojiViewHolder) view.getTag();
                itemView = view;
            }
            if (emojiItem != null) {
                emojiViewHolder.image.setImageBitmap(emojiItem.bitmap);
            }
            return itemView;
        }

        /**
         * Cached as the view's tag so recycled views skip findViewById.
         */
        public final class EmojiViewHolder {
            public ImageView image;
        }
    }

    /**
     * Serves pages that buildPages has already built, instead of creating views on demand.
     */
    public final class EmojiPagerAdapter extends PagerAdapter {
        public final List<View> views;

        public EmojiPagerAdapter(ArrayList arrayList) {
            this.views = arrayList;
        }

        @Override 
        public final void destroyItem(View view, int i, Object obj) {
            ((ViewPager) view).removeView((View) obj);
        }

        @Override 
        public final int getCount() {
            return this.views.size();
        }

        /**
         * The page view itself is the key object, which isViewFromObject matches by identity and
         * destroyItem removes.
         */
        @Override 
        public final Object instantiateItem(View view, int i) {
            ((ViewPager) view).addView(this.views.get(i));
            return this.views.get(i);
        }

        @Override 
        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }
}
