// Stand-in for the ad SDK's view client (the SDK is not served here).
package c.b.b.b.e.a;

public class tp {
    /** The bound ad service, or null before a load. */
    public do_ i;
}
