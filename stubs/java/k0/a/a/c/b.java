// Stand-in for the sign-in SDK's session state (field a of k0.a.a.c.a): d() marks a sign-in as
// started; no answer ever comes back, so the user stays not signed in.
package k0.a.a.c;

public final class b {
    /** Time in ms of the last sign-in start, 0 if none. */
    public long startedAt;

    /** Called right after the sign-in page is opened. */
    public void d() {
        startedAt = System.currentTimeMillis();
    }
}
