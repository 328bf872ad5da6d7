/*
 * Turns typed lists into JSON and parses JSON into one object or a typed list.
 */
package app.json;

import java.util.List;

public interface JsonParser {
    <T> String toJson(List<? extends T> data, Class<T> clazz);

    <T> T fromJson(String json, Class<T> clazz);

    <T> List<T> fromJsonList(String json, Class<T> elementClazz);
}
