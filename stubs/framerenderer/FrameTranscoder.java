// Stand-in for the transcoder fork's per-frame renderer hook (not in the served
// com.otaliastudios:transcoder 0.10.5, and this host has no video codecs or GL): in place of
// TranscoderOptions.Builder with its renderer factory, it drives the project's FrameDrawer at 30 fps
// over the video source's duration (else the audio source's, else the drawer's frame count) and
// writes the frames as Motion-JPEG in a plain AVI file (see AviFile), with the audio passed through
// when it is MP3 or comes from an AVI written here. Rotation and the video strategy are accepted and
// not applied: the frames keep the drawer's size.
package framerenderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.common.TrackType;
import com.otaliastudios.transcoder.strategy.TrackStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class FrameTranscoder {
    private static final int FRAME_RATE = 30;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FrameTranscoder");
        thread.setDaemon(true);
        return thread;
    });

    private final String outputPath;
    private final Handler listenerHandler = new Handler(Looper.getMainLooper());
    private String audioPath;
    private String videoPath;
    private TranscoderListener listener;
    private FrameRendererFactory rendererFactory;

    public FrameTranscoder(String outputPath) {
        this.outputPath = outputPath;
    }

    public FrameTranscoder addDataSource(TrackType type, String path) {
        if (type == TrackType.AUDIO) {
            audioPath = path;
        } else {
            videoPath = path;
        }
        return this;
    }

    /** Adds the file as both the audio and the video source. */
    public FrameTranscoder addDataSource(String path) {
        audioPath = path;
        videoPath = path;
        return this;
    }

    /** Accepted and not applied: the AVI written here has no rotation field. */
    public FrameTranscoder setVideoRotation(int rotation) {
        return this;
    }

    /** Accepted and not applied: frames are written at 30 fps, as JPEG, in the drawer's size. */
    public FrameTranscoder setVideoTrackStrategy(TrackStrategy strategy) {
        return this;
    }

    public FrameTranscoder setListener(TranscoderListener listener) {
        this.listener = listener;
        return this;
    }

    public FrameTranscoder setRendererFactory(FrameRendererFactory rendererFactory) {
        this.rendererFactory = rendererFactory;
        return this;
    }

    /**
     * Runs on a worker thread. The listener hears progress, then completion, failure or
     * cancellation, on the main thread; a failure is also thrown from the future's get().
     */
    public Future<Void> transcode() {
        Callable<Void> task = () -> {
            try {
                render();
            } catch (InterruptedException e) {
                listenerHandler.post(listener::onTranscodeCanceled);
                throw e;
            } catch (Exception e) {
                listenerHandler.post(() -> listener.onTranscodeFailed(e));
                throw e;
            }
            listenerHandler.post(() -> listener.onTranscodeCompleted(Transcoder.SUCCESS_TRANSCODED));
            return null;
        };
        return EXECUTOR.submit(task);
    }

    private void render() throws Exception {
        AviFile source = AviFile.read(videoPath);
        AviFile audioSource = audioPath == null ? null : audioPath.equals(videoPath) ? source : AviFile.read(audioPath);
        AviFile.Audio audio = audioSource != null ? audioSource.audio : AviFile.readMp3(audioPath);
        FrameDrawer drawer = rendererFactory.createDrawer();

        long durationUs = mp4DurationUs(videoPath);
        if (durationUs <= 0 && audio != null) {
            durationUs = audio.durationUs();
        }
        if (durationUs <= 0) {
            durationUs = mp4DurationUs(audioPath);
        }
        int count = source != null ? source.frames.size()
                : durationUs > 0 ? (int) ((durationUs * FRAME_RATE + 999_999L) / 1_000_000L) : drawer.frameCount();
        if (count <= 0) {
            throw new IOException("No frame times: the sources' durations are unknown and the drawer has no frames");
        }

        List<byte[]> frames = new ArrayList<>();
        byte[] last = null;
        int width = 0;
        int height = 0;
        for (int i = 0; i < count; i++) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Bitmap frame = drawer.draw(source == null ? null : decode(source.frames.get(i)));
            if (frame != null) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                last = jpeg.toByteArray();
                width = frame.getWidth();
                height = frame.getHeight();
            }
            // Nothing is written before the drawer's first frame; a later gap repeats the last one.
            if (last != null) {
                frames.add(last);
            }
            double progress = (i + 1) / (double) count;
            listenerHandler.post(() -> listener.onTranscodeProgress(progress));
        }
        AviFile.write(outputPath, frames, width, height, FRAME_RATE, audio);
    }

    private static Bitmap decode(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
    }

    /** The movie duration in an MP4/MOV file's moov/mvhd box; 0 when there is none. */
    private static long mp4DurationUs(String path) {
        if (path == null) {
            return 0;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] moov = findBox(file, 0, file.length(), "moov");
            long[] mvhd = moov == null ? null : findBox(file, moov[0], moov[1], "mvhd");
            if (mvhd == null) {
                return 0;
            }
            file.seek(mvhd[0]);
            boolean version1 = file.readUnsignedByte() == 1;
            file.skipBytes(version1 ? 19 : 11);
            long timescale = file.readInt() & 0xffffffffL;
            long duration = version1 ? file.readLong() : file.readInt() & 0xffffffffL;
            return timescale == 0 ? 0 : duration * 1_000_000L / timescale;
        } catch (IOException e) {
            return 0;
        }
    }

    /** {data start, end} of the first box of that type between from and to, or null. */
    private static long[] findBox(RandomAccessFile file, long from, long to, String type) throws IOException {
        byte[] name = new byte[4];
        for (long p = from; p + 8 <= to; ) {
            file.seek(p);
            long size = file.readInt() & 0xffffffffL;
            long header = 8;
            file.readFully(name);
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - p;
            }
            if (size < header) {
                return null;
            }
            if (new String(name, StandardCharsets.US_ASCII).equals(type)) {
                return new long[]{p + header, p + size};
            }
            p += size;
        }
        return null;
    }
}
