package app.ui.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewExtensions {
   // Bit 1 of mask selects the default start action, bit 2 the default end action.
   public static void fadeIn(final View view, Function0 beforeAnimation, Function0 afterAnimation, int mask) {
      if ((mask & 1) != 0) {
         beforeAnimation = FadeInStartAction.INSTANCE;
      }

      if ((mask & 2) != 0) {
         afterAnimation = FadeInEndAction.INSTANCE;
      }
      // Alpha is reset to 0 first, so the fade always starts from fully transparent, even for a
      // view already shown.
      view.setAlpha(0.0F);
      view.animate().setDuration((long)view.getResources().getInteger(android.R.integer.config_shortAnimTime)).alpha(1.0F).withStartAction(new StartActionRunnable(beforeAnimation)).withEndAction(new EndActionRunnable(afterAnimation)).start();
   }

   // Bit 2 of mask selects rounding of all corners.
   public static void clipRounded(View view, float radius, CornerSide corners, int mask) {
      if ((mask & 2) != 0) {
         corners = CornerSide.ALL;
      }
      // radius truncated to int is the overshoot inset. For example, 12.7f gives an inset of 12.
      view.setOutlineProvider(new RoundOutlineProvider(corners, radius, (int)radius));
      // Without clipping to the outline, the rounded shape would not affect drawing.
      view.setClipToOutline(true);
   }
}
