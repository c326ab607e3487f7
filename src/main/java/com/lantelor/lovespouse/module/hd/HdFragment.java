/*
 * Lists the user's friends in a pull-to-refresh RecyclerView and offers an entry to the add-friend
 * screen. initView2 binds the views, initEvents builds the adapter over the friends list, and
 * initListeners attaches the refresh listener. Whenever PrefsHelper.getFlag() is true, the
 * fragment disables refresh and blocks adding friends. On each resume with a bound device barcode,
 * it submits settings through orderRemote. onSuccess stores the pending-check count from a
 * matching response tag.
 */
package com.lantelor.lovespouse.module.hd;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.adapter.ContactAdapter2;
import app.base.ChatTarget;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import chat.DialogActionListener;
import app.base2.BaseFragment;
import app.listeners.DispatchListener;
import app.presenter.OrderRemote;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class HdFragment extends BaseFragment implements BaseView {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Replaced with a new list in initEvents before the adapter is built, so the adapter and this
    * field share one list.
    */
   public ArrayList friends = new ArrayList<>();
   public ContactAdapter2 adapter;
   /**
    * Set only from onSuccess, when the response tag matches the checked constant.
    */
   public int pendingCount;
   public String sourceTag = decodeText(decodeText(decodeText("")));
   public Dialog dialog3;
   /**
    * Created in initEvents; onResume dereferences it, so initEvents has to run before the first
    * resume that passes the checks.
    */
   public OrderRemote orderRemote;
   public String selectedName;
   public int mode;
   /**
    * The three bound fields stay null until ButterKnife.bind in initView2 fills them through
    * HdFragment_ViewBinding.
    */
   @BindView(2131296727)
   RecyclerView friendsList;
   @BindView(2131296638)
   LinearLayout emptyView;
   @BindView(2131297432)
   RefreshLayout refreshLayout;

   @Override
   public final int getLayoutId() {
      return 2131493119;
   }

   @Override
   public final void initView2(View view) {
      ButterKnife.bind(this, view);
   }

   @Override
   public final void initEvents() {
      this.friends = new ArrayList<>();
      this.friendsList.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.adapter = new ContactAdapter2(this.getContext(), this.friends);
      this.adapter.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 15);
      this.friendsList.setAdapter(this.adapter);
      // With the flag on, pull-to-refresh is switched off and no automatic load starts.
      if (PrefsHelper.getFlag()) {
         this.refreshLayout.setEnableRefresh(false);
      } else {
         this.refreshLayout.autoRefresh();
      }

      this.orderRemote = new OrderRemote(this);
   }

   @Override
   public final void initListeners() {
      this.refreshLayout.setOnRefreshListener(new DispatchListener(this, 17));
   }

   @OnClick(2131297897)
   public void onClickView(View view) {
      // The same flag that disables refresh also blocks the add-friend screen and shows a message
      // instead.
      if (PrefsHelper.getFlag()) {
         ToastUtils.showLongToast(this.getString(2131821593));
      } else {
         Intent intent = new Intent(this.getContext(), AddFriendActivity.class);
         this.startActivity(intent);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      DeviceInfo info = MyApplication.bindInfo;
      // Settings are sent only with a bound device that has a non-empty barcode, and only while
      // the flag is off.
      if (info != null
         && !TextUtils.isEmpty(info.getBarCode())
         && !PrefsHelper.getFlag()) {
         JSONObject params = new JSONObject();

         try {
            params.put(decodeText(decodeText(decodeText("JBZbGiYWGCY6AyZS"))), MyApplication.bindInfo.getBarCode());
         } catch (JSONException e) {
            // A JSONException is rethrown unchecked, which crashes onResume instead of skipping
            // the request.
            throw new RuntimeException(e);
         }

         this.orderRemote.submitSetting(params);
      }
   }

   @Override
   public final void initData() {
   }

   @Override
   public final void onError(String message) {
   }

   @Override
   public final void onSuccess(Object data) {
      if (data != null) {
         if (data instanceof UserResponse) {
            UserResponse response = (UserResponse)data;
            // Responses with any other tag are ignored, so pendingCount keeps its last value.
            if (response.getTag().equals(decodeText(decodeText(decodeText("JRZbLiQWWzYuLhwFIwgYBCQWW0QtBhwmIQYcUg==")))))
             {
               this.pendingCount = response.getNeedCheck();
            }
         }
      }
   }

   // Opens the chat with a friend of the list
   public final void openChat(String name, String id) {
      ChatTarget chatTarget = new ChatTarget();
      // Type 1 is passed to ChatActivity inside the ChatTarget extra, together with the friend's
      // id and name.
      chatTarget.type = 1;
      chatTarget.id = id;
      chatTarget.name = name;
      Intent intent = new Intent(this.getActivity(), ChatActivity.class);
      intent.putExtra(decodeText(decodeText(decodeText(""))), chatTarget);
      this.startActivity(intent);
   }

   public final void showConfirmDialog(String name, String id) {
      // The friend's name is put into the string resource's format placeholder. The listener
      // receives the id, and the shown dialog stays in dialog3.
      this.dialog3 = DialogHelper.showSingleButtonDialog(
         this.getActivity(), String.format(this.getString(2131821033), name), new DialogActionListener(this, id, 5)
      );
   }

   // Base64-decodes the text and XORs every byte with 0x6f.
   public static String decodeText(String text) {
      // Invalid Base64 makes decode throw IllegalArgumentException, which would fail field
      // initialisation when the string is used for sourceTag.
      byte[] bytes = Base64.getDecoder().decode(text);

      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 111;
      }

      return new String(bytes);
   }
}
