package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.views.HBBannerView;

public class BannerItemClickListener implements View.OnClickListener{
	
	final String title;
	final HBBannerView view;
	final String url;
	public BannerItemClickListener(HBBannerView view,String url,String title)
	{
		this.view=view;
		this.url=url;
		this.title=title;
	}

	@Override
	public void onClick(View v) {
		if(HBBannerView.getItemUrlListener(view)!=null&&url!=null&&(url.contains("http://")||url.contains("https://")))
		{
	        // Example: a?b=1 becomes a?b=1&platform=1, a becomes a?platform=1, and a link already
	        // holding platform=1 is kept.
	        String fullUrl=url.contains("?")?(url.contains("platform=1")?url:(url+"&platform=1")):(url+"?platform=1");
			HBBannerView.getItemUrlListener(view).itemUrlListener(title,fullUrl);
		}

	}


}
