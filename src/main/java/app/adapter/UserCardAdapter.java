/*
 * Binds recorded frequency entries as cards with a name, a mode icon, a date and a duration, plus
 * edit, delete, community and share controls. selectMode adds a check image that reflects
 * isSelected. mode picks the icon set: 0 or below uses the level icon and may show the share
 * control based on cached AppConfig and UserProfile3; 2 uses the video icon; other positive values
 * use the level icon and hide delete. Every tap goes to a listener object that holds the position
 * and an action code.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base2.DialogClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;

import java.util.Base64;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class UserCardAdapter extends SuperAdapter<Frequency> {

    public boolean selectMode;
    public int mode;
    public ActionListener listener;
    public final Context context;

    public UserCardAdapter(FragmentActivity activity, List<Frequency> list) {
        super(activity, list, R.layout.item_frequency);
        this.context = activity;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, Frequency frequency) {
        Frequency frequency2 = frequency;

        ImageView modeViewCheck = superViewHolder.findViewById(R.id.userselectcheck);
        ImageView iVModeView = superViewHolder.findViewById(R.id.iv_mode);
        TextView TVModeViewTime = superViewHolder.findViewById(R.id.tv_mode_time);
        TextView TVModeViewName = superViewHolder.findViewById(R.id.tv_tag);
        TextView TVModeViewDate = superViewHolder.findViewById(R.id.tv_time);
        ImageView IVIcon = superViewHolder.findViewById(R.id.iv_share);
        ImageView IVCommunity = superViewHolder.findViewById(R.id.iv_community);
        ImageView IVButtonDelete = superViewHolder.findViewById(R.id.iv_delete);
        ImageView IVButtonEdit = superViewHolder.findViewById(R.id.iv_edit);

        TVModeViewName.setText(frequency2.getName());

        // In select mode the check image is wired to ClickDispatcher with action 0. Otherwise it
        // is hidden and gets no new listener.
        if (selectMode) {
            //选择器
            modeViewCheck.setVisibility(View.VISIBLE);
            if (frequency2.isSelected()) {
                modeViewCheck.setImageResource(R.drawable.jobs_cvs);
            } else {
                modeViewCheck.setImageResource(R.drawable.jobs_cvf);
            }

            modeViewCheck.setOnClickListener(new ClickDispatcher(this, i2, 0));
        } else {
            modeViewCheck.setVisibility(View.GONE);
        }

        // getInstance(context) is called before each static getObject read from the JSON cache.
        if (mode <= 0) {
            JsonCacheHelper.getInstance(context);
            UserProfile3 UserProfile3 = JsonCacheHelper.getObject(UserProfile3.class);
            iVModeView.setImageResource(CommonUtils.getResForLevel(frequency2.getMode()));
            JsonCacheHelper.getInstance(context);
            AppConfig appConfig = JsonCacheHelper.getObject(AppConfig.class);
            // The share icon is hidden when no AppConfig is cached, when its community-icon flag
            // is off, or when the profile status is 1.
            if (appConfig == null || !appConfig.isCommunityIconVisible() || UserProfile3.getStatus() == 1) {
                IVIcon.setVisibility(View.GONE);
            } else {
                IVIcon.setVisibility(View.VISIBLE);
                IVIcon.setOnClickListener(new AdapterClickListener(i2, 5, this));
                // gf_unprotected is chosen when isShare and isShareExplore are both non-zero, or
                // when isShare is non-zero and the explore entry is missing or hidden. Otherwise
                // gf_protected is chosen. For example, isShare 1 and isShareExplore 0 give
                // gf_protected with a shown explore entry and gf_unprotected with none; isShare 0
                // always gives gf_protected.
                IVIcon.setImageResource((frequency2.getIsShare() != 0 && frequency2.getIsShareExplore() != 0)
                        || ((appConfig.getExploreEntry() == null || !appConfig.getExploreEntry().isShow() || frequency2.getIsShareExplore() != 0) && frequency2.getIsShare() != 0)
                        ? R.drawable.gf_unprotected : R.drawable.gf_protected);
            }
            // A level above 1 hides the share icon after the branch above, overriding a visible
            // result.
            if (UserProfile3 != null && UserProfile3.getLevel() > 1) {
                IVIcon.setVisibility(View.GONE);
            }
        } else {
            int i8;
            // Delete is hidden only for positive modes other than 2. With mode 2 the delete button
            // keeps whatever visibility the recycled view had.
            if (mode == 2) {
                i8 = R.drawable.ic_video;
            } else {
                IVButtonDelete.setVisibility(View.GONE);
                i8 = CommonUtils.getResForLevel(frequency2.getMode());
            }
            iVModeView.setImageResource(i8);
            IVIcon.setVisibility(View.GONE);
        }
        // createTime is a String parsed with Long.parseLong and then taken as seconds and turned
        // into milliseconds. A non-numeric value throws NumberFormatException.
        TVModeViewDate.setText(CommonUtils.formatDate(Long.parseLong(frequency2.getCreateTime()) * 1000L,
                decode(decode(decode("JD4MXSAsBColCDYCLSw2BSMpVjcuPDkKIAYYGiwpJTw=")))));
        TVModeViewTime.setText(CommonUtils.formatSeconds(frequency2.getDuration()));
        // Listeners are rebuilt on every bind so that each one carries the row's current position
        // i2.
        IVCommunity.setOnClickListener(new ActionClickListener(i2, 6, this));
        IVButtonDelete.setOnClickListener(new DialogClickListener(i2, 8, this));
        IVButtonEdit.setOnClickListener(new ClickDispatcher(this, i2, 1));
    }

    public interface ActionListener {
        void onItemSelectClicked(int i);

        void onAvatarClicked(int i);

        void onPrimaryClicked(int i);

        void onSecondaryClick(int i);

        void onEditClicked(int i);
    }
}
