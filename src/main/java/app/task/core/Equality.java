package app.task.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Equality {
    /**
     * Null equals only null; otherwise first.equals decides, so asymmetric equals implementations
     * keep their asymmetry.
     */
    public static boolean equalsNullable(@NullableDecl Object first, @NullableDecl Object second) {
        if (first == second) {
            return true;
        }
        return first != null && first.equals(second);
    }
}
