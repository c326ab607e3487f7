/*
 * Shows one feedback record passed in the starting Intent as a serializable FeedbackItem. It
 * displays the record's text, creation time and attached images, plus the reply text, time and
 * attachments when a reply has content. All the work happens in initEvents; if the extra is
 * missing, the screen closes through onBackPressed. Image strings are split on a decoded
 * separator, and a piece is kept only if it is non-empty and starts with a decoded prefix. Opening
 * a record whose reply is unread stores false under a decoded key and posts a request built from
 * the record's id.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.FeedbackItem;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.UserUtils;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.EmptyCallback;
import app.mine.callbacks.FeedbackPhotoAdapter;
import app.mine.callbacks.FeedbackThumbAdapter;

import java.util.ArrayList;
import java.util.Base64;

public class FeedbackRecordDetailActivity extends BaseActivity {
  /**
   * Filled in initEvents from the record's pic string and handed to the photo grid adapter;
   * replyImageUrls plays the same role for the reply grid.
   */
  public ArrayList imageUrls;
  
  public ArrayList replyImageUrls;
  
  @BindView(2131296540)
  TextView content2;
  
  @BindView(R.id.content)
  TextView content;
  
  @BindView(2131296679)
  MyGridView feedbackListView;
  
  @BindView(2131296680)
  MyGridView feedbackListView2;
  
  @BindView(2131297530)
  RelativeLayout rlHf;
  
  @BindView(2131298213)
  TextView tvSysHf;
  
  @BindView(2131298311)
  TextView tv_time;
  
  @BindView(2131298312)
  TextView tv_time2;
  
  // Base64-decodes the text and XORs each byte with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }
  
  @Override
  public final int getLayoutId() {
    return 2131492931;
  }
  
  @Override
  public final void initData() {
    ButterKnife.bind(this);
  }
  
  @Override
  public final void initEvents() {
    setTitleText(getString(2131820919));
    // Returns null when the extra is absent, which is handled just below; an extra of another type
    // fails the cast.
    FeedbackItem feedBackRecord = (FeedbackItem)getIntent().getSerializableExtra(decode(decode(decode(""))));
    if (feedBackRecord == null) {
      onBackPressed();
      return;
    } 
    this.imageUrls = new ArrayList<>();
    this.replyImageUrls = new ArrayList<>();
    this.content.setText(feedBackRecord.getContent());
    // The creation time is a numeric string in seconds, turned into milliseconds, e.g. "120"
    // becomes 120000; a null or non-numeric value makes parseLong throw.
    this.tv_time.setText(AppUtils.formatDate(Long.parseLong(feedBackRecord.getCreateTime()) * 1000L, decode(decode(decode("")))));
    if (!TextUtils.isEmpty(feedBackRecord.getPic())) {
      // String.split drops trailing empty pieces but keeps empty ones between doubled separators;
      // the isEmpty check skips those.
      for (String url : feedBackRecord.getPic().split(decode(decode(decode(""))))) {
        if (!TextUtils.isEmpty(url) && url.startsWith(decode(decode(decode(""))))) {
          this.imageUrls.add(url);
        }
      }
    } 
    // A reply object with empty content is treated like no reply, so its attachments are not read
    // either.
    if (feedBackRecord.getReply() != null && !TextUtils.isEmpty(feedBackRecord.getReply().getContent())) {
      // 0 is View.VISIBLE; the 8 in the else branch is View.GONE, so the reply area takes no space
      // when there is no reply.
      this.rlHf.setVisibility(0);
      this.tvSysHf.setVisibility(0);
      this.content2.setText(feedBackRecord.getReply().getContent());
      this.tv_time2.setText(AppUtils.formatDate(Long.parseLong(feedBackRecord.getReply().getCreateTime()) * 1000L, decode(decode(decode("")))));
      if (!TextUtils.isEmpty(feedBackRecord.getReply().getAttachment())) {
        for (String url : feedBackRecord.getReply().getAttachment().split(decode(decode(decode(""))))) {
          if (!TextUtils.isEmpty(url) && url.startsWith(decode(decode(decode(""))))) {
            this.replyImageUrls.add(url);
          }
        }
      }
    } else {
      this.rlHf.setVisibility(8);
      this.tvSysHf.setVisibility(8);
    } 
    // Both grids get an adapter even when their list is empty, so each grid always has one set.
    FeedbackPhotoAdapter feedbackPhotoAdapter = new FeedbackPhotoAdapter(this, this, this.imageUrls);
    this.feedbackListView.setAdapter(feedbackPhotoAdapter);
    FeedbackThumbAdapter feedbackThumbAdapter = new FeedbackThumbAdapter(this, this, this.replyImageUrls);
    this.feedbackListView2.setAdapter(feedbackThumbAdapter);
    // Only a record with readFlag 0 and replyFlag 1 triggers the update; any other combination
    // leaves the stored flag alone and sends nothing.
    if (feedBackRecord.getReadFlag() == 0 && feedBackRecord.getReplyFlag() == 1) {
      // The stored flag is set before the request is sent and does not depend on the request's
      // outcome.
      UserUtils.saveBoolean(decode(decode(decode(""))), false);
      // The path is the record id followed by a decoded suffix, appended to baseUrl and a decoded
      // segment.
      String path = feedBackRecord.getId() + decode(decode(decode("")));
      RequestHelper.postRequest(decode(decode(decode(""))), ApiUrls.baseUrl + decode(decode(decode(""))) + path, true, new EmptyCallback());
    } 
  }
  
  @Override
  public final void initOthers() {}
  
  @Override
  public final void initViewModel() {}
}
