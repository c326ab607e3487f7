/*
 * Shows a header of averaged scores above a list of score records, and rebuilds both whenever the
 * record list changes. There are two ways in: refreshData loads a ConfigGroups saved through
 * UserUtils, and StatsUpdateReceiver takes a SpecDetail carried in a broadcast. Both clear the
 * shared items list and refill it. Each then sums three scores found by key substring, divides by
 * the record count, sorts each average into a band with a coloured card, and calls
 * notifyDataSetChanged on the adapter. initView2 must run before initData and initListeners,
 * because they use listView and headerView. The two receivers are registered in initData and
 * unregistered in onDestroyView.
 */
package app.score;

import text.EditTextUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ConfigGroups;
import com.lantelor.lovespouse.common.bean.SpecDetail;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.kgl.statistics.ScoreExplainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.base2.BaseFragment;

/**
 * The score fields, the running sums and the items list are shared by refreshData and
 * StatsUpdateReceiver.onReceive; whichever runs last decides what is shown.
 */
public class ScoreStatFragment extends BaseFragment {
    public LinearLayout headerView;
    public ListView listView;
    public StatsAdapter adapter;
    public TextView overallText, dateText, countText, durationText, hintText;
    public TextView scoreOneText, scoreOneLevelText, scoreTwoText, scoreTwoLevelText, scoreThreeText, scoreThreeLevelText;
    public SpecDetail specDetail;
    /**
     * The sums are reset to zero at the start of each recompute, so a second refresh never adds to
     * the totals of the first.
     */
    public int sumScoreOne = 0, sumScoreTwo = 0, sumScoreThree = 0;
    public RelativeLayout scoreOneCard ,scoreTwoCard ,scoreThreeCard ;
    public RefreshReceiver refreshReceiver;
    public IntentFilter refreshFilter;
    /**
     * Because this list is final, both refresh paths clear and refill this same list, the one
     * handed to StatsAdapter in initData, instead of replacing it.
     */
    public final ArrayList items = new ArrayList();

    // 字符串解码：Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        // new String(bytes) uses the platform default charset for the XOR-ed bytes.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.score_stat_fragment;
    }

    @Override
    public final void initView2(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        // The header is inflated with no parent, so it stays detached until initData passes it to
        // addHeaderView.
        headerView = (LinearLayout) View.inflate(getContext(), R.layout.stats_header, null);
        dateText = headerView.findViewById(R.id.date_text);
        overallText = headerView.findViewById(R.id.overall_score_text);
        scoreOneText = headerView.findViewById(R.id.score_one_text);
        scoreOneLevelText = headerView.findViewById(R.id.score_one_level_text);
        scoreTwoText = headerView.findViewById(R.id.score_two_text);
        scoreTwoLevelText = headerView.findViewById(R.id.score_two_level_text);
        scoreThreeText = headerView.findViewById(R.id.score_three_text);
        scoreThreeLevelText = headerView.findViewById(R.id.score_three_level_text);
        countText = headerView.findViewById(R.id.count_text);
        durationText = headerView.findViewById(R.id.duration_text);
        hintText = headerView.findViewById(R.id.hint_text);

        scoreThreeCard = headerView.findViewById(R.id.scoreThreeCard);
        scoreTwoCard = headerView.findViewById(R.id.scoreTwoCard);
        scoreOneCard = headerView.findViewById(R.id.scoreOneCard);

    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initData() {
        //注册广播
        actionFilter = new IntentFilter();
        // The action string goes through decode three times, each pass being a Base64 decode
        // followed by the XOR.
        String action = decode(decode(decode("")));
        actionFilter.addAction(action);
        dataReceiver = new StatsUpdateReceiver();
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from within this app reach the
        // receiver.
        getActivity().registerReceiver(dataReceiver,actionFilter, Context.RECEIVER_NOT_EXPORTED);
        refreshFilter = new IntentFilter();
        String refreshAction = decode(decode(decode("")));
        refreshFilter.addAction(refreshAction);
        refreshReceiver = new RefreshReceiver();
        // Both receivers are registered before refreshData runs, so an update that comes after the
        // first load is not missed while the fragment is shown.
        getActivity().registerReceiver(refreshReceiver,refreshFilter, Context.RECEIVER_NOT_EXPORTED);
        // 设置listview头部
        listView.addHeaderView(headerView);

        adapter = new StatsAdapter(this, getContext(), items);

        listView.setAdapter(adapter);

        // The first fill comes from saved data; broadcasts then replace it.
        refreshData();

    }


    @Override
    public final void initListeners() {
        // A tap on the header opens ScoreExplainActivity with the three score texts as they are
        // shown at tap time, so it reflects whichever refresh ran last.
        headerView.setOnClickListener(new View.OnClickListener() {
            public static String decode(String s) {
                byte[] bytes = Base64.getDecoder().decode(s);
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] ^= 0x6f;
                }
                return new String(bytes);
            }

            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getContext(), ScoreExplainActivity.class);
                intent.putExtra(decode(decode(decode(""))), scoreOneText.getText().toString());
                intent.putExtra(decode(decode(decode(""))), scoreTwoText.getText().toString());
                intent.putExtra(decode(decode(decode(""))), scoreThreeText.getText().toString());
                startActivity(intent);
            }
        });
    }


    public StatsUpdateReceiver dataReceiver;
    public IntentFilter actionFilter;

    /**
     * Recomputes the header from the SpecDetail in the broadcast. It follows the same steps as
     * refreshData, but takes the level from specDetail.getLevel(), the date from
     * specDetail.getTime(), and does not check for an empty list.
     */
    public final class StatsUpdateReceiver extends BroadcastReceiver {
        public static String decode(String s) {
            byte[] bytes = Base64.getDecoder().decode(s);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x6f;
            }
            return new String(bytes);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String key = decode(decode(decode("")));
            // The extra is cast straight to SpecDetail, and every step below dereferences it.
            specDetail = (SpecDetail) intent.getSerializableExtra(key);
            sumScoreOne = 0;
            sumScoreTwo = 0;
            sumScoreThree = 0;
            items.clear();
            // The records are copied one by one into the shared list so the adapter's list object
            // stays the same.
            for (int i = 0; i < specDetail.getSpecificData().size(); i++) {
                items.add(specDetail.getSpecificData().get(i));
            }

            // Each record is cast to Map<String, String>. Every entry key is tested against all
            // three substrings independently, so a key containing more than one of them adds its
            // value to each matching sum. The value goes through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException.
            for (int i = 0; i < items.size(); i++) {
                Map<String, String> map = (Map<String, String>) items.get(i);
                for (Map.Entry<String, String> m : map.entrySet()) {
                    String scoreOne = decode(decode(decode("")));
                    if (m.getKey().contains(scoreOne)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreOne += score;
                    }
                    String scoreTwo = decode(decode(decode("")));
                    if (m.getKey().contains(scoreTwo)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreTwo += score;
                    }
                    String scoreThree = decode(decode(decode("")));
                    if (m.getKey().contains(scoreThree)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreThree += score;
                    }
                }
            }
            // The averages use integer division, which truncates. Example: sums of 250, 90 and 170
            // over 3 records show 83, 30 and 56. The overall score averages only score one and
            // score three: (250 + 170) / 2 / 3 = 70.
            scoreOneText.setText(sumScoreOne / items.size() + decode(decode(decode(""))));
            scoreTwoText.setText(sumScoreTwo / items.size() + decode(decode(decode(""))));
            scoreThreeText.setText(sumScoreThree / items.size() + decode(decode(decode(""))));
            overallText.setText((sumScoreOne + sumScoreThree) / 2 / items.size() + decode(decode(decode(""))));
            // The value that EditTextUtils.e returns for the text is banded. Below 60 gives weak
            // and red, above 80 gives excellent and green, and 60 to 80 inclusive gives well and
            // yellow. Score three uses the same bands below.
            if (EditTextUtils.e(scoreOneText) < 60) {
                scoreOneLevelText.setText(R.string.value_weak);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            } else if (EditTextUtils.e(scoreOneText) > 80) {
                scoreOneLevelText.setText(R.string.word_excellent);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
            } else {
                scoreOneLevelText.setText(R.string.value_well);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
            }

            if (EditTextUtils.e(scoreThreeText) < 60) {
                scoreThreeLevelText.setText(R.string.value_weak);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            } else if (EditTextUtils.e(scoreThreeText) > 80) {
                scoreThreeLevelText.setText(R.string.word_excellent);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
            } else {
                scoreThreeLevelText.setText(R.string.value_well);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
            }


            // 等级字符串在运行时解码，先比较哈希再比较内容
            String level = specDetail.getLevel();
            int levelIndex = -1;
            // If the level matches none of the three strings, levelIndex stays -1. The switch then
            // has no matching case, and the score two label and card keep whatever they showed
            // before.
            if (level.hashCode() == 49 && level.equals(decode(decode(decode(""))))) {
                levelIndex = 0;
            } else if (level.hashCode() == 50 && level.equals(decode(decode(decode(""))))) {
                levelIndex = 1;
            } else if (level.hashCode() == 51 && level.equals(decode(decode(decode(""))))) {
                levelIndex = 2;
            }
            // Only score two has level-dependent bands. Index 0 uses 15 and 30, index 1 uses 25
            // and 50, and index 2 uses 40 and 80. In each case the value is weak below the low
            // bound, excellent above the high bound, and well in between.
            switch (levelIndex) {
                case 0:
                    if (EditTextUtils.e(scoreTwoText) < 15) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 30) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
                case 1:
                    if (EditTextUtils.e(scoreTwoText) < 25) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 50) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
                case 2:
                    if (EditTextUtils.e(scoreTwoText) < 40) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 80) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
            }
            // The date is taken as given from the SpecDetail; refreshData formats the current time
            // instead.
            dateText.setText(specDetail.getTime());
            countText.setText(items.size() + decode(decode(decode(""))));
            // The level index is derived a second time with the same tests, this time for the
            // duration.
            String durationLevel = specDetail.getLevel();
            int durationLevelIndex = -1;
            if (durationLevel.hashCode() == 49 && durationLevel.equals(decode(decode(decode(""))))) {
                durationLevelIndex = 0;
            } else if (durationLevel.hashCode() == 50 && durationLevel.equals(decode(decode(decode(""))))) {
                durationLevelIndex = 1;
            } else if (durationLevel.hashCode() == 51 && durationLevel.equals(decode(decode(decode(""))))) {
                durationLevelIndex = 2;
            }
            // Duration is the record count times a per-level factor: 120, 150 or 195. Example: 4
            // records at index 1 give 600. If the level is unmatched, durationText is left
            // unchanged.
            switch (durationLevelIndex) {
                case 0:
                    durationText.setText(items.size() * 120 + decode(decode(decode(""))));
                    break;
                case 1:
                    durationText.setText(items.size() * 150 + decode(decode(decode(""))));
                    break;
                case 2:
                    durationText.setText(items.size() * 195 + decode(decode(decode(""))));
                    break;
            }
            // The hint depends only on the record count. Counts 1, 2 and 3 each have their own
            // text, and every other count falls to the default.
            switch (items.size()) {
                case 1:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                case 2:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                case 3:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                default:
                    hintText.setText(decode(decode(decode(""))));
                    break;
            }

            // The adapter is notified after the shared list has been refilled, so the rows below
            // the header match the new header figures.
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * 读取保存的记录并刷新统计
     */
    public final void refreshData() {
        // The storage key is the int stored under betweenDur (defaulting to 1) joined to a decoded
        // suffix, so each stored int reads its own saved record set.
        String betweenDur = decode(decode(decode("")));
        ConfigGroups configGroups = (ConfigGroups) UserUtils.getBeanByKey(UserUtils.getInt(betweenDur, 1)+ decode(decode(decode(""))));
        // A missing bean or a null items list is replaced with an empty list, which sends the
        // method into the placeholder branch instead of failing.
        if (configGroups == null){
            configGroups = new ConfigGroups();
            configGroups.items = new ArrayList<>();
        }else if (configGroups.items == null){
            configGroups.items = new ArrayList<>();
        }
        // This local items shadows the field, so the field is always written through this.items.
        List items = configGroups.items;
        sumScoreOne = 0;
        sumScoreTwo = 0;
        sumScoreThree = 0;
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
        // The empty check guards every division by this.items.size() below.
        if (!this.items.isEmpty()) {
            for (int i = 0; i < this.items.size(); i++) {
                Map<String, String> map = (Map<String, String>) this.items.get(i);
                for (Map.Entry<String, String> m : map.entrySet()) {
                    String scoreOne = decode(decode(decode("")));
                    if (m.getKey().contains(scoreOne)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreOne += score;
                    }
                    String scoreTwo = decode(decode(decode("")));
                    if (m.getKey().contains(scoreTwo)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreTwo += score;
                    }
                    String scoreThree = decode(decode(decode("")));
                    if (m.getKey().contains(scoreThree)) {
                        int score = Integer.parseInt(m.getValue());
                        sumScoreThree += score;
                    }
                }
            }
            scoreOneText.setText(sumScoreOne / this.items.size() + decode(decode(decode(""))));
            scoreTwoText.setText(sumScoreTwo / this.items.size() + decode(decode(decode(""))));
            scoreThreeText.setText(sumScoreThree / this.items.size() + decode(decode(decode(""))));
            overallText.setText((sumScoreOne + sumScoreThree) / 2 / this.items.size() + decode(decode(decode(""))));
            if (EditTextUtils.e(scoreOneText) < 60) {
                scoreOneLevelText.setText(R.string.value_weak);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            } else if (EditTextUtils.e(scoreOneText) > 80) {
                scoreOneLevelText.setText(R.string.word_excellent);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
            } else {
                scoreOneLevelText.setText(R.string.value_well);
                scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
            }

            if (EditTextUtils.e(scoreThreeText) < 60) {
                scoreThreeLevelText.setText(R.string.value_weak);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            } else if (EditTextUtils.e(scoreThreeText) > 80) {
                scoreThreeLevelText.setText(R.string.word_excellent);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
            } else {
                scoreThreeLevelText.setText(R.string.value_well);
                scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
            }


            // Here the level comes from a stored int that defaults to 1. Cases 1, 2 and 3 use the
            // same score two bounds as the receiver's indices 0, 1 and 2. Any other stored value
            // leaves the score two label and card unchanged.
            switch (UserUtils.getInt(decode(decode(decode(""))), 1)) {
                case 1:
                    if (EditTextUtils.e(scoreTwoText) < 15) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 30) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
                case 2:
                    if (EditTextUtils.e(scoreTwoText) < 25) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 50) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
                case 3:
                    if (EditTextUtils.e(scoreTwoText) < 40) {
                        scoreTwoLevelText.setText(R.string.value_weak);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
                    } else if (EditTextUtils.e(scoreTwoText) > 80) {
                        scoreTwoLevelText.setText(R.string.word_excellent);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_green));
                    } else {
                        scoreTwoLevelText.setText(R.string.value_well);
                        scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_yellow));
                    }
                    break;
            }
            String date = decode(decode(decode("")));
            // The current time is formatted with a pattern built by decode; SimpleDateFormat uses
            // the default locale.
            dateText.setText(new SimpleDateFormat(date).format(
                    new Date(System.currentTimeMillis())));
            countText.setText(this.items.size() + decode(decode(decode(""))));
            // The duration uses the same factors as the receiver, chosen by the stored int.
            // Example: 2 records with a stored 3 give 390.
            switch (UserUtils.getInt(decode(decode(decode(""))), 1)) {
                case 1:
                    durationText.setText(this.items.size() * 120 + decode(decode(decode(""))));
                    break;
                case 2:
                    durationText.setText(this.items.size() * 150 + decode(decode(decode(""))));
                    break;
                case 3:
                    durationText.setText(this.items.size() * 195 + decode(decode(decode(""))));
                    break;
            }
            switch (this.items.size()) {
                case 1:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                case 2:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                case 3:
                    hintText.setText(decode(decode(decode(""))));
                    break;
                default:
                    hintText.setText(decode(decode(decode(""))));
                    break;
            }
        } else {
            // With no records, the texts show placeholders, all three bands are set to weak and
            // red, and the date still shows the current time.
            scoreOneText.setText(decode(decode(decode(""))));
            scoreTwoText.setText(decode(decode(decode(""))));
            scoreThreeText.setText(decode(decode(decode(""))));
            overallText.setText(decode(decode(decode(""))));
            scoreOneLevelText.setText(R.string.value_weak);
            scoreTwoLevelText.setText(R.string.value_weak);
            scoreThreeLevelText.setText(R.string.value_weak);
            scoreOneCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            scoreTwoCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            scoreThreeCard.setBackground(getResources().getDrawable(R.drawable.rect_red));
            String timeDate = decode(decode(decode("")));
            dateText.setText(new SimpleDateFormat(timeDate).format(new Date(System.currentTimeMillis())));
            countText.setText(decode(decode(decode(""))));
            durationText.setText(decode(decode(decode(""))));
            hintText.setText(decode(decode(decode(""))));
        }
        // The adapter is notified in both branches, so emptied data also clears the list rows.
        adapter.notifyDataSetChanged();
    }



    /**
     * Ignores the broadcast's contents and reloads everything from saved data through refreshData.
     */
    public final class RefreshReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refreshData();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both receivers are unregistered together, and only when the activity exists, is not
        // finishing, and both receivers were created in initData.
        if(getActivity() != null && !getActivity().isFinishing() && dataReceiver != null && refreshReceiver != null){
            getActivity().unregisterReceiver(dataReceiver);
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }
}
