// Stand-in for the ad SDK's ad listener (the SDK is not served here).
package c.b.b.b.a;

public abstract class c_2 {
    /** Called when an ad has loaded. */
    public void e() {
    }
}
