/*
 * Stateless singleton; a accepts NodeHolder events with an e_2 context, and other types throw
 * ClassCastException.
 */
package app.telemetry.records;

public final class LogEncoder implements c.c.c.o.d_2 {
    public static final LogEncoder INSTANCE = new LogEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final NodeHolder event = (NodeHolder) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
