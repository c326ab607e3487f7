/*
 * Binds each button group as a titled section with its own inner RecyclerView, filled by a new
 * GifAdapter built from that group's buttons. gridMode picks the inner layout: a horizontal list
 * with spacing decoration, or a three-column grid with nested scrolling turned off. Each bind
 * records the inner RecyclerView and GifAdapter in maps keyed by a decoded prefix plus the section
 * position, so other code can reach a section's views by its position.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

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

public final class NestedRecyclerAdapter extends SuperAdapter<ButtonGroup> {
    public HashMap<String, HashSet<Integer>> selectedPositions = new HashMap<>();
    public final HashMap<String, GifAdapter> innerAdapters = new HashMap<>();
    public final HashMap<String, RecyclerView> recyclerViews = new HashMap<>();
    public OnItemSelectListener listener;
    public final Context context;
    /**
     * The RecyclerView from the most recent bind; every onBind overwrites it.
     */
    public RecyclerView recyclerView;
    public boolean gridMode;

    public interface OnItemSelectListener {
        void onItemSelected(int i, int i2, ControlButton controlButton, boolean z);
    }

    public NestedRecyclerAdapter(FragmentActivity activity, ArrayList<ButtonGroup> arrayList, boolean z, HashMap<String, HashSet<Integer>> hashMap) {
        super(activity, arrayList, R.layout.item_section);
        this.listener = null;
        this.recyclerView = null;
        this.gridMode = false;
        this.context = activity;
        this.gridMode = z;
        // An empty map adds nothing. A non-empty map's entries are copied, but the HashSet values
        // stay the same objects as in the caller's map, so changes to a set show in both.
        if (hashMap.size() != 0) {
            this.selectedPositions.putAll(hashMap);
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int position, ButtonGroup buttonGroup) {
        TextView tagView = superViewHolder.findViewById(R.id.tv_tag);
        Context context;
        if (!gridMode) {
            context = this.context;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Each bind stores the holder's own RecyclerView for the position, replacing any view
            // stored by an earlier holder.
            recyclerView = superViewHolder.findViewById(R.id.recycler_view);
            recyclerViews.put(decode(decode(decode(""))) + position, recyclerView);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Existing decorations are removed before a new SpacingItemDecoration is added, so a
            // recycled RecyclerView does not stack spacing from earlier binds.
            for (int i4 = 0; i4 < recyclerView.getItemDecorationCount(); i4++) {
                recyclerView.removeItemDecorationAt(i4);
            }
            // getDimension returns a pixel value as a float, which is truncated to int here.
            int spacing = (int) this.context.getResources().getDimension(R.dimen.dp_16);
            this.context.getResources().getDimension(R.dimen.dp_20);
            recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        } else {
            context = this.context;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView = superViewHolder.findViewById(R.id.recycler_view);
            recyclerViews.put(decode(decode(decode(""))) + position, recyclerView);
            // The grid does not take part in nested scrolling, which leaves scroll handling to the
            // enclosing view.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // Clearing the pool drops views recycled from the previous inner adapter, because a new
        // GifAdapter is attached below and its cell layout may differ.
        recyclerView.getRecycledViewPool().clear();
        tagView.setText(buttonGroup.getName());
        // The cell layout depends on how many sections there are. Two or more sections use
        // item_gif, and a lone section binds its buttons with item_gif_padding.
        int itemLayout = this.getCount() > 1 ? R.layout.item_gif : R.layout.item_gif_padding;

        ArrayList<ControlButton> arrayList = buttonGroup.getButtons();
        GifAdapter gifAdapter = new GifAdapter(context, arrayList, itemLayout);
        // The click handler captures this section's position and group. setHasStableIds is called
        // before setAdapter because RecyclerView only allows it while the adapter has no
        // registered observers.
        gifAdapter.listener = new ItemClickHandler(this, position, buttonGroup);
        gifAdapter.setHasStableIds(true);
        recyclerView.setAdapter(gifAdapter);
        // put overwrites, so the map always holds the adapter from the newest bind of each
        // position.
        this.innerAdapters.put(decode(decode(decode(""))) + position, gifAdapter);
    }

    /** The hidden strings stay as they are. */
    public static String decode211(String s) {
        return s;
    }
}
