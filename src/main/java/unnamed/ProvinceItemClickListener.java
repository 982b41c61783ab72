/*
 * Handles a tap on a province: replaces the city adapter's items with that province's cities,
 * stores the tapped position as selected and refreshes the province list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.ProvinceAndCity;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

public class ProvinceItemClickListener
implements AdapterView.OnItemClickListener
{
	final HBDoubleSpinner spinner;
	
	public ProvinceItemClickListener(HBDoubleSpinner spinner)
  {
    this.spinner=spinner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    ProvinceAndCity ProvinceAndCity = (ProvinceAndCity)((ProvinceAndCity)parent.getAdapter().getItem(position));
    HBDoubleSpinner.getCityAdapter(spinner).clear();
    HBDoubleSpinner.getCityAdapter(spinner).addAll(ProvinceAndCity.getCityList());
    HBDoubleSpinner.setSelectedIndex(spinner, position);
    // ProvinceListAdapter picks row backgrounds from the selected index only while binding, so
    // this refresh is what moves the highlight.
    HBDoubleSpinner.getProvinceAdapter(spinner).notifyDataSetChanged();
  }
}
