/*
 * Renders each finance asset entry on the assets screen as a colored marker, its name and its used
 * money in yuan. Rows are display only, since isEnabled returns false for every position.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.ui.account.MyAssetsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.List;

public class FinanceAssetsAdapter extends QuickAdapter<FinanceEntity> {
    final MyAssetsActivity activity;

    public FinanceAssetsAdapter(MyAssetsActivity activity, Context context, int resId, List<FinanceEntity> data) {
        super(context, resId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FinanceEntity item) {
        bindFinance(helper, item);
    }

    protected void bindFinance(BaseAdapterHelper helper, FinanceEntity item) {
        // The marker color comes from the item's position in the activity's cash entity list, so
        // an item at index 2 uses getCashColors()[2], which keeps row colors in list order.
        int colorIndex = MyAssetsActivity.getCashColors()[MyAssetsActivity.getCashEntities(this.activity).indexOf(item)];
        helper.setBackgroundResources(R.id.item_color, colorIndex);
        helper.setText(R.id.title, item.getFinanceName());
        helper.setText(R.id.money, FormatUtil.getFormateMoney(item.getFinanceUsedMoney()) + activity.getString(R.string.unit_yuan));
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
