package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;

import app.base2.DeviceInfoHelper;

/**
 * The coin offer popup of the card shop (DispatchListener, action 0): closes it and opens the
 * offer page, as the web pages' coin offer does.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MyCardFragment fragment;
    public final int action;

    public DialogClickListener(MyCardFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialog7.dismiss();
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, ScanDetailActivity.class);
        intent.putExtra(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))), DeviceInfoHelper.buildHeader());
        intent.putExtra(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))), activity.getString(R.string.rate_video));
        intent.putExtra(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))), true);
        activity.startActivity(intent);
    }
}
