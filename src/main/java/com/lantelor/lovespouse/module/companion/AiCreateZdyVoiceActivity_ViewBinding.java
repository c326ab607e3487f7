/*
 * Connects AiCreateZdyVoiceActivity to its layout. The constructor looks up six views by id and
 * assigns them to the activity's fields. It also attaches one click listener to each of three
 * views, and every listener forwards to clickView. unbind reverses each step so the activity and
 * its views can be released.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class AiCreateZdyVoiceActivity_ViewBinding implements Unbinder {
    public AiCreateZdyVoiceActivity target;
    public View clearVoiceView;
    public View submitView;
    public View reRecordingView;

    /**
     * Each required lookup throws IllegalStateException when the id is missing from source, and
     * the string argument only feeds that exception's message. The three clickable views are kept
     * in fields so unbind can detach their listeners.
     */
    public AiCreateZdyVoiceActivity_ViewBinding(final AiCreateZdyVoiceActivity
                                                        target, View source) {
        this.target = target;

        View view;
        target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_re_recording,
                decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time,
                decodeString(decodeString(decodeString(""))), TextView.class);
        target.gifVoice = Utils.findRequiredViewAsType(source, R.id.gif_voice,
                decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        // The clear icon is fetched as a plain View first, so the same reference is cast to
        // ImageView for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_voice,
                decodeString(decodeString(decodeString(""))));
        target.ivClearVoice = Utils.castView(view, R.id.iv_clear_voice,
                decodeString(decodeString(decodeString(""))), ImageView.class);
        clearVoiceView = view;
        view.setOnClickListener(new AiCreateZdyVoiceActivity_ViewBinding_ClearVoiceClickListener(target));
        target.ivVoiceState = Utils.findRequiredViewAsType(source, R.id.iv_voice_state,
                decodeString(decodeString(decodeString(""))), ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit,
                decodeString(decodeString(decodeString(""))));
        target.btnSubmit = Utils.castView(view, R.id.btn_submit,
                decodeString(decodeString(decodeString(""))), TileButton.class);
        submitView = view;
        view.setOnClickListener(new AiCreateZdyVoiceActivity_ViewBinding_SubmitClickListener(target));
        // The record area gets a listener but no field on the activity, so only clickView ever
        // sees it.
        view = Utils.findRequiredView(source, R.id.ll_re_recording,
                decodeString(decodeString(decodeString(""))));
        reRecordingView = view;
        view.setOnClickListener(new AiCreateZdyVoiceActivity_ViewBinding_RecordClickListener(target));
    }

    /**
     * Same transform as AiCreateZdyVoiceActivity.decodeString: a Base64 decode, then an XOR of
     * each byte with 0x6f, then a String in the default charset.
     */
    public static String decodeString(String param) {
        byte[] decodeParam = Base64.getDecoder().decode(param);
        for (int i = 0; i < decodeParam.length; i++) {
            decodeParam[i] = (byte) (decodeParam[i] ^ 0x6f);
        }
        return new String(decodeParam);
    }

    @Override
    public final void unbind() {
        AiCreateZdyVoiceActivity target = this.target;
        // A second call finds target already null and throws, so unbind can run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        this.target = null;

        target.tvRecording = null;
        target.tvTime = null;
        target.gifVoice = null;
        target.ivClearVoice = null;
        target.ivVoiceState = null;
        target.btnSubmit = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point at the activity.
        clearVoiceView.setOnClickListener(null);
        clearVoiceView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        reRecordingView.setOnClickListener(null);
        reRecordingView = null;
    }
}
