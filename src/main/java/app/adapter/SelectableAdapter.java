/*
 * Lists recharge packages with a type badge, a first-recharge marker, coin amounts, an original
 * coin count drawn with strike-through, and the price text. The public selected flag switches
 * every row between two modes. When it is true, the amount adds the first-recharge gift coins and
 * the description lists both kinds of gift. Tapping a row builds a ChatItemClickListener with this
 * adapter, the position, the package and code 4.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.RechargePackage;

import app.chat.holder.ChatItemClickListener;

import java.util.ArrayList;
import java.util.Base64;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class SelectableAdapter extends SuperAdapter<RechargePackage> {
    /**
     * This flag is read on every bind, so after changing it the rows must be rebound (for example
     * with notifyDataSetChanged) before the change shows.
     */
    public boolean selected;

    /**
     * -1 means no row is selected; onBind never reads this field.
     */
    public int selectedPosition = -1;
    public SelectListener listener;

    public final Context context;

    public SelectableAdapter(Context context, ArrayList<RechargePackage> data) {
        super(context, data, 2131493199);
        this.context = context;
    }

    public interface SelectListener {
        void onItemSelected(int position, RechargePackage item);
    }

    @Override
    public final void onBind(SuperViewHolder superViewHolder, int i, int i2, RechargePackage obj) {
        SuperViewHolder superViewHolder2 = superViewHolder;
        RechargePackage rechargePackage = (RechargePackage) obj;
        RelativeLayout relativeLayout = (RelativeLayout) superViewHolder2.findViewById(2131297538);
        TextView textView = (TextView) superViewHolder2.findViewById(2131298174);
        TextView textView2 = (TextView) superViewHolder2.findViewById(2131298187);
        TextView textView3 = (TextView) superViewHolder2.findViewById(2131298144);
        TextView textView4 = (TextView) superViewHolder2.findViewById(2131298295);
        TextView textView5 = (TextView) superViewHolder2.findViewById(2131296999);
        TextView textView6 = (TextView) superViewHolder2.findViewById(2131297966);
        // A package type of 3 shows the extra label.
        if (rechargePackage.getPackageType() == 3) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // An isRecharge value of 0 shows textView5.
        if (rechargePackage.getIsRecharge() == 0) {
            textView5.setVisibility(View.VISIBLE);
        } else {
            textView5.setVisibility(View.GONE);
        }
        String valueOf;
        // When selected, the shown amount is the amount plus the first-recharge gift, so 100 and
        // 20 give "120". Otherwise it is the amount alone, "100".
        if (this.selected) {
            // The description joins two string resources with decoded separators, listing the
            // package gift coins and then the first-recharge gift coins.
            textView6.setText(this.context.getString(2131821021) + decode218(decode218(decode218("LCwqQDcIUlI="))) + rechargePackage.getPackageGiftCoin() + decode218(decode218(decode218("JgcMCSsrCwo5CARS"))) + this.context.getString(2131821003) + decode218(decode218(decode218("PzxaPDoIUlI="))) + rechargePackage.getFirstGiftCoin() + decode218(decode218(decode218("JgcMCSsrCwo5CARS"))) + this.context.getString(2131821003));
            int amount = rechargePackage.getAmount();
            valueOf = String.valueOf(rechargePackage.getFirstGiftCoin() + amount);
        } else {
            textView6.setText(this.context.getString(2131821021) + decode218(decode218(decode218("LCwqQDcIUlI="))) + rechargePackage.getPackageGiftCoin() + this.context.getString(2131821003));
            valueOf = String.valueOf(rechargePackage.getAmount());
        }
        textView4.setText(valueOf);
        textView2.setText(String.valueOf(rechargePackage.getOriginalCoin()));
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces all existing paint flags, so any
        // others set earlier, such as antialiasing, are cleared.
        textView2.getPaint().setFlags(16);
        textView3.setText(rechargePackage.getPriceText());
        // The listener receives the package object itself as well as the position, so it does not
        // need to look the package up again.
        relativeLayout.setOnClickListener(new ChatItemClickListener(this, i2, rechargePackage, 4));
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode218(String str) {
        byte index[] = Base64.getDecoder().decode(str);
        for (int i = 0; i < index.length; i++) {
            index[i] ^= 111;
        }
        // The bytes become a String using the platform default charset.
        return new String(index);
    }
}
