/*
 * Displays one match image, full screen and without a title bar, loaded from the URL in the
 * MATCH_IMAGE_URL_PARAM extra by the shared resources manager.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;

public class ShowMatchImageActivity extends Activity
{

    public static final String MATCH_IMAGE_URL_PARAM = "matchImageParam";

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this precedes content setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String imageUrl = getIntent().getStringExtra(MATCH_IMAGE_URL_PARAM);

        ImageView imageView = new ImageView(getApplicationContext());
        // CENTER shows the image at its own size, centred, without scaling.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        ResourcesManagerFactory.getResourcesManager().setImageForSource(imageUrl, imageView);
        setContentView(imageView);

    }   
    
}
