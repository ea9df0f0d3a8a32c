/*
 * Supplies a single string through a().
 */
package c.g.b.t;

public interface h {

    String a();
}
