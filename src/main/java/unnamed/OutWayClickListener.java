/*
 * Dialog click handler for the payout way. It shows the chosen label in tvOutWay and sets the pay
 * way. Index 0 gives ACCOUNT and any other index gives BANKCARD, so the labels must stay in that
 * order.
 */
package unnamed;

import android.content.DialogInterface;

import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;

public class OutWayClickListener implements DialogInterface.OnClickListener {
    final String[] items;
    final AssignConfirmActivity activity;

    public OutWayClickListener(AssignConfirmActivity act, String[] choices) {
        activity = act;
        items = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tvOutWay.setText(items[which]);
        if (which == 0) {
            AssignConfirmActivity.setPayWay(activity, "ACCOUNT");
        } else {
            AssignConfirmActivity.setPayWay(activity, "BANKCARD");
        }
    }
}
