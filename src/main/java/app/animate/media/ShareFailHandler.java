package app.animate.media;

/**
 * No-op failure handler used by shareVideo when sharing cannot start.
 */
public final class ShareFailHandler extends g.v.b.i_2 implements g.v.a.a_2 {
    public static final ShareFailHandler INSTANCE = new ShareFailHandler();

    public ShareFailHandler() {
        super(0);
    }

    @Override
    public Object e() {
        return g.o.a;
    }
}
