package app.ui.util;

import g.o;
import g.v.a.a_2;
import g.v.b.i_2;

/**
 * No-op start action that fadeIn uses when bit 1 of its flag is set.
 */
public final class FadeInStartAction extends i_2 implements a_2 {
   public static final FadeInStartAction INSTANCE = new FadeInStartAction();

   public FadeInStartAction() {
      super(0);
   }

   @Override
   public Object e() {
      return o.a;
   }
}
