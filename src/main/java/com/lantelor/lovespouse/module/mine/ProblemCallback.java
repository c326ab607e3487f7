/*
 * Handles the response of the problem-list request for ProblemActivity. It logs the raw text and
 * reads a result flag from a ResponseHeader parsed out of it. When the flag is true, it replaces
 * the activity's items and adapter contents with the parsed Article list. On a false flag or a
 * failure it only stops the refresh indicator and redraws, so the earlier items stay in place.
 */
package com.lantelor.lovespouse.module.mine;

import util.Logger2;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.Article;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Base64;

/**
 * 问题列表请求回调，刷新列表数据
 */
public final class ProblemCallback implements RequestHelper.ResultCallback {

    public final ProblemActivity problemActivity;

    public ProblemCallback(ProblemActivity problemActivity) {
        this.problemActivity = problemActivity;
    }

    public static String decode157(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6f;
        }
        return new String(data);
    }

    @Override
    public void onSuccess(String response) {
        Logger2.log(decode157(decode157(decode157("LRcEKSM+DAw3KRgoKAgDDS1eCzYlGFJS"))), response);

        boolean flag = ((ResponseHeader) n_2.E(
                ResponseHeader.class, n_2.s(
                        response, decode157(decode157(decode157("JRVbLissDDYjBl8BIwgtPA==")))))).isResult();

        if (flag) {
            ArrayList lists = n_2.D(
                    Article.class, n_2.s(response, decode157(decode157(decode157(
                            "JBgLCSs8XyYoLBwcLQYmACUWXww6CFJS")))));
            // clear followed by addAll swaps the whole list instead of appending to it. After a
            // refresh or a load-more, only the latest response's entries remain.
            problemActivity.items.clear();
            problemActivity.items.addAll(lists);
            problemActivity.refreshLayout.finishRefresh();
            problemActivity.refreshLayout.finishLoadMore();
            problemActivity.adapter.replaceAll(problemActivity.items);
            problemActivity.adapter.notifyDataSetChanged();
            return;
        }

        // Unlike the success path, this path calls finishRefresh but not finishLoadMore.
        problemActivity.refreshLayout.finishRefresh();
        problemActivity.adapter.notifyDataSetChanged();
    }


    @Override
    public void onFailure(String err) {
        problemActivity.refreshLayout.finishRefresh();
        problemActivity.adapter.notifyDataSetChanged();
    }
}
