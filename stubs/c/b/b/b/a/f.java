// Stand-in for the ad SDK's ad size (the SDK is not served here).
package c.b.b.b.a;

/**
 * Banner width and height in dp.
 */
public class f {
    /** Preset size, used when no size can be computed. */
    public static final f i = new f(320, 50);

    public final int width;
    public final int height;
    public boolean n;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
