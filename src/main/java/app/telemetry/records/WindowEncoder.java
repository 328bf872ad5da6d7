/*
 * Stateless singleton encoder; a expects a WindowRecord event and an e_2 context, throwing
 * ClassCastException when either type differs.
 */
package app.telemetry.records;

public final class WindowEncoder implements c.c.c.o.d_2 {
    public static final WindowEncoder INSTANCE = new WindowEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final WindowRecord event = (WindowRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
