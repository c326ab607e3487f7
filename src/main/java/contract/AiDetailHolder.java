package contract;

import com.lantelor.lovespouse.common.bean.UserProfile3;

/**
 * The screen that MessageRequester reports to: a server's text, an error text, or the profile
 * that a login, register or password reset gives back.
 */
public interface AiDetailHolder {

    void showText(String text);

    void onFailure(String message);

    void showProfile(UserProfile3 profile);
}
