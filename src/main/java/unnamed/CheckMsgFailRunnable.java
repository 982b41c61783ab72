/*
 * Shows the error from a failed message check: run resolves the WalletException's Result message
 * with the activity's context and passes it to the CheckMsgTask activity's fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.WalletException;

class CheckMsgFailRunnable implements Runnable {

    final CheckMsgTask task;

    final WalletException exception;

    CheckMsgFailRunnable(CheckMsgTask task, WalletException exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        task.activity.fail(exception.getResult().getMsg(task.activity.mContext));
    }

}
