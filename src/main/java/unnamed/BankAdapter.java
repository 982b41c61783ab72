/*
 * Spinner list adapter: QuickAdapter builds the rows from layoutId, and this class only says how
 * one Bank fills a row.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Bank;
import com.valdafen.houbankfinance.views.HBSpinner;

import java.util.List;

/**
 * Bank rows of the spinner popup show only the bank name.
 */
public class BankAdapter extends QuickAdapter<Bank> {
	final HBSpinner spinner;

	public BankAdapter(HBSpinner spinner, Context context, int layoutId, List<Bank> list) {
		super(context, layoutId, list);
		this.spinner = spinner;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Bank bank) {
		// Called for each row shown; the row layout must have a tv_bank_name view, and this sets
		// only that view's text.
		helper.setText(R.id.tv_bank_name, bank.getName());
	}
}
