/*
 * Decides which screen opens when an item in AiMainActivity's list is tapped. It reads the tapped
 * VoiceRecord from the activity's aiItems list. A record with origin 1 and ttl 0 goes to the
 * activity's openCreatePhoto. Status 1 stops audio, posts an action through the activity's
 * presenter and opens the detail screen with the record, position and price text. Status 2 opens
 * the photo-creation screen with only the record, and any other status does nothing.
 */
package com.lantelor.lovespouse.module.companion;

import android.os.Bundle;

import app.adapter.RecordAdapter;
import app.capture.ui.AudioPlayer;
import util.Logger2;

import com.lantelor.lovespouse.common.bean.VoiceRecord;

import java.io.Serializable;
import java.util.Base64;

public final class AiItemClickListener implements RecordAdapter.RecordItemListener {
    public final AiMainActivity activity;

    public AiItemClickListener(AiMainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(int position) {
        AiMainActivity activity = this.activity;
        // A position at or past the end of the list is ignored, so a tap left over after the list
        // shrank opens nothing; for example, with size 3, position 3 returns here.
        if(activity.aiItems.size() <= position) {
            return;
        }

        // This is the default target, and only the status-1 branch replaces it, so status-2
        // records open this screen.
        Class targetClass = AiCreatePhotoActivity.class;
        Object item = activity.aiItems.get(position);
        // This check runs before the status checks, so a record with origin 1 and ttl 0 always
        // goes to openCreatePhoto whatever its status.
        if(((VoiceRecord)item).origin == 1 && ((VoiceRecord)item).ttl == 0) {
            activity.openCreatePhoto();
            return;
        }

        Bundle bundle = new Bundle();
        item = activity.aiItems.get(position);
        if(((VoiceRecord)item).getStatus() == 1) {
            activity.templatePresenter.postAction(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))));
            AudioPlayer.instance.stop();
            bundle.putSerializable(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))), (Serializable)activity.aiItems.get(position));
            bundle.putInt(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))), position);
            // The price is passed as the text shown on screen, trimmed of surrounding whitespace,
            // not as a parsed number.
            bundle.putString(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))), activity.tvPrice.getText().toString().trim());
            targetClass = AiDetailActivity.class;
        }
        else {
            if(((VoiceRecord)activity.aiItems.get(position)).getStatus() != 2) {
                return;
            }

            bundle.putSerializable(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))), (Serializable)activity.aiItems.get(position));
        }

        Logger2.startActivity(activity, targetClass, bundle);
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode98(String s) {
        // The decoder throws IllegalArgumentException on input that is not valid Base64, and new
        // String uses the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(s);

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] ^= 111;
        }

        return new String(bytes);
    }
}
