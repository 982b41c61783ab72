/*
 * Broadcast receiver that turns the system-dialog-close broadcast into home-key events for a
 * HomeWatcher's listener. Reason "homekey" calls onHomePressed and "recentapps" calls
 * onHomeLongPressed; any other reason is only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdafen.houbankfinance.gesturelock.HomeWatcher;
import com.valdafen.houbankfinance.utils.Log;

public class HomeKeyReceiver extends BroadcastReceiver {

	/**
	 * Reason keys and values carried by the broadcast; onReceive compares against literals with
	 * the same text.
	 */
	final String reasonKey = "reason";
	final String reasonGlobalActions = "globalactions";
	final String reasonRecentApps = "recentapps";
	final String reasonHomeKey = "homekey";
	final HomeWatcher watcher;
	
	public HomeKeyReceiver(HomeWatcher homewatcher){
		watcher = homewatcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
		{
			String s = intent.getStringExtra("reason");
			// A broadcast without a reason extra is ignored, and when the watcher has no listener
			// the reason is logged but nothing is delivered.
			if(s != null)
			{
				Log.e("wxl", (new StringBuilder()).append("action:").append(action).append(",reason:").append(s).toString());
				if(HomeWatcher.getOnHomePressedListener(watcher) != null)
					if(s.equals("homekey"))
						HomeWatcher.getOnHomePressedListener(watcher).onHomePressed();
					else
					if(s.equals("recentapps"))
						HomeWatcher.getOnHomePressedListener(watcher).onHomeLongPressed();
			}
		}
	}
}
