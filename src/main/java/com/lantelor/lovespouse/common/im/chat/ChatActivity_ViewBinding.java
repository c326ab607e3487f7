package com.lantelor.lovespouse.common.im.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ChatActivity_ViewBinding implements Unbinder {

    public ChatActivity target;
    public View titleView;
    public View moreInfoView;
    public View zdView;
    public View extraView;

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_title, decode12(decode12(decode12(""))));
        target.tvTitle = Utils.castView(
                view, R.id.tv_title, decode12(decode12(decode12(""))),
                TextView.class
        );
        titleView = view;
        view.setOnClickListener(new TitleClickListener(target));
        target.mChatLayout = Utils.findRequiredViewAsType(
                source, R.id.chat_layout, decode12(decode12(decode12(""))),
                ChatLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more, decode12(decode12(decode12(""))));
        target.ivMoreUserInfo = Utils.castView(view, R.id.iv_more, decode12(decode12(decode12(""))),
                ImageView.class);
        moreInfoView = view;
        view.setOnClickListener(new MoreInfoClickListener(target));
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, decode12(decode12(decode12(""))),
                ImageView.class);
        target.ivGq = Utils.findRequiredViewAsType(source, R.id.iv_background, decode12(decode12(decode12(""))),
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_zd, decode12(decode12(decode12(""))));
        target.tvZd = Utils.castView(view, R.id.tv_zd, decode12(decode12(decode12(""))),
                TextView.class);
        zdView = view;
        view.setOnClickListener(new ZdClickListener(target));
        target.ivDr = Utils.findRequiredViewAsType(source, R.id.iv_div, decode12(decode12(decode12(""))),
                ImageView.class);
        target.ivJb = Utils.findRequiredViewAsType(source, R.id.iv_blocked, decode12(decode12(decode12(""))),
                ImageView.class);
        target.ivCz = Utils.findRequiredViewAsType(source, R.id.iv_certified, decode12(decode12(decode12(""))),
                ImageView.class);
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout_chat, decode12(decode12(decode12(""))),
                RelativeLayout.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, decode12(decode12(decode12(""))),
                TextView.class);

        view = Utils.findRequiredView(source, R.id.extra, decode12(decode12(decode12(""))));
        extraView = view;
        view.setOnClickListener(new ExtraClickListener(target));
    }

    public static String decode12(String keyname) {
        byte[] bytes = Base64.getDecoder().decode(keyname);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111); // 异或操作
        }
        return new String(bytes);
    }

    @Override
    public final void unbind() {
        ChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(decode12(decode12(decode12(""))));
        }
        this.target = null;

        target.tvTitle = null;
        target.mChatLayout = null;
        target.ivMoreUserInfo = null;
        target.ivSex = null;
        target.ivGq = null;
        target.tvZd = null;
        target.ivDr = null;
        target.ivJb = null;
        target.ivCz = null;
        target.chatLayout = null;
        target.tvOnline = null;

        titleView.setOnClickListener(null);
        titleView = null;
        moreInfoView.setOnClickListener(null);
        moreInfoView = null;
        zdView.setOnClickListener(null);
        zdView = null;
        extraView.setOnClickListener(null);
        extraView = null;
    }

    public final class ExtraClickListener extends DebouncingOnClickListener {
        private final ChatActivity activity;

        public ExtraClickListener(ChatActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.clickView(view);
        }
    }

    public final class MoreInfoClickListener extends DebouncingOnClickListener {
        private final ChatActivity activity;

        public MoreInfoClickListener(ChatActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.clickView(view);
        }
    }

    public final class TitleClickListener extends DebouncingOnClickListener {
        private final ChatActivity activity;

        public TitleClickListener(ChatActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.clickView(view);
        }
    }

    public final class ZdClickListener extends DebouncingOnClickListener {
        private final ChatActivity activity;

        public ZdClickListener(ChatActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            activity.clickView(view);
        }
    }
}
