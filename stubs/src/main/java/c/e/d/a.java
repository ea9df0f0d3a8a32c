/* Stand-in for the download library's registry under the short name the code uses. */
package c.e.d;

public final class a {
    public static final a c = new a();
    /** The HTTP client downloads open their connections with. */
    public c.e.c.a a;
    /** The store of unfinished downloads. */
    public c.e.b.a b;
}
