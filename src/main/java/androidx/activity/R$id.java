/*
 * Generated resource id constant for the view-tree back-pressed dispatcher owner tag.
 */
package androidx.activity;

public final class R$id {
   public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298373;

   private R$id() {
   }
}
