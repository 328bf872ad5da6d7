package c.c.a.a.i.b;

import android.os.Bundle;

public final class j4 implements Runnable {
    public final int a;
    public final Object f;
    public final Object b;
    public final Object c;
    public final Object d;
    public final long e;

    public j4(d5 target, String first, String second, Object value, long time) {
        this.a = 1;
        this.f = target;
        this.b = first;
        this.c = second;
        this.d = value;
        this.e = time;
    }

    @Override
    public final void run() {
        // a selects which of the three tasks this instance runs
        switch (this.a) {
            case 0:
                // A null first value passes the second value to s with null. Otherwise the second
                // value is stored in tracker.m under the tracker's lock, after d() runs.
                if ((String) this.b == null) {
                    ((k4) this.f).a.j.y().s((String) this.c, null);
                } else {
                    n5 tracker = ((k4) this.f).a.j.y();
                    String str = (String) this.c;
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
                ((d5) this.f).j((String) this.b, (String) this.c, this.d, this.e);
                return;
            default:
                // The screen_name and screen_class keys are removed from the bundle before it is
                // passed on as the screen_view event.
                Bundle bundle = (Bundle) this.b;
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ((n5) this.f).j((k5) this.c, (k5) this.d, this.e, true, ((n5) this.f).a_5.t().t(null, "screen_view", bundle, null, true));
                return;
        }
    }

    public j4(k4 owner, String first, String second, String third, long time) {
        this.a = 0;
        this.f = owner;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = time;
    }

    public j4(n5 tracker, Bundle bundle, k5 screen, k5 otherScreen, long time) {
        this.a = 2;
        this.f = tracker;
        this.b = bundle;
        this.c = screen;
        this.d = otherScreen;
        this.e = time;
    }
}
