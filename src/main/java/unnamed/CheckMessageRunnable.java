/*
 * Shows or hides MainActivity's message badge based on a CheckMessage count.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.CheckMessage;
import com.valdafen.houbankfinance.ui.MainActivity;

public class CheckMessageRunnable implements Runnable {

    final MainActivity activity;

    final CheckMessage message;

    public CheckMessageRunnable(MainActivity activity, CheckMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Only a count above zero shows the badge. Zero or a negative count sets GONE, which also
        // drops the badge from layout.
        if (message.getCount() > 0) {
            MainActivity.dispatchMessageBadgeVisibility(activity, View.VISIBLE);
        } else {
            MainActivity.dispatchMessageBadgeVisibility(activity, View.GONE);
        }
    }

}
