/*
 * Maps an input of type T to a string.
 */
package c.g.b.t;

public interface g<T> {

    String a(T input);
}
