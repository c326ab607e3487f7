/*
 * Parses a server reply for TimeModeFragment and fills its list and header. onSuccess reads a
 * header object to check the result flag, then takes the first element of an array nested in the
 * JSON and parses one of its string fields into ButtonGroup items. Items are sorted by their
 * special value: 0 goes into the adapter, while 1 and 2 decide which header views are shown. A
 * false result shows the server's message and finishes the activity; onFailure does nothing.
 */
package app.bridge;

import android.view.View;

import com.lantelor.lovespouse.common.bean.ButtonGroup;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements RequestHelper.ResultCallback {

    public final TimeModeFragment host;

    public ResponseHandler(TimeModeFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(String raw) {
        TimeModeFragment activity = host;
        // A JSONException anywhere in this block is caught below and only printed, so the
        // fragment's views stay as they were.
        try {
            JSONObject json = new JSONObject(raw);
            ResponseHeader headerModel = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                    androidx.activity.n_2.s(raw,
                            decode231( decode231(decode231("JRVbLissDDYjBl8BIwgtPA==")) )
                    )
            );
            if (headerModel.isResult()) {
                String groupsKey = decode231( decode231(decode231("Iy0HDSs8HCY6AyZS")) );
                String dataKey = decode231( decode231(decode231("JhZbBiYsDBsoLAgdIys2BQ==")) );
                String nameKey = decode231( decode231(decode231("JSxeCSMGCCc5GBhS")) );
                // getJSONObject and getJSONArray throw JSONException when their key is missing,
                // and get(0) throws on an empty array; all of these end in the catch below.
                ArrayList<ButtonGroup> childItems = androidx.activity.n_2.D(ButtonGroup.class,
                        ((JSONObject) json.getJSONObject(groupsKey)
                                .getJSONArray(dataKey)
                                .get(0))
                                .optString(nameKey));
                // A new list is created for each reply, so entries from an earlier response do not
                // pile up.
                activity.items = new ArrayList<>();
                ButtonGroup navigationGroup = null;
                ButtonGroup specialGroup = null;
                // When several groups share special 1 or 2, the later one wins, and values other
                // than 0 to 2 are dropped. For example, specials [0,1,0,1] give two list items,
                // and the fourth group becomes navigationGroup.
                for (int i = 0; i < childItems.size(); i++) {
                    if (childItems.get(i).getSpecial() == 0) {
                        activity.items.add(childItems.get(i));
                    } else if (childItems.get(i).getSpecial() == 1) {
                        navigationGroup = childItems.get(i);
                    } else if (childItems.get(i).getSpecial() == 2) {
                        specialGroup = childItems.get(i);
                    }
                }
                activity.adapter.replaceAll(activity.items);
                activity.adapter.notifyDataSetHasChanged();
                // The navigation group takes precedence: when both kinds are present, only the
                // container is shown and headerLayout is left unchanged.
                if (navigationGroup != null) {
                    activity.container.setVisibility(View.VISIBLE);
                    activity.bottomText.setText(navigationGroup.getName());
                    activity.topText.setText(navigationGroup.getName());
                } else if (specialGroup != null) {
                    activity.container.setVisibility(View.GONE);
                    activity.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.container.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showLongToast(headerModel.getMessage());
                activity.getActivity().finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decode231(String encrypted) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedBytes = decoder.decode(encrypted);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

}
