package c.c.a.a.i.b;

import java.util.ArrayList;
import java.util.List;

public final class i6 {
    public c.c.a.a.a.g.d1 a;
    public List<Long> b;
    public List<c.c.a.a.a.g.v0> c_4;
    public long d;
    public final j6 e;

    public i6(j6 owner) {
        this.e = owner;
    }

    /**
     * Adds an event to the batch. Returns false when it is not added, and also when the batch
     * reached its count limit after adding.
     */
    public final boolean a(long id, c.c.a.a.a.g.v0 event) {
        if (this.c_4 == null) {
            this.c_4 = new ArrayList();
        }
        if (this.b == null) {
            this.b = new ArrayList();
        }
        // Events in one batch must share the same hour, counted from x() in milliseconds.
        if (this.c_4.size() > 0 && this.c_4.get(0).x() / 1000 / 60 / 60 != event.x() / 1000 / 60 / 60) {
            return false;
        }
        long total = this.d + ((long) event.b());
        // The running total of b() must stay below the u2.i limit; a negative limit counts as 0,
        // so nothing fits.
        if (total >= ((long) Math.max(0, u2.i.a(null).intValue()))) {
            return false;
        }
        this.d = total;
        this.c_4.add(event);
        this.b.add(Long.valueOf(id));
        int size = this.c_4.size();
        // The u2.j count limit is at least 1.
        return size < Math.max(1, u2.j.a(null).intValue());
    }
}
