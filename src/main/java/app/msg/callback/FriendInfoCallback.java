/*
 * Fills a ContactItem from the result of a user-info lookup, then makes that item the fragment's
 * presenter and its ID the fragment's keyword. On error it logs the code and description and shows
 * them as a toast. MultiTypeListener creates it on a contact click, together with a blacklist
 * callback that shares the same ContactItem.
 */
package app.msg.callback;

import util.Logger2;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.msg.FriendFragment;

import app.action.ContactItem;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;

public final class FriendInfoCallback implements V2TIMValueCallback {
   public final FriendFragment fragment;
   public final ContactItem userInfo;

   public FriendInfoCallback(final FriendFragment fragment, final ContactItem userInfo) {
      this.fragment = fragment;
      this.userInfo = userInfo;
   }

   // Base64-decodes the input and XORs every byte with 0x6f.
   public static String decode(final String encoded) {
      // Throws IllegalArgumentException on invalid Base64; the text uses the platform default
      // charset.
      final byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0x6f;
      }
      return new String(bytes);
   }

   @Override
   public final void onError(final int code, final String desc) {
      Logger2.logWithTag("FriendFragment",
            decode(decode(decode(""))) + code
            + decode(decode(decode(""))) + desc);
      // The same code and description also appear as a short toast.
      ToastUtils.showShortToast(decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
   }

   @Override
   public final void onSuccess(Object result) {
      List users = (List)result;
      // Only a list of exactly one user is used; null, empty or multi-user results leave both the
      // item and the fragment unchanged.
      if (users != null && users.size() == 1) {
         V2TIMUserFullInfo info = (V2TIMUserFullInfo)users.get(0);
         String nickName = info.getNickName();
         ContactItem item = this.userInfo;
         item.nickname = nickName;
         item.id = info.getUserID();
         item.avatarUrl = info.getFaceUrl();
         item.gender = info.getGender();
         // Custom-info values are byte arrays, and a field is copied only when its key is present.
         // It is turned into text with the platform default charset.
         HashMap customInfo = info.getCustomInfo();
         if (customInfo.get(decode(decode(decode("")))) != null) {
            item.extraInfo = new String((byte[])customInfo.get(decode(decode(decode("")))));
         }

         if (customInfo.get(decode(decode(decode("")))) != null) {
            new String((byte[])customInfo.get(decode(decode(decode("")))));
         }

         // The fragment is updated only after the item is fully filled, so it never sees a partly
         // copied contact.
         FriendFragment friendFragment = this.fragment;
         friendFragment.presenter = item;
         friendFragment.keyword = item.id;
      }
   }
}
