/*
 * Lists GiftOrder records in a RecyclerView, one row per order, with a title line, gold amount,
 * formatted creation time, gift image and status label. onCreateViewHolder inflates the row and
 * RecordViewHolder caches its views. onBindViewHolder then fills those views from the order at the
 * bound position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.common.bean.GiftOrder;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.Base64;
import java.util.List;

public class RecordAdapter2
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<GiftOrder> items;
    public final LayoutInflater inflater;

    public RecordAdapter2(Context context, List<GiftOrder> list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from((Context)context);
    }

    /**
     * Base64-decodes the input, XORs every byte with 111 and builds a String with the platform
     * default charset; invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decode213(String string) {
        byte[] arrby = Base64.getDecoder().decode(string);
        for (int i = 0; i < arrby.length; ++i) {
            arrby[i] = (byte)(arrby[i] ^ 111);
        }
        return new String(arrby);
    }

    @Override
    public int getItemCount() {
        List<GiftOrder> list = this.items;
        // A null list counts as zero rows, so no binding is requested.
        int n = list != null ? list.size() : 0;
        return n;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        RecordViewHolder recordViewHolder = (RecordViewHolder)viewHolder;
        GiftOrder giftOrder = this.items.get(n);
        // A null gift returns before any view is set, because the title and image steps below read
        // the gift's name and image.
        if (giftOrder.getGift() == null) return;
        RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213("")));
        // When the order's user id equals its recipient id, the title starts with a fixed resource
        // string. Otherwise it starts with the order's nickname followed by a different resource
        // string.
        StringBuilder builder = giftOrder.getUserId() == giftOrder.getToUserId() ? new StringBuilder().append(this.context.getString(2131821000)) : new StringBuilder().append(giftOrder.getNickname()).append(this.context.getString(2131821021));
        // The title then appends the gift name and the count from getNum, with a decode213 result
        // placed before, between and after them.
        String title = builder.append(RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213("")))).append(giftOrder.getGift().getName()).append(RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213("")))).append(giftOrder.getNum()).append(RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213("")))).toString();
        recordViewHolder.titleView.setText((CharSequence)title);
        // The gold amount is followed by a decode213 result.
        String gold = new StringBuilder().append(giftOrder.getGold()).append(RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213("")))).toString();
        recordViewHolder.detailView.setText((CharSequence)gold);
        // getCreateTime is treated as seconds and multiplied by 1000 to get milliseconds. The cast
        // to long happens before the multiply, so e.g. 1,700,000,000 s becomes 1,700,000,000,000
        // ms without int overflow.
        String time = AppUtils.formatDate((long)giftOrder.getCreateTime() * 1000, RecordAdapter2.decode213(RecordAdapter2.decode213(RecordAdapter2.decode213(""))));
        recordViewHolder.timeView.setText((CharSequence)time);
        ImageLoader.getInstance().load(this.context, recordViewHolder.imageView, giftOrder.getGift().getImage());
        int n2 = giftOrder.getType();
        // Types 1, 2 and 4 each map to their own status string, and any other type, such as 0 or
        // 3, uses the last one. The parameter n is reused here to hold that resource id.
        n = n2 == 1 ? 2131821725 : (giftOrder.getType() == 2 ? 2131822004 : (giftOrder.getType() == 4 ? 2131821036 : 2131821671));
        recordViewHolder.statusView.setText((CharSequence)this.context.getString(n));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new RecordViewHolder(this.inflater.inflate(2131493179, viewGroup, false));
    }

    public static final class RecordViewHolder
    extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) has set itemView and before the constructor
         * body, so itemView is already the inflated row here.
         */
        public final ImageView imageView = (ImageView)this.itemView.findViewById(2131296912);
        public final TextView statusView;
        public final TextView detailView;
        public final TextView titleView;
        public final TextView timeView;

        public RecordViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(2131298104);
            this.detailView = (TextView)view.findViewById(2131298144);
            this.timeView = (TextView)view.findViewById(2131298224);
            this.statusView = (TextView)view.findViewById(2131298082);
        }
    }

}
