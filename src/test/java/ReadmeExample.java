/*
 * Builds an e0, registers the application Context under Context.class and adds two c_2 values
 * under f.class. It then replaces the static e.b with a new e holding a third c_2. Finally it
 * prints the result of a.a.a and of a b for that e0, and the class name of each i.k.a that
 * DataBinderMapperImpl returns.
 */
import android.content.Context;
import c.g.b.k.e0;
import c.g.b.t.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
    @Test
    public void run() {
        e0 container = new e0();
        container.register(Context.class, RuntimeEnvironment.getApplication());
        container.addToSet(f.class, new c_2("core", "1.2.0"));
        container.addToSet(f.class, new c_2("ui", "2.0.1"));
        e.b = new e();
        e.b.a.add(new c_2("kotlin", "1.5.31"));
        g<Context> packageName = Context::getPackageName;

        System.out.println(((h) a.a.a(container)).a());
        System.out.println(new b("app", packageName).a(container));
        for (i.k.a mapper : new com.dorvinix.hypervid.DataBinderMapperImpl().a()) {
            System.out.println(mapper.getClass().getName());
        }
    }
}
