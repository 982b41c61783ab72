/*
 * Runnable that delays a reflective call. When run, it asks AQUtility.invokeHandler to call the
 * named method on the target with the stored parameter types and arguments, passing false and true
 * as the two flags.
 */
package unnamed;

import com.androidquery.util.AQUtility;

public class InvokeHandlerRunnable2 implements Runnable {
	private final Object target;
	private final String methodName;
	private final Class[] paramTypes;
	private final Object[] args;
	
	public InvokeHandlerRunnable2(Object target, String methodname, Class[] paramTypes, Object[] args) {
	
		this.target = target;
		this.methodName = methodname;
		this.paramTypes = paramTypes;
		this.args = args;
	}

	public void run() {
		AQUtility.invokeHandler(this.target, this.methodName, false, true, this.paramTypes, this.args);
	}
}
