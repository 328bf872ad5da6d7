/*
 * Exposes one shared INSTANCE; a casts its event to EventRecord and its context to e_2, throwing
 * ClassCastException on a mismatch.
 */
package app.telemetry.records;

public final class EventEncoder implements c.c.c.o.d_2 {
    public static final EventEncoder INSTANCE = new EventEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final EventRecord event = (EventRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
