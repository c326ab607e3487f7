package action;

import android.os.Bundle;
import android.view.View;

import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sj.WorldSettingActivity;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity$DialogListener;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;
import com.lantelor.lovespouse.module.sq.GiftSelectCallback;
import com.lantelor.lovespouse.module.sq.MyFrequencyActionListener;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;
import com.lantelor.lovespouse.module.sq.PhotoFragment;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import util.Logger2;

/**
 * Clicks of the community screens' title buttons and dialog buttons, by action:
 * 1 world settings done, 2 and 3 recharge when coins are short for a gift, 4 share a frequency to the dynamics,
 * 5 close the photo viewer, 6 back from sharing a dynamic.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                ((WorldSettingActivity) target).finish();
                break;
            case 2: {
                DynamicTopActivity activity = ((DynamicTopActivity$DialogListener) target).activity;
                activity.dialog.dismiss();
                Logger2.startActivity(activity, ToRechargeActivity.class);
                break;
            }
            case 3: {
                GiftLwqActivity activity = ((GiftSelectCallback) target).host;
                activity.dialog.dismiss();
                Logger2.startActivity(activity, ToRechargeActivity.class);
                break;
            }
            case 4: {
                MyFrequencyFragment fragment = ((MyFrequencyActionListener) target).owner;
                fragment.dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText("IyteCSUsDCcuLD4aPwcIWyYVWy4mLFtEOgMmUg=="))), fragment.selectedItem);
                bundle.putString(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText("IwZeCSQsGBohBl8IKRU2JSMuBzw6CFJS"))), MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText(MyFrequencyActionListener.decodeText("JRcIBigsWzYhCBgAKCklPA=="))));
                Logger2.startActivity(fragment.getActivity(), ShareDynamicActivity.class, bundle);
                break;
            }
            case 5:
                ((PhotoFragment) target).getActivity().finish();
                break;
            default:
                ((ShareDynamicActivity) target).confirmExit();
                break;
        }
    }
}
