/*
 * Two shared attribute-id arrays: the second names four R.attr entries, the first lists nine
 * literal integers. Both are public and mutable.
 */
package app.di;

import com.taltato.animate.R;

public final class ThemeAttributes {
   public static final int[] primaryAttributeIds = new int[]{2130903450, 2130903458, 2130903459, 2130903681, 2130903862, 2130903863, 2130903864, 2130903921, 2130903922};
   public static final int[] secondaryAttributeIds = new int[]{R.attr.autoPlay, R.attr.autoRepeat, R.attr.muteMode, R.attr.scale};
}
