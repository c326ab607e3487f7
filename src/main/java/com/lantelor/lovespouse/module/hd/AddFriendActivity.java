/*
 * Searches for friends by the text typed into an input field and lists the matches. The
 * BaseActivity hooks bind the views with ButterKnife and set the title, then create the result
 * list, attach it to a FriendListAdapter and register an editor listener on the input.
 * searchFriends, reached from the search button click, builds a URL from ApiUrls.BASE_URL and the
 * URL-encoded trimmed query and sends it through HttpClient. The callback reads the response
 * header and, on success, refills searchResults with FriendItem objects before notifying the
 * adapter. A failure or a false result shows a tip message and empties the list.
 */
package com.lantelor.lovespouse.module.hd;

import text.EditTextUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.n_2;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.ui.callbacks.AddFriendEditorListener;
import app.ui.callbacks.FriendListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.FriendItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Cleared and refilled in place rather than replaced, then the adapter is notified.
     */
    public ArrayList searchResults;

    @BindView(2131296355)
    ListView addFriendList;

    public FriendListAdapter listAdapter;

    @BindView(2131297672)
    EditText searchText;

    @BindView(2131298229)
    TextView tvTipMsg;

    /**
     * Base64-decodes the argument, XORs every byte with 0x6F and builds a String with the platform
     * default charset.
     */
    public static String decodeString(String s) {
        byte[] decoded = Base64.getDecoder().decode(s);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6F);
        }
        return new String(decoded);
    }

    @Override
    public final void initData() {
        // Fills the @BindView fields, which initEvents and searchFriends dereference.
        ButterKnife.bind(this);
        setTitleText(getString(2131821151));
    }

    @Override
    public final void initEvents() {
        // Created here, before the adapter that receives it.
        this.searchResults = new ArrayList();

        AddFriendActivity friendActivity = this;
        FriendListAdapter adapter = new FriendListAdapter(this,this,searchResults);
        listAdapter = adapter;

        ListView listView = addFriendList;
        FriendListAdapter friendListAdapter = listAdapter;
        listView.setAdapter(friendListAdapter);
        searchText.setOnEditorActionListener(new AddFriendEditorListener(friendActivity));
    }

    @Override
    public final void initOthers() {
    }

    @OnClick({R.id.search_button})
    public void onClickView(View v) {
        // Returns early when CommonUtils.isDuplicateCall reports a repeated call within its 1000
        // window.
        if (CommonUtils.isDuplicateCall(1000,decodeString(decodeString(decodeString("")))))
            return;

        switch (v.getId()) {
            case R.id.search_button:
                searchFriends();
                break;
        }
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final int getLayoutId() {
        return 2131492894;
    }

    public final void searchFriends() {
        // An empty field only shows a toast, so no request is sent and no progress indicator is
        // opened.
        if (EditTextUtils.isEmpty(searchText)) {
            ToastUtils.showShortToast(getString(2131821577));
            return;
        }

        // This progress indicator is dismissed in both callbacks and in the encoding catch block.
        showProgress(getString(2131821540));
        String ab = "";
        try {
            StringBuilder sb = new StringBuilder();
            String appendStr01 = decodeString(decodeString(decodeString(ab)));
            StringBuilder append01 = sb.append(ApiUrls.BASE_URL);
            StringBuilder append02 = append01.append(appendStr01);
            // The trimmed query is URL-encoded, using the charset name given as the second
            // argument, so spaces and reserved characters can be carried in the URL.
            StringBuilder append03 = append02.append(URLEncoder.encode(searchText.getText().toString().trim(), decodeString(decodeString(decodeString("")))));
            StringBuilder append02_02 = append03.append(decodeString(decodeString(decodeString(ab))));
            StringBuilder append04 = append02_02.append("");
            String appendStr02 = decodeString(decodeString(decodeString(ab)));
            // The URL is the base address, then a segment, the encoded query and the further
            // segments, concatenated in exactly this order.
            String requestUrl = append04.append(appendStr02).toString();

            HttpClient.request(decodeString(decodeString(decodeString(""))), requestUrl, true, new HttpClient.ConversationListener() {

                public static String decodeString(String s) {
                    byte[] decoded = Base64.getDecoder().decode(s);
                    for (int i = 0; i < decoded.length; i++) {
                        decoded[i] = (byte) (decoded[i] ^ 0x6F);
                    }
                    return new String(decoded);
                }
                @Override
                public void onFailure(String exp) {
                    // On failure the list is emptied and the adapter refreshed, so results from an
                    // earlier search are not left on screen.
                    dismissProgress();
                    tvTipMsg.setVisibility(View.VISIBLE);
                    tvTipMsg.setText(2131821153);
                    searchResults.clear();
                    listAdapter.notifyDataSetChanged();
                    ToastUtils.showLongToast(getString(2131821455));
                }

                @Override
                public void onSuccess(String response) {
                    dismissProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String requestStr = decodeString(decodeString(decodeString("")));
                        String selectVal = n_2.s(response, requestStr);
                        Object convertObj = n_2.E(ResponseHeader.class, selectVal);
                        // The result flag of the ResponseHeader built from the response decides
                        // which branch runs.
                        boolean isSuccess = ((ResponseHeader) convertObj).isResult();

                        if (isSuccess) {
                            tvTipMsg.setVisibility(View.GONE);
                            searchResults.clear();

                            // getString throws JSONException when a key is absent. The catch below
                            // only prints the stack trace, so items added before the failure stay
                            // in searchResults and notifyDataSetChanged is skipped.
                            JSONArray jsonArray = jsonObject.getJSONArray(decodeString(decodeString(decodeString(""))));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject innerObj = (JSONObject) jsonArray.get(i);
                                FriendItem friendItem = new FriendItem(innerObj.getString(decodeString(decodeString(decodeString("")))),
                                        innerObj.getString(decodeString(decodeString(decodeString("")))),
                                        innerObj.getString(decodeString(decodeString(decodeString("")))),
                                        innerObj.getString(decodeString(decodeString(decodeString("")))),
                                        innerObj.getString(decodeString(decodeString(decodeString("")))));
                                searchResults.add(friendItem);
                            }
                        } else {
                            // A false result shows the same tip text as a network failure and
                            // empties the list.
                            tvTipMsg.setVisibility(View.VISIBLE);
                            tvTipMsg.setText(2131821153);
                            searchResults.clear();
                        }
                        FriendListAdapter friendListAdapter = listAdapter;
                        // Reached by both result branches, so the list view always reflects the
                        // cleared or refilled list.
                        friendListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Only URL encoding throws this exception, and it happens before any request is sent,
            // so the progress is dismissed here.
            dismissProgress();
            e.printStackTrace();
        }
    }
}
