/*
 * One shared instance holding no state; a casts its event to StreamRecord and its context to e_2,
 * failing with ClassCastException otherwise.
 */
package app.telemetry.records;

public final class StreamEncoder implements c.c.c.o.d_2 {
    public static final StreamEncoder INSTANCE = new StreamEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final StreamRecord event = (StreamRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
