/*
 * Implements six listener interfaces and sends each callback to an owner held as Object, cast when
 * the event fires. For load-more and refresh, type chooses the owner class to expect. Each other
 * callback assumes one fixed owner class. A type that does not match its owner throws
 * ClassCastException when the event fires, not at construction.
 */
package app.msg.callback;

import android.content.Intent;

import app.action.ContactItem;
import app.adapter.ChatAdapter;
import app.adapter.MemberInfoAdapter;
import app.capture.ui.AudioPlayer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.contact.ContactListView;
import com.lantelor.lovespouse.common.im.contact.NewFriendActivity;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.lantelor.lovespouse.module.msg.HdMsgFragment;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.GiftPhbActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;

import java.util.ArrayList;

public final class MultiTypeListener implements ContactListView.OnContactClickListener, OnLoadMoreListener,
      AudioPlayer.Listener, MemberInfoAdapter.OnMemberClickListener, OnRefreshListener, StickyScrollViewTop.OnScrollListener {
   /**
    * Read only by onLoadMore and onRefresh.
    */
   public final int type;
   public final Object listener;

   public MultiTypeListener(Object listener, int type) {
      this.type = type;
      this.listener = listener;
   }

   @Override
   public final void onStateChanged(boolean state) {
      // Passes the state straight to a static helper of the owning DynamicDetailActivity.
      DynamicDetailActivity.toggleTitleBar((DynamicDetailActivity)this.listener, state);
   }

   @Override
   public final void onComplete(Boolean result) {
      PlotListActivity activity = (PlotListActivity)this.listener;
      // Sets the activity's current index and the adapter's selected position to -1 so that no
      // item shows as selected, then redraws the list.
      activity.currentIndex = -1;
      ChatAdapter adapter = activity.plotAdapter;
      adapter.selectedPosition = -1;
      adapter.notifyDataSetChanged();
   }

   @Override
   public final void onItemClick2(int position, ContactItem item) {
      FriendFragment fragment = (FriendFragment)this.listener;
      // Position 0 starts NewFriendActivity; any other position looks up the clicked contact.
      if (position == 0) {
         Intent intent = new Intent(MyApplication.instance, NewFriendActivity.class);
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
         // started from the application context instead of an activity.
         intent.addFlags(268435456);
         MyApplication.instance.startActivity(intent);
      } else {
         // The keyword is set before the lookups. One fresh ContactItem, marked as not
         // blacklisted, is shared by the user-info and blacklist callbacks, and each fills it in
         // when its result arrives.
         fragment.keyword = item.id;
         ArrayList<String> userIds = new ArrayList<>();
         userIds.add(fragment.keyword);
         ContactItem contact = new ContactItem();
         contact.isBlackList = false;
         V2TIMManager.getInstance().getUsersInfo(userIds, new FriendInfoCallback(fragment, contact));
         V2TIMManager.getFriendshipManager().getBlackList(new BlackListCallback(fragment, contact));
      }
   }

   @Override
   public final void onLoadMore(RefreshLayout refreshLayout) {
      Object target;
      // Types 1 and 6 advance their page counter before loading, so type 6 at page 2 loads page 3.
      // Any other type is treated as a DynamicMsgActivity.
      switch (this.type) {
         case 1:
            target = this.listener;
            ++((HdMsgFragment)target).pageIndex;
            ((HdMsgFragment)target).loadMessages();
            break;
         case 6:
            target = this.listener;
            ++((CommunityFragment)target).page;
            ((CommunityFragment)target).loadData();
            break;
         default:
            target = this.listener;
            ++((DynamicMsgActivity)target).page;
            ((DynamicMsgActivity)target).loadMessages();
      }

   }

   @Override
   public final void onRefresh(final RefreshLayout refreshLayout) {
      // Types 4, 5 and 10 reset the page to 1 before reloading, and type 9 re-requests the
      // profile. Any other type asks the MyFrequencyFragment's presenter to fetch the blacklist.
      switch (this.type) {
         case 4:
            CollectExploreFragment exploreFragment = (CollectExploreFragment)this.listener;
            exploreFragment.page = 1;
            exploreFragment.loadData();
            break;
         case 5:
            CollectFrequencyFragment frequencyFragment = (CollectFrequencyFragment)this.listener;
            frequencyFragment.page = 1;
            frequencyFragment.loadData();
            break;
         case 9:
            FriendHomeActivity homeActivity = (FriendHomeActivity)this.listener;
            homeActivity.requestProfile();
            break;
         case 10:
            GiftPhbActivity rankActivity = (GiftPhbActivity)this.listener;
            rankActivity.page = 1;
            rankActivity.requestRank();
            break;
         default:
            ((MyFrequencyFragment)this.listener).presenter.fetchBlacklist();
      }

   }
}
