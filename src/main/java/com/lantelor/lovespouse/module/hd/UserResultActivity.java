/*
 * Lets the user pick evaluation labels for a finished session and submit them against the result
 * id from the intent. initViewModel attaches a TagAdapter over items to the flow layout and posts
 * the label-list request. A successful reply replaces items and refreshes the adapter, while a
 * failed code shows the server message, if any, and closes the screen. toggleSelection keeps the
 * selected list and the submit button's enabled state in step, and onClickView either posts the
 * selected label values or finishes.
 */
package com.lantelor.lovespouse.module.hd;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.offline.MultiListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Evaluation;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.FlowLayout;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.LabelListHandler;
import com.lantelor.lovespouse.http.model.LabelSubmitHandler;
import com.lantelor.lovespouse.http.model.ResultModel;

import app.adapter.TagAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import base.PrefKeys;
import presenter.LabelListCallback;
import presenter.LabelSubmitCallback;
import presenter.ResultPresenter;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserResultActivity extends BaseActivity implements BaseView {
    public TagAdapter adapter;
    public ResultPresenter presenter;
    /**
     * Handed by reference to the adapter as selectedTags on each toggle; the submit request sends
     * its values in tapping order.
     */
    public final ArrayList<Evaluation> selected = new ArrayList<>();

    @BindView(R.id.my_icon)
    RadiusImageView myIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_bq)
    FlowLayout flBq;
    @BindView(R.id.btn_submit)
    TileButton btnSubmit;

    public String resultId;
    /**
     * Positions passed to toggleSelection index this list, so it must hold the same elements, in
     * the same order, as the adapter was last given.
     */
    public ArrayList<Evaluation> items = new ArrayList<>();

    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    /**
     * Adds the tapped item if it is absent and removes it if present, so one item never appears
     * twice; tapping position 2 twice leaves the list as it was. The submit button is then enabled
     * only when at least one label is chosen, and a position outside items throws
     * IndexOutOfBoundsException.
     */
    public static void toggleSelection(UserResultActivity activity, int position) {
        ArrayList<Evaluation> selectedList = activity.selected;
        if (!selectedList.contains(activity.items.get(position))) {
            selectedList.add(activity.items.get(position));
        } else {
            selectedList.remove(activity.items.get(position));
        }

        TagAdapter tagAdapter = activity.adapter;
        tagAdapter.selectedTags = selectedList;
        tagAdapter.notifyDataSetChanged();

        activity.flBq.setAdapter(activity.adapter);
        int selectedSize = selectedList.size();
        activity.btnSubmit.setEnabled(selectedSize > 0);
    }

    @Override
    public final int getLayoutId() {
        return 2131492979;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // resultId goes into the submit request; the profile extra only fills the name and avatar,
        // and only when it is present.
        resultId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 0);
        UserProfile3 model = (UserProfile3) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));

        presenter = new ResultPresenter(this);
        if (model != null) {
            tvName.setText(model.getNickname());
            ImageLoader.getInstance().display(this, myIcon, model.getAvatar());
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {
        adapter = new TagAdapter(this, items);
        flBq.setAdapter(adapter);

        flBq.listener = new MultiListener(this, 15);

        LabelListCallback callback = new LabelListCallback(presenter);
        ResultModel model = presenter.model;
        // The label list is requested with no body; the handler pairs the presenter's model with a
        // LabelListCallback around the presenter.
        RequestHelper.post(ResultModel.decodeString(ResultModel.decodeString(ResultModel.decodeString(""))),
                ApiUrls.USER_LABELS, true, null, new LabelListHandler(model, callback));
    }

    @Override
    public final void onResult(Object value) {
        if (value instanceof RoomEnterResponse) {
            RoomEnterResponse response = (RoomEnterResponse) value;
            if (response == null || !String.valueOf(response.getCode()).equals(decodeString(decodeString(decodeString(""))))) {
                if (response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getMessage())) {
                    ToastUtils.showLongToast(response.getResponse().getMessage());
                }
                finish();
            } else {
                // When labels is null the old items list is kept, and replaceAll still runs so
                // that the adapter and items hold the same content.
                if (response.getLabels() != null) {
                    items = response.getLabels();
                }
                adapter.replaceAll(items);
                flBq.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void onError(String value) {
        // Unlike TalentResultActivity, an error here only shows a toast; nothing is retried and
        // the screen stays open.
        ToastUtils.showLongToast(value);
    }

    @OnClick({R.id.btn_submit, 2131298198})
    public void onClickView(View view) {
        // Clicks that CommonUtils.isDuplicateCall reports inside the 1500 ms window for this key
        // are dropped, on top of the listener's own debouncing.
        if (CommonUtils.isDuplicateCall(1500, decodeString(decodeString(decodeString(""))))) {
            return;
        }

        // Only btn_submit sends a request; the other bound id, the close view, finishes the
        // screen.
        if (view.getId() == R.id.btn_submit) {
            JSONObject param = new JSONObject();
            try {
                param.put(decodeString(decodeString(decodeString(""))), this.resultId);
                JSONArray array = new JSONArray();
                // Each selected label adds its value to the array, in the order the labels were
                // tapped.
                for (Evaluation model : selected) {
                    array.put(model.getValue());
                }
                param.put(decodeString(decodeString(decodeString(""))), array);
                LabelSubmitCallback callback = new LabelSubmitCallback(presenter);
                ResultModel resultModel = presenter.model;
                RequestHelper.post(ResultModel.decodeString(ResultModel.decodeString(ResultModel.decodeString(""))),
                        ApiUrls.SUBMIT_LABELS, true, param, new LabelSubmitHandler(resultModel, callback));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared RESULT_SHOWING flag on the way out, as TalentResultActivity does,
        // although this activity never sets it.
        PrefsHelper.saveBoolean(PrefKeys.RESULT_SHOWING, false);
    }
}
