/*
 * No-op Moshi configuration block that returns the given builder unchanged. MoshiJsonParser uses
 * its shared instance when bit 0 of the defaults mask is set.
 */
package app.json;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultConfigBlock extends Lambda<Object> implements Function1<Object, Object> {
    public static final DefaultConfigBlock instance = new DefaultConfigBlock();

    public DefaultConfigBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Moshi.Builder builder = (Moshi.Builder) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        return builder;
    }
}
