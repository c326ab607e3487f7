package com.lantelor.lovespouse.common.utils;

import android.os.Bundle;
import android.view.View;

import com.clj.fastble.BleManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.google.android.exoplayer2.offline.MultiListener;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.Notification2;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserBrief;
import com.lantelor.lovespouse.common.bean.UserProfile2;
import com.lantelor.lovespouse.http.model.ListResponseHandler;
import com.lantelor.lovespouse.http.model.ListResponseParser;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.hd.UserResultActivity;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.mine.FollowedActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.DynamicFragment;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;
import com.lantelor.lovespouse.module.sq.GiftPhbActivity;
import com.lantelor.lovespouse.module.sq.ShareYyPickListener;
import com.youth.banner.adapter.BannerAdapter;

import app.adapter.ChatListAdapter;
import app.adapter.ChoiceAdapter;
import app.adapter.CollectAdapter;
import app.adapter.ContactListAdapter;
import app.adapter.EvaluationCardAdapter;
import app.adapter.ImageAdapter;
import app.adapter.ItemSelectAdapter;
import app.adapter.MatchAdapter;
import app.adapter.NumberedAdapter;
import app.adapter.OptionAdapter;
import app.adapter.PlaybackAdapter;
import app.adapter.PostAdapter;
import app.adapter.ProfileAdapter;
import app.adapter.ProfileCardAdapter;
import app.adapter.ProfileInfoAdapter;
import app.adapter.StatusTagAdapter;
import app.mine.callbacks.FollowedItemClickListener;
import app.base2.ApiUrls;
import app.listener.ListActionListener;
import util.Logger2;
import app.listeners.DispatchListener;
import app.sq.ui.DynamicMsgItemListener;
import app.presenter.UserPresenter;
import app.presenter.GuardedBeanCallbackE;
import text.EditTextUtils;
import app.ui.ChatActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FlowLayout.ItemListener listener = ((FlowLayout) holder).listener;
                if (listener != null) {
                    UserResultActivity.toggleSelection((UserResultActivity) ((com.google.android.exoplayer2.offline.MultiListener) listener).value, position);
                }
                break;

            case 1: {
                ((CallbackDispatcher) ((OptionAdapter) holder).listener).onSelect(position);
                break;
            }
            case 2: {
                ProfileInfoAdapter.OnProfileInfoClickListener profileInfoListener = ((ProfileInfoAdapter) holder).listener;
                if (profileInfoListener != null) {
                    ((MultiListener) profileInfoListener).onItemSelected(position);
                }
                break;
            }
            case 3: {
                ProfileAdapter.ProfileListener profileListener = ((ProfileAdapter) holder).listener;
                if (profileListener != null) {
                    profileListener.onPrimaryClicked(position);
                }
                break;
            }
            case 4: {
                ProfileCardAdapter.ProfileCardListener cardListener = ((ProfileCardAdapter) holder).listener;
                if (cardListener != null) {
                    DynamicMsgActivity msgActivity = ((DynamicMsgItemListener) cardListener).activity;
                    if (msgActivity.messageList.size() > position) {
                        Notification2 notification2 = msgActivity.messageList.get(position);
                        Class<?> targetClass;
                        Bundle extras;

                        if (notification2.getType() == 4) {
                            extras = new Bundle();
                            Class<?> followedClass = FollowedActivity.class;
                            String m5 = DynamicMsgItemListener.decode("");
                            String m6 = DynamicMsgItemListener.decode(m5);
                            String m7 = DynamicMsgItemListener.decode(m6);
                            extras.putInt(m7, 2);
                            Logger2.openActivityWithBundle(msgActivity, followedClass, extras);
                        } else {
                            if (notification2.getType() == 5) {
                                Logger2.openActivity(msgActivity, GiftLwqActivity.class);
                                return;
                            }

                            Frequency frequency = new Frequency();

                            frequency.setId(notification2.getShareId());
                            frequency.setFrequencyId(notification2.getFrequencyId());

                            extras = new Bundle();

                            String m1 = DynamicMsgItemListener.decode("");
                            String m2 = DynamicMsgItemListener.decode(m1);
                            String m3 = DynamicMsgItemListener.decode(m2);
                            extras.putSerializable(m3, frequency);

                            String m4 = DynamicMsgItemListener.decode("");
                            m2 = DynamicMsgItemListener.decode(m4);
                            m1 = DynamicMsgItemListener.decode(m2);
                            extras.putBoolean(m1, false);

                            String m8 = DynamicMsgItemListener.decode("");
                            String m9 = DynamicMsgItemListener.decode(m8);
                            m9 = DynamicMsgItemListener.decode(m9);

                            extras.putInt(m9, 1);

                            targetClass = DynamicDetailActivity.class;
                            Logger2.openActivityWithBundle(msgActivity, targetClass, extras);
                        }
                    }
                }
                break;
            }
            case 5:
                ((DispatchListener) ((ChatListAdapter) holder).callback).onSelect(position);
                break;
            case 6: {
                ContactListAdapter.ContactListener contactListener = ((ContactListAdapter) holder).listener;
                if (contactListener != null) {
                    MainFragment mainFragment = ((MainFragment.ContactHandler) contactListener).fragment;
                    int realPosition = position;
                    if (mainFragment.deviceAdapter.hasHeaderView()) {
                        realPosition = position - 1;
                    }
                    MyApplication.bindInfo = (DeviceInfo) mainFragment.devices.get(realPosition);

                    if (BleManager.getInstance() != null && MyApplication.connectedDevice != null && !MyApplication.bindInfo.getBarCode().equals(PrefsHelper.getString(MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString(""))) + mainFragment.userId, MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString("")))))) {
                        BleManager.getInstance().getBluetoothGatt(MyApplication.connectedDevice).disconnect();
                        BleManager.getInstance().getBluetoothGatt(MyApplication.connectedDevice).close();
                        MyApplication.connectedDevice = null;
                    }

                    String barcode = MyApplication.bindInfo.getBarCode();
                    mainFragment.deviceAdapter.selectedId = barcode;

                    PrefsHelper.saveString(MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString(MainFragment.ContactHandler.decodeString(""))) + mainFragment.userId, barcode);
                    mainFragment.updateDeviceList();

                    mainFragment.checkAndConnect(true);
                }
                break;
            }
            case 7: {
                CollectAdapter.CollectItemListener collectItemListener = ((CollectAdapter) holder).listener;
                if (collectItemListener != null) {
                    ((com.lantelor.lovespouse.module.sq.ExploreItemListener) collectItemListener).onItemClick(position);
                }
                break;
            }
            case 8: {
                StatusTagAdapter.OnStatusClickListener statusClickListener = ((StatusTagAdapter) holder).listener;
                if (statusClickListener != null) {
                    FollowedActivity followedActivity = ((FollowedItemClickListener) statusClickListener).activity;
                    UserProfile2 item = (UserProfile2) followedActivity.adapter.getItem(position);
                    JSONObject jsonObject = new JSONObject();
                    try {

                        if (followedActivity.sourceType == 0) {
                            if (item.getType() == 1) {
                                jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), 2);
                            } else {
                                jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), 1);
                            }
                            jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), item.getFollowingId());
                        } else {
                            if (item.getType() == 2) {
                                jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), 2);
                            } else {
                                jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), 1);
                            }
                            jsonObject.put(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(FollowedItemClickListener.decodeText(""))), item.getFollowerId());
                        }
                        followedActivity.presenter.submit(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;
            }
            case 9: {
                ImageAdapter.ImageSelectListener selectListener = ((ImageAdapter) holder).listener;
                if (selectListener != null) {
                    GiftPhbActivity activity = (GiftPhbActivity) ((ListActionListener) selectListener).target;
                    if (activity.users != null && activity.users.size() > position) {

                        UserBrief brief = (UserBrief) activity.users.get(position);
                        if (brief.getUserId() > 0) {
                            Bundle extras = new Bundle();
                            Class<?> friendHomeClass = FriendHomeActivity.class;
                            String h1 = GiftPhbActivity.decodeString("");
                            String h2 = GiftPhbActivity.decodeString(h1);
                            String h3 = GiftPhbActivity.decodeString(h2);
                            extras.putInt(h3, brief.getUserId());
                            Logger2.openActivityWithBundle(activity, friendHomeClass, extras);
                        }
                    }
                }
                break;
            }
            case 10: {
                PostAdapter.PostActionListener actionListener = ((PostAdapter) holder).listener;
                if (actionListener != null) {
                    ((com.lantelor.lovespouse.module.sq.DynamicCallback) actionListener).openDetail(position, true);
                }
                break;
            }
            case 11: {
                EvaluationCardAdapter.Listener listener1 = ((EvaluationCardAdapter) holder).listener;
                if (listener1 != null) {
                    ((com.lantelor.lovespouse.module.cp.ItemClickListener) listener1).onItemClick(position);
                }
                break;
            }
            case 12: {
                MatchAdapter.MatchItemListener itemListener = ((MatchAdapter) holder).listener;
                if (itemListener != null) {
                    NewcomersFragment newcomersFragment = ((com.lantelor.lovespouse.module.hd.ItemClickListener) itemListener).fragment;
                    if (newcomersFragment.list.size() > position) {
                        TalentProfile talentProfile = newcomersFragment.list.get(position);
                        if (talentProfile.getAcceptId() <= 0) {
                            talentProfile.setAcceptId(talentProfile.getTalentId());
                        }
                        Class<?> cls = FriendHomeActivity.class;
                        Bundle bundle5 = new Bundle();
                        String m2 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102("");
                        String m3 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(m2);
                        String m4 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(m3);
                        bundle5.putInt(m4, talentProfile.getTalentId());
                        String m5 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102("");
                        String m6 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(m5);
                        String m7 = com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(m6);
                        bundle5.putSerializable(m7, talentProfile);
                        Logger2.openActivityWithBundle(newcomersFragment.getActivity(), cls, bundle5);

                        if (PrefsHelper.getBoolean(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(""))), false)) {
                            newcomersFragment.homePresenter.postAction(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(""))));
                        } else if (PrefsHelper.getBoolean(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(""))), false)) {
                            newcomersFragment.homePresenter.postAction(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(com.lantelor.lovespouse.module.hd.ItemClickListener.decode102(""))));
                        }
                    }

                }
                break;
            }
            case 13: {
                NumberedAdapter.NumberSelectListener selectListener = ((NumberedAdapter) holder).listener;
                if (selectListener != null) {
                    ((ChatActionListener) selectListener).onSelect(position);
                }
                break;
            }
            case 14: {
                ItemSelectAdapter.SelectListener selectListener = ((ItemSelectAdapter) holder).listener;
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
                break;
            }
            case 15:
                ((PlaybackAdapter) holder).listener.onSelect(position);
                break;
            case 16: {
                ChoiceAdapter.ChoiceListener listener1 = ((ChoiceAdapter) holder).listener;
                if (listener1 != null) {
                    ((ShareYyPickListener) listener1).onYySelected(position);
                }
                break;
            }
            case 17: {
                MainFragment fragment = (MainFragment) holder;

                fragment.dialog5.dismiss();
                DeviceInfo deviceInfo = (DeviceInfo) fragment.devices.get(position);
                fragment.pendingDeviceId = null;

                if (!deviceInfo.getBarCode().contains(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))))) {
                    UserPresenter loader = fragment.deviceLoader;
                    String path = MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))) + deviceInfo.getId();
                    GuardedBeanCallbackE loaderCallback = new GuardedBeanCallbackE(loader);
                    ListResponseParser parser = loader.model;
                    RequestHelper.request(ListResponseParser.decode(ListResponseParser.decode(ListResponseParser.decode(""))),
                            EditTextUtils.concat(new StringBuilder(), ApiUrls.baseUrl, path), true,
                            new ListResponseHandler(parser, loaderCallback));
                } else {
                    if (fragment.devices != null && fragment.devices.size() > position) {

                        fragment.cachedMap.remove(((DeviceInfo) fragment.devices.get(position)).getBarCode());
                        fragment.devices.remove(position);
                        fragment.initView();

                        fragment.saveHomeCache();
                    }
                }

                break;
            }
            default: {
                BannerAdapter adapter = (BannerAdapter) holder;

                // The banner library hands a page click to its own (private) listener through the page's view.
                adapter.getViewHolder().itemView.performClick();

                break;
            }
        }
    }

    public PositionClickListener(int position, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }
}
