/*
 * Shows one comment as a header, lists its replies below, and lets the user post a reply. initData
 * reads the comment and a Frequency from the intent extras and seeds the list from the comment's
 * children; initEvents then hands that list to a ProfileAdapter, and initViewModel wires
 * pull-to-refresh and the input watcher. Sending passes JSON to presenter.updatePreferences,
 * requestComments passes JSON to presenter.updateProfile, and both results come back through
 * onResponse as a CommentListResponse. A response whose tag matches replaces the replies and
 * header; any other response clears the input and requests the list again.
 */
package com.lantelor.lovespouse.module.sq;

import android.graphics.BlurMaskFilter;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import app.base2.BaseActivity;
import app.presenter.ProfileRepository;
import app.adapter.ProfileAdapter;
import app.sq.ui.CommentListItemListener;
import app.msg.callback.DispatchListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.CommentItem;
import com.lantelor.lovespouse.common.bean.CommentListResponse;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends BaseActivity implements BaseView {

  public ProfileRepository presenter;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.comment_list)
  RecyclerView commentList;

  @BindView(R.id.radius_image)
  RadiusImageView radiusImageView;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_name2)
  TextView tvName2;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_msg)
  TextView tvMsg;
  @BindView(R.id.text_content)
  TIMMentionEditText timMentionEditText;
  @BindView(R.id.send_btn)
  Button send_btn;
  @BindView(R.id.tv_count)
  TextView tvCount;

  // 评论列表
  public List<CommentItem> comments;
  /**
   * Created in initEvents from the comments list, so initData must have filled that list first.
   */
  public ProfileAdapter commentAdapter;
  /**
   * Replaced in onResponse by the entry with the same comment id from a fresh list, which is how
   * the header and replies pick up new data.
   */
  public CommentItem currentComment;
  public Frequency userInfo;

  /**
   * A parentId at or below this value means the current comment has no parent, which decides the
   * key and id used in clickView.
   */
  public static final int DEFAULT_VALUE = 0;

  // Base64 解码后逐字节异或 0x6f
  public static String decode(String s) {
    // new String uses the platform default charset, and input that is not valid Base64 makes the
    // decoder throw IllegalArgumentException.
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final int getLayoutId() {
    return 2131492915;
  }

  @Override
  public final void initData() {
    ButterKnife.bind(this);

    presenter = new ProfileRepository(this);

    currentComment = (CommentItem) getIntent().getSerializableExtra(decode(decode(decode(""))));
    userInfo = (Frequency) getIntent().getSerializableExtra(decode(decode(decode(""))));

    comments = new ArrayList<>();
    // A null or empty child list keeps the new empty ArrayList, so the adapter is never built on
    // null.
    if (currentComment.getChildren() != null && currentComment.getChildren().size() > 0) {
      comments = currentComment.getChildren();
    }

    refreshHeader();
  }

  @Override
  public final void initEvents() {

    commentList.setLayoutManager(new LinearLayoutManager(this));
    commentAdapter = new ProfileAdapter(this, comments);
    commentAdapter.listener = new CommentListItemListener(this);
    commentList.setAdapter(commentAdapter);
  }

  @Override
  public final void initOthers() {

  }

  @Override
  public final void initViewModel() {

    refreshLayout.setOnRefreshListener(new DispatchListener(this, 5));

    timMentionEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public final void afterTextChanged(Editable editable) {
        // Emptiness is tested on the raw text but the count shows the trimmed length, so input of
        // only spaces keeps the button visible with a count of 0.
        if (TextUtils.isEmpty(timMentionEditText.getText().toString())) {
          send_btn.setVisibility(View.GONE);
          tvCount.setVisibility(View.GONE);
          tvCount.setText(decode(decode(decode(""))));
        } else {
          tvCount.setVisibility(View.VISIBLE);
          tvCount.setText(timMentionEditText.getText().toString().trim().length() + decode(decode(decode(""))));
          send_btn.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public final void onResponse(Object response) {

    if (response != null && response instanceof CommentListResponse) {
      CommentListResponse commentListResponse = (CommentListResponse) response;

      // The tag tells the list reply apart from the send reply, since both arrive as
      // CommentListResponse.
      if (commentListResponse.getTag().equals(decode(decode(decode(""))))) {

        refreshLayout.finishRefresh();

        if (commentListResponse.getComments() != null && commentListResponse.getComments().size() > 0) {
          List<CommentItem> list = commentListResponse.getComments();

          // Matches by comment id; if no entry matches, the previous currentComment stays in
          // place.
          for (CommentItem comment : list) {
            if (comment.getCommentId() == currentComment.getCommentId()) {
              currentComment = comment;
              break;
            }
          }
        }

        // If the refreshed comment has no children, the previous comments list is kept and handed
        // to the adapter again.
        if (currentComment.getChildren() != null && currentComment.getChildren().size() > 0) {
          comments = currentComment.getChildren();
        }

        commentAdapter.replaceAll(comments);
        commentAdapter.notifyDataSetHasChanged();

        refreshHeader();

      } else {

        // Clearing the input also hides the send button and the count through the text watcher.
        timMentionEditText.setText(decode(decode(decode(""))));

        if (commentListResponse.getResponse() != null && !TextUtils.isEmpty(commentListResponse.getResponse().getMessage())) {
          ToastUtils.showLongToast(commentListResponse.getResponse().getMessage());
        }

        requestComments();
      }

    }
  }

  @Override
  public final void onError(String errorMessage) {
    ToastUtils.showLongToast(errorMessage);
  }

  @OnClick({R.id.send_btn})
  public void clickView(View view) {
    // isDuplicateCall is given 1000 and a key; when it reports true the click is ignored before
    // any validation or request.
    if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
      return;
    }

    if (TextUtils.isEmpty(timMentionEditText.getText().toString().trim())) { // 先判断文本内容是否为空
      ToastUtils.showLongToast(getString(2131821099));
      return;
    }

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(decode(decode(decode(""))), userInfo.getId());
      jsonObject.put(decode(decode(decode(""))), timMentionEditText.getText().toString().trim());
      // For a reply to a reply, the parent id goes under the first key: parentId 12 with commentId
      // 34 sends 12, while a top-level comment with parentId 0 sends its own id 34 under the other
      // key. The comment id and its author's user id follow in the next two fields.
      jsonObject.put(currentComment.getParentId() > DEFAULT_VALUE ? decode(decode(decode(""))) : decode(decode(decode(""))), currentComment.getParentId() > DEFAULT_VALUE ? currentComment.getParentId() : currentComment.getCommentId());
      jsonObject.put(decode(decode(decode(""))), currentComment.getCommentId());
      jsonObject.put(decode(decode(decode(""))), currentComment.getUser().getUserId());

      presenter.updatePreferences(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void requestComments() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(decode(decode(decode(""))), userInfo.getId());
      // Both numeric values are constant, so every call sends the same request apart from the user
      // id.
      jsonObject.put(decode(decode(decode(""))), 1);
      jsonObject.put(decode(decode(decode(""))), 1000);

      presenter.updateProfile(jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final void refreshHeader() {
    // Does nothing until currentComment is set, which initData does before its own call.
    if (currentComment != null) {
      // The count in the header is comments.size(), so it follows the replies currently held in
      // the list.
      tvName2.setText(getString(2131821218) + decode(decode(decode(""))) + comments.size() + decode(decode(decode(""))));

      // 评论者信息
      CommentItem.CommentUser user = currentComment.getUser();

      // The saved id is parsed as an int; a non-numeric value makes Integer.parseInt throw
      // NumberFormatException here.
      int userId = Integer.parseInt(PrefsHelper.getSavedIdOr(decode(decode(decode("")))));
      String text = decode(decode(decode("")));
      if (user != null && !TextUtils.isEmpty(user.getNickname())) {
        text = user.getNickname();
      }

      // For someone else's comment, isAnonymous() returning 0 together with checkUserFlag()
      // returning false blurs both the avatar and the name; otherwise, and for the viewer's own
      // comment, they are shown as they are.
      if (user.getUserId() != userId) {

        if (!TextUtils.isEmpty(user.getAvatar())) {

          if (user.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
            ImageLoader.getInstance().loadBlurImage(this, radiusImageView, user.getAvatar());
          } else {
            ImageLoader.getInstance().loadImage(this, radiusImageView, user.getAvatar());
          }
        } else {
          if (user.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
            ImageLoader.getInstance().loadBlurPlaceholder(this, radiusImageView);
          } else {
            radiusImageView.setImageResource(2131624035);
          }
        }

        if (user.isAnonymous() == 0 && !MyApplication.instance.checkUserFlag()) {
          // The name view is switched to a software layer before the span is applied, because mask
          // filters such as BlurMaskFilter are not reliably drawn on a hardware layer.
          tvName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          SpannableString spannableString = new SpannableString(text);
          // A blur radius of 15 with NORMAL style, applied to every character of the name from
          // index 0 to its length.
          BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
          MaskFilterSpan maskFilterSpan = new MaskFilterSpan(blurMaskFilter);
          spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          tvName.setText(spannableString);
        } else {
          tvName.setText(text);
        }
      } else {

        if (!TextUtils.isEmpty(user.getAvatar())) {
          ImageLoader.getInstance().loadImage(this, radiusImageView, user.getAvatar());
        } else {
          radiusImageView.setImageResource(2131624035);
        }
        tvName.setText(text);
      }

      tvMsg.setText(currentComment.getContent());
      // getCreateTime is multiplied by 1000, so it holds seconds and formatDate receives
      // milliseconds.
      tvTime.setText(CommonUtils.formatDate(currentComment.getCreateTime() * 1000L, decode(decode(decode("")))));
    }
  }
}
