package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam$OSType;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.ui.more.MoreFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * Background version check of the more page. Both outcomes are handed back to the fragment, which
 * posts them to the main thread.
 */
public class CheckUpdateRequest extends Task {
    final MoreFragment fragment;

    public CheckUpdateRequest(MoreFragment fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            // The same version literal as the welcome screen's check.
            UpdateEntity update = Wallet.getInstance(fragment.getActivity()).getUpdate(
                    new UtilParamSet$UpdateParam("1.5.13", String.valueOf(UtilParamSet$UpdateParam$OSType.android)));
            MoreFragment.dispatchUpdate(fragment, update);
        } catch (WalletException e) {
            MoreFragment.dispatchResult(fragment, e.getResult());
        }
    }
}
