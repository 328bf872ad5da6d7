package c.c.a.a.i.b;

public final class k0 implements s2 {
    public static final s2 a = new k0();

    @Override
    public final Object d() {
        // Reading u2.b makes sure u2 is initialized
        t2<Long> flag = u2.b;
        return c.c.a.a.a.g.y6.b.d().w();
    }
}
