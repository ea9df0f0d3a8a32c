/* Stand-in for kotlinx.coroutines' CoroutineDispatcher under the short name the code uses. */
package l.a;

import java.util.concurrent.Executor;

public class w implements Executor {
    private final Executor executor;

    public w(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
