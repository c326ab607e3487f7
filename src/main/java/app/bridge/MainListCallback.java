/*
 * Handles the main fragment's banner request. On success, a result flag read from the body decides
 * whether a Banner2 list is parsed from the body or an empty list is used. On failure the list is
 * always empty. Every path ends by calling the fragment's refreshBanner after promoList is
 * assigned.
 */
package app.bridge;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.Banner2;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.module.home.MainFragment;

import java.util.ArrayList;
import java.util.Base64;

public final class MainListCallback implements RequestHelper.ResultCallback {
    public final MainFragment fragment;

    public MainListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onFailure(String body) {
        fragment.promoList = new ArrayList<Banner2>();
        fragment.refreshBanner();
    }

    @Override
    public void onSuccess(String body) {
        // isResult on the parsed ResponseHeader picks the branch below; when it is false, the list
        // is not parsed at all.
        boolean ok = ((ResponseHeader) n_2.E(ResponseHeader.class,
                n_2.s(body, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA=="))))))
                .isResult();
        fragment.promoList = ok
                ? n_2.D(Banner2.class, n_2.s(body, decode(decode(decode("JRVbLiYGWxs3FiICKCs2IiQtBzw6CFJS")))))
                : new ArrayList<Banner2>();
        // 补空guard：ok 但 list 空 → new ArrayList<>()
        if (fragment.promoList.size() <= 0) fragment.promoList = new ArrayList<Banner2>();
        // Called last so the refresh sees the list installed by this response, including the
        // empty-list fallback.
        fragment.refreshBanner();
    }
}
