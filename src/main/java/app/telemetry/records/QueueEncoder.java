/*
 * Shared stateless encoder; a accepts QueueRecord events with an e_2 context, and other types fail
 * with ClassCastException.
 */
package app.telemetry.records;

public final class QueueEncoder implements c.c.c.o.d_2 {
    public static final QueueEncoder INSTANCE = new QueueEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final QueueRecord event = (QueueRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
