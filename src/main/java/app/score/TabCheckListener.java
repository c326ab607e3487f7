/*
 * A shared RadioGroup check listener whose behaviour is chosen by the int stored in Object: 0
 * switches tabs in a SegmentedTabFragment, 1 sends a time-mode command for a TimeModeFragment, and
 * any other value switches tabs in a VibratorEggClassicActivity. The remark field holds the owner
 * and is cast to the type that matches the mode, so a mismatched pair throws ClassCastException on
 * the first check. Both tab-switching branches follow the same pattern. They look up the checked
 * id in the owner's cache, then either show the cached fragment or create, add and cache a new
 * one. They hide the previous current fragment and commit one transaction.
 */
package app.score;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.bridge.GifFragment;
import app.bridge.TimeModeFragment;
import app.ble.DeviceCommands;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.module.home.VibratorEggClassicActivity;
import com.lantelor.lovespouse.module.home.slide_control.DelimitFragment;

import util.WindowUtils;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the branch taken in onCheckedChanged; it is set once in the constructor.
     */
    public final int Object;
    /**
     * Owner object, whose required runtime type depends on the value of Object.
     */
    public final Object remark;

    public TabCheckListener(Object target, int i) {
        this.Object = i;
        this.remark = target;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Holds a newly created fragment in either tab-switching branch; it stays null when a
        // cached fragment is reused.
        BaseFragment scoreStatFragment = null;
        switch (this.Object) {
            case 0:
                SegmentedTabFragment thiz = (SegmentedTabFragment) this.remark;
                int defaultType = SegmentedTabFragment.TYPE_DEFAULT;
                // Choosing the gift tab also sends an in-app broadcast, whose action is built with
                // decodeText, before the tab switch.
                if (i == R.id.rb_gift) {
                    Intent inttext = new Intent(SegmentedTabFragment.decodeText(SegmentedTabFragment.decodeText(SegmentedTabFragment.decodeText(""))));
                    thiz.getActivity().sendBroadcast(inttext);
                }
                // One transaction collects the hide, show and add steps so the switch is applied
                // with a single commit.
                FragmentTransaction beginTransaction = WindowUtils.newTransaction(thiz.fragmentManager, thiz.fragmentManager);
                // Ids are boxed to Integer to match the keys written by the put below.
                if (thiz.fragmentCache.containsKey(Integer.valueOf(i))) {
                    Fragment fragment = thiz.currentFragment;
                    if (fragment != null) {
                        beginTransaction.hide(fragment);
                    }
                    Fragment fragment2 = (Fragment) thiz.fragmentCache.get(Integer.valueOf(i));
                    thiz.currentFragment = fragment2;
                    beginTransaction.show(fragment2);
                } else {
                    // New fragments are created only for rb_stat and rb_gift.
                    if (i == R.id.rb_stat) {
                        scoreStatFragment = new ScoreStatFragment();
                    } else if (i == R.id.rb_gift) {
                        scoreStatFragment = new GiftListFragment();
                    }
                    beginTransaction.add(R.id.fl_fragment_container, scoreStatFragment);
                    // Caching by id means a later check of the same button takes the show branch
                    // instead of adding a second copy.
                    thiz.fragmentCache.put(Integer.valueOf(i), scoreStatFragment);
                    // The previous fragment is hidden rather than removed, so its state is kept
                    // when the user returns to that tab.
                    Fragment fragment3 = thiz.currentFragment;
                    if (fragment3 != null) {
                        beginTransaction.hide(fragment3);
                    }
                    thiz.currentFragment = scoreStatFragment;
                }
                beginTransaction.commit();
                return;
            case 1:
                TimeModeFragment timeModeFragment = (TimeModeFragment) this.remark;
                // This flag is set on every check, before any command is chosen.
                timeModeFragment.shouldClear = true;
                // There are three command paths. With MyApplication.flagT, a text command goes
                // through sendCallInvite. Otherwise, with flagV, a text is encoded by
                // DeviceCommands and sent through the fragment's sendBytes. Otherwise a raw byte
                // array goes to DeviceCommands.send.
                if (MyApplication.flagT) {
                    // The switch starts from a default text, so an id outside the five buttons
                    // still sends a command.
                    String decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                    switch (i) {
                        case R.id.rb_stop /* 2131296425 */:
                            decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                            break;
                        case R.id.rb_time_down /* 2131296426 */:
                            decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                            break;
                        case R.id.rb_time_keep /* 2131296427 */:
                            decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                            break;
                        case R.id.rb_time_up /* 2131296428 */:
                            decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                            break;
                        case R.id.rb_zreo /* 2131296429 */:
                            decodeText = TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText("")));
                            break;
                    }
                    MyApplication.sendCallInvite(decodeText, DeviceInfoHelper.textString25);
                } else {
                    // This starts as an empty array, so an id that matches none of the cases sends
                    // zero bytes.
                    byte[] encode = new byte[0];
                    if (MyApplication.flagV) {
                        switch (i) {
                            case R.id.rb_stop /* 2131296425 */:
                                encode = DeviceCommands.encode(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                // Each button also records a text with TypingRecorder next to its
                                // command, in both encoded and raw paths.
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_down /* 2131296426 */:
                                encode = DeviceCommands.encode(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_keep /* 2131296427 */:
                                encode = DeviceCommands.encode(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_up /* 2131296428 */:
                                encode = DeviceCommands.encode(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_zreo /* 2131296429 */:
                                encode = DeviceCommands.encode(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                        }
                        timeModeFragment.sendBytes(encode);
                    } else {
                        switch (i) {
                            case R.id.rb_stop /* 2131296425 */:
                                // These are fixed two-byte commands; only the first byte differs
                                // between the five buttons.
                                encode = new byte[]{81, 0};
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_down /* 2131296426 */:
                                encode = new byte[]{82, 0};
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_keep /* 2131296427 */:
                                encode = new byte[]{83, 0};
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_time_up /* 2131296428 */:
                                encode = new byte[]{84, 0};
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                            case R.id.rb_zreo /* 2131296429 */:
                                encode = new byte[]{85, 0};
                                TypingRecorder.getInstance().record(TimeModeFragment.decodeText(TimeModeFragment.decodeText(TimeModeFragment.decodeText(""))));
                                break;
                        }
                        DeviceCommands.send(encode);
                    }
                }
                return;
            default:
                // This uses the same caching pattern as mode 0, but it works on the activity's
                // fields and on the fl_container view.
                VibratorEggClassicActivity egg = (VibratorEggClassicActivity) this.remark;
                FragmentTransaction fragmentTransaction = WindowUtils.newTransaction(egg.fragmentManager, egg.fragmentManager);
                if (egg.cache.containsKey(Integer.valueOf(i))) {
                    if (egg.currentFragment != null) {
                        fragmentTransaction.hide(egg.currentFragment);
                        // Unlike mode 0, the hidden fragment is also told it is no longer visible
                        // to the user, here and in the add branch.
                        egg.currentFragment.setUserVisibleHint(false);
                    }
                    egg.currentFragment = (Fragment) egg.cache.get(Integer.valueOf(i));
                    fragmentTransaction.show(egg.currentFragment);
                } else {
                    if (i == R.id.radio_vibrator_egg_gif) {
                        // The GIF tab reuses the fragment held in MyApplication.sdkState when that
                        // is non-null, and otherwise creates a new GifFragment.
                        scoreStatFragment = MyApplication.sdkState != null ? MyApplication.sdkState : new GifFragment();
                    } else if (i == R.id.radio_vibrator_egg_delimit) {
                        scoreStatFragment = new DelimitFragment();
                    }
                    fragmentTransaction.add(R.id.fl_container, scoreStatFragment);
                    egg.cache.put(Integer.valueOf(i), scoreStatFragment);
                    if (egg.currentFragment != null) {
                        fragmentTransaction.hide(egg.currentFragment);
                        egg.currentFragment.setUserVisibleHint(false);
                    }
                    egg.currentFragment = scoreStatFragment;
                }
                fragmentTransaction.commit();
                return;
        }
    }
}
