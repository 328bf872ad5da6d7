/*
 * Names which corners of a view get rounded. RoundOutlineProvider switches on the ordinal, so the
 * constants must keep their declared order.
 */
package app.ui.util;

public enum CornerSide {
  ALL,
  TOP,
  BOTTOM,
  START,
  END,
  TOP_START,
  TOP_END,
  BOTTOM_START,
  BOTTOM_END;

}
