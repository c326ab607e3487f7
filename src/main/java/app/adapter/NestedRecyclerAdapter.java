package app.adapter;

import android.annotation.SuppressLint;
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

/**
 * Each section row holds an inner RecyclerView of ControlButtons. Inner views and adapters are
 * cached under a decoded prefix plus the position.
 */
public final class NestedRecyclerAdapter extends SuperAdapter<ButtonGroup> {
    /**
     * The constructor copies entries in, so later changes to the caller's map do not show here,
     * but the HashSet values are the same objects.
     */
    public HashMap<String, HashSet<Integer>> selectedPositions = new HashMap<>();
    public final HashMap<String, GifAdapter> innerAdapters = new HashMap<>();
    public final HashMap<String, RecyclerView> recyclerViews = new HashMap<>();
    public OnItemSelectListener listener;
    public final Context context;
    public RecyclerView recyclerView;
    public boolean gridMode;

    public interface OnItemSelectListener {
        void onItemSelected(int i, int i2, ControlButton controlButton, boolean z);
    }

    /**
     * hashMap must be non-null because size() is called on it.
     */
    public NestedRecyclerAdapter(FragmentActivity activity, ArrayList<ButtonGroup> arrayList, boolean z, HashMap<String, HashSet<Integer>> hashMap) {
        super(activity, arrayList, R.layout.item_section);
        this.listener = null;
        this.recyclerView = null;
        this.gridMode = false;
        this.context = activity;
        this.gridMode = z;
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

    @SuppressLint("WrongConstant")
    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, ButtonGroup buttonGroup) {
        ButtonGroup buttonGroup2 = buttonGroup;

        TextView tagView = superViewHolder.findViewById(R.id.tv_tag);
        HashMap<String, RecyclerView> recyclerViews2 = this.recyclerViews;
        boolean TEST = this.gridMode;
        Context context;
        if (!TEST) {
            context = this.context;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Each bind stores the holder's RecyclerView for the position, replacing any view
            // stored by an earlier holder.
            if (recyclerViews2.get(decode(decode(decode(""))) + i2) != superViewHolder.findViewById(R.id.recycler_view)) {
                recyclerView = superViewHolder.findViewById(R.id.recycler_view);
                recyclerViews2.put(decode(decode(decode(""))) + i2, recyclerView);
            } else {
                recyclerView = recyclerViews2.get(decode(decode(decode(""))) + i2);
            }
            // 0 is horizontal orientation, which is why the WrongConstant lint is suppressed.
            linearLayoutManager.setOrientation(0);
            recyclerView.setLayoutManager(linearLayoutManager);
            for (int i4 = 0; i4 < recyclerView.getItemDecorationCount(); i4++) {
                recyclerView.removeItemDecorationAt(i4);
            }
            int spacing = (int) this.context.getResources().getDimension(R.dimen.dp_16);
            this.context.getResources().getDimension(R.dimen.dp_20);
            recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        } else {
            context = this.context;
            // The grid has three columns. Nested scrolling is turned off so the grid scrolls with
            // the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            if (recyclerViews2.get(decode(decode(decode(""))) + i2) != superViewHolder.findViewById(R.id.recycler_view)) {
                recyclerView = superViewHolder.findViewById(R.id.recycler_view);
                recyclerViews2.put(decode(decode(decode(""))) + i2, recyclerView);
            } else {
                recyclerView = recyclerViews2.get(decode(decode(decode(""))) + i2);
            }
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // Each bind attaches a new GifAdapter, so view holders recycled from the old adapter are
        // dropped.
        recyclerView.getRecycledViewPool().clear();
        tagView.setText(buttonGroup2.getName());
        // When there is only one section, it uses the padded item layout.
        int i8 = this.getCount() > 1 ? R.layout.item_gif : R.layout.item_gif_padding;

        ArrayList<ControlButton> arrayList = buttonGroup2.getButtons();
        GifAdapter gifAdapter = new GifAdapter(context, arrayList, i8);
        gifAdapter.listener = new ItemClickHandler(this, i2, buttonGroup2);
        gifAdapter.setHasStableIds(true);
        recyclerView.setAdapter(gifAdapter);
        // The newest adapter for a position replaces the previous one in the map.
        this.innerAdapters.put(decode(decode(decode(""))) + i2, gifAdapter);
    }

    /** The hidden strings stay as they are. */
    public static String decode211(String s) {
        return s;
    }
}
