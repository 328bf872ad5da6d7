/*
 * Builds one batch of events, with their ids and a running size total; add() refuses events that
 * fall in another hour or push the size past a u2 limit.
 */
package c.c.a.a.i.b;

import java.util.ArrayList;
import java.util.List;

public final class i6 {
    public c.c.a.a.a.g.d1 a;
    public List<Long> eventIds;
    public List<c.c.a.a.a.g.v0> events;
    public long totalSize;
    public final j6 owner;

    public i6(j6 owner) {
        this.owner = owner;
    }

    public final boolean add(long id, c.c.a.a.a.g.v0 event) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.eventIds == null) {
            this.eventIds = new ArrayList();
        }
        // Hour bucket of x() read as milliseconds: 3,600,000 and 7,199,999 both give 1, so they
        // may share a batch.
        if (this.events.size() > 0 && this.events.get(0).x() / 1000 / 60 / 60 != event.x() / 1000 / 60 / 60) {
            return false;
        }
        long total = this.totalSize + ((long) event.b());
        if (total >= ((long) Math.max(0, u2.i.a(null).intValue()))) {
            return false;
        }
        this.totalSize = total;
        this.events.add(event);
        this.eventIds.add(Long.valueOf(id));
        int size = this.events.size();
        // True means room remains; a limit below 1 is treated as 1, so with that limit the first
        // add returns false.
        return size < Math.max(1, u2.j.a(null).intValue());
    }
}
