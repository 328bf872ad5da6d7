/*
 * Encodes one ImageMetadataRecord by writing seven named fields through the encoder context, from
 * durationMs to rotationDegrees in the order shown in a. INSTANCE is created once, in the static
 * initializer.
 */
package app.telemetry.records;

import java.io.IOException;

public final class ImageMetadataEncoder implements c.c.c.o.d_2
{
    public static final ImageMetadataEncoder INSTANCE;

    static {
        INSTANCE = new ImageMetadataEncoder();
    }

    @Override
    public final void a(final Object sdkEvent, final Object objectEncoderContext) throws IOException {
        final ImageMetadataRecord record = (ImageMetadataRecord) sdkEvent;
        final c.c.c.o.e_2 context = (c.c.c.o.e_2) objectEncoderContext;
        // An IOException from any write propagates at once, leaving the later fields unwritten.
        context.f("durationMs", record.durationMs);
        context.f("imageSource", record.imageSource);
        context.f("imageFormat", record.imageFormat);
        context.f("imageByteSize", record.imageByteSize);
        context.f("imageWidth", record.imageWidth);
        context.f("imageHeight", record.imageHeight);
        context.f("rotationDegrees", record.rotationDegrees);
    }
}
