/*
 * Background task that asks the wallet for a new picture captcha and passes it to
 * RegisterActivity.handlePictureValidate. On a WalletException, the error result goes to
 * handlePictureResult instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.PictureValidate;
import com.valdafen.houbankfinance.ui.account.RegisterActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class PictureCaptchaTask extends BackgroundExecutor.Task {
    final RegisterActivity activity;

    public PictureCaptchaTask(RegisterActivity activity, String what, int priority,
                              String cancelTag) {
        super(what, priority, cancelTag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(activity.mContext);
            // The request takes no arguments, so it does not depend on anything the user has
            // typed.
            PictureValidate pictureValidate = wallet.getPictureCaptcha();
            RegisterActivity.handlePictureValidate(activity, pictureValidate);
        } catch (WalletException e) {
            RegisterActivity.handlePictureResult(activity, e.getResult());
        }
    }
}
