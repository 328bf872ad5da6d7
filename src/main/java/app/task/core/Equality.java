package app.task.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Equality {
    /**
     * Null equals only null; otherwise obj.equals decides, so asymmetric equals implementations
     * keep their asymmetry.
     */
    public static boolean equalsNullable(@NullableDecl Object obj, @NullableDecl Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
