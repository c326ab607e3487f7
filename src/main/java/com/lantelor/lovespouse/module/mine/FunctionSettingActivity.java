/*
 * Shows a settings screen in which each option has two switch widgets, sets them from the current
 * user's flags, and sends a request when the user flips one. initData binds the views, creates the
 * presenter, and sets both switches of each option from currentUser. Only then does it attach the
 * listeners, so setting those initial states sends no requests. Which rows are visible comes from
 * the cached AppConfig and is then narrowed by the user's status and talent flag. Server replies
 * reach onResult, which replaces and caches currentUser, or onFailure, which shows a toast.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.offline.MultiListener;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.TicketCallback2;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.FriendProfileSwitchListener;
import app.mine.callbacks.FunctionProfileSwitchListener;
import app.mine.callbacks.FunctionSettingCallback;
import app.mine.callbacks.FunctionSwitchListener;
import app.mine.callbacks.NotificationSwitchListener;
import app.mine.callbacks.PrivacySwitchListener;
import app.mine.callbacks.PushSwitchListener;
import app.presenter.MatchLoadCallback;
import app.presenter.OrderRemote;
import contract.BaseView;
import util.WindowUtils;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionSettingActivity extends BaseActivity implements BaseView {
    /**
     * Created in initData and dereferenced by saveSetting and onResult, so neither can run before
     * initData.
     */
    public OrderRemote presenter;
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * Each option has an ShSwitchView and an android.widget.Switch. initData gives both the same
     * initial state and each its own listener.
     */
    @BindView(2131296664)
    ShSwitchView evaluationSw;
    @BindView(2131296808)
    ShSwitchView incognitoSw;
    @BindView(2131296506)
    ShSwitchView communitySw;
    @BindView(2131296635)
    ShSwitchView emailSw;
    @BindView(2131296761)
    ShSwitchView hdCenterSw;
    @BindView(2131298435)
    ShSwitchView worldSw;
    @BindView(2131296791)
    ShSwitchView idSw;

    @BindView(2131297623)
    RelativeLayout rlWorld;
    @BindView(2131297522)
    RelativeLayout rlHd;
    @BindView(2131297535)
    RelativeLayout rlIncognito;
    @BindView(2131297508)
    RelativeLayout rlEvaluation;
    @BindView(2131297499)
    RelativeLayout rlCommunity;
    @BindView(2131297050)
    Switch ivWorld;
    @BindView(2131296931)
    Switch ivIncognito;
    @BindView(2131296900)
    Switch ivEvaluation;
    @BindView(2131296921)
    Switch ivHd;
    @BindView(2131296868)
    Switch ivCommunity;
    @BindView(2131296899)
    Switch ivEmailSearch;
    @BindView(2131296928)
    Switch ivIdSearch;

    @Override
    public final int getLayoutId() {
        return 2131492938;
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initData() {
        // Must come first, because it fills every @BindView field and all later lines dereference
        // them.
        ButterKnife.bind(this);

        setTitleText(getString(2131820954));

        presenter = new OrderRemote(this);
        // With no current user every switch keeps its layout default, but listeners are still
        // attached and rows are still filtered by AppConfig.
        if (currentUser != null) {
            // Zero in an enable flag means on. A getEnableWorld() of 0 turns both world switches
            // on, and 1 or any other value turns them off. The interactive, community and
            // evaluation flags below follow the same rule.
            if (currentUser.getEnableWorld() == 0) {
                worldSw.setOn(true);
                ivWorld.setChecked(true);
            } else {
                worldSw.setOn(false);
                ivWorld.setChecked(false);
            }

            if (currentUser.getEnableInteractive() == 0) {
                hdCenterSw.setOn(true);
                ivHd.setChecked(true);
            } else {
                hdCenterSw.setOn(false);
                ivHd.setChecked(false);
            }

            if (currentUser.getEnableCommunity() == 0) {
                communitySw.setOn(true);
                ivCommunity.setChecked(true);
            } else {
                communitySw.setOn(false);
                ivCommunity.setChecked(false);
            }

            // 测评
            if (currentUser.getEnableEvaluation() == 0) {
                evaluationSw.setOn(true);
                ivEvaluation.setChecked(true);
            } else {
                evaluationSw.setOn(false);
                ivEvaluation.setChecked(false);
            }

            // Email search is on only when the stored value equals one fixed string. A null or
            // empty value, or any other text, leaves it off. ID search below uses the same test.
            if (TextUtils.isEmpty(currentUser.getSearchByEmail())) {
                emailSw.setOn(false);
                ivEmailSearch.setChecked(false);
            } else {
                if (currentUser.getSearchByEmail().equals(decodeString(decodeString(decodeString(""))))) {
                    emailSw.setOn(true);
                    ivEmailSearch.setChecked(true);
                } else {
                    emailSw.setOn(false);
                    ivEmailSearch.setChecked(false);
                }
            }

            if (TextUtils.isEmpty(currentUser.getSearchByIdnum())) {
                idSw.setOn(false);
                ivIdSearch.setChecked(false);
            } else {
                if (currentUser.getSearchByIdnum().equals(decodeString(decodeString(decodeString(""))))) {
                    idSw.setOn(true);
                    ivIdSearch.setChecked(true);
                } else {
                    idSw.setOn(false);
                    ivIdSearch.setChecked(false);
                }
            }


            // The sense is reversed here: anonymous equal to 1 turns incognito off, and every
            // other value turns it on.
            if (currentUser.getAnonymous() == 1) {
                incognitoSw.setOn(false);
                ivIncognito.setChecked(false);
            } else {
                incognitoSw.setOn(true);
                ivIncognito.setChecked(true);
            }


        }


        // The listeners are attached after the initial states are set, so the setChecked and setOn
        // calls above cannot reach them. One listener class is reused with different integers; for
        // example, FunctionSwitchListener gets 0 for email search and 1 for both the interactive
        // and community switches.
        ivEmailSearch.setOnCheckedChangeListener(new FunctionSwitchListener(this , 0));
        ivIdSearch.setOnCheckedChangeListener(new FriendProfileSwitchListener(this , 0));
        ivWorld.setOnCheckedChangeListener(new FunctionProfileSwitchListener(this , 0));
        ivHd.setOnCheckedChangeListener(new FunctionSwitchListener(this , 1));
        ivCommunity.setOnCheckedChangeListener(new FunctionSwitchListener(this , 1));
        ivEvaluation.setOnCheckedChangeListener(new FriendProfileSwitchListener(this , 1));
        ivIncognito.setOnCheckedChangeListener(new FunctionProfileSwitchListener(this , 1));

        emailSw.setOnSwitchStateChangeListener(new PrivacySwitchListener(this , 1));
        idSw.setOnSwitchStateChangeListener(new PushSwitchListener(this , 1));
        worldSw.setOnSwitchStateChangeListener(new NotificationSwitchListener(this , 1));
        hdCenterSw.setOnSwitchStateChangeListener(new NotificationSwitchListener(this , 0));
        communitySw.setOnSwitchStateChangeListener(new MultiListener(this , 24));
        evaluationSw.setOnSwitchStateChangeListener(new PrivacySwitchListener(this , 0));
        incognitoSw.setOnSwitchStateChangeListener(new PushSwitchListener(this , 0));

        // If no config is cached, the world, community, interactive and evaluation rows are
        // hidden, because each check below needs appConfig to be non-null.
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);

        if (appConfig != null && appConfig.isIconVisible()) {
            rlWorld.setVisibility(View.VISIBLE);
        } else {
            rlWorld.setVisibility(View.GONE);
        }

        if (appConfig != null && appConfig.isCommunityIconVisible()) {
            rlCommunity.setVisibility(View.VISIBLE);
        } else {
            rlCommunity.setVisibility(View.GONE);
        }

        // The interactive row shows only when the talent icon is enabled and audit visibility is
        // off. For example, isShowTalentIcon true with isAuditVisible true still hides it. The
        // evaluation row below uses the same pair of checks.
        if (appConfig != null && appConfig.isShowTalentIcon()) {
            if (appConfig.isAuditVisible()) {
                rlHd.setVisibility(View.GONE);
            } else {
                rlHd.setVisibility(View.VISIBLE);
            }
        } else {
            rlHd.setVisibility(View.GONE);
        }

        // 测评
        if (appConfig != null && appConfig.isShowEvaluation()) {
            if (appConfig.isAuditVisible()) {
                rlEvaluation.setVisibility(View.GONE);
            } else {
                rlEvaluation.setVisibility(View.VISIBLE);
            }
        } else {
            rlEvaluation.setVisibility(View.GONE);
        }

        // This runs after the config checks so it can override them: a status above 1, such as 2,
        // hides five rows whatever AppConfig says. The incognito row has no config check and is
        // hidden only here or by the talent test below.
        if (!(currentUser==null)&&currentUser.getStatus() > 1) {
            rlWorld.setVisibility(View.GONE);
            rlCommunity.setVisibility(View.GONE);
            rlIncognito.setVisibility(View.GONE);
            rlHd.setVisibility(View.GONE);
            rlEvaluation.setVisibility(View.GONE);
        }

        if (!(currentUser==null)&&currentUser.isTalent()) {
            rlIncognito.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initOthers() {

    }

    /**
     * Builds a JSON body whose one field holds key and posts it to ApiUrls.SAVE_SETTING through
     * the presenter's api. A JSONException is only printed, and the request is sent anyway.
     */
    public final void saveSetting(String key) {
        JSONObject params = new JSONObject();

        try {
            params.put(decodeString(decodeString(decodeString(""))), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OrderRemote presenter = this.presenter;
        // The reply is routed to the presenter through MatchLoadCallback wrapped in
        // TicketCallback2, not to this activity's onResult directly.
        MatchLoadCallback callback = new MatchLoadCallback(presenter);
        ExtendedResponseParser model = presenter.api;
        RequestHelper.postJsonRequest(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                ApiUrls.SAVE_SETTING,
                true,
                params,
                new TicketCallback2(model, callback));
    }

    @Override
    public final void onResult(Object data) {
        // Only a UserResponse is handled, and any other result is ignored. New user data replaces
        // currentUser and is saved to the cache. Without data, the server's message is shown and
        // the presenter's fetchList is called.
        if ((data != null) && (data instanceof UserResponse)) {
            UserResponse userResponse = (UserResponse) data;
            if (userResponse.getData() != null) {
                currentUser = userResponse.getData();
                JsonCacheHelper.getInstance(this).saveObject(currentUser);
            } else {
                if (userResponse.getResponse() != null) {
                    ToastUtils.showLongToast(userResponse.getResponse().getMessage());
                    presenter.fetchList();
                }
            }
        }
    }

    /**
     * Appends one of two fixed suffixes to key, chosen by isOpen, and posts the joined string to
     * ApiUrls.BASE_URL. The reply goes to a FunctionSettingCallback built on this activity.
     */
    public final void sendSettingRequest(String key, boolean isOpen) {
        String str;
        if (isOpen) {
            str = WindowUtils.newBuilder(key).append(decodeString(decodeString(decodeString("")))).toString(); // 开
        } else {
            str = WindowUtils.newBuilder(key).append(decodeString(decodeString(decodeString("")))).toString(); // 关
        }

        RequestHelper.postRequest(ApiUrls.BASE_URL,
                str,
                true,
                new FunctionSettingCallback(this));
    }

   
    @Override
    public final void onFailure(String message) {
        // Only shows the message as a long toast; no switch is moved back.
        ToastUtils.showLongToast(message);
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and uses the platform default charset.
     * In the nested calls, each inner result must be valid Base64 again.
     */
    public static String decodeString(String str){
        byte[] decodedBytes=Base64.getDecoder().decode(str);
        for(int i=0;i<decodedBytes.length;i++){
            decodedBytes[i]=(byte)(decodedBytes[i]^0x6f);
        }
        return new String(decodedBytes);
    }
}
