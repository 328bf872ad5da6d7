package app.json;

import c.l.a.z;

import g.v.a.l_2;
import g.v.b.i_2;

/**
 * Returns its receiver unchanged, so the builder keeps its defaults until the constructor adds the
 * Kotlin adapter factory.
 */
public final class DefaultConfigBlock extends i_2 implements l_2 {
    public static final DefaultConfigBlock instance = new DefaultConfigBlock();

    public DefaultConfigBlock() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        z.a_2 $receiver = (z.a_2) receiver;
        b.f.c.i_2.j($receiver, "$receiver");
        return $receiver;
    }
}
