/*
 * Background task that loads the message list for HBMessageActivity. The type given at
 * construction picks the request parameters. It is also passed back with every result, including
 * failures, so the activity can tell which load answered.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.push.MessageSet.MessageListParam;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class MessageListTask extends BackgroundExecutor.Task {
    final HBMessageActivity activity;
    final int type;

    public MessageListTask(HBMessageActivity hBMessageActivity, String str, int i, String str2, int i2) {
        super(str, i, str2);
        this.activity = hBMessageActivity;
        this.type = i2;
    }

    @Override
    public void execute() {
        try {
            // Type 0 always sends the fixed arguments "1" and "10"; any other type uses the
            // parameter object held by the activity.
            if (this.type == 0) {
                HBMessageActivity.dispatchQueryResult(this.activity, Wallet.getInstance(this.activity.mContext).getMessageList(new MessageListParam("1", "10")), this.type);
            } else {
                HBMessageActivity.dispatchQueryResult(this.activity, Wallet.getInstance(this.activity.mContext).getMessageList(HBMessageActivity.getListParam(this.activity)), this.type);
            }
        } catch (WalletException e) {
            HBMessageActivity.dispatchResult(this.activity, e.getResult(), this.type);
        }
    }
}
