/*
 * Drives a screen with one tile button and a match label whose state follows the cached user
 * profile and server replies. The profile is reread from JsonCacheHelper before each decision, and
 * only a profile whose getRecommend() is 1 can toggle; a click posts a JSON body holding 1 or 2
 * depending on isMatched. Replies reach onSuccess, where a MatchingResponse sets or flips
 * isMatched and the button text, and a ReportListResponse stores an id in matchCount that
 * refreshMatch appends to its request. Visibility changes reset matchCount and the timer and, when
 * hidden, submit elapsed seconds.
 */
package com.lantelor.lovespouse.module.hd;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base2.ApiUrls;
import app.base2.BaseFragment;
import contract.BaseView;
import app.presenter.CompanionRecordApi;
import app.presenter.NoticeCallback;
import app.presenter.SpouseRepository;
import util.Logger2;
import util.WindowUtils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.SettingsResponseParser;
import com.lantelor.lovespouse.http.model.ShareCallback;

import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends BaseFragment implements BaseView {

    @BindView(R.id.tb_pp)
    TileButton tbPp;
    @BindView(R.id.tv_match)
    TextView tvMatch;

    /**
     * Text appended to the fetchItem request by refreshMatch when non-empty; reset in initData and
     * on show, and replaced by a positive report id in onSuccess.
     */
    public String matchCount = decode(decode(decode("")));
    /**
     * Start of the current visible period; the hidden branch of onHiddenChanged subtracts it from
     * Date time and skips reporting while it is 0.
     */
    public long resumeTime;
    public SpouseRepository presenter;
    /**
     * Last known match state; picks 2 or 1 for the click request and which text a toggle reply
     * applies.
     */
    public boolean isMatched;
    public CompanionRecordApi matcher;

    /** Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f. */
    public static String decode(String s) {
        // Throws IllegalArgumentException on input that is not valid Base64; with three nested
        // calls, each layer's output must itself be valid Base64 for the next.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            // XOR with a fixed key is its own inverse, so the same loop would also produce the
            // encoded form.
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @OnClick({R.id.tb_pp})
    public void clickView(View view) {

        // When CommonUtils.isDuplicateCall reports a repeat for this key within the 1000 window, a
        // toast is shown and nothing is sent.
        if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
            ToastUtils.show(getString(R.string.xxrbaf));
            return;
        }
        // The profile is reread on every click, so a change stored elsewhere applies without
        // reopening the screen.
        JsonCacheHelper.getInstance(getActivity());
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);
        int id = view.getId();
        if (id == R.id.tb_pp) {
            // A missing profile or a recommend value other than 1 ends the click with no request
            // and no message.
            if (currentUser == null || currentUser.getRecommend() != 1) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // 2 is sent while matched and 1 while not; the reply's tag decides in onSuccess
                // whether isMatched is flipped.
                jsonObject.put(decode(decode(decode(""))), isMatched ? 2 : 1);
            } catch (JSONException e) {
                // put with an int value throws only for a null key, which decode does not return,
                // so this branch is not expected to run.
                throw new RuntimeException(e);
            }
            CompanionRecordApi api = matcher;
            // The reply is parsed by SettingsResponseParser and passed through ShareCallback to a
            // NoticeCallback built around matcher.
            NoticeCallback callback = new NoticeCallback(api);
            SettingsResponseParser parser = new SettingsResponseParser();
            RequestHelper.post(SettingsResponseParser.decode(SettingsResponseParser.decode(SettingsResponseParser.decode(""))),
                    ApiUrls.BASE_URL, true, jsonObject, new ShareCallback(parser, callback));

        }


    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        // Both presenters take this fragment as their view; later methods dereference them without
        // null checks, except the hidden branch of onHiddenChanged, so they must be created before
        // those run.
        matcher = new CompanionRecordApi(this);
        presenter = new SpouseRepository(this);
    }


    @Override
    public final void initData() {
        JsonCacheHelper.getInstance(getActivity());
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);

        // Resets matchCount to its starting value so the first refreshMatch uses the default
        // request path.
        matchCount = decode(decode(decode("")));
        resumeTime = WindowUtils.now();
        refreshMatch();
    }


    @Override
    public final void initListeners() {

        // A ReportListResponse later delivered to onSuccess with a positive id is kept in
        // matchCount for subsequent refreshMatch calls.
        presenter.sendRequest(decode(decode(decode(""))));

    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_secondary;
    }


    @Override
    public final void onError(String msg) {

    }

    public final void refreshMatch() {

        // When matchCount holds text, uri becomes a fixed string followed by it; otherwise the
        // default value stays; another fixed prefix is added before fetchItem, e.g. matchCount "7"
        // gives prefix + fixed string + "7".
        String uri = decode(decode(decode("")));
        if(!TextUtils.isEmpty(matchCount)){
            uri = decode(decode(decode(""))) + matchCount;
        }
        presenter.fetchItem(decode(decode(decode(""))) + uri);
    }


    @Override
    public final void onSuccess(Object data) {
        if (data instanceof MatchingResponse) {
            MatchingResponse response = (MatchingResponse) data;

            String tag = response.getTag();
            // This tag carries the server's current state, which is copied into isMatched and
            // shown directly.
            if (tag.equals(decode(decode(decode(""))))) {
                isMatched = response.isMatching();
                if (!isMatched) {
                    tbPp.setText(getString(R.string.bfppp));
                    tvMatch.setVisibility(View.GONE);
                } else {
                    tbPp.setText(getString(R.string.bhpil));
                    tvMatch.setVisibility(View.VISIBLE);
                }
            } else if (tag.equals(decode(decode(decode(""))))) {
                // This tag confirms a toggle: the UI shows the opposite of the old isMatched, then
                // the flag flips, e.g. false shows the matched text with the label visible and
                // ends true.
                if (isMatched) {
                    tbPp.setText(getString(R.string.bfppp));
                    tvMatch.setVisibility(View.GONE);
                } else {
                    tbPp.setText(getString(R.string.bhpil));
                    tvMatch.setVisibility(View.VISIBLE);
                }
                isMatched = !isMatched;
            }
        } else if (data != null && data instanceof ReportListResponse) {
            ReportListResponse response = ((ReportListResponse) data);
            // Ids of 0 or below are ignored, leaving the previous matchCount.
            if (response.getReportId() > 0) {
                matchCount = String.valueOf(response.getReportId());
            }
        }
    }


    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.logInfo(decode(decode(decode(""))) + hidden);
        // On becoming visible, matchCount and the timer are reset, then updateButton restyles the
        // button from the cached profile.
        if (!hidden) {
            matchCount = decode(decode(decode("")));
            resumeTime = WindowUtils.now();
            updateButton();
        } else {
            // Time on screen is reported only when a start time exists and presenter exists; with
            // resumeTime 90 000 ms before now, the second field is 90000 / 1000 = 90.
            if (resumeTime > 0 && presenter != null) {
                JSONObject sports = new JSONObject();
                try {
                    sports.put(decode(decode(decode(""))), decode(decode(decode(""))));
                    sports.put(decode(decode(decode(""))), (new Date().getTime() - resumeTime) / 1000L);
                } catch (JSONException e) {
                    // A failed put is only logged, and the object is still submitted with whatever
                    // fields were set.
                    e.printStackTrace();
                }
                presenter.submitForm(sports);
            }
        }
        // Runs for both shown and hidden, so every visibility change issues a new fetch.
        refreshMatch();
    }

    /**
     * Eligible users get the active background and a summary fetch; others get the inactive
     * background, fixed text and a hidden match label.
     */
    public final void updateButton() {
        JsonCacheHelper.getInstance(getActivity());
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);
        if (currentUser != null && currentUser.getRecommend() == 1) {
            matcher.fetchSummary();
            tbPp.setBackgroundResource(R.drawable.tilebtn_background2);
        } else {
            tvMatch.setVisibility(View.GONE);
            tbPp.setBackgroundResource(R.drawable.tilebtn_background3);
            tbPp.setText(getString(R.string.xxrnb));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.logInfo(decode(decode(decode(""))));
        // Starts the visible-time measurement that onHiddenChanged reports when the fragment is
        // hidden.
        resumeTime = new Date().getTime();
        JsonCacheHelper.getInstance(getActivity());
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);
        if (this.currentUser != null && this.currentUser.getRecommend() == 1) {
            matcher.fetchSummary();
        } else {
            tbPp.setBackgroundResource(R.drawable.tilebtn_background3);
            tbPp.setText(getString(R.string.xxrnb));
        }

        // updateButton repeats the same profile check, so an eligible user causes fetchSummary to
        // run twice on each resume.
        updateButton();
    }

}
