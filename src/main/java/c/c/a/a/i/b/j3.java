/*
 * One callback carrying a name, an int code, an error, raw bytes and a header map.
 */
package c.c.a.a.i.b;

import java.util.List;
import java.util.Map;

public interface j3 {
    void j(String name, int code, Throwable error, byte[] data, Map<String, List<String>> headers);
}
