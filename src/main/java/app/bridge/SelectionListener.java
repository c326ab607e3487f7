/*
 * Handles selections in TimeModeFragment's nested button list and writes the results back into the
 * fragment's fields. Selecting an item records it per group in selectedIds and sends its secondary
 * command. Depending on the item's image-click value, it then either clears the selection after
 * 500 ms through UiPostTask or starts the fragment's 100 ms repeat-send loop. Deselecting removes
 * the group entry and then either sends the primary command or stops the repeat loop.
 */
package app.bridge;

import android.text.TextUtils;

import com.lantelor.lovespouse.common.bean.ControlButton;

import app.adapter.NestedListAdapter;
import util.WindowUtils;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;

public final class SelectionListener implements NestedListAdapter.OnNestedActionListener {
        public final TimeModeFragment fragment;

        public SelectionListener(TimeModeFragment fragment){this.fragment=fragment;}

        // Base64-decodes the input and XORs every byte with 0x6f
        public static String decodeString(String s) {
            byte[] bs = Base64.getDecoder().decode(s);
            for (int i = 0; i < bs.length; i++) {
                bs[i] ^= 0x6f;
            }
            return new String(bs);
        }

        @Override
        public void onItemSelected(int groupIdx, int itemIdx, ControlButton item, boolean selected){
            TimeModeFragment self = this.fragment;
            self.currentItem = item;
            // The set holds only this item's index, and put replaces any earlier set under the
            // same group key, so each group keeps at most one selected index.
            HashSet indices = new HashSet<>();
            indices.add(itemIdx);
            HashMap<String,HashSet<Integer>> ids = self.selectedIds;
            if(selected){
                String key = WindowUtils.newBuilder(groupIdx).append(decodeString(decodeString(decodeString("")))).toString();
                ids.put(key,indices);
                TimeModeFragment.sendSecondary(self,self.currentItem);
                if (item.getImageClick().equals(decodeString(decodeString(decodeString(""))))) {
                    // The Timer fires on its own background thread, so UiPostTask posts the
                    // adapter change back to the UI thread.
                    new Timer().schedule(new UiPostTask(this,groupIdx,itemIdx), 500L);
                }else if(item.getImageClick().equals(decodeString(decodeString(decodeString(""))))){
                    // pendingItem is the item that sendHandler resends every 100 ms for as long as
                    // sending stays true.
                    self.pendingItem = item;
                    self.sending = true;
                    self.sendHandler.sendEmptyMessageDelayed(0,100);
                }
            }else{
                ids.remove(WindowUtils.newBuilder(groupIdx).append(decodeString(decodeString(decodeString("")))).toString());
                // Items whose image-click value matches either compared string end repeat sending;
                // only the first comparison trims. Any other item sends its primary command,
                // unless its trimmed value is empty.
                if(!item.getImageClick().trim().equals(decodeString(decodeString(decodeString("")))) && !item.getImageClick().equals(decodeString(decodeString(decodeString(""))))){
                    if(!TextUtils.isEmpty(item.getImageClick().trim())){
                        TimeModeFragment.sendPrimary(self, self.currentItem);
                    }
                }else{
                    self.sending = false;
                }
            }
        }

        @Override
        public void onReset(){}
    }
