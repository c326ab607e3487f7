/*
 * One click listener serves four jobs, chosen by an action code, and casts its host, view and data
 * fields to the types that job expects. Action 0 toggles a cached line under a received text
 * message; when no content was captured at bind time, it instead builds a signed request for
 * ChatActivity's presenter. Action 1 renders a layout into a bitmap at screen width and saves it,
 * and action 2 sends the selected gift in the typed quantity. Any other code opens a feed item's
 * photos. Callers must pass objects that match the action, or the casts throw ClassCastException.
 */
package app.chat.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageSaver;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;

import app.adapter.FeedAdapter2;
import app.chat.ChatMessageInfo;
import app.widget.GiftDialogFragment;
import util.Logger2;

import java.util.HashMap;
import java.util.Locale;

public final class MessageActionClickListener implements View.OnClickListener
{
    /**
     * Selects the onClick branch; 0, 1 and 2 match explicitly, and every other value falls to the
     * photo-opening default.
     */
    public final int action;
    public final Object host;
    public final Object view;
    public final Object data;

    /**
     * The argument order differs from the field order: host comes first, then action, then the
     * view and data objects.
     */
    public MessageActionClickListener(Object host, int action, Object view, Object data) {
        this.action = action;
        this.host = host;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        Object data = this.data;
        Object target = this.view;
        Object host = this.host;
        switch(action) {
            case 0: {
                TextMessageHolder holder = (TextMessageHolder) host;
                ChatMessageInfo info = (ChatMessageInfo) target;
                String decrypt = (String) data;
                // If the line is visible, the click hides it, swaps the icon and records false in
                // flagMap for the message uuid; TextMessageHolder reads that entry on the next
                // bind.
                if (holder.timeView2.getVisibility() == View.VISIBLE) {
                    holder.timeView2.setVisibility(View.GONE);
                    holder.errorIcon.setImageResource(2131623981);
                    if (ChatActivity.instance != null) {
                        // flagMap is created lazily here, just as in TextMessageHolder, so
                        // whichever runs first creates it.
                        if (ChatActivity.instance.flagMap == null) {
                            ChatActivity.instance.flagMap = new HashMap<>();
                        }
                        ChatActivity.instance.flagMap.put(info.uuid, Boolean.FALSE);
                    }
                } else {
                    if (ChatActivity.instance != null) {
                        if (ChatActivity.instance.flagMap == null) {
                            ChatActivity.instance.flagMap = new HashMap<>();
                        }
                        ChatActivity.instance.flagMap.put(info.uuid, Boolean.TRUE);
                        // cache is read from preferences at click time, keyed by message uuid plus
                        // session key, while decrypt is the content captured when the row was
                        // bound.
                        String cache = PrefsHelper.getString(info.uuid + ChatActivity.instance.sessionKey, TextMessageHolder.decodeString(TextMessageHolder.decodeString(TextMessageHolder.decodeString(""))));
                        // With no captured content, nothing is shown; a request is submitted and
                        // the method returns with the flag left true, so a later bind shows the
                        // line if preferences then hold content for this key.
                        if (TextUtils.isEmpty(decrypt)) {
                            if (ChatActivity.instance != null) {
                                // The signature is the upper-case MD5 of a string that joins
                                // decoded constants, a fresh 16-character random string, the
                                // message text and the key; the random string itself is also put
                                // in the map.
                                String ePong = CommonUtils.randomString(16);
                                String content = info.extra.toString();
                                String deviceLanguage = Locale.getDefault().getCountry();
                                String ak = ChatActivity.instance.sessionKey;
                                // The key is the session key unless settingsMap holds an entry for
                                // it, in which case the mapped value is used; an empty session key
                                // falls back to a decoded constant.
                                if (ChatActivity.instance.settingsMap != null && !TextUtils.isEmpty(ak) && ChatActivity.instance.settingsMap.containsKey(ChatActivity.instance.sessionKey)) {
                                    ak = ChatActivity.instance.settingsMap.get(ChatActivity.instance.sessionKey);
                                } else if (TextUtils.isEmpty(ak)) {
                                    ak = ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString("")));
                                }
                                String pKCE_FILLER = ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString("")));
                                pKCE_FILLER += ePong + ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))) +
                                        content + ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))) + ak;
                                Logger2.log(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))) + pKCE_FILLER + ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))) + deviceLanguage);
                                HashMap<String, String> map = new HashMap<>();
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), CommonUtils.md5(pKCE_FILLER).toUpperCase());
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ePong);
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))));
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), content);
                                map.put(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), ak);
                                // The map goes to friendPresenter, and conversationId then records
                                // this message's uuid.
                                ChatActivity.instance.friendPresenter.submitReport(map);
                                ChatActivity.instance.conversationId = info.uuid;
                                ChatActivity.instance.flagMap.put(info.uuid, Boolean.TRUE);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(decrypt)) {
                            holder.timeView2.setVisibility(View.VISIBLE);
                            holder.timeView2.setText(cache);
                            holder.errorIcon.setImageResource(2131623982);
                        }
                    }
                }
                break;
            }
            case 1: {
                Activity activity = (Activity) host;
                View relativeLayout = (RelativeLayout) target;
                View.OnClickListener listener = (View.OnClickListener) data;
                // The layout is measured at exactly the screen width, with its height capped at
                // the screen height, then laid out at that size so getWidth and getHeight are
                // non-zero before the bitmap is created.
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                final int width = dm.widthPixels;
                final int height = dm.heightPixels;
                relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                relativeLayout.layout(0, 0, relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight());
                Bitmap mBitmap = null;
                mBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mBitmap);
                // -1 is opaque white (0xFFFFFFFF), so transparent areas of the layout come out
                // white in the saved image.
                canvas.drawColor(-1);
                relativeLayout.draw(canvas);
                new ImageSaver().saveBitmap(activity, mBitmap);
                // The optional listener runs after saving and receives the clicked view, not the
                // rendered layout.
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                GiftDialogFragment fragment = (GiftDialogFragment) host;
                TileButton button = (TileButton) target;
                TextView textView = (TextView) data;
                // The button is disabled before sending. The trimmed quantity text must parse as
                // an integer, or parseInt throws NumberFormatException.
                button.setEnabled(false);
                int giftNum = Integer.parseInt(textView.getText().toString().trim());
                fragment.callback.sendGift(fragment.selectedGift, giftNum);
                break;
            }
            default: {
                FeedAdapter2 adapter = (FeedAdapter2) host;
                RadiusImageView iv = (RadiusImageView) target;
                Frequency frequency = (Frequency) data;
                // Opens the feed item's images at index 0, starting from the tapped image view.
                adapter.openPhotos(0, iv, frequency.getImages());
                break;
            }
        }
    }
}
