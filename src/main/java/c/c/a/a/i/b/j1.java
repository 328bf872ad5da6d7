package c.c.a.a.i.b;

import c.c.a.a.a.g.o7;

public final class j1 implements s2 {
    public static final s2 a = new j1();

    @Override
    public final Object d() {
        // Reading u2.b makes sure u2 is initialized
        t2<Long> flag = u2.b;
        return o7.b.d().c();
    }
}
