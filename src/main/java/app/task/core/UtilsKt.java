/*
 * Static helpers for Timber and Android logging, photo and rectangle geometry, transport stream
 * clock parsing, identity strings, argument checks and the recent-photos preference stored as a
 * string.
 */
package app.task.core;

import android.graphics.RectF;
import android.util.Log;

import app.animate.media.FacePhotoContainer;
import app.animate.media.PhotoContainer;
import app.prefs.PreferenceStore;

import com.google.android.exoplayer2.util.ParsableByteArray;

import timber.log.Timber;

/**
 * Various utility methods.
 */
public class UtilsKt {
    public static Object sharedInstance;

    public static final void log(Object receiver, String message) {
        // The tag applies only to the next Timber call, so it must be set right before d.
        Timber.tag("Assent-" + receiver.getClass().getSimpleName());
        Timber.d(message);
    }

    public static final FacePhotoContainer plus(PhotoContainer photo, RectF face) {
        // The face rectangle is flattened to left, top, right, bottom in that order.
        return new FacePhotoContainer(photo.photoUrl, photo.fromCamera, new float[]{face.left, face.top, face.right, face.bottom});
    }

    /**
     * Reads the 33-bit clock reference base from the adaptation field of the packet at the given
     * position, or returns the unset time when the packet carries none for the given pid.
     */
    public static long parsePcr(ParsableByteArray packet, int packetStart, int pcrPid) {
        packet.setPosition(packetStart);
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // In the 4-byte header, 0x800000 is the transport error flag, 0x1fff00 holds the 13-bit
        // pid, and 0x20 marks an adaptation field.
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        if ((0x1fff00 & header) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        if ((header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // Reads the adaptation field length, which must be at least 7, then the flags byte, whose
        // 0x10 bit says a clock reference follows.
        if (packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 0x10) == 16) {
            byte[] bytes = new byte[6];
            packet.readBytes(bytes, 0, 6);
            // 33 bits: 32 from bytes 0 to 3 shifted up one, plus the top bit of byte 4; for
            // example 00 00 00 01 80 gives 2 | 1 = 3.
            return (bytes[0] & 0xffL) << 25 | (bytes[1] & 0xffL) << 17 | (bytes[2] & 0xffL) << 9 | (bytes[3] & 0xffL) << 1
                    | (bytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    public static void appendIdentity(Object o, StringBuilder builder) {
        String suffix;
        if (o == null) {
            suffix = "null";
        } else {
            String simpleName = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the part after the last dot is used,
            // turning a.b.Outer$1 into Outer$1.
            if (simpleName.length() <= 0) {
                simpleName = o.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            suffix = Integer.toHexString(System.identityHashCode(o));
        }
        builder.append(suffix);
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static final String getRecents(PreferenceStore store) {
        String string = store.getString("recent_photos", "[]");
        // A null from the store also becomes "[]".
        return string != null ? string : "[]";
    }

    public static void logVerbose(String tag, String message) {
        // Logs only when the tag is enabled at verbose level; logWarn does the same at warn level.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static final RectF scale(RectF rect, float scaleX, float scaleY) {
        // x edges scale by scaleX and y edges by scaleY, so (10, 20, 30, 40) scaled by 2 and 0.5
        // gives (20, 10, 60, 20).
        return new RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
    }

    public static final void setRecents(PreferenceStore store, String value) {
        store.putString("recent_photos", value);
    }
}
