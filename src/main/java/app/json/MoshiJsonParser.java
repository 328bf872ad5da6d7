package app.json;

import b.f.c.i_2;

import c.l.a.c0;
import c.l.a.m_2;
import c.l.a.u;
import c.l.a.z;

import g.v.a.l_2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import k.e_2;

public final class MoshiJsonParser implements JsonParser {
    public final z moshi;

    // Default-argument constructor: bit 0 of the mask selects the default config block
    public MoshiJsonParser(l_2 block, int defaultsMask) {
        DefaultConfigBlock configBlock;
        // Only bit 0 is read; when it is clear, configBlock stays null and the check below rejects
        // it before any builder is made.
        if ((defaultsMask & 1) != 0) {
            configBlock = DefaultConfigBlock.instance;
        } else {
            configBlock = null;
        }
        i_2.j(configBlock, "block");
        z.a_2 builder = (z.a_2) configBlock.u(new z.a_2());
        c.l.a.e0.a.b_2 kotlinAdapterFactory = new c.l.a.e0.a.b_2();
        // The factory goes in at index b and b is bumped, so later factories added through the
        // same builder land after it.
        builder.a.add(builder.b++, kotlinAdapterFactory);
        moshi = new z(builder);
    }

    /**
     * Serializes the list as List<clazz>, so the adapter is looked up for the parameterized type
     * and not for raw List.
     */
    @Override
    public <T> String toJson(List<? extends T> data, Class<T> clazz) {
        ParameterizedType type = c0.e(List.class, clazz);
        m_2<List<? extends T>> adapter = moshi.b(type);
        e_2 buffer = new e_2();
        try {
            adapter.e(
                    new u(buffer),
                    data
            );
        } catch (IOException ex) {
            // Writes go to an in-memory buffer, so an IOException here is not expected and is
            // raised as an error.
            throw new AssertionError(ex);
        }

        return buffer.G();
    }

    /**
     * Parse failures come out unchecked; a result of null, such as from the JSON literal null,
     * fails the check after parsing.
     */
    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        m_2<T> adapter = moshi.a(clazz);

        T typedObj = null;
        try {
            typedObj = adapter.b(json);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        i_2.g(typedObj);
        return typedObj;
    }

    @Override
    public <T> List<T> fromJsonList(String json, Class<T> elementClazz) {
        ParameterizedType type = c0.e(List.class, elementClazz);
        m_2<List<T>> adapter = moshi.b(type);

        List<T> typedList = null;
        try {
            typedList = adapter.b(json);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        i_2.g(typedList);
        return typedList;
    }
}
