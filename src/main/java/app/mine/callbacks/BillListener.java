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
        activity.selectedIndex = Integer.parseInt(str);
        activity.applyFilter(activity.items.get(activity.selectedIndex));
        activity.page = 1;
        //保存用户选择的项目
        String key = BillActivity.decodeText(BillActivity.decodeText(BillActivity.decodeText("JBVbXSQWWzknKwgBKC4tPA==")))
                + activity.userKey;
        PrefsHelper.saveInt(activity.selectedIndex, key);
        activity.requestList();//请求数据
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.requestList();//请求数据
    }
}
