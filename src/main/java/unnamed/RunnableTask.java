/*
 * Adapts a plain Runnable to a BackgroundExecutor task: id, delay and tag go to the base task, and
 * execute just runs the runnable.
 */
package unnamed;

import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public final class RunnableTask extends BackgroundExecutor.Task
{
	final Runnable runnable;
	
	public RunnableTask(String id, int delay, String tag, Runnable runnable) {
		super(id, delay, tag);
        this.runnable = runnable;
	}

	@Override
	public void execute() {
		runnable.run();
	}

}
