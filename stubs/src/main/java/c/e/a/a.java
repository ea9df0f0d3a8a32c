/* Stand-in for the download library's core under the short name the code uses. */
package c.e.a;

public final class a {
    public static volatile a b;
    public final c.e.a.b a = new c.e.a.b();
}
