/*
 * Bundles four unrelated background tasks behind one Callable. Each constructor stores a fixed
 * kind and two objects, and call() casts them back and dispatches on that kind. Kinds 0 and 1
 * return a value looked up through k4 or j6. Kind 2 writes a config's text to a file and returns
 * null. Kind 3 runs one or two face detectors on an image and merges their lists. The casts in
 * call() rely on each constructor's pairing of target and argument, so the fields must be set only
 * through these constructors.
 */
package c.c.a.a.i.b;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.SparseArray;

import c.c.a.a.a.g.c7;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs one of four tasks chosen by kind, which the constructor used sets: 0 for k4 with a key, 1 for
 * j6 with s6, 2 for writing config to a file, 3 for face detection on an image.
 */
public final class i4 implements Callable {
    /**
     * Fixed by each constructor to a value from 0 to 3; call() routes 3, and any other value, to
     * its default branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The constructors for kinds 2 and 3 put their first parameter here and their second in
     * target, the reverse of kinds 0 and 1.
     */
    public final Object argument;

    public i4(k4 owner, String key) {
        this.kind = 0;
        this.target = owner;
        this.argument = key;
    }

    @Override
    public Object call() throws c.c.d.a.a_2, IOException {
        // kind selects which of the four tasks this instance runs
        switch (this.kind) {
            // Calls n() on the k4's a before asking L() for the key's value, and returns that
            // value unchanged.
            case 0:
                ((k4) this.target).a.n();
                return ((k4) this.target).a.L().E((String) this.argument);
            case 1:
                c7.a();
                // Logs and returns null only when the r check on u2.x0_2 passes and either consent
                // check on the app fails; otherwise the value comes from u(app).z().
                if (((j6) this.target).j.g.r(null, u2.x0_2)
                        && (!((j6) this.target).T(((s6) this.argument).a).e() || !g_2.b(((s6) this.argument).I).e())) {
                    ((j6) this.target).a().n.c("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return ((j6) this.target).u((s6) this.argument).z();
            case 2:
                c.c.c.v.j.b_2 client = (c.c.c.v.j.b_2) this.argument;
                c.c.c.v.j.c_2 config = (c.c.c.v.j.c_2) this.target;
                c.c.c.v.j.i_2 storage = client.b;
                // Locking the storage object serializes writers that share it, so two configs are
                // never written to its file at once.
                synchronized (storage) {
                    // Context.openFileOutput with mode 0 (MODE_PRIVATE) truncates the named file,
                    // so each call replaces the whole previous config.
                    FileOutputStream fileOutputStream = storage.a.openFileOutput(storage.b, 0);
                    try {
                        fileOutputStream.write(config.toString().getBytes("UTF-8"));
                    } finally {
                        fileOutputStream.close();
                    }
                }
                return null;
            default:
                c.c.d.b.b.g.d_2 detector = (c.c.d.b.b.g.d_2) ((MobileVisionBase) this.argument).b;
                c.c.d.b.a.a_2 image = (c.c.d.b.a.a_2) this.target;
                Objects.requireNonNull(detector);
                List<c.c.d.b.b.a_2> result;
                // The whole detection, the logging and the reset of k run under the detector's
                // lock, so concurrent calls on one detector run one after another.
                synchronized (detector) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // With neither detector built, the failure is logged with zero counts before
                    // the throw, so it is still recorded.
                    if (detector.g == null && detector.h == null) {
                        c.c.a.a.a.i.l5 status = c.c.a.a.a.i.l5.UNKNOWN_ERROR;
                        detector.g(status, elapsedRealtime, image, 0, 0);
                        throw new c.c.d.a.a_2("Face detector wasn't initialized correctly. This is most likely caused by invalid face detector options.", 13);
                    }
                    detector.j.a(image);
                    List<c.c.d.b.b.a_2> secondaryFaces = null;
                    List<c.c.d.b.b.a_2> primaryFaces = null;
                    if (detector.g != null) {
                        primaryFaces = detector.c(detector.g, image, elapsedRealtime);
                        // Primary results get d() only when e.e is false, while secondary results
                        // always get it.
                        if (!detector.e.e) {
                            c.c.d.b.b.g.d_2.d(primaryFaces);
                        }
                    }
                    if (detector.h != null) {
                        secondaryFaces = detector.c(detector.h, image, elapsedRealtime);
                        c.c.d.b.b.g.d_2.d(secondaryFaces);
                    }
                    if (primaryFaces == null && secondaryFaces == null) {
                        throw new c.c.d.a.a_2("No detector is enabled", 13);
                    }
                    if (primaryFaces == null) {
                        Objects.requireNonNull(secondaryFaces, "null reference");
                        result = secondaryFaces;
                    } else if (secondaryFaces == null) {
                        result = primaryFaces;
                    } else {
                        // Each primary face is put in the set while the secondary faces are
                        // scanned. A secondary face joins only if it overlapped no primary face
                        // enough to merge. The list order follows the HashSet, not detector order.
                        HashSet hashSet = new HashSet();
                        for (c.c.d.b.b.a_2 face : secondaryFaces) {
                            boolean merged = false;
                            for (c.c.d.b.b.a_2 other : primaryFaces) {
                                Rect rect = face.a;
                                // The static intersects leaves both boxes as they are, so the
                                // widths below use the whole boxes.
                                if (!(rect == null || other.a == null || !Rect.intersects(rect, other.a))) {
                                    int overlapWidth = Math.min(face.a.right, other.a.right) - Math.max(face.a.left, other.a.left);
                                    int overlapHeight = Math.min(face.a.bottom, other.a.bottom) - Math.max(face.a.top, other.a.top);
                                    // areaSum - overlapArea is the union. Example: two 10x10 boxes
                                    // with an 8x10 overlap give 80 / 120, about 0.67, which merges.
                                    double overlapArea = overlapWidth * overlapHeight;
                                    // The products are summed as int and widened to double only
                                    // afterwards.
                                    double areaSum = ((face.a.right - face.a.left) * (face.a.bottom - face.a.top)) + ((other.a.right - other.a.left) * (other.a.bottom - other.a.top));
                                    // Overlap ratio above 0.6: copy this face's entries onto the other one
                                    if (overlapArea / (areaSum - overlapArea) > 0.6d) {
                                        SparseArray<c.c.d.b.b.b_2> sparseArray = face.j;
                                        // The matched primary face's entries are replaced, not
                                        // combined; if several secondary faces match it, the last
                                        // one's entries remain.
                                        other.j.clear();
                                        for (int i = 0; i < sparseArray.size(); i++) {
                                            other.j.put(sparseArray.keyAt(i), sparseArray.valueAt(i));
                                        }
                                        merged = true;
                                    }
                                }
                                hashSet.add(other);
                            }
                            if (!merged) {
                                hashSet.add(face);
                            }
                        }
                        result = new ArrayList(hashSet);
                    }
                    c.c.a.a.a.i.l5 status = c.c.a.a.a.i.l5.NO_ERROR;
                    int primaryCount = 0;
                    // g() receives the secondary count before the primary count.
                    int secondaryCount = secondaryFaces == null ? 0 : secondaryFaces.size();
                    if (primaryFaces != null) {
                        primaryCount = primaryFaces.size();
                    }
                    detector.g(status, elapsedRealtime, image, secondaryCount, primaryCount);
                    // Reset while the lock is still held, and only on success; the paths that
                    // throw leave k as it was.
                    c.c.d.b.b.g.d_2.k.set(false);
                }
                return result;
        }
    }

    public i4(j6 owner, s6 app) {
        this.kind = 1;
        this.target = owner;
        this.argument = app;
    }

    public i4(c.c.c.v.j.b_2 client, c.c.c.v.j.c_2 config) {
        this.kind = 2;
        this.argument = client;
        this.target = config;
    }

    public i4(MobileVisionBase base, c.c.d.b.a.a_2 image) {
        this.kind = 3;
        this.argument = base;
        this.target = image;
    }
}
