/*
 * One shared instance without state; a casts its event to RouteRecord and its context to e_2,
 * failing with ClassCastException otherwise.
 */
package app.telemetry.records;

public final class RouteEncoder implements c.c.c.o.d_2 {
    public static final RouteEncoder INSTANCE = new RouteEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final RouteRecord event = (RouteRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
