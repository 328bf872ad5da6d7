package app.ui.util;

import g.v.a.a_2;

/**
 * Adapts an a_2 to the Runnable form that the view animator's end action takes.
 */
public final class EndActionRunnable implements Runnable {
   public final a_2 action;

   public EndActionRunnable(a_2 action) {
      this.action = action;
   }

   @Override
   public final void run() {
      this.action.e();
   }
}
