/*
 * List adapter for the spinner's province column: each row shows the province name, with a
 * selected background when its position equals the spinner's selected index and a normal one
 * otherwise.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.ProvinceAndCity;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

import java.util.List;

public class ProvinceListAdapter
extends QuickAdapter<ProvinceAndCity>
{
	final HBDoubleSpinner spinner;
	
	public ProvinceListAdapter(HBDoubleSpinner  spinner, Context context, int layoutId, List list)
  {
    super(context, layoutId, list);
    this.spinner=spinner;

  }

  protected void convert(BaseAdapterHelper helper, ProvinceAndCity province)
  {
    convertProvince(helper, province);
  }

  protected void convertProvince(BaseAdapterHelper helper, ProvinceAndCity province)
  {
    helper.setText(R.id.tv_bank_name, ((ProvinceAndCity)province).getProvinceName());
    // highlight the selected province
    if (HBDoubleSpinner.getSelectedIndex(spinner) == helper.getPosition())
    {
      // The normal background is also set explicitly, so a row view bound earlier as the selected
      // one does not keep that look.
      helper.getView(R.id.tv_bank_name).setBackgroundResource(R.drawable.province_item_selected);
    }
    else
    	helper.getView(R.id.tv_bank_name).setBackgroundResource(R.drawable.province_item_normal);
  }
}
