/*
 * Click listener attached to each inner GifAdapter. It captures the outer NestedRecyclerAdapter,
 * the section's position and the ButtonGroup that the section was built from.
 */
package app.adapter;

import com.lantelor.lovespouse.common.bean.ButtonGroup;

public final class ItemClickHandler implements GifAdapter.OnGifClickListener {
    public final NestedRecyclerAdapter outer;
    public final int position;
    public final ButtonGroup topic;

    public ItemClickHandler(NestedRecyclerAdapter nestedRecyclerAdapter, int i, ButtonGroup buttonGroup) {
        this.outer = nestedRecyclerAdapter;
        this.position = i;
        this.topic = buttonGroup;
    }
}
