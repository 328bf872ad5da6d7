/*
 * A no-argument function that does nothing and returns Unit. It is shared through INSTANCE and
 * serves as the default start action for fadeIn.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FadeInStartAction extends Lambda<Unit> implements Function0<Unit> {
   public static final FadeInStartAction INSTANCE = new FadeInStartAction();

   public FadeInStartAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
