package app.ui.util;

import g.o;
import g.v.a.a_2;
import g.v.b.i_2;

/**
 * No-op end action that fadeIn uses when bit 2 is set.
 */
public final class FadeInEndAction extends i_2 implements a_2 {
   public static final FadeInEndAction INSTANCE = new FadeInEndAction();

   public FadeInEndAction() {
      super(0);
   }

   @Override
   public Object e() {
      return o.a;
   }
}
