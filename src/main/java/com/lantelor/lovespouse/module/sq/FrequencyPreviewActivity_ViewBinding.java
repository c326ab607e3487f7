package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.view.PeriscopeLayout;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

public class FrequencyPreviewActivity_ViewBinding implements Unbinder {
    public FrequencyPreviewActivity target;
    
    public View viewBf;
    
    public View viewMnOpen;
    
    public View viewXhOpen;
    
    public View viewBs30;
    
    public View viewBs20;
    
    public View viewBs15;
    
    public View viewBs10;
    
    public View viewBs5;
    
    public View clickableView;
    
    public View secondClickableView;
    
    public View choiceView1;
    
    public View choiceView2;
    
    public View choiceView3;
    
    public View choiceView4;
    
    public View choiceView5;
    
    public static String decode190(String e) {
        byte[] c = Base64.getDecoder().decode(e);
        for(int i =0;i<c.length;i++){
            c[i]= (byte)(c[i]^0x6f);
        }
        return new String(c);
    }
    
    public FrequencyPreviewActivity_ViewBinding(final FrequencyPreviewActivity target, View source) {
        this.target = target;
        
        target.slBx = Utils.findRequiredViewAsType(source, 2131297729, decode190(decode190(decode190(""))), SuitLines.class);
        target.seekbar = Utils.findRequiredViewAsType(source, 2131297702, decode190(decode190(decode190(""))), SeekBar.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, 2131298237, decode190(decode190(decode190(""))), TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131298224, decode190(decode190(decode190(""))), TextView.class);
        View view;
        view = Utils.findRequiredView(source, 2131296841, decode190(decode190(decode190(""))));
        target.ivBf = Utils.castView(view, 2131296841, decode190(decode190(decode190(""))), ImageView.class);
        viewBf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296954, decode190(decode190(decode190(""))));
        target.ivMnOpen = Utils.castView(view, 2131296954, decode190(decode190(decode190(""))), ImageView.class);
        viewMnOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297054, decode190(decode190(decode190(""))));
        target.ivXhOpen = Utils.castView(view, 2131297054, decode190(decode190(decode190(""))), ImageView.class);
        viewXhOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.periscope = Utils.findRequiredViewAsType(source, 2131297400, decode190(decode190(decode190(""))), PeriscopeLayout.class);
        view = Utils.findRequiredView(source, 2131297928, decode190(decode190(decode190(""))));
        target.tvBs30 = Utils.castView(view, 2131297928, decode190(decode190(decode190(""))), TextView.class);
        viewBs30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297927, decode190(decode190(decode190(""))));
        target.tvBs20 = Utils.castView(view, 2131297927, decode190(decode190(decode190(""))), TextView.class);
        viewBs20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297926, decode190(decode190(decode190(""))));
        target.tvBs15 = Utils.castView(view, 2131297926, decode190(decode190(decode190(""))), TextView.class);
        viewBs15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297925, decode190(decode190(decode190(""))));
        target.tvBs10 = Utils.castView(view, 2131297925, decode190(decode190(decode190(""))), TextView.class);
        viewBs10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297929, decode190(decode190(decode190(""))));
        target.tvBs5 = Utils.castView(view, 2131297929, decode190(decode190(decode190(""))), TextView.class);
        viewBs5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297043, decode190(decode190(decode190(""))));
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296964, decode190(decode190(decode190(""))));
        secondClickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296849, decode190(decode190(decode190(""))));
        choiceView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296850, decode190(decode190(decode190(""))));
        choiceView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296851, decode190(decode190(decode190(""))));
        choiceView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296852, decode190(decode190(decode190(""))));
        choiceView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296853, decode190(decode190(decode190(""))));
        choiceView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }
    
    @Override
    public final void unbind() {
        FrequencyPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException(decode190(decode190(decode190(""))));
        this.target = null;
        
        target.slBx = null;
        target.seekbar = null;
        target.tvTotalTime = null;
        target.tvTime = null;
        target.ivBf = null;
        target.ivMnOpen = null;
        target.ivXhOpen = null;
        target.periscope = null;
        target.tvBs30 = null;
        target.tvBs20 = null;
        target.tvBs15 = null;
        target.tvBs10 = null;
        target.tvBs5 = null;
        viewBf.setOnClickListener(null);
        viewBf = null;
        viewMnOpen.setOnClickListener(null);
        viewMnOpen = null;
        viewXhOpen.setOnClickListener(null);
        viewXhOpen = null;
        viewBs30.setOnClickListener(null);
        viewBs30 = null;
        viewBs20.setOnClickListener(null);
        viewBs20 = null;
        viewBs15.setOnClickListener(null);
        viewBs15 = null;
        viewBs10.setOnClickListener(null);
        viewBs10 = null;
        viewBs5.setOnClickListener(null);
        viewBs5 = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
        secondClickableView.setOnClickListener(null);
        secondClickableView = null;
        choiceView1.setOnClickListener(null);
        choiceView1 = null;
        choiceView2.setOnClickListener(null);
        choiceView2 = null;
        choiceView3.setOnClickListener(null);
        choiceView3 = null;
        choiceView4.setOnClickListener(null);
        choiceView4 = null;
        choiceView5.setOnClickListener(null);
        choiceView5 = null;
    }
}
