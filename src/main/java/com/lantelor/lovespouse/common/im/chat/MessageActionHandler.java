package com.lantelor.lovespouse.common.im.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;

import app.base.ChatPopupMenu;
import app.base.ItemClickListener;
import app.listeners.DispatchListener;
import messagemenu.MenuItem;
import app.chat.ChatMessageInfo;
import app.chat.menu.ChatMenuAction;
import app.chat.menu.MenuCallback;
import util.Logger2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ItemClickHandler;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import java.util.ArrayList;
import java.util.Base64;

public final class MessageActionHandler implements MessageLayout.OnItemLongClickListener {
    public final ChatActivity activity;

    public MessageActionHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public static String decodeString(String encodedText) {
        byte[] bytes = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void onItemLongClick(int index, View view, ChatMessageInfo message) {
        MessageLayout messageLayout = activity.mChatLayout.messageList;
        int position = index - 1;
        ArrayList<MenuItem> menuItems = messageLayout.items;
        if (message != null) {
            ArrayList<MenuItem> newMenuItems = new ArrayList<MenuItem>();
            MenuItem copyItem = new MenuItem();
            if (message.msgType == 0) {
                copyItem.title = messageLayout.getContext().getString(2131820760);
                copyItem.action = new ChatMenuAction(messageLayout, 0);
                newMenuItems.add(copyItem);
            }
            MenuItem forwardItem = new MenuItem();
            forwardItem.title = messageLayout.getContext().getString(2131820797);
            forwardItem.action = new CallbackDispatcher2(messageLayout, 5);
            newMenuItems.add(forwardItem);
            if (message.isSelfSent) {
                MenuItem activeItem = new MenuItem();
                if (message.state == 3) {
                    MenuItem retryItem = new MenuItem();
                    retryItem.title = messageLayout.getContext().getString(2131822068);
                    retryItem.action = new ItemClickHandler(messageLayout, message);
                    newMenuItems.add(retryItem);
                }
                else {
                    activeItem.title = messageLayout.getContext().getString(2131822072);
                    activeItem.action = new DispatchListener(messageLayout, 5);
                    newMenuItems.add(activeItem);
                }
            }
            MenuItem deleteItem = new MenuItem();
            deleteItem.title = messageLayout.getContext().getString(2131822188);
            deleteItem.action = new ChatMenuAction(messageLayout, 1);
            newMenuItems.add(deleteItem);
            
            menuItems.clear();
            menuItems.addAll(newMenuItems);
            menuItems.addAll(messageLayout.extraItems);
        }
        if (menuItems.size() != 0) {
            ChatPopupMenu popupMenu = new ChatPopupMenu(messageLayout.getContext());
            ArrayList<String> titles = new ArrayList<>();
            for (MenuItem menuItem : menuItems) {
                titles.add(menuItem.title);
            }
            MenuCallback menuCallback = new MenuCallback(messageLayout, position, message);
            popupMenu.anchorView = view;
            popupMenu.items = titles;
            popupMenu.listener = menuCallback;
            popupMenu.popupWindow = null;
            popupMenu.offsetX = view.getX() + view.getWidth() / 2;
            popupMenu.offsetY = view.getY();
            ChatPopupMenu.Listener listener = popupMenu.listener;
            if (listener != null) {
                listener.onShow();
            }

            float popupWindowOffsetX = popupMenu.offsetX;
            float popupWindowOffsetY = popupMenu.offsetY;
            Context context = popupMenu.context;
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                PopupWindow popupWindow = popupMenu.popupWindow;
                View arrowView = popupMenu.arrowView;
                if (popupWindow == null || popupMenu.listener instanceof ChatPopupMenu.TextListener) {
                    LinearLayout contentLayout = new LinearLayout(context);
                    contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    contentLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout itemContainer = new LinearLayout(context);
                    itemContainer.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    itemContainer.setOrientation(LinearLayout.HORIZONTAL);
                    itemContainer.setBackgroundDrawable(popupMenu.maskDrawable);
                    contentLayout.addView(itemContainer);
                    if (arrowView != null) {
                        LinearLayout.LayoutParams layoutParams;
                        if (arrowView.getLayoutParams() == null) {
                            layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        } else {
                            layoutParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                        }
                        layoutParams.gravity = Gravity.CENTER;
                        arrowView.setLayoutParams(layoutParams);
                        ViewParent arrowViewParent = arrowView.getParent();
                        if (arrowViewParent instanceof ViewGroup) {
                            ViewGroup parentViewGroup = (ViewGroup) arrowViewParent;
                            parentViewGroup.removeView(arrowView);
                        }
                        contentLayout.addView(arrowView);
                    }
                    for (int i = 0; i < popupMenu.items.size(); ++i) {
                        TextView itemTextView = new TextView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, popupMenu.minHeight);
                        layoutParams.gravity = Gravity.CENTER;
                        itemTextView.setLayoutParams(layoutParams);
                        itemTextView.setTextColor(popupMenu.textColors);
                        itemTextView.setGravity(Gravity.CENTER_VERTICAL);
                        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, popupMenu.cornerRadius);
                        itemTextView.setPadding(popupMenu.paddingLarge, popupMenu.paddingSmall, popupMenu.itemPadding, popupMenu.margin);
                        itemTextView.setClickable(true);
                        itemTextView.setOnClickListener(new ItemClickListener(popupMenu, i));
                        ChatPopupMenu.Listener listener2 = popupMenu.listener;
                        if (listener2 instanceof ChatPopupMenu.TextListener) {
                            ChatPopupMenu.TextListener textListener = (ChatPopupMenu.TextListener) listener2;
                            popupMenu.items.get(i);
                            itemTextView.setText(textListener.getText());
                        }
                        else {
                            itemTextView.setText(popupMenu.items.get(i));
                        }
                        Object objDrawable;
                        if (popupMenu.items.size() > 1 && i == 0) {
                            objDrawable = popupMenu.itemBackground;
                        }
                        else {
                            if (popupMenu.items.size() > 1 && i == popupMenu.items.size() - 1) {
                                objDrawable = popupMenu.topItemBackground;
                            } else {
                                if (popupMenu.items.size() == 1) {
                                    objDrawable = popupMenu.singleItemBackground;
                                }
                                else {
                                    StateListDrawable drawable = new StateListDrawable();
                                    GradientDrawable drawable2 = new GradientDrawable();
                                    drawable2.setColor(popupMenu.backgroundColor);
                                    GradientDrawable drawable3 = new GradientDrawable();
                                    drawable3.setColor(Color.TRANSPARENT);
                                    drawable.addState(new int[]{android.R.attr.state_pressed}, drawable2);
                                    drawable.addState(new int[0], drawable3);
                                    objDrawable = drawable;
                                }
                            }
                        }

                        itemTextView.setBackgroundDrawable((Drawable) objDrawable);
                        itemContainer.addView(itemTextView);
                        if (popupMenu.items.size() <= 1) {
                            continue;
                        }
                        if (i == popupMenu.items.size() - 1) {
                            continue;
                        }
                        // Divider between neighbouring items
                        View view2 = new View(context);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(popupMenu.strokeWidth, popupMenu.minHeight);
                        layoutParams2.gravity = Gravity.CENTER;
                        view2.setLayoutParams(layoutParams2);
                        view2.setBackgroundColor(popupMenu.borderColor);
                        itemContainer.addView(view2);
                    }
                    if (popupMenu.itemHeight == 0) {
                        itemContainer.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        popupMenu.itemHeight = itemContainer.getMeasuredWidth();
                    }
                    if (arrowView != null && popupMenu.selectedIndex == 0) {
                        if (arrowView.getLayoutParams().width > 0) {
                            popupMenu.selectedIndex = arrowView.getLayoutParams().width;
                        } else {
                            arrowView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            popupMenu.selectedIndex = arrowView.getMeasuredWidth();
                        }
                    }
                    if (arrowView != null && popupMenu.itemWidth == 0) {
                        if (arrowView.getLayoutParams().height > 0) {
                            popupMenu.itemWidth = arrowView.getLayoutParams().height;
                        } else {
                            arrowView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            popupMenu.itemWidth = arrowView.getMeasuredHeight();
                        }
                    }
                    if (popupMenu.gravity == 0) {
                        itemContainer.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        popupMenu.gravity = itemContainer.getMeasuredHeight() + popupMenu.itemWidth;
                    }
                    popupMenu.popupWindow = new PopupWindow(contentLayout, popupMenu.itemHeight, popupMenu.gravity, true);
                    popupMenu.popupWindow.setTouchable(true);
                    popupMenu.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                }
                int[] tempArr = new int[2];
                popupMenu.anchorView.getLocationOnScreen(tempArr);
                if (arrowView != null) {
                    float x1 = popupMenu.selectedIndex / 2f; // 单个角标宽度除以2
                    float arrowViewWidthF = popupMenu.cornerSize;
                    float popupWindowHalfWidth = popupMenu.itemHeight / 2f;
                    float x1PlusArrowViewWidthF = x1 + arrowViewWidthF - popupWindowHalfWidth;
                    float popupWindowHalfWidthSubX1AndSubArrowViewWidthF = popupWindowHalfWidth - x1 - arrowViewWidthF;
                    float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    float finalX = tempArr[0] + popupWindowOffsetX;
                    float res;
                    if (finalX < popupWindowHalfWidth) {
                        res = Math.max(finalX - popupWindowHalfWidth, x1PlusArrowViewWidthF);
                    } else {
                        float additionalFinalX = finalX + popupWindowHalfWidth;
                        if (additionalFinalX > screenWidth) {
                            res = Math.min(additionalFinalX - screenWidth, popupWindowHalfWidthSubX1AndSubArrowViewWidthF);
                        }
                        else {
                            res = 0.0f;
                        }
                    }
                    arrowView.setTranslationX(res);
                }
                if (popupMenu.popupWindow.isShowing() == false) {
                    float pivotX = popupMenu.itemHeight / 2f;
                    int finalPivotX = (int) (tempArr[0] + popupWindowOffsetX - pivotX + 0.5f);
                    int finalPivotY = (int) (tempArr[1] + popupWindowOffsetY - popupMenu.gravity + 0.5f);
                    popupMenu.popupWindow.showAtLocation(popupMenu.anchorView, Gravity.NO_GRAVITY, finalPivotX, finalPivotY);
                }
            }

            messageLayout.postDelayed(new UiTaskRunnable(popupMenu, 9), 10000L);
        }
    }

    @Override
    public final void onAvatarClick(int position, View view, ChatMessageInfo message) {
        if (message != null && !activity.readOnly) {
            UserProfile3 peerInfo = activity.currentUser2;
            if ((peerInfo == null || peerInfo.getStatus() <= 1) && !TextUtils.isEmpty(message.sender) && !message.sender.equals(UserUtils.getSavedId())) {
                Bundle bundle = new Bundle();
                bundle.putInt(decodeString(decodeString(decodeString("IyteCSQsGCYkBiIDLC0XPA=="))), Integer.parseInt(message.sender));
                Logger2.startActivity(activity, FriendHomeActivity.class, bundle);
            }
        }
    }
}
