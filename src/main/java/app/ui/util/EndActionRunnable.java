package app.ui.util;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Function0 to the Runnable form that the view animator's end action takes.
 */
public final class EndActionRunnable implements Runnable {
   public final Function0 action;

   public EndActionRunnable(Function0 action) {
      this.action = action;
   }

   @Override
   public final void run() {
      this.action.invoke();
   }
}
