/*
 * Shared stateless encoder; a expects a ThreadRecord event and an e_2 context, and any other type
 * throws ClassCastException.
 */
package app.telemetry.records;

public final class ThreadEncoder implements c.c.c.o.d_2 {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ThreadRecord event = (ThreadRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
