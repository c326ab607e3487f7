package com.lantelor.lovespouse.module.cp;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.base2.BaseActivity;
import app.presenter.ProfilePresenter;
import app.ui.ClickHandler2;
import contract.BaseView;

/**
 * Shows one device evaluation handed on by the evaluation lists; its menu deletes an own
 * evaluation or reports another one.
 */
public class EvaluationDetailActivity extends BaseActivity implements BaseView {
    public static final int DEFAULT_VALUE = 0;

    public DeviceReview evaluation;
    public ProfilePresenter presenter;
    public Dialog dialog;
    public Dialog menuDialog;
    public boolean useFirstAction;

    public TextView tvName;
    public TextView tvContent;
    public TextView tvLike;

    /** The image grid of the evaluation: each image opens the photo viewer on the whole list. */
    public static final class DetailActivityRef extends app.adapter.HolderAdapter {
        public final EvaluationDetailActivity activity;
        public final java.util.ArrayList<String> urls;

        public DetailActivityRef(EvaluationDetailActivity activity, java.util.ArrayList<String> urls) {
            super(activity, urls, R.layout.photo_grid_adapter);
            this.activity = activity;
            this.urls = urls;
        }

        @Override
        public void bindView(app.adapter.ViewHolder holder, int position, Object item) {
            com.lantelor.lovespouse.common.utils.RadiusImageView image = holder.getView(R.id.radius_image_view);
            com.lantelor.lovespouse.common.utils.ImageLoader.load(activity, image, (String) item);
            image.setOnClickListener(new app.adapter.PhotoClickListener(this, position, image, urls, 1));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_evaluation_detail;
    }

    @Override
    public final void initData() {
        evaluation = (DeviceReview) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        presenter = new ProfilePresenter(this);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tv_content);
        tvLike = findViewById(R.id.tv_like);
        ImageView more = findViewById(R.id.ivSettings);
        more.setOnClickListener(new ClickHandler2(this, 12));
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initOthers() {
        loadDetail();
    }

    public final void loadDetail() {
        if (evaluation == null) {
            return;
        }
        DeviceReview.UserInfo user = evaluation.getUserInfo();
        useFirstAction = user != null
                && String.valueOf(user.getUserId()).equals(PrefsHelper.getSavedIdOr(decodeString(decodeString(decodeString("")))));
        tvName.setText(user != null ? user.getNickname() : evaluation.getDeviceName());
        tvContent.setText(evaluation.getEvaluate());
        tvLike.setText(String.valueOf(evaluation.getLikeNum()));
    }
}
