/*
 * Checks under Robolectric that the object a.a.a builds from the container returns the container's
 * f entries and then e.b's list, joined as "x/1 y/2 z/3" and re-read on each call. It also checks
 * that b's result follows the container's Context preferences on every call, that equal c_2 values
 * count once in a HashSet, and that the app's binding mapper lists only the base-adapters mapper.
 */
package c.g.b.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import c.g.b.k.e0;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {
    private final e0 container = new e0();

    @Before
    public void setUp() {
        // e.b is static, so each test gets a fresh one and tearDown nulls it; otherwise z/3 would
        // carry into later tests.
        e.b = new e();
        container.addToSet(f.class, new c_2("x", "1"));
        container.addToSet(f.class, new c_2("y", "2"));
    }

    @After
    public void tearDown() {
        e.b = null;
    }

    @Test
    public void joinsRegisteredThenShared() {
        h agent = (h) a.a.a(container);
        assertEquals("x/1 y/2", agent.a());
        e.b.a.add(new c_2("z", "3"));
        assertEquals("x/1 y/2 z/3", agent.a());
    }

    @Test
    public void readsContextOnEachCall() {
        Context context = RuntimeEnvironment.getApplication();
        container.register(Context.class, context);
        b provider = new b("app", (g<Context>) c -> c.getSharedPreferences("p", 0).getString("v", "none"));
        assertEquals(new c_2("app", "none"), provider.a(container));
        context.getSharedPreferences("p", 0).edit().putString("v", "2").commit();
        // The second result shows the preference is read on this call, not kept from the first.
        assertEquals(new c_2("app", "2"), provider.a(container));
    }

    @Test
    public void equalVersionsCountOnce() {
        HashSet<f> set = new HashSet<>();
        set.add(new c_2("x", "1"));
        set.add(new c_2("x", "1"));
        set.add(new c_2("x", "2"));
        set.add(new c_2("y", "1"));
        // x/1 twice collapses to one; x/2 and y/1 each differ in one field, giving 3.
        assertEquals(3, set.size());
    }

    @Test
    public void mapperListsBaseAdapters() {
        List<i.k.a> mappers = new com.dorvinix.hypervid.DataBinderMapperImpl().a();
        assertEquals(1, mappers.size());
        assertTrue(mappers.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
