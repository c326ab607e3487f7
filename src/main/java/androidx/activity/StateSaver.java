/*
 * Supplies a Bundle to a SavedStateRegistry, chosen by taskId. Id 0 writes the ComponentActivity's
 * activity-result registry into a fresh Bundle. Any other id returns z_2.a applied to target cast
 * to z_2, so the id and the target type must match.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.z_2;

import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
   public final int taskId;
   public final Object target;

   public StateSaver(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      switch(this.taskId) {
      case 0:
      {
         Bundle state = new Bundle();
         ((ComponentActivity)this.target).getActivityResultRegistry().onSaveInstanceState(state);
         return state;
      }
      default:
         return z_2.a((z_2)this.target);
      }
   }
}
