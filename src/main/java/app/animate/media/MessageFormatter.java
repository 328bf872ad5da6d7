/*
 * Formats a message from the first count elements of args, passes it with expressionText to one
 * helper and then with sink to another.
 */
package app.animate.media;

import b.f.c.i_2;

import java.util.Arrays;

public final class MessageFormatter {
    public static void formatInto(Object[] args, int count, String format, String expressionText, c.j.a.i1.b0 sink) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        i_2.i(formatted, expressionText);
        c.c.a.a.a.g.m0.g(sink, formatted);
    }
}
