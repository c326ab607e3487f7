package links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.login.LoginActivity;

/** The privacy policy words of the login page: they open the policy in the instructions page. */
public final class PrivacyPolicyLinkSpan extends ClickableSpan {

    public final LoginActivity activity;

    public PrivacyPolicyLinkSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.openInstructions(activity, activity.getString(2131822262), 2131822235);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(activity.getResources().getColor(2131100197));
    }
}
