package c.c.a.a.i.b;

import c.c.a.a.a.g.c7;

public final class j2 implements s2 {
    public static final s2 a = new j2();

    @Override
    public final Object d() {
        // Reading u2.b makes sure u2 is initialized
        t2<Long> flag = u2.b;
        return c7.b.d().e();
    }
}
