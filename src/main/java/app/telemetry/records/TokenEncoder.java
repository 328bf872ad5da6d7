/*
 * One shared, stateless instance; a casts its event to ShapeHolder and its context to e_2, so
 * mismatches throw ClassCastException.
 */
package app.telemetry.records;

public final class TokenEncoder implements c.c.c.o.d_2 {
    public static final TokenEncoder INSTANCE = new TokenEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ShapeHolder event = (ShapeHolder) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
