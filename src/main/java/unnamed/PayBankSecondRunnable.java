/*
 * Handles the first-step result of binding a bank card. It closes the loading dialog if one
 * exists. If a result is present, it opens the verify-code dialog with an empty field and stores a
 * CardSet$PayBankSecond built from the user id, the result's request number and ticket, an empty
 * string and the card number.
 */
package unnamed;

import com.valdafen.houbankfinance.api.card.CardSet$PayBankSecond;
import com.valdafen.houbankfinance.entity.ResultPayBankFirst;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class PayBankSecondRunnable
        implements Runnable {
    final HBCardActivity activity;
    final ResultPayBankFirst first;

    public PayBankSecondRunnable(HBCardActivity activity, ResultPayBankFirst first) {
        this.activity = activity;
        this.first = first;
    }

    public void run() {
        // getLoadingDialog can return null here, and the loading flag is reset only inside this
        // check.
        if (HBCardActivity.getLoadingDialog(this.activity) != null) {
            HBCardActivity.getLoadingDialog(this.activity).dismiss();
            HBCardActivity.setLoading(this.activity, false);
        }
        if (this.first != null) {
            // The field is cleared before showing, so a code from an earlier attempt is not kept.
            HBCardActivity.getVerifyCodeDialog(this.activity).setEditText("");
            HBCardActivity.getVerifyCodeDialog(this.activity).show();
            Log.d("CardActivity", getClass().getName() + " mPayBnkSecond");
            // The request number and ticket come from this first-step result, which links the
            // stored second-step parameters to it.
            HBCardActivity.setPayBankSecond(this.activity, new CardSet$PayBankSecond(SharedPreferencesUtil.getUserId(this.activity.mContext), this.first.getRequestNo(), this.first.getTicket(), "", HBCardActivity.getBankNumber(this.activity)));
            return;
        }
        this.activity.fail(this.first.getMsg(this.activity.mContext));
    }
}
