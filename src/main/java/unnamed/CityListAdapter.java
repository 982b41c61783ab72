/*
 * List adapter for the spinner's city column, whose rows show each City's name in the tv_bank_name
 * text view.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.City;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

import java.util.List;

public class CityListAdapter
extends QuickAdapter<City>
{
	final HBDoubleSpinner spinner;
	
	public CityListAdapter(HBDoubleSpinner spinner,Context context, int layoutId, List list)
  {
    super(context, layoutId, list);
    this.spinner=spinner;
  }

  protected void convert(BaseAdapterHelper helper, City city)
  {
    convertCity(helper, city);
  }

  protected void convertCity(BaseAdapterHelper helper, City city)
  {
    // Only the text is set here; city rows get no selection background, unlike province rows.
    helper.setText(R.id.tv_bank_name, ((City)city).getCityName());
  }
}
