/*
 * Asks the server for a launch image path that matches this device's screen size, platform and app
 * version, and passes the path to MainActivity.dispatchLaunchImage.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.resource.ResourceParamSet$LaunchIamgeParam;
import com.valdafen.houbankfinance.entity.LaunchImagePath;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

public class LaunchImageFetchTask extends Task {

    final MainActivity activity;

    public LaunchImageFetchTask(MainActivity activity, String name, int type, String tag) {
        super(name, type, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            LaunchImagePath path = Wallet.getInstance(activity.mContext).getLaunchImagePath(
                    new ResourceParamSet$LaunchIamgeParam(MainActivity.getScreenSize(), MainActivity.getPlatform(), MainActivity
                            .getVersion()));
            // This is only reached when the call succeeds; on a WalletException nothing is
            // dispatched and no launch-image handling follows.
            MainActivity.dispatchLaunchImage(activity, path);
        } catch (WalletException e) {
            // ignore error.
        }
    }

}
