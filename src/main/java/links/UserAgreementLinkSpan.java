package links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.login.LoginActivity;

/** The user agreement words of the login page: they open the agreement in the instructions page. */
public final class UserAgreementLinkSpan extends ClickableSpan {

    public final LoginActivity activity;

    public UserAgreementLinkSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.openInstructions(activity, activity.getString(2131822003), 2131822002);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(activity.getResources().getColor(2131100197));
    }
}
