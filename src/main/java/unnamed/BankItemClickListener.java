package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Bank;
import com.valdafen.houbankfinance.views.HBSpinner;

/**
 * Choosing a bank closes the popup, shows the bank's name as the title and tells the
 * select-bank listener, which must be set.
 */
public class BankItemClickListener implements AdapterView.OnItemClickListener {
	final HBSpinner spinner;

	public BankItemClickListener(HBSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HBSpinner.getPopupWindow(spinner).dismiss();
		Bank bank = (Bank) parent.getAdapter().getItem(position);
		spinner.setSpinnerTitle(bank.getName());
		HBSpinner.getSelectBankListener(spinner).onSelectBankClick(bank);
	}
}
