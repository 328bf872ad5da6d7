/*
 * Stateless singleton encoder; a expects a CursorRecord event and an e_2 context, and any other
 * type throws ClassCastException.
 */
package app.telemetry.records;

public final class CursorEncoder implements c.c.c.o.d_2 {
    public static final CursorEncoder INSTANCE = new CursorEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final CursorRecord event = (CursorRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
