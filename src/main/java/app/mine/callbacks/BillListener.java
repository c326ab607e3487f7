/*
 * Reacts to the bill filter choice and to pull-to-refresh on BillActivity. Both reset the page to
 * 1 and reload bills; a selection also updates the title and stores the chosen status under a key
 * ending in the token.
 */
package app.mine.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.mine.BillActivity;

/**
 * 用户账单回调
 */
public final class BillListener implements OnRefreshListener,
        DialogHelper.StringCallback {

    public final BillActivity activity;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public BillListener(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String str) {
        // str must be an integer string or parseInt throws NumberFormatException, and the number
        // indexes statusNames, so it must be within that list's range.
        activity.status = Integer.parseInt(str);
        activity.setTitleText(activity.statusNames.get(activity.status));
        activity.page = 1;
        //保存用户选择的项目
        String key = BillActivity.decode(BillActivity.decode(BillActivity.decode("JBVbXSQWWzknKwgBKC4tPA==")))
                + activity.token;
        PrefsHelper.saveInt(activity.status, key);
        activity.loadBills();//请求数据
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadBills();//请求数据
    }
}
