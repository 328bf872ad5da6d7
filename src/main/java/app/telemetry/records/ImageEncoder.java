/*
 * Shared stateless encoder; a casts its event to ImageRecord and its context to e_2, so other
 * types throw ClassCastException.
 */
package app.telemetry.records;

public final class ImageEncoder implements c.c.c.o.d_2 {
    public static final ImageEncoder INSTANCE = new ImageEncoder();

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) {
        final ImageRecord event = (ImageRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        throw null;
    }
}
