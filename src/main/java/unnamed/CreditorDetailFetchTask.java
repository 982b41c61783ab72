package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

/**
 * Fetches creditor details off the UI thread using the activity's current parameters, and a
 * WalletException shows the retry footer instead.
 */
public class CreditorDetailFetchTask extends com.valdafen.houbankfinance.utils.BackgroundExecutor.Task {

    final CreditorDetailActivity activity;

    public CreditorDetailFetchTask(CreditorDetailActivity activity, String id, int loc, String tag) {
        super(id, loc, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            CreditorDetailActivity.showDetails(activity, Wallet.getInstance(activity.mContext).getCreditorDetail(CreditorDetailActivity.getDetailParam(activity)));
        } catch (WalletException e) {
            CreditorDetailActivity.showDetailsFailed(activity);
        }
    }
}
