package unnamed;

import android.content.Context;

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

  /**
   * Both branches set a background, so a reused row view cannot keep a stale highlight.
   */
  protected void convertProvince(BaseAdapterHelper helper, ProvinceAndCity province)
  {
    helper.setText(2131296371, ((ProvinceAndCity)province).getProvinceName());
    // highlight the selected province
    if (HBDoubleSpinner.getSelectedIndex(spinner) == helper.getPosition())
    {
      helper.getView(2131296371).setBackgroundResource(2130837822);
    }
    else
    	helper.getView(2131296371).setBackgroundResource(2130837823);
  }
}
