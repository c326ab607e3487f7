/*
 * Bottom-anchored gift picker dialog that shows the user's cached coin balance, splits the gift
 * list across two pager pages and tracks one selected gift across both. Each page's select
 * listener enables the send button, clears the other page's highlight and stores the pick in
 * selectedGift. The plus and minus listeners read selectedGift and callback from this fragment to
 * adjust the count shown in the count view. onStart then sizes the window to full width at the
 * bottom of the screen.
 */
package app.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PlusMinusClickListener;
import com.lantelor.lovespouse.module.sj.GiftFragment;

import app.ui.ClickHandler;

import app.adapter.GiftPagerAdapter;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import app.chat.holder.MessageActionClickListener;

import app.action.ClickDispatcher;

public final class GiftDialogFragment extends DialogFragment {

	public static final int initialTab = 0;
	/**
	 * Receives the first eight gifts of allGifts; refilled on each onCreateView.
	 */
	public final ArrayList<GiftItem> leftGifts = new ArrayList<GiftItem>();
	/**
	 * Receives every gift after the eighth; empty when there are eight or fewer.
	 */
	public final ArrayList<GiftItem> rightGifts = new ArrayList<GiftItem>();
	/**
	 * The list passed to the constructor, held as given and split into the two page lists.
	 */
	public final ArrayList<GiftItem> allGifts;
	public CustomViewPager viewPager;
	public View leftIndicator;
	public View rightIndicator;
	/**
	 * Gift picked on either page; null until the user selects one, which
	 * IncreaseCountLongClickListener checks before raising the count.
	 */
	public GiftItem selectedGift;
	public final FragmentActivity activity;
	/**
	 * May be null; every use here checks it before calling onInsufficientCoins.
	 */
	public final DialogHelper.ItemCallback callback;

	public GiftDialogFragment(FragmentActivity activity, ArrayList<GiftItem> gifts, DialogHelper.ItemCallback callback) {
		this.allGifts = gifts;
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Base64-decodes the input, XORs every byte with 111 and builds a String from the bytes using
	 * the platform default charset.
	 */
	public static String xorBase64Decode(String encoded) {
		byte[] decoded = Base64.getDecoder().decode(encoded);  // Base64解码
		for (int i = 0; i < decoded.length; i++) {
			decoded[i] ^= 111;  // 异或解密
		}
		return new String(decoded);  // 转回字符串
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		// Window features must be requested before the dialog's content is added, so the title bar
		// is dropped here during view creation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View rootView = inflater.inflate(R.layout.videochat_gift_dialog_fragment, container, false);

		final View closeView = rootView.findViewById(R.id.close_view);

		viewPager = rootView.findViewById(R.id.pager);
		leftIndicator = rootView.findViewById(R.id.left_indicator);
		rightIndicator = rootView.findViewById(R.id.right_indicator);
		final TextView coinView = rootView.findViewById(R.id.coin_view);
		final ImageView minusView = rootView.findViewById(R.id.minus_view);
		final ImageView plusView = rootView.findViewById(R.id.plus_view);
		final TextView countView = rootView.findViewById(R.id.count_view);
		final TileButton sendButton = rootView.findViewById(R.id.send_button);

		// The returned instance is not kept; the profile is then read through the static
		// getObject.
		JsonCacheHelper.getInstance(activity);
		// The profile must be present, because its coin balance is read straight away and it is
		// handed to the plus-button listeners.
		final UserProfile3 user = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);

		// Shows the cached coin balance followed by a suffix produced by three nested
		// xorBase64Decode calls.
		coinView.setText(user.getGoldCoin() + GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode(GiftDialogFragment.xorBase64Decode("")
		)
		));

		// Clearing first keeps the lists from collecting duplicate entries if the view is created
		// again for the same fragment.
		leftGifts.clear();
		rightGifts.clear();
		// With 11 gifts, positions 0 to 7 go left and 8 to 10 go right; the left list fills first
		// because its size is checked before each add.
		for (final GiftItem gift : allGifts) {
			if (leftGifts.size() < 8) leftGifts.add(gift);
			else rightGifts.add(gift);
		}

		final HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
		final GiftFragment leftFragment = new GiftFragment();
		final GiftFragment rightFragment = new GiftFragment();

		// The index is relative to leftGifts; clearing the right adapter's selection to -1 ensures
		// only one gift is highlighted across both pages.
		GiftFragment.GiftSelectListener leftListener = new GiftFragment.GiftSelectListener() {

			@Override
			public final void onGiftSelected(final int index) {
				sendButton.setEnabled(true);
				sendButton.setBackgroundResource(R.drawable.bg_btn);
				rightFragment.adapter.selectedIndex = -1;
				rightFragment.adapter.notifyDataSetHasChanged();
				selectedGift = leftGifts.get(index);

			}

			@Override
			public final void onRefresh() {
				if (callback != null)
					callback.onInsufficientCoins();
			}
		};

		leftFragment.gifts = leftGifts;
		leftFragment.listener = (leftListener);

		// Mirror of the left listener: it clears the left page's highlight and indexes into
		// rightGifts.
		GiftFragment.GiftSelectListener rightListener = new GiftFragment.GiftSelectListener() {
			@Override
			public final void onGiftSelected(final int index) {
				sendButton.setEnabled(true);
				sendButton.setBackgroundResource(R.drawable.bg_btn);
				leftFragment.adapter.selectedIndex = -1;
				leftFragment.adapter.notifyDataSetHasChanged();
				selectedGift = rightGifts.get(index);

			}

			@Override
			public final void onRefresh() {
				if (callback != null)
					callback.onInsufficientCoins();
			}
		};

		rightFragment.gifts = rightGifts;
		rightFragment.listener = (rightListener);

		// Keys are pager positions, so position 0 is the left page and matches the indicator logic
		// below.
		fragments.put(0, leftFragment);
		fragments.put(1, rightFragment);

		viewPager.swipeEnabled = true;
		viewPager.setAdapter(new GiftPagerAdapter(getChildFragmentManager(), fragments));
		// Position 0 turns the left dot pink and the right dot gray; any other position does the
		// reverse.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public final void onPageSelected(final int position) {
				if (position == 0) {
					leftIndicator.setBackgroundResource(R.drawable.pink_ellipse);
					rightIndicator.setBackgroundResource(R.drawable.gray_ellipse);
				} else {
					rightIndicator.setBackgroundResource(R.drawable.pink_ellipse);
					leftIndicator.setBackgroundResource(R.drawable.gray_ellipse);
				}
			}

			@Override
			public final void onPageScrolled(final int arg0, final float arg1, final int arg2) {
			}

			@Override
			public final void onPageScrollStateChanged(final int arg0) {
			}
		});
		// Jumps to the left page without a scroll animation.
		viewPager.setCurrentItem(0, false);

		closeView.setOnClickListener(new ClickHandler(this, 7));

		sendButton.setOnClickListener(new MessageActionClickListener(this, 2, sendButton, countView));

		// Short taps on minus go through ClickDispatcher; long presses use
		// ReduceCountLongClickListener to step the count down by ten.
		minusView.setOnClickListener(new ClickDispatcher(countView, minusView, 2));

		minusView.setOnLongClickListener(new ReduceCountLongClickListener(countView, minusView));
		// Plus gets the user profile and this fragment so it can check the coin balance against
		// selectedGift before raising the count.
		plusView.setOnClickListener(new PlusMinusClickListener(minusView, countView, user, this));
		plusView.setOnLongClickListener(new IncreaseCountLongClickListener(minusView, countView, user, this));
		return rootView;
	}

	@Override
	public final void onStart() {
		super.onStart();

		// The dialog window exists here because onStart runs after the dialog is created; a
		// transparent background lets only the inflated layout show.
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

			// setup dialog dimensions
			final DisplayMetrics displaymetrics = new DisplayMetrics();
			// Gravity and size are applied only when the host activity and its window manager are
			// available; otherwise the window keeps its default attributes.
			if (getActivity() != null && getActivity().getWindowManager() != null) {
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

				final WindowManager.LayoutParams params = window.getAttributes();
				params.gravity = Gravity.BOTTOM;
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				window.setAttributes(params);
			}
		}
	}
}
