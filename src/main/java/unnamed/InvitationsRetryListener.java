/*
 * Click handler for the invite list's retry footer; each tap calls the activity's fetchData
 * directly, with no loading check.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.MyInviteActivity;

public class InvitationsRetryListener implements View.OnClickListener {
    final MyInviteActivity activity;

    public InvitationsRetryListener(MyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.fetchData();
    }
}
