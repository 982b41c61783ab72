/*
 * Defers a reflective method call: the target, method name, parameter types and arguments are
 * captured at construction and passed to AQUtility.invokeHandler, with two fixed boolean flags,
 * when the runnable runs.
 */
package unnamed;

import com.androidquery.util.AQUtility;

/**
 * 反射调用方法的Runnable.
 */
public class InvokeHandlerRunnable implements Runnable {
    private final Object target;
    private final String methodName;
    private final Class[] paramTypes;
    private final Object[] args;

    public InvokeHandlerRunnable(Object target, String methodName, Class[] paramTypes, Object[] args) {
        this.target = target;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
        this.args = args;
    }

    @Override
    public void run() {
        AQUtility.invokeHandler(target, methodName, false, true, paramTypes, args);
    }
}
