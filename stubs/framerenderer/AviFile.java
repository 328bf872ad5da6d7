// Stand-in for the transcoder fork's per-frame renderer hook (not in the served
// com.otaliastudios:transcoder): the container FrameTranscoder writes, a plain RIFF AVI with one
// Motion-JPEG video stream ("00dc" chunks, 30 fps) and, when there is audio, one MP3 stream ("01wb"
// chunks, one MP3 frame each), plus the idx1 index. It also reads back the files it wrote and splits
// MP3 files into frames.
package framerenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AviFile {
    private static final int[] MPEG1_L3_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_L3_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] MPEG1_RATES = {44100, 48000, 32000};

    /** An audio stream: its WAVEFORMATEX bytes and its chunks, each `scale` samples at `rate` Hz. */
    static final class Audio {
        byte[] format;
        final int scale;
        final int rate;
        final List<byte[]> chunks = new ArrayList<>();

        Audio(byte[] format, int scale, int rate) {
            this.format = format;
            this.scale = scale;
            this.rate = rate;
        }

        long startUs(int chunk) {
            return chunk * (long) scale * 1_000_000L / rate;
        }

        long durationUs() {
            return startUs(chunks.size());
        }
    }

    final List<byte[]> frames = new ArrayList<>();
    Audio audio;

    /** Reads the JPEG frames and the audio of an AVI; null when the file is not a RIFF AVI. */
    static AviFile read(String path) throws IOException {
        if (path == null) {
            return null;
        }
        byte[] b = Files.readAllBytes(new File(path).toPath());
        if (b.length < 12 || !fourcc(b, 0).equals("RIFF") || !fourcc(b, 8).equals("AVI ")) {
            return null;
        }
        AviFile avi = new AviFile();
        avi.walk(b, 12, b.length, new String[1]);
        return avi;
    }

    private void walk(byte[] b, int from, int to, String[] streamType) {
        for (int p = from; p + 8 <= to; ) {
            String id = fourcc(b, p);
            int size = le32(b, p + 4);
            int data = p + 8;
            if (size < 0 || data + size > to) {
                return;
            }
            if (id.equals("LIST")) {
                walk(b, data + 4, data + size, streamType);
            } else if (id.equals("strh")) {
                streamType[0] = fourcc(b, data);
                if (streamType[0].equals("auds")) {
                    audio = new Audio(null, le32(b, data + 20), le32(b, data + 24));
                }
            } else if (id.equals("strf") && "auds".equals(streamType[0])) {
                audio.format = Arrays.copyOfRange(b, data, data + size);
            } else if (id.equals("00dc")) {
                frames.add(Arrays.copyOfRange(b, data, data + size));
            } else if (id.equals("01wb") && audio != null) {
                audio.chunks.add(Arrays.copyOfRange(b, data, data + size));
            }
            p = data + size + (size & 1);
        }
    }

    /** Writes the JPEG frames at fps, with the audio chunks interleaved after the frame they start in. */
    static void write(String path, List<byte[]> frames, int width, int height, int fps, Audio audio) throws IOException {
        Le movi = new Le().cc("movi");
        Le index = new Le();
        int next = 0;
        for (int i = 0; i <= frames.size(); i++) {
            if (i < frames.size()) {
                movi.indexed(index, "00dc", frames.get(i));
            }
            long endUs = i < frames.size() ? (i + 1) * 1_000_000L / fps : Long.MAX_VALUE;
            while (audio != null && next < audio.chunks.size() && audio.startUs(next) < endUs) {
                movi.indexed(index, "01wb", audio.chunks.get(next++));
            }
        }
        int maxFrame = 0;
        for (byte[] frame : frames) {
            maxFrame = Math.max(maxFrame, frame.length);
        }
        Le hdrl = new Le().cc("hdrl");
        hdrl.chunk("avih", new Le().i32(1_000_000 / fps).i32(0).i32(0).i32(0x10).i32(frames.size()).i32(0)
                .i32(audio == null ? 1 : 2).i32(maxFrame).i32(width).i32(height).i32(0).i32(0).i32(0).i32(0));
        hdrl.list(new Le().cc("strl")
                .chunk("strh", new Le().cc("vids").cc("MJPG").i32(0).i32(0).i32(0).i32(1).i32(fps).i32(0)
                        .i32(frames.size()).i32(maxFrame).i32(-1).i32(0).i16(0).i16(0).i16(width).i16(height))
                .chunk("strf", new Le().i32(40).i32(width).i32(height).i16(1).i16(24).cc("MJPG")
                        .i32(width * height * 3).i32(0).i32(0).i32(0).i32(0)));
        if (audio != null) {
            int maxChunk = 0;
            for (byte[] chunk : audio.chunks) {
                maxChunk = Math.max(maxChunk, chunk.length);
            }
            hdrl.list(new Le().cc("strl")
                    .chunk("strh", new Le().cc("auds").i32(0).i32(0).i32(0).i32(0).i32(audio.scale).i32(audio.rate)
                            .i32(0).i32(audio.chunks.size()).i32(maxChunk).i32(-1).i32(0).i16(0).i16(0).i16(0).i16(0))
                    .chunk("strf", audio.format));
        }
        Le riff = new Le().cc("AVI ").list(hdrl).list(movi).chunk("idx1", index);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new Le().cc("RIFF").i32(riff.size()).toByteArray());
            riff.writeTo(out);
        }
    }

    /** Splits an MP3 file (MPEG audio layer III) into frames; null when it is not one. */
    static Audio readMp3(String path) throws IOException {
        if (path == null) {
            return null;
        }
        byte[] b = Files.readAllBytes(new File(path).toPath());
        int p = 0;
        if (b.length >= 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            p = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        int[] first = mp3Header(b, p);
        // A lone sync pattern is not enough: the next frame must start where this one ends.
        if (first == null || (p + first[0] + 4 <= b.length && mp3Header(b, p + first[0]) == null)) {
            return null;
        }
        // MPEGLAYER3WAVEFORMAT: VBR-style, one MP3 frame per block of `samples` samples.
        byte[] format = new Le().i16(0x55).i16(first[3]).i32(first[1]).i32(first[4] / 8).i16(first[2]).i16(0)
                .i16(12).i16(1).i32(0).i16(first[0]).i16(1).i16(1393).toByteArray();
        Audio audio = new Audio(format, first[2], first[1]);
        for (int[] h = first; h != null && h[1] == first[1] && p + h[0] <= b.length; h = mp3Header(b, p)) {
            audio.chunks.add(Arrays.copyOfRange(b, p, p + h[0]));
            p += h[0];
        }
        return audio;
    }

    /** {frame length, sample rate, samples per frame, channels, bit rate} of a layer III header. */
    private static int[] mp3Header(byte[] b, int p) {
        if (p < 0 || p + 4 > b.length || (b[p] & 0xff) != 0xff || (b[p + 1] & 0xe0) != 0xe0) {
            return null;
        }
        int version = (b[p + 1] >> 3) & 3;
        int layer = (b[p + 1] >> 1) & 3;
        int bitrateIndex = (b[p + 2] >> 4) & 15;
        int rateIndex = (b[p + 2] >> 2) & 3;
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return null;
        }
        boolean mpeg1 = version == 3;
        int bitrate = (mpeg1 ? MPEG1_L3_KBPS : MPEG2_L3_KBPS)[bitrateIndex] * 1000;
        int sampleRate = MPEG1_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int samples = mpeg1 ? 1152 : 576;
        int channels = ((b[p + 3] >> 6) & 3) == 3 ? 1 : 2;
        return new int[]{samples / 8 * bitrate / sampleRate + ((b[p + 2] >> 1) & 1), sampleRate, samples, channels, bitrate};
    }

    private static String fourcc(byte[] b, int p) {
        return new String(b, p, 4, StandardCharsets.US_ASCII);
    }

    private static int le32(byte[] b, int p) {
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff) << 16 | (b[p + 3] & 0xff) << 24;
    }

    /** Little-endian RIFF writer. */
    private static final class Le extends ByteArrayOutputStream {
        Le cc(String fourcc) {
            write(fourcc.getBytes(StandardCharsets.US_ASCII), 0, 4);
            return this;
        }

        Le i16(int value) {
            write(value);
            write(value >> 8);
            return this;
        }

        Le i32(int value) {
            i16(value);
            return i16(value >> 16);
        }

        Le chunk(String id, byte[] data) {
            return chunk(id, data, data.length);
        }

        Le chunk(String id, Le data) {
            return chunk(id, data.buf, data.count);
        }

        private Le chunk(String id, byte[] data, int length) {
            cc(id).i32(length);
            write(data, 0, length);
            if ((length & 1) == 1) {
                write(0);
            }
            return this;
        }

        /** A LIST chunk; the body starts with its list type. */
        Le list(Le body) {
            return chunk("LIST", body);
        }

        /** A chunk inside movi (this buffer starts with "movi"), with its idx1 entry. */
        Le indexed(Le index, String id, byte[] data) {
            index.cc(id).i32(0x10).i32(size()).i32(data.length);
            return chunk(id, data);
        }
    }
}
