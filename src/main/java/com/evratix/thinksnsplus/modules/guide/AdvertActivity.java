package com.evratix.thinksnsplus.modules.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenix.data.beans.AdBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;

/**
 * The launch ad that GuideViewModel picks when an ad image is stored: shows that image for the
 * ad's timing (seconds), then opens HomeActivity.
 */
public class AdvertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(AdAndProductHelper.INSTANCE.getLaunchImageLocal(this));
        setContentView(image);
        AdBean.Advertising ad = AdAndProductHelper.INSTANCE.getLaunchAdverting();
        long showMillis = ad == null || ad.getTiming() == null ? 0 : ad.getTiming() * 1000L;
        image.postDelayed(() -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }, showMillis);
    }
}
