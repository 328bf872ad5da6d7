package app.crop;

import g.o;
import g.v.a.l_2;
import g.v.b.i_2;

import h.a.f_2;

/**
 * Passes the crop result to the channel, but only while a() on the channel is true; otherwise the
 * rects are dropped.
 */
public final class CropResultHandler extends i_2 implements l_2 {
    public final f_2 channel;

    public CropResultHandler(f_2 channel) {
        super(1);
        this.channel = channel;
    }


    @Override
    public Object u(Object result) {
        CropRect[] rects = (CropRect[]) result;
        // The rects array must not be null; the check runs before the channel is touched.
        b.f.c.i_2.j(rects, "result");
        if (channel.a()) {
            f_2 $this$apply = channel;
            $this$apply.f(rects);
        }

        return o.a;
    }
}
