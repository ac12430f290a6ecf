// Stand-in for the sign-in SDK's session helper (obfuscated k0.a.a.c.a, see deobf.md §1.29): the
// SDK is not rebuilt; the session only records that a sign-in page was opened.
package k0.a.a.c;

public final class a {
    public final b a = new b();
}
