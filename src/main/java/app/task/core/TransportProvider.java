/*
 * On each get, returns source.d for the "FIREBASE_ML_SDK" name, with the encoding and payload
 * transformer picked by kind. Kinds 0, 2 and 4 use json; kinds 1 and 3 and any other value use
 * proto, and each kind has its own transformer. The constructor stores the backend the same way
 * for every kind, so only get depends on kind.
 */
package app.task.core;

import app.telemetry.records.k5;
import app.telemetry.records.l5;
import c.c.a.a.a.i.v6;
import c.c.a.a.a.i.w6;

public final class TransportProvider implements c.c.c.r.b_2 {
    public final int kind;
    public final b.c0.t.s.m_2 source;

    public TransportProvider(b.c0.t.s.m_2 transportBackend, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            this.source = transportBackend;
                            return;
                        }
                        this.source = transportBackend;
                        return;
                    }
                    this.source = transportBackend;
                    return;
                }
                this.source = transportBackend;
                return;
            }
            this.source = transportBackend;
            return;
        }
        this.source = transportBackend;
    }

    @Override // c.c.c.r.b_2
    public Object get() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Kind 4 uses json with w6.a; 5, negatives and anything above 5 fall to
                        // proto with v6.a.
                        return i != 4 ? this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("proto"), v6.a) : this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("json"), w6.a);
                    }
                    return this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("proto"), k5.a);
                }
                return this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("json"), l5.a);
            }
            // Kind 1 pairs proto with ProtoBytesTransformer, and kind 0 below pairs json with
            // JsonBytesTransformer.
            return this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("proto"), ProtoBytesTransformer.INSTANCE);
        }
        return this.source.d("FIREBASE_ML_SDK", new c.c.a.c.b_2("json"), JsonBytesTransformer.INSTANCE);
    }
}
