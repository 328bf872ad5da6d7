// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.util.ParsableByteArray): a byte array
// read from a moving position, with the members app.task.core.UtilsKt.parsePcr calls.
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /** Moves the read position to the given offset from the start of the data. */
    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + data.length);
        }
        this.position = position;
    }

    /** The number of bytes between the read position and the end of the data. */
    public int bytesLeft() {
        return data.length - position;
    }

    /** Reads the next byte as a value from 0 to 255. */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Reads the next four bytes as a big-endian signed int. */
    public int readInt() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    /** Copies the next length bytes into buffer from offset on. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
