/*
 * Handles a tap on a city in the spinner's popup: closes the popup, shows the city name as the
 * spinner title and passes the City to the spinner's city-selection listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.City;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;

public class CityItemClickListener
implements AdapterView.OnItemClickListener
{
	final HBDoubleSpinner spinner;
  public CityItemClickListener(HBDoubleSpinner spinner)
  {
     this.spinner=spinner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
	HBDoubleSpinner.getPopupWindow(spinner).dismiss();
    City city = (City)parent.getAdapter().getItem(position);
    spinner.setSpinnerTitle(city.getCityName());
    HBDoubleSpinner.getSelectCityListener(spinner).onSelectCityClick(city);
  }
}
