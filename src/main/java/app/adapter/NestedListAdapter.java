/*
 * Binds ButtonGroup rows, each with a title and an inner RecyclerView that shows the group's
 * buttons through a new MediaAdapter. The multiSelect flag, fixed at construction, chooses a
 * horizontal spaced list for single select or a 3-column grid for multi select. Each bind records
 * the inner adapter, and in multi select also the RecyclerView, in maps keyed by a decoded prefix
 * plus the row position. removeSelection uses those keys to find a row's selection set and
 * adapter, so the row must be bound first.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ButtonGroup;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.utils.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class NestedListAdapter extends SuperAdapter<ButtonGroup> {
  
  public final Context context;
  // 选中项
  public final HashMap<String, HashSet<Integer>> selectedPositionsByKey = new HashMap<>();
  // MediaAdapter 列表
  public final HashMap<String, MediaAdapter> adaptersByKey = new HashMap<>();
  // RecyclerView 列表
  public final HashMap<String, RecyclerView> recyclerViewsByKey = new HashMap<>();
  // 回调接口
  public interface OnNestedActionListener {
    void onItemSelected(int position, int type, ControlButton item, boolean multiSelected);

    void onReset();
  }
  // 基础配置
  public OnNestedActionListener listener = null;
  /**
   * This flag is read on every bind, so a later change only affects rows bound after it.
   */
  public boolean multiSelect = false;

  public NestedListAdapter(@NonNull FragmentActivity context, @Nullable ArrayList<ButtonGroup> items, boolean multiSelect) {
    super(context, items, R.layout.item_nested_list_layout);
    new HashMap<>();
    this.context = context;
    this.multiSelect = multiSelect; // 是否多选
  }
  
  @Override
  public void onBind(SuperViewHolder holder, int viewType, int position, ButtonGroup item) {
    TextView title = (TextView) holder.findViewById(R.id.title);

    RecyclerView recyclerView;
    if (!multiSelect) {
      // 单选
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
      recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
      linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(linearLayoutManager);
      for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
        recyclerView.removeItemDecorationAt(i);
      }
      // 获取资源中的间隙大小
      int namePaddingStart = (int) context.getResources().getDimension(R.dimen.dp_4);
      context.getResources().getDimension(R.dimen.dp_10);
      // 添加装饰
      recyclerView.addItemDecoration(new SpacingItemDecoration(namePaddingStart));
    } else {
      // 多选
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
      // Multi select stores the holder's RecyclerView for each position key, replacing any view
      // stored by an earlier holder, and gives it a new 3-column grid each time.
      recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
      recyclerViewsByKey.put(decodeString(decodeString(decodeString("")))+ position, recyclerView);
      recyclerView.setLayoutManager(gridLayoutManager);
    }

    // 标题
    title.setText(item.getName());

    // 内部按钮
    ArrayList<ControlButton> buttonList = item.getButtons();
    // A new MediaAdapter starts with an empty selection set. A set stored in
    // selectedPositionsByKey for this row is not applied to it here.
    MediaAdapter mediaAdapter = new MediaAdapter(context, buttonList);
    mediaAdapter.listener = new MediaItemListener(this, position, item);
    recyclerView.setAdapter(mediaAdapter);
    // This replaces any adapter stored for this position by an earlier bind, so the map points at
    // the adapter bound there most recently.
    adaptersByKey.put(decodeString(decodeString(decodeString("")))+ position, mediaAdapter);
  }

  /**
   * For example, with position 2 and originPosition 5, the method fetches row 2's set and adapter
   * and removes 5 from the set if present. It then writes the set back, gives it to row 2's
   * adapter and refreshes that adapter, so the cell redraws as unselected.
   */
  public void removeSelection(int position, int originPosition) {
    HashMap<String, HashSet<Integer>> selectedPositionsByTag = selectedPositionsByKey;
    HashSet<Integer> selectedPositions = selectedPositionsByTag.get(decodeString(decodeString(decodeString("")))+ position);
    MediaAdapter mediaAdapter = adaptersByKey.get(decodeString(decodeString(decodeString("")))+ position);
    if (selectedPositions != null && selectedPositions.contains(originPosition)) {
      // HashSet has no remove(int), so originPosition is boxed and removed as a value, not as an
      // index.
      selectedPositions.remove(originPosition);
    }
    selectedPositionsByTag.put(decodeString(decodeString(decodeString("")))+ position, selectedPositions);
    mediaAdapter.selectedPositions = selectedPositions; // 手动更新选择的位置集合
    mediaAdapter.notifyDataSetHasChanged(); // 调用Adapter的刷新方法
  }

  /**
   * The same Base64-then-XOR-0x6f routine as the other adapters, decoded with the platform default
   * charset.
   */
  public static String decodeString(String str) {
    byte[] decodedBytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
    return new String(decodedBytes);
  }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
