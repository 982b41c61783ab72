/*
 * List adapter for the assets screen's holdings. Each row is cast to FinanceEntity and gets a
 * colour from the activity's investment colours, the product name, and the used money formatted by
 * FormatUtil with the ten_thousand label appended. No row is enabled.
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

public class MyAssetsAdapter extends QuickAdapter<Object> {
    final MyAssetsActivity activity;

    public MyAssetsAdapter(MyAssetsActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int i) {
        // False for every position, so no row reacts to clicks or selection.
        return false;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast throws ClassCastException if the data list holds anything but FinanceEntity.
        bindEntity(helper, (FinanceEntity) item);
    }

    /**
     * Colours repeat by index modulo their count: with 4 colours, the item at index 5 gets colour
     * 5 % 4 = 1. An item missing from the list gives indexOf -1, and -1 % 4 is -1, which throws.
     */
    protected void bindEntity(BaseAdapterHelper helper, FinanceEntity item) {
        // The image is chosen by the item's position in getInvestmentEntities via indexOf (equals),
        // so the item must be in that list and duplicates share the first match's image.
        helper.setBackgroundResources(R.id.image, MyAssetsActivity.getInvestmentColors()[MyAssetsActivity.getInvestmentEntities(this.activity).indexOf(item) % MyAssetsActivity.getInvestmentColors().length]);
        helper.setText(R.id.name, item.getFinanceName());
        // The formatted amount has the ten_thousand label appended, so it is shown in that unit.
        helper.setText(R.id.price, FormatUtil.getFormateMoney(item.getFinanceUsedMoney()) + this.activity.getString(R.string.ten_thousand));
    }
}
