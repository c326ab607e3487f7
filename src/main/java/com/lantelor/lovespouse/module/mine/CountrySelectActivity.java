/*
 * Shows a list of countries and lets the user pick one, keeping the pick in JsonCacheHelper so the
 * header name and flag come back on the next visit. initEvents attaches the adapter, which is
 * built over the `countries` list, and restores any cached selection. initOthers posts the
 * country-list request and passes this activity to CountrySelectCallback. Row taps go through the
 * adapter listener to selectCountry, so initEvents must run before any tap.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import app.adapter.OptionAdapter2;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.CountrySelectCallback;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class CountrySelectActivity extends BaseActivity  {
    @BindView(R.id.transaction_list)
    RecyclerView transactionList;
    public List<CountryInfo> countries = new ArrayList<>();
    public OptionAdapter2 adapter;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gq)
    ImageView ivGq;

    public CountryInfo selectedCountry;


    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String with the platform
     * default charset. Base64.getDecoder() throws IllegalArgumentException on malformed input.
     */
    public static String decodeString(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        return 2131492919;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(getResources().getString(2131822107));

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initEvents() {
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OptionAdapter2(this, countries);
        // The listener is set before setAdapter, so every row bound afterwards already reports
        // taps. It passes the adapter position straight to selectCountry.
        adapter.listener = position -> selectCountry(this, position);
        transactionList.setAdapter(adapter);

        // getObject returns null when no selection has been cached. In that case the header keeps
        // its layout defaults.
        selectedCountry = (CountryInfo) JsonCacheHelper.getInstance(this).getObject(CountryInfo.class);
        if (selectedCountry != null) {
            tvName.setText(selectedCountry.getEnglish());
            ImageLoader.getInstance().load(this, ivGq, selectedCountry.getFlag());
            // setCompoundDrawables draws at the drawable's existing bounds, unlike the
            // WithIntrinsicBounds variant. So the scaled drawable's bounds decide its size.
            tvName.setCompoundDrawables(null, null, CommonUtils.getScaledDrawable(this, 2131624365), null);
        }
    }

    @Override
    public final void initOthers() {
        // The request body is null. The callback receives this activity.
        RequestHelper.postJsonRequest(decodeString(decodeString(decodeString("IyxbLis8NichCDobLRcIIQ=="))),
                ApiUrls.COUNTRY_LIST_URL,
                true,
                null,
                new CountrySelectCallback(this));

    }

    /**
     * The position must be valid for adapter.getItem. The chosen item is saved to the cache before
     * the UI updates, and notifyDataSetChanged rebinds every row.
     */
    public static void selectCountry(CountrySelectActivity activity, int position) {
        activity.selectedCountry = (CountryInfo) activity.adapter.getItem(position);
        JsonCacheHelper.getInstance(activity).saveObject(activity.selectedCountry);
        activity.adapter.notifyDataSetChanged();
        activity.tvName.setText(activity.selectedCountry.getEnglish());
        ImageLoader.getInstance().load(activity, activity.ivGq, activity.selectedCountry.getFlag());
        activity.tvName.setCompoundDrawables(null, null, CommonUtils.getScaledDrawable(activity, 2131624365), null);
    }
}
