package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.z_2;

import state.StateRegistry;

public final class StateSaver implements StateRegistry.StateProvider {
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
         return ComponentActivity.f((ComponentActivity)this.target);
      default:
         return z_2.a((z_2)this.target);
      }
   }
}
