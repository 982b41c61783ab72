/*
 * Opens a tapped message as a shareable web page, using the title and URL of the adapter item at
 * the clicked position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Message;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;

public class MessageItemClickListener implements AdapterView.OnItemClickListener{
	private final HBMessageActivity activity;
	
	public MessageItemClickListener(HBMessageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    Message message =  (Message) parent.getAdapter().getItem(position);
	    // A null item is skipped, so no page opens.
	    if(message != null)
	    	activity.showWebPageWithShare(message.getTitle(), message.getWebPageUrl());
	}

}
