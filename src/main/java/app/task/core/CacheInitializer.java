/*
 * Does its work in the constructor: c_2.a gets the context first, then g_2.a().b receives a
 * NamedValueCallable for the key, then a ResultCallable for the reference.
 */
package app.task.core;

import android.content.Context;

import c.c.d.a.d.c_2;
import c.c.d.a.d.g_2;
import c.c.d.a.d.j_2;

import java.util.HashMap;

public final class CacheInitializer {

    public CacheInitializer(Context context, j_2 reference, TransportFactory factory, String key, byte[] data) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        c_2.a(context);
        g_2.a().b(new NamedValueCallable(key, 0));
        g_2.a().b(new ResultCallable(reference, 0));
    }
}
