/*
 * Shared stateless instance; a expects a ScopeKey event and an e_2 context, throwing
 * ClassCastException on any other type.
 */
package app.telemetry.records;

public final class SessionEncoder implements c.c.c.o.d_2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ScopeKey event = (ScopeKey) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
