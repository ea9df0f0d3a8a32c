/*
 * Helpers shared by the UI tests. start builds MainActivity the way a launch does; idle and await
 * drive Robolectric's main looper; tab switches the ViewPager2 and returns the matching fragment.
 * start must run before anything else in a test, because it clears the static view-model factory
 * and writes the first-run preference before the activity is created.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvinix.hypervid.R;
import com.dorvinix.hypervid.ui.MainActivity;

import app.ui.main.MainViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does and waits for what it shows. */
public final class Screen {
    private Screen() {
    }

    /** MainActivity, past the first-run dialog unless firstRun. */
    public static ActivityController<MainActivity> start(boolean firstRun) {
        try {
            // The platform keeps its view-model factory, with the Application it was made for, in a
            // static; each test has an Application of its own.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            // The field is static, so the receiver is null; nulling it drops the factory left by
            // an earlier test.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // With firstRun, the preference is left unset, so the activity sees a first launch.
        if (!firstRun) {
            // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the flag is stored before
            // setup runs onCreate.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.dorvinix.hypervid_preferences", 0)
                    .edit().putBoolean("firstrun", false).commit();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what the main thread has due, frames included. */
    public static void idle() {
        // Advances the looper clock by 100 ms, so tasks posted with a delay inside that window run
        // as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main thread until the condition holds, for 10 s at most. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time because idleFor moves only the looper's clock. Work on
        // other threads, such as database and network calls, needs real time, hence the 10 ms
        // sleep between polls.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainViewModel viewModel(MainActivity activity) {
        // Keyed to the activity, so repeated calls return the one instance stored for it and the
        // tests see its state.
        return new ViewModelProvider(activity).get(MainViewModel.class);
    }

    /** Shows the tab and gives its fragment. */
    public static <T extends Fragment> T tab(MainActivity activity, int position, Class<T> type) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        // The pager change is applied without animation; the idle lets the page's fragment be
        // created and attached.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment manager can also list fragments without a view, so only one with a view
            // counts.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        // Thrown when, after one idle, no fragment of the type has a view.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
