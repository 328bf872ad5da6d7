/*
 * A Runnable that, like i4, fixes a kind in each constructor and casts its stored objects back in
 * run(). Kind 0 updates a tracker value for a k4, kind 1 forwards four values and the time to
 * d5.j, and kind 2 passes a screen bundle on to n5.j.
 */
package c.c.a.a.i.b;

import android.os.Bundle;

public final class j4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long time;

    public j4(d5 target, String first, String second, Object value, long time) {
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = value;
        this.time = time;
    }

    @Override
    public final void run() {
        // kind selects which of the three tasks this instance runs
        switch (this.kind) {
            case 0:
                // A null first clears the value through s(second, null); otherwise d() is called
                // and second is stored as the tracker's m under the tracker's lock.
                if ((String) this.first == null) {
                    ((k4) this.target).a.j.y().s((String) this.second, null);
                } else {
                    n5 tracker = ((k4) this.target).a.j.y();
                    String str = (String) this.second;
                    tracker.d();
                    synchronized (tracker) {
                        if (tracker.m != null) {
                            tracker.m.equals(str);
                        }
                        tracker.m = str;
                    }
                }
                return;
            case 1:
                ((d5) this.target).j((String) this.first, (String) this.second, this.third, this.time);
                return;
            default:
                Bundle bundle = (Bundle) this.first;
                // Both screen keys are removed before the bundle goes to t(...) with
                // "screen_view", so the event built there lacks them.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ((n5) this.target).j((k5) this.second, (k5) this.third, this.time, true, ((n5) this.target).a_5.t().t(null, "screen_view", bundle, null, true));
                return;
        }
    }

    public j4(k4 owner, String first, String second, String third, long time) {
        this.kind = 0;
        this.target = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
    }

    /**
     * Stores the bundle in first and the two k5 screens in second and third, the order in which
     * run() casts them back.
     */
    public j4(n5 tracker, Bundle bundle, k5 screen, k5 otherScreen, long time) {
        this.kind = 2;
        this.target = tracker;
        this.first = bundle;
        this.second = screen;
        this.third = otherScreen;
        this.time = time;
    }
}
