/*
 * Checks for new messages for MainActivity. execute queries Wallet.checkMsg with the stored check
 * date and sends the CheckMessage to MainActivity.dispatchCheckMessage. A WalletException is
 * wrapped in a CheckMsgFailRunnable and handed to activity.ui.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.push.MessageSet.CheckMsgParam;
import com.valdafen.houbankfinance.entity.CheckMessage;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class CheckMsgTask extends Task {

    /**
     * This field is package-visible so that CheckMsgFailRunnable can reach the activity through
     * the task.
     */
    final MainActivity activity;

    public CheckMsgTask(MainActivity activity, String name, int type, String tag) {
        super(name, type, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {

        try {
            // check the messages since the last check date.
            CheckMessage message = Wallet.getInstance(activity.mContext).checkMsg(
                    new CheckMsgParam(SharedPreferencesUtil.getCheckDate(activity.getApplicationContext())));

            MainActivity.dispatchCheckMessage(activity, message);
        } catch (WalletException exception) {
            // Failure goes through activity.ui rather than a dispatch method. The task itself is
            // passed so that the runnable can read its activity.
            activity.ui(new CheckMsgFailRunnable(this, exception));
        }
    }

}
