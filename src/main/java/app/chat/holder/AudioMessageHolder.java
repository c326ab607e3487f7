package app.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

import app.capture.ui.AudioPlayer;
import app.chat.ChatMessageInfo;

/**
 * A voice message (msgType 48): its length in seconds beside the voice icon; a tap plays the clip through the app's
 * AudioPlayer, a tap while one plays stops it.
 */
public final class AudioMessageHolder extends MessageViewHolder {
    public ImageView voiceIcon;
    public TextView durationText;

    public AudioMessageHolder(View view) {
        super(view);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.media_message_holder;
    }

    @Override
    public final void initViews() {
        voiceIcon = rootView.findViewById(R.id.content_image);
        rootView.findViewById(R.id.overlay_icon).setVisibility(View.GONE);
        durationText = rootView.findViewById(R.id.duration_text_2);
    }

    @Override
    public final void bindContent(int position, ChatMessageInfo info) {
        if (info.message.getElemType() != 4) {
            return;
        }
        durationText.setText(info.message.getSoundElem().getDuration() + "\"");
        voiceIcon.setImageResource(info.isSelfSent ? R.mipmap.ic_voice_msg_playing_r3 : R.mipmap.ic_voice_msg_playing_3);
        contentContainer.setOnClickListener(v -> {
            if (AudioPlayer.instance.isPlaying()) {
                AudioPlayer.instance.stop();
            } else {
                AudioPlayer.instance.play(info.filePath, null);
            }
        });
    }
}
