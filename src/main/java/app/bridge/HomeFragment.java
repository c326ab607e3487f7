/*
 * Home screen fragment with two rows of nine cells, each row backed by nine GifViews, plus a
 * clickable banner image. Each cell's click goes to one of four listener classes, built with this
 * fragment and an index from 0 to 4. Views are bound in initView2 and listeners are attached in
 * initListeners. initEvents clicks topCell2 when the fragment is not hidden, and the same click
 * happens when it becomes visible while bottomGif2 is not playing. When the view is destroyed or
 * the fragment is hidden, state is reset to 0 and every GIF is paused; hiding also sends a message
 * by one of three routes chosen by two MyApplication flags.
 */
package app.bridge;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;

import com.cunoraz.gifview.library.GifView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.ArrayList;
import java.util.Base64;

public class HomeFragment extends BaseFragment {

    /**
     * Top-row clickable cells; initListeners calls setOnClickListener on each without a null
     * check, so every one must be found in the layout.
     */
    public RelativeLayout topCell1, topCell2, topCell3, topCell4, topCell5, topCell6, topCell7, topCell8, topCell9;
    public RelativeLayout headerLayout;
    public HorizontalScrollView categoryScroll;
    public ImageView bannerImage;
    /**
     * Bottom-row clickable cells, bound and given listeners the same way as the top row.
     */
    public RelativeLayout bottomCell1, bottomCell2, bottomCell3, bottomCell4, bottomCell5, bottomCell6, bottomCell7, bottomCell8, bottomCell9;

    /**
     * Top-row GIFs, bound in initView2 and also added to topGifs in numeric order.
     */
    public GifView topGif1, topGif2, topGif3, topGif4, topGif5, topGif6, topGif7, topGif8, topGif9;
    /**
     * Bottom-row GIFs; bottomGifs holds them in the order 1, 2, 3, 4, 6, 7, 8, 5, 9, which is the
     * order in which initView2 binds them.
     */
    public GifView bottomGif1, bottomGif2, bottomGif3, bottomGif4, bottomGif5, bottomGif6, bottomGif7, bottomGif8, bottomGif9;

    /**
     * Raw lists that let pauseUnselectedGifs loop over the GIFs; each call to initView2 appends
     * nine more entries to each of them.
     */
    public final ArrayList topGifs = new ArrayList();
    public final ArrayList bottomGifs = new ArrayList();
    /**
     * The GIF that pauseUnselectedGifs leaves running, matched by reference rather than by equals.
     */
    public GifView selectedGif;
    /**
     * Reset to 0 on hide and in onDestroyView; it is the first byte of the two-byte command that
     * setUserVisibleHint writes.
     */
    public byte state = 0;
    /**
     * Second byte of that command; it is 3 unless changed.
     */
    public byte defaultState = 3;

    public boolean ready = false;

    /**
     * Pauses up to three GIFs and skips any null argument.
     */
    public static void pauseGifs(GifView first, GifView second, GifView third) {
        if (first != null) {
            first.pause();
        }

        if (second != null) {
            second.pause();
        }


        if (third != null) {
            third.pause();
        }
    }


    /**
     * Base64-decodes, XORs each byte with 0x6F and builds a String with the default charset; it is
     * nested three times over constant strings to get command and event names.
     */
    public static String decodeText(String text) {
        byte[] bytes = Base64.getDecoder().decode(text);

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6F);
        }

        return new String(bytes);
    }

    /**
     * Builds a device command from two decoded constants and starts BLE advertising with it,
     * passing 0 as the first argument. sendCommand below passes 2 instead and takes the second
     * part of the command from its caller.
     */
    public static void sendDefaultCommand() {
        byte[] deviceCommand = DeviceCommands.buildCommand(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        BleAdvertiser.getInstance().startAdvertising(0, deviceCommand);
    }

    public static void sendCommand(String mode) {
        byte[] deviceCommand = DeviceCommands.buildCommand(decodeText(decodeText(decodeText(""))), mode);
        BleAdvertiser.getInstance().startAdvertising(2, deviceCommand);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ios;
    }

    @Override
    public final void initView2(View rootView) {
        // Each lookup is cast directly, so an ID missing from the layout leaves the field null,
        // and a view of another type throws ClassCastException.
        topGif1 = (GifView) rootView.findViewById(R.id.ViewPager_content_fragment_videoRouteImg);
        this.topGif2 = (GifView) rootView.findViewById(R.id.ViewPager_content_fragment_cbcRouteImg);
        this.topGif3 = (GifView) rootView.findViewById(R.id.tv_route_progress);
        this.topGif4 = (GifView) rootView.findViewById(R.id.level_4_menu_iv);
        this.topGif5 = (GifView) rootView.findViewById(R.id.rv_content_fragment_video_order_time);
        this.topGif6 = (GifView) rootView.findViewById(R.id.rv_content_fragment_dce_order_form);
        this.topGif7 = (GifView) rootView.findViewById(R.id.show_time);
        this.topGif8 = (GifView) rootView.findViewById(R.id.TimingButton_child_timing_tv);
        this.topGif9 = (GifView) rootView.findViewById(R.id.gv_content_fragment_dce_order_form_driver_location);
        this.topGifs.add(this.topGif1);
        this.topGifs.add(this.topGif2);
        this.topGifs.add(this.topGif3);
        this.topGifs.add(this.topGif4);
        this.topGifs.add(this.topGif5);
        this.topGifs.add(this.topGif6);
        this.topGifs.add(this.topGif7);
        this.topGifs.add(this.topGif8);
        this.topGifs.add(this.topGif9);
        this.bottomGif1 = (GifView) rootView.findViewById(R.id.ViewPager_content_fragment_videoRouteImgGifTwo);
        this.bottomGif2 = (GifView) rootView.findViewById(R.id.ViewPager_content_fragment_cbcRouteImgGifTwo);
        this.bottomGif3 = (GifView) rootView.findViewById(R.id.tv_route_progress_gif);
        this.bottomGif4 = (GifView) rootView.findViewById(R.id.level_4_menu_gif);
        // From here the bottom names are offset from their IDs: bottomGif6, 7 and 8 take the IDs
        // that mirror topGif5, 6 and 7, and bottomGif5 takes the one that mirrors topGif8. The
        // list below follows the ID order.
        this.bottomGif6 = (GifView) rootView.findViewById(R.id.rv_content_fragment_video_order_time_gif);
        this.bottomGif7 = (GifView) rootView.findViewById(R.id.rv_content_fragment_dce_order_form_gif);
        this.bottomGif8 = (GifView) rootView.findViewById(R.id.show_time_gif);
        this.bottomGif5 = (GifView) rootView.findViewById(R.id.TimingButton_child_timing_tv_gif);
        this.bottomGif9 = (GifView) rootView.findViewById(R.id.gv_content_fragment_dce_order_form_driver_location_gif);
        this.bottomGifs.add(this.bottomGif1);
        this.bottomGifs.add(this.bottomGif2);
        this.bottomGifs.add(this.bottomGif3);
        this.bottomGifs.add(this.bottomGif4);
        this.bottomGifs.add(this.bottomGif6);
        this.bottomGifs.add(this.bottomGif7);
        this.bottomGifs.add(this.bottomGif8);
        this.bottomGifs.add(this.bottomGif5);
        this.bottomGifs.add(this.bottomGif9);

        this.topCell1 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_fragment_live_examination);
        this.topCell2 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_fragment_remote_consult);
        this.topCell3 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_note_share);
        this.topCell4 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_health_value_added_onlyScan);
        this.topCell5 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_online_registration);
        this.topCell6 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_drug_store);
        this.topCell7 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_diagnostic_device);
        this.topCell8 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_prescription_display);
        this.topCell9 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_layout_payment_of_drugs);
        this.bottomCell1 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_imageView_live_examination);
        this.bottomCell2 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_remote_consult);
        this.bottomCell3 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_note_share);
        this.bottomCell4 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_health_value_added);
        this.bottomCell5 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_imageView_online_registration);
        this.bottomCell6 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_drug_store);
        this.bottomCell7 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_diagnostic_device);
        this.bottomCell8 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_imageView_prescription_display);
        this.bottomCell9 = (RelativeLayout) rootView.findViewById(R.id.convenience_services_textView_payment_of_drugs);
        // This ID comes from the com.lihang library's R class, not the app's own.
        this.categoryScroll = (HorizontalScrollView) rootView.findViewById(com.lihang.R.id.scrollView);
        this.headerLayout = (RelativeLayout) rootView.findViewById(R.id.layout_company_introduction);
        this.bannerImage = (ImageView) rootView.findViewById(R.id.activity_wifi_set_imageView2);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
        // A cell's behaviour is fixed by the class and index chosen here. For example, topCell2,
        // the cell clicked automatically by initEvents and setUserVisibleHint, gets
        // GifPanelClickListener with index 0.
        this.bottomCell1.setOnClickListener(new PlayToggleListener(this, 0));
        this.bottomCell2.setOnClickListener(new GifPanelSecondClickListener(this, 2));
        this.bottomCell3.setOnClickListener(new GifPanelThirdClickListener(this, 2));
        this.bottomCell4.setOnClickListener(new PlayToggleListener(this, 3));
        this.bottomCell5.setOnClickListener(new GifPanelClickListener(this, 3));
        this.bottomCell6.setOnClickListener(new GifPanelSecondClickListener(this, 3));
        this.bottomCell7.setOnClickListener(new GifPanelThirdClickListener(this, 3));
        this.bottomCell8.setOnClickListener(new PlayToggleListener(this, 4));
        this.bottomCell9.setOnClickListener(new GifPanelClickListener(this, 4));
        this.topCell1.setOnClickListener(new GifPanelSecondClickListener(this, 4));
        this.topCell2.setOnClickListener(new GifPanelClickListener(this, 0));
        this.topCell3.setOnClickListener(new GifPanelSecondClickListener(this, 0));
        this.topCell4.setOnClickListener(new GifPanelThirdClickListener(this, 0));
        this.topCell5.setOnClickListener(new PlayToggleListener(this, 1));
        this.topCell6.setOnClickListener(new GifPanelClickListener(this, 1));
        this.topCell7.setOnClickListener(new GifPanelSecondClickListener(this, 1));
        this.topCell8.setOnClickListener(new GifPanelThirdClickListener(this, 1));
        this.topCell9.setOnClickListener(new PlayToggleListener(this, 2));
        this.bannerImage.setOnClickListener(new GifPanelClickListener(this, 2));
    }

    @Override
    public final void initEvents() {
        // performClick runs topCell2's listener as if it were tapped, but only while the fragment
        // is not hidden.
        if (!this.isHidden()) {
            this.topCell2.performClick();
        }

    }

    /**
     * Pauses all eighteen GIFs one at a time, with a null check on each, so views that were never
     * bound are skipped.
     */
    public final void pauseAllGifs() {

        if (this.topGif1 != null) {
            this.topGif1.pause();
        }

        if (this.topGif2 != null) {
            this.topGif2.pause();
        }

        if (this.topGif3 != null) {
            this.topGif3.pause();
        }

        if (this.topGif4 != null) {
            this.topGif4.pause();
        }

        if (this.topGif5 != null) {
            this.topGif5.pause();
        }

        if (this.topGif6 != null) {
            this.topGif6.pause();
        }

        if (this.topGif7 != null) {
            this.topGif7.pause();
        }

        if (this.topGif8 != null) {
            this.topGif8.pause();
        }

        if (this.topGif9 != null) {
            this.topGif9.pause();
        }

        if (this.bottomGif1 != null) {
            this.bottomGif1.pause();
        }

        if (this.bottomGif2 != null) {
            this.bottomGif2.pause();
        }

        if (this.bottomGif3 != null) {
            this.bottomGif3.pause();
        }

        if (this.bottomGif4 != null) {
            this.bottomGif4.pause();
        }

        if (this.bottomGif6 != null) {
            this.bottomGif6.pause();
        }

        if (this.bottomGif7 != null) {
            this.bottomGif7.pause();
        }

        if (this.bottomGif8 != null) {
            this.bottomGif8.pause();
        }

        if (this.bottomGif5 != null) {
            this.bottomGif5.pause();
        }

        if (this.bottomGif9 != null) {
            this.bottomGif9.pause();
        }

    }

    /**
     * Pauses every GIF in both lists except the one reference-equal to selectedGif. The entries
     * are cast and paused without a null check, so each must be non-null unless selectedGif is
     * null too.
     */
    public final void pauseUnselectedGifs() {
        for(int i = 0; i < this.topGifs.size(); ++i) {
            if(this.topGifs.get(i) != this.selectedGif) {
                ((GifView)this.topGifs.get(i)).pause();
            }
        }

        for(int i = 0; i < this.bottomGifs.size(); ++i) {
            if(this.bottomGifs.get(i) != this.selectedGif) {
                ((GifView)this.bottomGifs.get(i)).pause();
            }
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // state is reset before the GIFs are paused, matching what hiding the fragment does.
        this.state = 0;
        this.pauseAllGifs();
    }

    /**
     * Forwards the event string, together with DeviceInfoHelper.inviteTarget, to
     * MyApplication.sendCallInvite.
     */
    public final void reportEvent(String event) {
        MyApplication.sendCallInvite(event, DeviceInfoHelper.inviteTarget);
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the fragment is attached; this guard then skips everything, so
        // no message is sent and no GIF is touched.
        if (this.isAdded()) {
            if (!isVisibleToUser) {
                this.state = 0;
                this.pauseAllGifs();
                // Only one route runs, and flagT takes precedence over flagV. With neither flag
                // set, the bytes {state, defaultState} go straight to DeviceCommands.writeCommand;
                // after the reset above these are {0, 3} unless defaultState was changed.
                if (MyApplication.flagT) {
                    reportEvent(decodeText(decodeText(decodeText(""))));
                } else if (MyApplication.flagV) {
                    sendDefaultCommand();
                } else {
                    DeviceCommands.writeCommand(new byte[]{this.state, this.defaultState});
                }
            } else if (this.bottomGif2 != null && !this.bottomGif2.isPlaying()) {
                View firstTab = this.topCell2;
                if (firstTab != null) {
                    firstTab.performClick();
                }
            }
        }

    }
}
