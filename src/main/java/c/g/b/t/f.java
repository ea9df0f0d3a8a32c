/*
 * Value type holding two non-null strings, formatted as a/b.
 */
package c.g.b.t;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class f {

    @Nonnull
    public abstract String a();

    @Nonnull
    public abstract String b();
}
