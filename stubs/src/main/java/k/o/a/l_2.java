/* Stand-in for Kotlin's one-argument function type under the short name the code calls. */
package k.o.a;

public interface l_2<P, R> {
    Object c(Object argument);
}
