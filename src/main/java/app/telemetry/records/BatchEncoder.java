/*
 * One shared stateless instance; a accepts a BatchRecord event with an e_2 context, and other
 * argument types fail with ClassCastException.
 */
package app.telemetry.records;

public final class BatchEncoder implements c.c.c.o.d_2 {
    public static final BatchEncoder INSTANCE = new BatchEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final BatchRecord event = (BatchRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
