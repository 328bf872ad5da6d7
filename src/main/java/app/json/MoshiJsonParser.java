package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import okio.Buffer;

public final class MoshiJsonParser implements JsonParser {
    public final Moshi moshi;

    // Default-argument constructor: bit 0 of the mask selects the default config block
    public MoshiJsonParser(Function1<Object, Object> block, int defaultsMask) {
        Function1<Object, Object> configBlock;
        // Only bit 0 is read; when it is clear, the passed block is used, and the check below
        // rejects it if it is null.
        if ((defaultsMask & 1) != 0) {
            configBlock = DefaultConfigBlock.instance;
        } else {
            configBlock = block;
        }
        Intrinsics.checkNotNullParameter(configBlock, "block");
        Moshi.Builder builder = (Moshi.Builder) configBlock.invoke(new Moshi.Builder());
        KotlinJsonAdapterFactory kotlinAdapterFactory = new KotlinJsonAdapterFactory();
        // add() puts the factory after those added before it (ahead of any addLast ones), so later factories added through the
        // same builder land after it.
        builder.add(kotlinAdapterFactory);
        moshi = builder.build();
    }

    /**
     * Serializes the list as List<clazz>, so the adapter is looked up for the parameterized type
     * and not for raw List.
     */
    @Override
    public <T> String toJson(List<? extends T> data, Class<T> clazz) {
        ParameterizedType type = Types.newParameterizedType(List.class, clazz);
        JsonAdapter<List<? extends T>> adapter = moshi.adapter(type);
        Buffer buffer = new Buffer();
        try {
            adapter.toJson(
                    JsonWriter.of(buffer),
                    data
            );
        } catch (IOException ex) {
            // Writes go to an in-memory buffer, so an IOException here is not expected and is
            // raised as an error.
            throw new AssertionError(ex);
        }

        return buffer.readUtf8();
    }

    /**
     * Parse failures come out unchecked; a result of null, such as from the JSON literal null,
     * fails the check after parsing.
     */
    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        JsonAdapter<T> adapter = moshi.adapter(clazz);

        T typedObj = null;
        try {
            typedObj = adapter.fromJson(json);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        Intrinsics.checkNotNull(typedObj);
        return typedObj;
    }

    @Override
    public <T> List<T> fromJsonList(String json, Class<T> elementClazz) {
        ParameterizedType type = Types.newParameterizedType(List.class, elementClazz);
        JsonAdapter<List<T>> adapter = moshi.adapter(type);

        List<T> typedList = null;
        try {
            typedList = adapter.fromJson(json);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        Intrinsics.checkNotNull(typedList);
        return typedList;
    }
}
