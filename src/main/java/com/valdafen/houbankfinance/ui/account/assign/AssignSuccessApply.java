/*
 * Shows the transfer-application-submitted page with its title set. The back button gets its own
 * listener instead of the base behaviour. The activity registers with the application under TAG
 * and reports start and end events on resume and pause.
 */
package com.valdafen.houbankfinance.ui.account.assign;

import android.os.Bundle;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.AssignSuccessBackListener;

/**
 * 申请提交成功
 *
 */
public class AssignSuccessApply extends BaseActivity {
    public static final String TAG = "AssignSuccessApply";

    @Override
    public void contentView() {
        setContentView(R.layout.activity_assign_succes_apply);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        setTitle(R.string.successed_activity_apply_successed_title);
        WalletApplication.getApplication(this).addActivity(TAG, this);
        // The back button is handed to AssignSuccessBackListener, which is given this activity.
        getView(R.id.light_actionbar_back_button).setOnClickListener(
                new AssignSuccessBackListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }

}
