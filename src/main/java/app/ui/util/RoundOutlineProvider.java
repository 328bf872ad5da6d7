/*
 * Shapes a view's outline as a rounded rectangle in which only the chosen corners show rounded by
 * radius. For a partial CornerSide it extends the rectangle by inset past the edges opposite the
 * rounded corners. The corners out there fall outside the view bounds and are cut off when the
 * view clips to its outline.
 */
package app.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
   public final CornerSide corners;
   public final float radius;
   public final int inset;

   @Override
   public void getOutline(View view, Outline outline) {
      int x;
      int y;
      int w;
      int h;
      // The rect reaches past the edges whose corners stay square.
      switch (this.corners.ordinal()) {
         case 0:
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
            break;
         case 1:
            x = 0;
            y = 0;
            w = view.getWidth();
            h = view.getHeight() + this.inset;
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 2:
            x = 0;
            y = -this.inset;
            w = view.getWidth();
            h = view.getHeight();
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 3:
            x = 0;
            y = 0;
            w = view.getWidth() + this.inset;
            h = view.getHeight();
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         // START widens the rectangle to the right and END shifts it to the left. These directions
         // are fixed and do not change with the layout direction.
         case 4:
            x = -this.inset;
            y = 0;
            w = view.getWidth();
            h = view.getHeight();
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 5:
            x = 0;
            y = 0;
            w = view.getWidth() + this.inset;
            h = view.getHeight() + this.inset;
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 6:
            x = -this.inset;
            y = 0;
            w = view.getWidth();
            h = view.getHeight() + this.inset;
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 7:
            x = 0;
            y = -this.inset;
            w = view.getWidth() + this.inset;
            h = view.getHeight();
            outline.setRoundRect(x, y, w, h, this.radius);
            break;
         case 8:
            x = -this.inset;
            y = -this.inset;
            w = view.getWidth();
            h = view.getHeight();
            outline.setRoundRect(x, y, w, h, this.radius);
      }

   }

   /**
    * A null corners value throws NullPointerException later, when getOutline calls ordinal().
    */
   public RoundOutlineProvider(CornerSide corners, float radius, int inset) {
      super();
      this.corners = corners;
      this.radius = radius;
      this.inset = inset;
   }
}
