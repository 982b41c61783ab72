package unnamed;

import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

public class CreditorShowFootRunnable implements Runnable {

    final CreditorDetailActivity activity;

    public CreditorShowFootRunnable(CreditorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wrapped as a Runnable so the tappable footer can be shown from a posted task.
        activity.showClickableFootView();
    }
}
