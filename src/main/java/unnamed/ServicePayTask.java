/*
 * Runnable that makes one payment through the bound pay service on a worker thread and posts the
 * outcome to a Handler. It blocks on the payer's lock until PayServiceConnection sets the service,
 * registers the payer's callback, and calls pay with the order info. It then releases the service
 * and sends a Message whose what is the value given at construction. On success obj is the
 * service's result string; on failure it is the exception's toString.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.lianlianpay.BaseHelper;
import com.valdafen.houbankfinance.lianlianpay.MobileSecurePayer;

public class ServicePayTask implements Runnable {
    final MobileSecurePayer payer;
    final String orderInfo;
    final int messageWhat;
    final Handler handler;

    public ServicePayTask(MobileSecurePayer mobilesecurepayer, String s, int i, Handler handler)
    {
        payer = mobilesecurepayer;
        orderInfo = s;
        messageWhat = i;
        this.handler = handler;
    }

    public void run()
    {
        try
        {
            // wait until the pay service is bound
            synchronized(payer.lock)
            {
                // The check and the wait run under the same lock that PayServiceConnection holds
                // when it assigns the service and calls notify.
                if(payer.payService == null)
                    payer.lock.wait();
            }
            payer.payService.registerCallback(MobileSecurePayer.getCallback(payer));
            String s = payer.payService.pay(orderInfo);
            BaseHelper.log("MobileSecurePayer", (new StringBuilder()).append("服务端支付结果：").append(s).toString());
            // paying is cleared, the callback unregistered and the service unbound after pay
            // returns, or in the catch path if a call fails.
            payer.paying = false;
            payer.payService.unregisterCallback(MobileSecurePayer.getCallback(payer));
            payer.context.getApplicationContext().unbindService(MobileSecurePayer.getConnection(payer));
            // sendMessage queues the Message onto the handler's thread, so the caller's
            // handleMessage sees the result there, not on this worker thread.
            Message message = new Message();
            message.what = messageWhat;
            message.obj = s;
            handler.sendMessage(message);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            payer.paying = false;
            // Each cleanup call has its own try, so a failed unregister, or a service that was
            // never set, still lets unbind run and the failure message be sent.
            try
            {
                payer.payService.unregisterCallback(MobileSecurePayer.getCallback(payer));
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            try
            {
                payer.context.getApplicationContext().unbindService(MobileSecurePayer.getConnection(payer));
            }
            catch(Exception exception2)
            {
                exception2.printStackTrace();
            }
            Message message1 = new Message();
            message1.what = messageWhat;
            message1.obj = exception.toString();
            handler.sendMessage(message1);
        }
    }
}
