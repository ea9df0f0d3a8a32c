/* Stand-in for Firebase components' ComponentFactory under the short name the code uses. */
package c.g.b.k;

public interface p_2 {
    /** Creates the component from what the container holds. */
    Object a(o_2 container);
}
