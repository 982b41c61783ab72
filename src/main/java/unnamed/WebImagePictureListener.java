/*
 * PictureListener for one WebImage. On each new picture it clears the picture listener on what
 * WebImage.a returns for its image, then calls WebImage.b with that image.
 */
package unnamed;

import android.graphics.Picture;
import android.webkit.WebView;
import android.webkit.WebView.PictureListener;

import com.androidquery.util.WebImage;

public class WebImagePictureListener implements PictureListener {
	
	final WebImage image;

	public WebImagePictureListener(WebImage image) {
		this.image = image;
	}

	@Override
	public void onNewPicture(WebView view, Picture picture) {
		WebImage.a(image).setPictureListener(null);
		WebImage.b(image);
	}

}
