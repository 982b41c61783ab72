/*
 * Stores the bound pay service interface on a MobileSecurePayer and wakes any thread waiting on
 * the payer's lock for it. The assignment and notify happen under that lock, so a thread that
 * checks for a null service and then waits under the same lock cannot miss the wake-up. On
 * disconnect the field goes back to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.valdafen.houbankfinance.lianlianpay.MobileSecurePayer;

public class PayServiceConnection implements ServiceConnection {
    final MobileSecurePayer payer;

    public PayServiceConnection(MobileSecurePayer mobilesecurepayer)
    {
        payer = mobilesecurepayer;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        try
        {
            synchronized(payer.lock)
            {
                payer.payService = com.yintong.android.app.IPayService.Stub.asInterface(ibinder);
                payer.lock.notify();
            }
        }
        catch(Exception exception)
        {
            Log.d("MobileSecurePayer", exception.getLocalizedMessage());
        }
    }

    public void onServiceDisconnected(ComponentName componentname)
    {
        payer.payService = null;
    }
}
