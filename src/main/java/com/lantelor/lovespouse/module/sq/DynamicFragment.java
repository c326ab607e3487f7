/*
 * Shows a paged list of posts (Frequency items) and keeps it in step with server replies.
 * initListeners wires a PostAdapter with a DynamicCallback over dynamicList and starts the first
 * load. loadDynamics sends page, size and filter either directly, for another user's posts, or
 * through ListPresenter. Every reply comes back in handleResult, which picks an action from its
 * tag: list pages are merged into dynamicList and the adapter, while like, collect and delete
 * replies change the item at selectedPosition, which must already point at the acted-on item.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.view.LinearLayoutManagerScrollTop;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.M2ErrorHandler;

import app.adapter.PostAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.presenter.CompanionLoadCallback;
import app.presenter.ListPresenter;

import util.Logger2;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicFragment extends BaseFragment implements BaseView{
    public PostAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public ListPresenter presenter;
    /**
     * 1-based page number sent with each request; handleResult starts a fresh list when it is 1
     * and steps it back when a later page comes back empty.
     */
    public int page = 1;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;

    /**
     * Raw list of Frequency items passed to the PostAdapter constructor; since handleResult
     * replaces this list object on page 1, the adapter is brought up to date through replaceAll
     * and addAll rather than through the shared object.
     */
    public ArrayList dynamicList = new ArrayList<>();
    public int filterType = 1;
    public UserProfile3 profile;
    /**
     * Index of the item a like, collect or delete reply applies to; handleResult reads it but does
     * not set it.
     */
    public int selectedPosition;
    public Frequency selectedItem;
    /**
     * When positive and different from the numeric userId, loadDynamics asks for that user's posts
     * instead of the default list.
     */
    public int targetUserId;
    public Dialog dialog8;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        presenter = new ListPresenter(this);
    }

    @Override
    public final void initData() {
        JsonCacheHelper.getInstance(getActivity());
        // The cache helper is first obtained with the activity, then the cached UserProfile3 is
        // read into currentUser.
        currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
    }

    @Override
    public final void initListeners() {
        LinearLayoutManagerScrollTop linearLayoutManagerScrollTop = new LinearLayoutManagerScrollTop(getActivity());
        recyclerView.setLayoutManager(linearLayoutManagerScrollTop);
        // The adapter exists only after this point, and the delete, like and collect branches of
        // handleResult use it without a null check, so initListeners must run before such replies
        // arrive.
        adapter = new PostAdapter(getActivity(), dynamicList);
        adapter.listener = new DynamicCallback(this);
        recyclerView.setAdapter(adapter);
        loadDynamics();
    }

    @Override
    public final void initEvents() {

    }

    public final void loadDynamics(){

        JSONObject params = new JSONObject();
        try {
            // Values sent on every load: the current page, a fixed page size of 20 and filterType.
            params.put(decodeText(decodeText(decodeText(""))), page);
            params.put(decodeText(decodeText(decodeText(""))), 20);
            params.put(decodeText(decodeText(decodeText(""))), filterType);


            // Another user's dynamics are requested directly, the own ones through the presenter
            if (targetUserId > 0 && !TextUtils.isEmpty(userId) && Integer.parseInt(userId) != targetUserId) {
                params.put(decodeText(decodeText(decodeText(""))), targetUserId);
                ListPresenter presenter = this.presenter;
                // The callback and the error handler are both built from this.presenter and its
                // repository, so the direct request is tied to the same presenter as the default
                // path.
                CompanionLoadCallback callback = new CompanionLoadCallback(presenter);
                AddressResponseParser model = presenter.repository;
                RequestHelper.postJsonRequest(M2ErrorHandler.decode(M2ErrorHandler.decode(M2ErrorHandler.decode(""))),
                        ApiUrls.USER_DYNAMIC_LIST, true, params, new M2ErrorHandler(model, callback));
            }else {
                presenter.fetchNearby(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again; page is not reset here, so the
        // reload asks for whatever page is current.
        if (!hidden){
            String decode18 = decodeText(decodeText(decodeText("")));
            Logger2.trackPage(decode18);
            loadDynamics();
        }
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decodeText(String str){
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = decoder.decode(str);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

        return new String(bytes);
    }


    @Override
    public final void onError8(String message) {
        // The empty tip stays hidden while posts are already listed, so a failed reload does not
        // cover existing items.
        if (dynamicList != null && dynamicList.size() > 0) {
            tvTipMsg.setVisibility(View.GONE);
        } else {
            tvTipMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void handleResult(Object data) {
        // Other result types are ignored; getTag must not return null, because hashCode is called
        // on it.
        if (data != null && data instanceof FrequencyResponse) {
            FrequencyResponse frequencyResponse = (FrequencyResponse) data;
            String action = frequencyResponse.getTag();
            int actionType;
            // Actions are matched by hash code first, then by the decoded name
            switch (action.hashCode()) {
                case -1778278104:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 2 : -1;
                    break;
                case -1319252765:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 5 : -1;
                    break;
                case -831999764:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 1 : -1;
                    break;
                case -821074021:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 4 : -1;
                    break;
                case 127623526:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 0 : -1;
                    break;
                case 734585431:
                    actionType = action.equals(decodeText(decodeText(decodeText("")))) ? 3 : -1;
                    break;
                default:
                    actionType = -1;
                    break;
            }
            // Action codes: 4 and 5 merge a page of posts, 3 closes the activity, 2 deletes, 1
            // toggles like, 0 toggles collect; any other tag returns without change.
            switch (actionType) {
                case 4:
                case 5:
                    if (frequencyResponse.getFrequencies() != null) {
                        if (page == 1) {
                            // Page 1 starts a new list so a reload does not duplicate earlier
                            // items.
                            dynamicList = new ArrayList();
                        }
                        if (frequencyResponse.getFrequencies() != null && frequencyResponse.getFrequencies().size() > 0) {
                            ArrayList<Frequency> frequencies = new ArrayList<>();
                            JsonCacheHelper.getInstance(getContext());
                            AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
                            // Without a cached AppConfig, or with the audit flag off, every
                            // returned post is kept.
                            if (appConfig == null || !appConfig.isAuditVisible()) {
                                frequencies.addAll(frequencyResponse.getFrequencies());
                            } else {
                                // Only posts without images are shown while the audit mode is on
                                for (int i = 0; i < frequencyResponse.getFrequencies().size(); i++) {
                                    if (((Frequency) frequencyResponse.getFrequencies().get(i)).getImages() == null || ((Frequency) frequencyResponse.getFrequencies().get(i)).getImages().size() == 0) {
                                        frequencies.add((Frequency) frequencyResponse.getFrequencies().get(i));
                                    }
                                }
                            }
                            dynamicList.addAll(frequencies);
                            if (adapter != null) {
                                if (this.profile != null) {
                                    adapter.ownerProfile = this.profile;
                                }
                                // Later pages append only the new items; page 1 gives the adapter
                                // the whole list and redraws it.
                                if (page != 1) {
                                    adapter.addAll(frequencies);
                                } else {
                                    adapter.replaceAll(dynamicList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }else {
                            adapter.replaceAll(dynamicList);
                            adapter.notifyDataSetChanged();
                        }
                        // The empty-state tip is shown exactly when dynamicList ends up empty.
                        if (dynamicList == null || dynamicList.size() <= 0) {
                            tvTipMsg.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            tvTipMsg.setVisibility(View.GONE);
                        }
                        return;
                    }
                    return;
                case 3:
                    getActivity().finish();
                    return;
                case 2:
                    // The item is removed at the same index from both the fragment list and the
                    // adapter's data, then only that row is animated out; the two lists must stay
                    // aligned by index.
                    dynamicList.remove(selectedPosition);
                    adapter.getData().remove(selectedPosition);
                    adapter.notifyItemRemoved(selectedPosition);
                    return;
                case 1:
                    // likeNum is reused to hold the new flag. Example: likeNum 5 with isLike 1
                    // becomes 4 and isLike 0; with isLike 0 it becomes 6 and isLike 1.
                    int likeNum = ((Frequency) dynamicList.get(selectedPosition)).getLikeNum();
                    if (((Frequency) dynamicList.get(selectedPosition)).getIsLike() == 1) {
                        ((Frequency) dynamicList.get(selectedPosition)).setLikeNum(likeNum - 1);
                        likeNum = 0;
                    } else {
                        int likeNum2 = likeNum + 1;
                        ((Frequency) dynamicList.get(selectedPosition)).setLikeNum(likeNum2);
                        likeNum = 1;
                    }
                    ((Frequency) dynamicList.get(selectedPosition)).setIsLike(likeNum);
                    break;
                case 0:
                    // Same toggle for collects: collectNum 3 with isCollect 1 becomes 2 and
                    // isCollect 0, otherwise 4 and 1.
                    int collectNum = ((Frequency) dynamicList.get(selectedPosition)).getCollectNum();
                    if (((Frequency) dynamicList.get(selectedPosition)).getIsCollect() == 1) {
                        ((Frequency) dynamicList.get(selectedPosition)).setCollectNum(collectNum - 1);
                        collectNum = 0;
                    } else {
                        int collectNum2 = collectNum + 1;
                        ((Frequency) dynamicList.get(selectedPosition)).setCollectNum(collectNum2);
                        collectNum = 1;
                    }
                    ((Frequency) dynamicList.get(selectedPosition)).setIsCollect(collectNum);
                    break;
                default:
                    return;
            }
            // Reached only by the like and collect cases, which break instead of returning, so
            // only the changed row is redrawn.
            adapter.notifyItemChanged(selectedPosition);
        }
    }
}
