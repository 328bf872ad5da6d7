/*
 * Casts the payload to byte[] and returns it; TransportProvider uses this for kind 0 with json.
 */
package app.task.core;

public final class JsonBytesTransformer implements c.c.a.c.e_2 {
    public static final c.c.a.c.e_2 INSTANCE = new JsonBytesTransformer();

    @Override // c.c.a.c.e_2
    public Object apply(Object payload) {
        return (byte[]) payload;
    }
}
