package c.c.a.a.i.b;

import c.c.a.a.a.g.p9;

public final class k1 implements s2 {
    public static final s2 a = new k1();

    @Override
    public final Object d() {
        // Reading u2.b makes sure u2 is initialized
        t2<Long> flag = u2.b;
        return p9.b.a.d().d();
    }
}
