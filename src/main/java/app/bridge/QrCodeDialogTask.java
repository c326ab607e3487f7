/*
 * Renders a QR code off the main thread and then shows it in a dialog on the main thread.
 * doInBackground encodes title into a square bitmap 180dp on each side. onPostExecute picks a
 * caption from message, loads the current user's avatar when there is one, fills the dialog's
 * views and stores the dialog in the fragment's dialog5, where the fragment's other handlers
 * dismiss it. A null bitmap shows a toast instead of the dialog.
 */
package app.bridge;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.MainFragment;

import app.chat.holder.MessageActionClickListener;
import app.ui.ClickDispatcher;
import app.listeners.DialogUtils;
import util.WindowUtils;

import java.util.Base64;

public final class QrCodeDialogTask extends AsyncTask<Void, Object, Bitmap> {
    public final String title;
    public final String message;
    public final MainFragment fragment;

    public QrCodeDialogTask(MainFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Bitmap doInBackground(Void[] voidArr) {
        // -16777216 is 0xFF000000 (opaque black), used for the code, and -1 is 0xFFFFFFFF (white),
        // used for the background. The side length converts 180dp to pixels for the screen
        // density, so a density of 3.0 gives 540 px. The final null means no logo.
        return QRCodeEncoder.syncEncodeQRCode(
                this.title,
                BGAQRCodeUtil.dp2px(this.fragment.getActivity(), 180.0f),
                -16777216,
                -1,
                null);
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        String name;
        Bitmap value = bitmap;
        MainFragment mainFragment = fragment;
        // A null bitmap means encoding produced nothing, and only a toast is shown.
        if (value != null) {
            // message is compared with four decoded values, each mapped to a string resource; any
            // other text is shown as it is. message must not be null here, because equals is
            // called on it.
            if (message.equals(decode233(decode233(decode233(""))))) {
                name = mainFragment.getResources().getString(R.string.rename_device);
            } else if (message.equals(decode233(decode233(decode233(""))))) {
                name = mainFragment.getResources().getString(R.string.iknow);
            } else if (message.equals(decode233(decode233(decode233(""))))) {
                name = mainFragment.getResources().getString(2131821612);
            } else if (message.equals(decode233(decode233(decode233(""))))) {
                name = mainFragment.getResources().getString(R.string.bonding);
            } else {
                name = message;
            }
            // A decoded default is used when there is no current user; the load step below is
            // skipped if the resulting avatar is empty.
            String avatar = decode233(decode233(decode233("")));
            if (mainFragment.currentUser != null) {
                avatar = mainFragment.currentUser.getAvatar();
            }

            FragmentActivity activity = mainFragment.getActivity();
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            dialog.setContentView(R.layout.layout_qrcode_dialog);
            Window window5 = dialog.getWindow();
            WindowManager.LayoutParams value2 = WindowUtils.applyPadding(window5, 0, 0, 0, 0);
            // -1 is MATCH_PARENT, so the dialog spans the window's width, and -2 is WRAP_CONTENT,
            // so its height fits the content.
            value2.width = -1;
            value2.height = -2;
            ImageView imageView = (ImageView) DialogUtils.applyWindowAndFind(window5, 17, value2, dialog, R.id.img_qrcode);
            TextView textView = (TextView) dialog.findViewById(R.id.title);
            RelativeLayout imgLayout = (RelativeLayout) dialog.findViewById(R.id.linear_ble_close);
            RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.ll_layout_message);
            TextView textView2 = (TextView) dialog.findViewById(R.id.txt_content);
            ImageView imageView2 = (ImageView) dialog.findViewById(R.id.img_icon);
            imageView.setImageBitmap(value);
            textView.setText(title);
            textView2.setText(name);
            imgLayout.setOnClickListener(new MessageActionClickListener(activity, 1, layout, new ClickDispatcher(this, 17)));
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance();
                ImageLoader.loadImage(activity, imageView2, avatar);
            }
            dialog.show();
            // Making the dialog cancelable lets the back key close it.
            dialog.setCancelable(true);
            // Stored in dialog5 so that the next menu action's dismiss call closes this dialog.
            mainFragment.dialog5 = dialog;
        } else {
            ToastUtils.showLongToast(mainFragment.getString(R.string.qrcode));
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decode233(String encrypted) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedBytes = decoder.decode(encrypted);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

}
