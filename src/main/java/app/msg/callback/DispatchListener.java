/*
 * Routes callbacks from refresh layouts, dialogs, adapters and a plot audio player to the screen
 * object held in target, casting it to the type each callback expects. For the two list callbacks,
 * tag picks the screen: onLoadMore serves the world message list, the dynamic top list or the gift
 * list, and onRefresh serves the video list or the comment list. The other callbacks ignore tag
 * and cast to one fixed screen type, so a listener must be built with a target matching the
 * interface it is registered for, or the cast throws ClassCastException. All work goes through the
 * target's public fields and methods; the listener keeps no state beyond these two fields.
 */
package app.msg.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.CardInfo;
import com.lantelor.lovespouse.common.bean.RechargePackage;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.BizCallbackM;
import com.lantelor.lovespouse.http.model.ResponseHandler;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;
import com.lantelor.lovespouse.module.plot.PlotOneDetailActivity;
import com.lantelor.lovespouse.module.plot.PlotOneDetailActionListener;
import com.lantelor.lovespouse.module.plot.PlotOneDetailConfirmListener;
import com.lantelor.lovespouse.module.plot.PlotOneDetailOptionListener;
import com.lantelor.lovespouse.module.plot.PlotOneDetailPlayListener;
import com.lantelor.lovespouse.module.plot.VideoListActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.CommentListActivity;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;

import app.adapter.ImageAdapter;
import app.adapter.SelectableAdapter;
import app.base2.ApiUrls;
import app.billing.AccountManager;
import app.capture.ui.AudioPlayer;
import app.presenter.BalanceRemote;
import app.presenter.BalanceRetryCallback;
import util.WindowUtils;
import app.listener.DialogClickListener;
import com.google.android.material.snackbar.a_2;

import org.json.JSONException;
import org.json.JSONObject;

// 按 tag 分发到不同页面的监听器
public final class DispatchListener implements OnLoadMoreListener, AudioPlayer.PlotCallback, OnRefreshListener, DialogHelper.StringCallback, SelectableAdapter.SelectListener, ImageAdapter.ImageSelectListener {

    /**
     * Chooses the branch in onLoadMore and onRefresh: 0, 6 or anything else for load-more, and 2
     * or anything else for refresh.
     */
    public final int tag;
    /**
     * Screen the callbacks act on; its runtime type has to match the cast in whichever callback
     * fires.
     */
    public final Object target;

    public DispatchListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int position, RechargePackage pkg) {
        ToRechargeActivity that = (ToRechargeActivity) this.target;
        // The adapter's selection is updated before the billing check, so it stays on the tapped
        // package even when the purchase cannot start yet.
        that.adapter.selectedPosition = position;

        // Only with a live billing connection is the package's store product id copied into
        // goodsId and the order submitted; otherwise a connection is requested for the activity
        // and a toast is shown, and the user has to tap again.
        if (AccountManager.getInstance().connected) {
            that.goodsId = that.goodsList.get(that.adapter.selectedPosition).getGoogleProductId();
            that.submitOrder();
        } else {
            AccountManager.getInstance().connect(that);
            ToastUtils.show(that.getString(2131821875));
        }
    }

    @Override
    public final void onCoinsEntered(String amount) {
        MyCardFragment that = (MyCardFragment) this.target;

        String sourceTag = MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText("")));

        // Card type 1, 2 or 3 selects the source tag later handed to the recharge dialog's click
        // handler; any other type keeps the initial value.
        int cardType = that.selectedProp.getType();
        switch (cardType) {
            case 1:
                sourceTag = MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText("")));
                break;
            case 2:
                sourceTag = MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText("")));
                break;
            case 3:
                sourceTag = MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText("")));
                break;
        }

        CardInfo selectedProp = that.selectedProp;
        // parseInt throws NumberFormatException for text that is not a whole number, before any
        // dialog or request.
        int amountValue = Integer.parseInt(amount);

        // Repeated entries are filtered by AppUtils.isDuplicateCall with 1000 and a fixed key;
        // when it reports a duplicate the method does nothing.
        if (!AppUtils.isDuplicateCall(1000, MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))))) {
            // The profile is reloaded from the JSON cache on each call, so the balance compared
            // below is the last cached one; if no profile is cached, currentUser is null and the
            // purchase is posted without a local balance check.
            that.currentUser = (UserProfile3) JsonCacheHelper.getInstance(that.getActivity()).getObject(UserProfile3.class);
            // Total cost is price times quantity: price 50 and quantity 3 need 150 coins, so a
            // balance of 120 takes the shortfall branch and 150 or more posts the purchase.
            if (that.currentUser != null && that.currentUser.getGoldCoin() < selectedProp.getPrice() * amountValue) {
                int todayCount = WindowUtils.getInt(new StringBuilder().append(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText("")))), that.keySuffix, 0);

                AppConfig config = (AppConfig) JsonCacheHelper.getInstance(that.getActivity()).getObject(AppConfig.class);
                // The promotional text from AppConfig is shown only when its coinLb flag is 1 and
                // the stored counter is 0, with 1 written under a key ending in keySuffix just
                // before; every other shortfall shows a plain message dialog with a recharge
                // button.
                if (config.getCoinLb() == 1 && todayCount == 0) {
                    PrefsHelper.saveInt(1, MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))) + that.keySuffix);
                    that.dialog7 = DialogHelper.showMessageDialog(that.getActivity(), config.getCoinLbPopText(), new DialogClickListener(that, 0));
                } else {
                    that.dialog7 = DialogHelper.createSimpleMessageDialog(that.getActivity(), that.getString(R.string.iml_wwjyb2), that.getString(R.string.iml_ljcz2),
                            new a_2(that, sourceTag, 7));
                }
            } else {
                // The request body holds the card type and the parsed quantity; the reply goes
                // through BizCallbackM, which wraps the presenter's ResponseHandler and a
                // BalanceRetryCallback built on that same presenter.
                JSONObject params = new JSONObject();
                try {
                    params.put(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))), selectedProp.getType());
                    params.put(MyCardFragment.decodeText(MyCardFragment.decodeText(MyCardFragment.decodeText(""))), amountValue);
                    BalanceRemote presenter = that.presenter;
                    BalanceRetryCallback callback = new BalanceRetryCallback(presenter);
                    ResponseHandler model = presenter.api;
                    RequestHelper.post(BizCallbackM.decode(BizCallbackM.decode(BizCallbackM.decode(""))), ApiUrls.BUY_CARD, true, params,
                            new BizCallbackM(model, callback));
                } catch (JSONException e) {
                    // If building the body fails, the stack trace is printed and no purchase
                    // request is sent.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        switch (tag) {
            case 0:
                WorldMsgFragment that = (WorldMsgFragment) this.target;
                // The page index is advanced before hasMore is checked, so loadConversations
                // fetches the following page; when hasMore is false only the layout's load-more
                // state is finished.
                that.pageIndex++;
                if (that.hasMore) {
                    that.loadConversations();
                    return;
                }
                refreshLayout.finishLoadMore();
                return;
    
            // Tag 6 pages the dynamic top list and any tag other than 0 and 6 pages the gift list;
            // neither branch finishes the layout's load-more state here.
            case 6:
                ((DynamicTopActivity) this.target).page += 1;
                ((DynamicTopActivity) this.target).loadList();
                return;
            default:
                ((GiftLwqActivity) this.target).page++;
                ((GiftLwqActivity) this.target).requestGifts();
                return;
        }
    }

    @Override
    public final void onPlotStateChanged(Boolean playing) {
        // The dialog shown depends on the activity's stage; a stage outside 1 to 6 does nothing.
        PlotOneDetailActivity that = (PlotOneDetailActivity) this.target;
        int stage = that.stage;
        // Stage 1 clears playing and offers a choice dialog whose two buttons go to
        // PlotOneDetailOptionListener and PlotOneDetailPlayListener.
        if (stage == 1) {
            that.playing = false;
            that.dialog = DialogHelper.showInfoDialog(that, that.getString(R.string.iml_xlxj),
                    that.getString(R.string.source_data_do_u_finish_or_not), that.getString(R.string.iml_jxkp),
                    new PlotOneDetailOptionListener(that, 1), new PlotOneDetailPlayListener(that, 0));
        } else if (stage == 5) {
            // Stages 2, 3, 5 and 6 all end in the same finish dialog.
            that.showFinishDialog();
        } else if (stage == 6) {
            that.showFinishDialog();
        } else if (stage == 2) {
            that.showFinishDialog();
        } else if (stage == 3) {
            that.showFinishDialog();
        } else if (stage == 4) {
            // Stage 4 also clears playing, then shows a dialog wired to
            // PlotOneDetailActionListener and PlotOneDetailConfirmListener, with title and button
            // texts taken from resource ids.
            that.playing = false;
            that.dialog = DialogHelper.showInfoDialog(that, that.getString(2131821980),
                    that.getString(R.string.iml_xlxjnc), that.getString(2131821979),
                    new PlotOneDetailActionListener(that, 1), new PlotOneDetailConfirmListener(that, 2));
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Tag 2 reloads the video list; every other tag treats the target as the comment list and
        // reloads its comments.
        switch (tag) {
            case 2:
                VideoListActivity that3 = (VideoListActivity) this.target;
                that3.requestVideoList();
                return;

            default:
                CommentListActivity that = (CommentListActivity) this.target;
                that.requestComments();
        }
    }
}
