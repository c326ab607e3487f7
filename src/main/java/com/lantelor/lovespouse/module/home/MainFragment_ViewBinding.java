/*
 * Wires a MainFragment to its inflated layout, in the style of a butterknife binding class. The
 * constructor looks up each view by numeric resource id inside the given root view and stores the
 * typed result in a field of the fragment. For twelve clickable views it also attaches a
 * debouncing listener that routes the click back to the fragment. The raw view is kept in a field
 * here so the listener can be removed later. unbind reverses all of this: it nulls the fragment's
 * fields and detaches every listener, and it may run only once per binding.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.view.FitWidthImageView;
import com.youth.banner.Banner;

import java.util.Base64;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, and that null also marks
     * that unbinding has already happened.
     */
    public MainFragment target;

    /**
     * Raw views of the clickable elements, kept only so unbind can remove their listeners. The
     * fragment's typed fields for the same views are cleared separately.
     */
    public View tvHdView;

    public View rlAiBnView;

    public View rlExploreView;

    public View rlVideoBnView;

    public View ivCzZnView;

    public View llSearchView;

    public View rlSceneView;

    /**
     * Clickable views that have no field on the fragment. They are bound only to carry a click
     * listener.
     */
    public View firstClickTarget;

    public View secondClickTarget;

    public View thirdClickTarget;

    public View fourthClickTarget;

    public View fifthClickTarget;

    /**
     * Run this once the layout containing source has been inflated. Each lookup searches source
     * for a numeric id and throws IllegalStateException if the view is missing or is of another
     * class. A layout change therefore fails here at once, not later as a null.
     */
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
        // call.
        target.myGridView = Utils.findRequiredViewAsType(source, 2131296598,
                decodeXor(decodeXor(decodeXor(""))), MyGridView.class);
        target.banner = Utils.findRequiredViewAsType(source, 2131296398, decodeXor(decodeXor(decodeXor(""))),
                Banner.class);
        target.addDeviceTip = Utils.findRequiredViewAsType(source, 2131296353,
                decodeXor(decodeXor(decodeXor(""))), RelativeLayout.class);
        target.layoutQx = Utils.findRequiredViewAsType(source, 2131297106,
                decodeXor(decodeXor(decodeXor(""))), RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297432,
                decodeXor(decodeXor(decodeXor(""))), SmartRefreshLayout.class);
        target.rlHomeYd = Utils.findRequiredViewAsType(source, 2131297532,
                decodeXor(decodeXor(decodeXor(""))), LinearLayout.class);
        // Clickable views take two steps. findRequiredView fetches the raw View, castView
        // type-checks it for the fragment field, and the raw View is stored here so its listener
        // can be detached later.
        view = Utils.findRequiredView(source, 2131298039, decodeXor(decodeXor(decodeXor(""))));
        target.tvHd = Utils.castView(view, 2131298039, decodeXor(decodeXor(decodeXor(""))), TextView.class);
        tvHdView = view;
        view.setOnClickListener(new HdClickListener(target));
        view = Utils.findRequiredView(source, 2131297468, decodeXor(decodeXor(decodeXor(""))));
        target.rlAiBn = Utils.castView(view, 2131297468, decodeXor(decodeXor(decodeXor(""))),
                LinearLayout.class);
        rlAiBnView = view;
        // The listener holds the fragment and passes the clicked view to clickView. The fragment
        // must therefore tell the clicks apart by the view it receives.
        view.setOnClickListener(new AiBnClickListener(target));
        target.ivAiBvBg = Utils.findRequiredViewAsType(source, 2131296834,
                decodeXor(decodeXor(decodeXor(""))), FitWidthImageView.class);
        view = Utils.findRequiredView(source, 2131297509, decodeXor(decodeXor(decodeXor(""))));
        target.rlExplore = Utils.castView(view, 2131297509, decodeXor(decodeXor(decodeXor(""))),
                RelativeLayout.class);
        rlExploreView = view;
        view.setOnClickListener(new ExploreClickListener(target));
        target.tvTsDesc = Utils.findRequiredViewAsType(source, 2131298239,
                decodeXor(decodeXor(decodeXor(""))), TextView.class);
        target.llAiBlAndTs = Utils.findRequiredViewAsType(source, 2131297139,
                decodeXor(decodeXor(decodeXor(""))), LinearLayout.class);
        target.rlQjBn = Utils.findRequiredViewAsType(source, 2131297574, decodeXor(decodeXor(decodeXor(""))),
                LinearLayout.class);
        view = Utils.findRequiredView(source, 2131297618, decodeXor(decodeXor(decodeXor(""))));
        target.rlVideoBn = Utils.castView(view, 2131297618, decodeXor(decodeXor(decodeXor(""))),
                LinearLayout.class);
        rlVideoBnView = view;
        view.setOnClickListener(new VideoBnClickListener(target));
        target.tvAiBnTitle = Utils.findRequiredViewAsType(source, 2131297902,
                decodeXor(decodeXor(decodeXor(""))), TextView.class);
        target.tvAdBs = Utils.findRequiredViewAsType(source, 2131297896, decodeXor(decodeXor(decodeXor(""))),
                TextView.class);
        view = Utils.findRequiredView(source, 2131296873, decodeXor(decodeXor(decodeXor(""))));
        target.ivCzZn = Utils.castView(view, 2131296873, decodeXor(decodeXor(decodeXor(""))),
                ImageView.class);
        ivCzZnView = view;
        view.setOnClickListener(new CzZnClickListener(target));
        target.ivQjBg = Utils.findRequiredViewAsType(source, 2131296983, decodeXor(decodeXor(decodeXor(""))),
                FitWidthImageView.class);
        target.ivVideoBg = Utils.findRequiredViewAsType(source, 2131297048,
                decodeXor(decodeXor(decodeXor(""))), FitWidthImageView.class);
        target.noDeviceAnima = Utils.findRequiredViewAsType(source, 2131297357,
                decodeXor(decodeXor(decodeXor(""))), LottieAnimationView.class);
        target.rvTagList = Utils.findRequiredViewAsType(source, 2131297647,
                decodeXor(decodeXor(decodeXor(""))), RecyclerView.class);
        view = Utils.findRequiredView(source, 2131297183, decodeXor(decodeXor(decodeXor(""))));
        target.llSearch = Utils.castView(view, 2131297183, decodeXor(decodeXor(decodeXor(""))),
                LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new SearchClickListener(target));
        target.rlShwTip = Utils.findRequiredViewAsType(source, 2131297593,
                decodeXor(decodeXor(decodeXor(""))), RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131297582, decodeXor(decodeXor(decodeXor(""))));
        target.rlScene = Utils.castView(view, 2131297582, decodeXor(decodeXor(decodeXor(""))),
                RelativeLayout.class);
        rlSceneView = view;
        view.setOnClickListener(new SceneClickListener(target));
        target.tvSceneDesc = Utils.findRequiredViewAsType(source, 2131298173,
                decodeXor(decodeXor(decodeXor(""))), TextView.class);
        // These five views are looked up untyped because only their click matters. Each one still
        // throws if its id is absent from the layout.
        firstClickTarget = Utils.findRequiredView(source, 2131297182, decodeXor(decodeXor(decodeXor(""))));
        firstClickTarget.setOnClickListener(new FirstClickTargetListener(target));
        secondClickTarget = Utils.findRequiredView(source, 2131296352, decodeXor(decodeXor(decodeXor(""))));
        secondClickTarget.setOnClickListener(new SecondClickTargetListener(target));
        thirdClickTarget = Utils.findRequiredView(source, 2131297166, decodeXor(decodeXor(decodeXor(""))));
        thirdClickTarget.setOnClickListener(new ThirdClickTargetListener(target));
        fourthClickTarget = Utils.findRequiredView(source, 2131298029, decodeXor(decodeXor(decodeXor(""))));
        fourthClickTarget.setOnClickListener(new FourthClickTargetListener(target));
        fifthClickTarget = Utils.findRequiredView(source, 2131298122, decodeXor(decodeXor(decodeXor(""))));
        fifthClickTarget.setOnClickListener(new FifthClickTargetListener(target));
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeXor(String s) {
        // Decoding throws IllegalArgumentException if the input is not valid Base64.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int index = 0; index < bs.length; index++) {
            // XOR with 0x6f flips bits 0 to 3, 5 and 6 of each byte. For example, 0x41 becomes
            // 0x2e.
            bs[index] ^= 0x6f;
        }
        // new String(byte[]) uses the platform default charset, so bytes outside ASCII may decode
        // differently from one platform to another.
        return new String(bs);
    }

    @Override
    public final void unbind() {
        MainFragment target = this.target;
        // A second call finds target already null and throws, because the next statement clears it
        // during the first call.
        if (target == null) throw new IllegalStateException(decodeXor(decodeXor(decodeXor(""))));
        this.target = null;

        // After these assignments the fragment no longer holds any bound view. Fragment code that
        // reads these fields after unbinding gets null.
        target.myGridView = null;
        target.banner = null;
        target.addDeviceTip = null;
        target.layoutQx = null;
        target.refreshLayout = null;
        target.rlHomeYd = null;
        target.tvHd = null;
        target.rlAiBn = null;
        target.ivAiBvBg = null;
        target.rlExplore = null;
        target.tvTsDesc = null;
        target.llAiBlAndTs = null;
        target.rlQjBn = null;
        target.rlVideoBn = null;
        target.tvAiBnTitle = null;
        target.tvAdBs = null;
        target.ivCzZn = null;
        target.ivQjBg = null;
        target.ivVideoBg = null;
        target.noDeviceAnima = null;
        target.rvTagList = null;
        target.llSearch = null;
        target.rlShwTip = null;
        target.rlScene = null;
        target.tvSceneDesc = null;

        // Removing each listener breaks the chain from the view through the listener back to the
        // fragment. Nulling the field then releases the view held by this binding.
        tvHdView.setOnClickListener(null);
        tvHdView = null;
        rlAiBnView.setOnClickListener(null);
        rlAiBnView = null;
        rlExploreView.setOnClickListener(null);
        rlExploreView = null;
        rlVideoBnView.setOnClickListener(null);
        rlVideoBnView = null;
        ivCzZnView.setOnClickListener(null);
        ivCzZnView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        rlSceneView.setOnClickListener(null);
        rlSceneView = null;
        firstClickTarget.setOnClickListener(null);
        firstClickTarget = null;
        secondClickTarget.setOnClickListener(null);
        secondClickTarget = null;
        thirdClickTarget.setOnClickListener(null);
        thirdClickTarget = null;
        fourthClickTarget.setOnClickListener(null);
        fourthClickTarget = null;
        fifthClickTarget.setOnClickListener(null);
        fifthClickTarget = null;
    }
}
