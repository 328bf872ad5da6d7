package app.animate.media;

/**
 * No-op failure handler used by openUrl when an URL cannot be opened.
 */
public final class ViewFailHandler extends g.v.b.i_2 implements g.v.a.a_2 {
    public static final ViewFailHandler INSTANCE = new ViewFailHandler();

    public ViewFailHandler() {
        super(0);
    }

    @Override
    public Object e() {
        return g.o.a;
    }
}
