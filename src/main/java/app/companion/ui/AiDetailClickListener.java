/*
 * Handles dialog buttons on the AI detail screen, picked by mode, and both paths first dismiss the
 * activity's current dialog. Mode 0 reloads the cached user profile and opens photo creation only
 * when the coin balance covers the integer held in prompt; otherwise it shows a new message dialog
 * whose button uses ClickDispatcher code 9. Any other mode sends a request with the companion's
 * id, and the result reaches the presenter through AiDetailResultCallback.
 */
package app.companion.ui;

import android.view.View;

import util.Logger2;

import app.base2.ApiUrls;
import app.ui.ClickDispatcher;

import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.SimpleResultCallbackG;
import com.lantelor.lovespouse.http.model.TextDecoder;
import com.lantelor.lovespouse.module.companion.AiCreatePhotoActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import app.presenter.AiChatPresenter;
import app.presenter.AiDetailResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class AiDetailClickListener
        implements android.view.View.OnClickListener
{
    public final int mode;
    public final AiDetailActivity activity;

    public AiDetailClickListener(AiDetailActivity aidetailactivity, int i)
    {
        mode = i;
        activity = aidetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
        case 0:
        {
            // open photo creation if the user has enough coins, else show a dialog
            activity.dialog.dismiss();
            // The helper instance is requested with this activity before the static read; the
            // returned object itself is not kept.
            JsonCacheHelper.getInstance(activity);
            UserProfile3 profile = (UserProfile3)JsonCacheHelper.getObject(UserProfile3.class);
            // The freshly read profile is stored on the activity even when it is null.
            activity.currentUser = profile;
            // Needs a profile whose balance is at least the value of prompt. With prompt "50", 50
            // coins opens the screen and 49 shows the dialog. A prompt that is not an integer
            // makes parseInt throw NumberFormatException.
            if (profile != null && profile.getGoldCoin() >= Integer.parseInt(activity.prompt))
            {
                Logger2.navigateTo(activity, AiCreatePhotoActivity.class);
            } else
            {
                // The new dialog replaces the stored reference, so a later click dismisses this
                // one.
                activity.dialog = DialogHelper.createSimpleMessageDialog(activity, activity.getString(0x7f11066f), activity.getString(0x7f110670), new ClickDispatcher(activity, 9));
            }
            return;
        }

        default:
            activity.dialog.dismiss();
            // Without a companion, the dialog is only dismissed and no request is sent.
            if (activity.companion != null)
            {
                JSONObject object = new JSONObject();
                try
                {
                    object.put(AiDetailActivity.decodeString(AiDetailActivity.decodeString(AiDetailActivity.decodeString(""))), activity.companion.getId());
                }
                catch (JSONException e)
                {
                    // The checked JSONException is rethrown as an unchecked RuntimeException so
                    // that onClick keeps its signature.
                    throw new RuntimeException(e);
                }
                AiChatPresenter presenter = activity.presenter;
                AiDetailResultCallback callback = new AiDetailResultCallback(presenter);
                // Sends the id payload to ApiUrls.AI_DETAIL_REQUEST, and the result is wrapped so
                // that it reaches the presenter's callback.
                RequestHelper.request(TextDecoder.decode(TextDecoder.decode(TextDecoder.decode(""))), ApiUrls.AI_DETAIL_REQUEST, true, object, new SimpleResultCallbackG(callback));
            }
            return;
        }
    }
}
