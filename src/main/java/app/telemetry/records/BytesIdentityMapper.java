/*
 * Shared mapper whose apply returns its argument cast to byte[]; null passes through, other types
 * throw ClassCastException.
 */
package app.telemetry.records;

public final class BytesIdentityMapper implements c.c.a.c.e_2 {
    public static final c.c.a.c.e_2 INSTANCE = new BytesIdentityMapper();

    @Override
    public final Object apply(final Object bArr) {
        return (byte[]) bArr;
    }
}
