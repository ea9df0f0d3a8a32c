/* Stand-in for Kotlin's two-argument function type under the short name the code calls. */
package k.o.a;

public interface p_2<P1, P2, R> {
    Object g(Object first, Object second);
}
