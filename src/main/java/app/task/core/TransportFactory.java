/*
 * Builds one provider chosen by variant by wrapping a TransportProvider, over the backend from
 * c.c.a.c.i.m_2, in c.c.c.l.q.
 */
package app.task.core;

import android.content.Context;

public final class TransportFactory {

    public final c.c.c.r.b_2<c.c.a.c.f_2<byte[]>> transportProvider;

    /**
     * variant 1 maps to provider kind 2, 2 to kind 4, anything else to kind 0, all json encoded.
     */
    public TransportFactory(Context context, int variant) {
        if (variant != 1) {
            if (variant != 2) {
                // In every branch m_2.b receives the context before m_2.a() is read, and the
                // backend comes from c(a_2.e).
                c.c.a.c.i.m_2.b(context);
                this.transportProvider = new c.c.c.l.q<>(new TransportProvider(c.c.a.c.i.m_2.a().c(c.c.a.c.h.a_2.e), 0));
                return;
            }
            c.c.a.c.i.m_2.b(context);
            this.transportProvider = new c.c.c.l.q<>(new TransportProvider(c.c.a.c.i.m_2.a().c(c.c.a.c.h.a_2.e), 4));
            return;
        }
        c.c.a.c.i.m_2.b(context);
        this.transportProvider = new c.c.c.l.q<>(new TransportProvider(c.c.a.c.i.m_2.a().c(c.c.a.c.h.a_2.e), 2));
    }
}
