/*
 * List adapter for branch banks. For each row, convert delegates to bindBankView, which shows the
 * branch name and attaches a BranchBankItemClickListener. That listener reaches the selector
 * activity through this adapter's activity field to return the name.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.BranchBank;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;

public class BranchBankAdapter
        extends QuickAdapter<BranchBank> {
    final HBBraBankSelectorActivity activity;

    public BranchBankAdapter(HBBraBankSelectorActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    protected void bindBankView(BaseAdapterHelper helper, BranchBank bank) {
        TextView nameView = (TextView) helper.getView(R.id.tv_item_branch_bank_bankname);
        nameView.setText(bank.getBraBankName());
        // Set on every bind, replacing any listener set earlier on the same view. It holds this
        // row's name view, so the name returned is whatever that view shows at click time.
        helper.getView().setOnClickListener(new BranchBankItemClickListener(this, nameView));
    }

    protected void convert(BaseAdapterHelper helper, BranchBank bank) {
        bindBankView(helper, bank);
    }
}
