/*
 * Merges a batch of user-info results into a conversation fragment's list. For each returned user
 * it updates the first conversation whose title equals that user's ID. It then replaces the
 * adapter's data with the list and notifies it once. Errors are logged and passed to the
 * application's login-error handler.
 */
package app.msg.callback;

import util.Logger2;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.msg.ConversationFragment;

import java.util.Base64;
import java.util.List;

public final class UserInfoCallback implements V2TIMValueCallback {
   public final ConversationFragment fragment;

   public UserInfoCallback(final ConversationFragment fragment) {
      this.fragment = fragment;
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
      Logger2.logError(decode(decode(decode(""))) + code
            + decode(decode(decode(""))) + desc);
      MyApplication.handleLoginError(code);
   }

   @Override
   public final void onSuccess(Object result) {
      List users = (List)result;
      // A null or empty result skips the adapter refresh entirely.
      if (users != null && users.size() > 0) {
         int userIndex = 0;

         do {
            int size = users.size();
            ConversationFragment conversationFragment = this.fragment;
            // The loop leaves only through this branch, once every user is processed, so a
            // non-empty result refreshes the adapter exactly once.
            if (userIndex >= size) {
               conversationFragment.conversationAdapter.replaceAll(conversationFragment.conversations);
               conversationFragment.conversationAdapter.notifyDataSetHasChanged();
               break;
            }

            V2TIMUserFullInfo info = (V2TIMUserFullInfo)users.get(userIndex);
            int itemIndex = 0;

            // Linear scan in which only the first matching conversation is updated, and a user
            // with no matching title changes nothing. The cost is users × conversations
            // comparisons.
            while (true) {
               if (itemIndex >= conversationFragment.conversations.size()) {
                  break;
               }

               // The user ID is the receiver of equals, so a null title simply fails to match.
               if (info.getUserID().equals(conversationFragment.conversations.get(itemIndex).title)) {
                  conversationFragment.conversations.get(itemIndex).count = info.getGender();
                  break;
               }

               ++itemIndex;
            }

            ++userIndex;
         } while(true);
      }

   }
}
