/*
 * Gives fragments a common setup: it inflates the layout chosen by the subclass, loads the cached
 * user profile and saved id into public fields, and then calls four init hooks in a fixed order.
 * It also has a permission helper. That helper returns at once when every permission is already
 * granted; otherwise it hands the request to a callback, which can store a rationale dialog in the
 * dialog field. A cancellable spinner kept in progressHud is also available.
 */
package app.base2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.permission.PermissionManager;
import app.permission.PermissionRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.Base64;

public abstract class BaseFragment extends Fragment {
    public Dialog dialog;
    public UserProfile3 currentUser;
    public String userId;
    public KProgressHUD progressHud;

    /**
     * Base64-decodes the argument, XORs every byte with 111 and builds a String with the platform
     * default charset; input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    public abstract int getLayoutId();

    public abstract void initView2(View view);

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initEvents();

    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Returns true only when all permissions are already granted; otherwise it starts an
     * asynchronous request and returns false, so callers must wait for the callback or
     * onPermissionDenied rather than act on the return value.
     */
    public final boolean requestPermissions(String desc, String[] permissions, int requestCode) {
        if (new PermissionRequest().allGranted(permissions)) {
            return true;
        } else {
            PermissionRequest permissionRequest = new PermissionRequest();
            permissionRequest.requestCode = requestCode;
            permissionRequest.permissions = permissions;
            permissionRequest.callback = new PermissionResultCallback(this, desc);
            permissionRequest.request();
            return false;
        }
    }

    public final void showProgress(String msg) {
        // Each call creates a new HUD and overwrites progressHud, so only the most recent instance
        // is reachable through the field.
        progressHud = KProgressHUD.create(this.getContext());
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.setLabel(msg);
        progressHud.setCancellable(true);
        progressHud.setAnimationSpeed(2);
        progressHud.setDimAmount(0.5f);
        progressHud.show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
        JsonCacheHelper.getInstance(this.getActivity()).getClass();
        // The user fields are set before any init hook runs, so every hook can read currentUser
        // and userId.
        this.currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
        this.userId = PrefsHelper.getSavedId();
        this.initView2(inflate);
        this.initData();
        this.initListeners();
        this.initEvents();
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result's request code goes to the shared PermissionManager after the normal
        // fragment handling.
        PermissionManager.getInstance().handleResult(requestCode);
    }
}
