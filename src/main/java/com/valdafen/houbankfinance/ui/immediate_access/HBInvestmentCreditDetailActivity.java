/*
 * Shows read-only details of one credit contract passed in the starting intent: borrower name, ID
 * number, loan amount, loan months and end time. onCreate looks up the views, reads the serialized
 * ImmediateAccessCredit, and fills the views once; nothing is reloaded later.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.os.Bundle;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.ImmediateAccessCredit;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class HBInvestmentCreditDetailActivity extends BaseActivity {
	/**
	 * Key of the Serializable extra; any other type stored under it makes the cast in readCredit
	 * throw ClassCastException.
	 */
	public static final String INTENT_CREDIT = "com.valdafen.houbankfinance.ui.immediate_access.INTENT_CREDIT";
	private TextView nameText, idCardText, amountText, monthsText, endTimeText;
	private ImmediateAccessCredit credit;

	@Override
	public void contentView() {
		setContentView(R.layout.activity_investment_less_month_credit_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WalletApplication.getApplication(this).addActivity("HBInvestmentCreditDetailActivity", this);
		setTitle(R.string.title_activity_house_funds_detail);
		// Looks up the text views first so showCredit can fill them.
		findViews();
		// Must run before showCredit, which reads credit. The extras must carry an
		// ImmediateAccessCredit under INTENT_CREDIT.
		readCredit();
		showCredit();
	}

	/**
	 * Throws NullPointerException when the intent has no extras; a missing key gives null, and
	 * showCredit then fails on its first getter.
	 */
	private void readCredit() {
		credit = (ImmediateAccessCredit) getIntent().getExtras().getSerializable(INTENT_CREDIT);
	}

	private void findViews() {
		nameText = (TextView) findViewById(R.id.text_name);
		idCardText = (TextView) findViewById(R.id.text_idcard);
		amountText = (TextView) findViewById(R.id.text_dkamount);
		monthsText = (TextView) findViewById(R.id.text_times);
		endTimeText = (TextView) findViewById(R.id.text_endtime);
	}

	/**
	 * Name and ID number pass through FormatUtil's formatters. The amount is formatted as money
	 * and, like the month count, inserted into a string resource as a format argument.
	 */
	private void showCredit() {
		nameText.setText(FormatUtil.formatterName(credit.getLoanRealName()));
		idCardText.setText(FormatUtil.formatterIDCard(credit.getIdentityNo()));
		amountText.setText(getString(R.string.textview_home_fund_dk_amount, FormatUtil.getFormateMoney(credit.getContactAmount())));
		monthsText.setText(getString(R.string.textview_home_fund_times, credit.getLoanMonths()));
		endTimeText.setText(credit.getEndTime());
	}
}
