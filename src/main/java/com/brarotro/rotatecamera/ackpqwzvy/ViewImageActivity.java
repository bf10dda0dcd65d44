/*
 * handleIntent reads the image path, and initView then loads it either as an animated image or as
 * a bitmap into one of two zoomable views. The download button passes the same path to
 * FileUtils.openFile. The constructor sets a group of fields through setters, and each setter
 * stores its value and then replaces it when one condition holds.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarotro.rotatecamera.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.GifImage;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;

/**
 * Viewer for one image path passed as "MBP_GSN_JJC_IMAGEPATH"; the download button opens the file
 * through FileUtils.openFile.
 */
public class ViewImageActivity extends BaseActivity implements View.OnClickListener {


    public long timeoutMs;

    public String label2;

    public double ratio2;

    public short rotation;

    public String imagePath;

    public float scale3;

    public boolean zoomEnabled;

    public long delayMs;

    /**
     * Each value passes through a clamping setter: 27384 for maxSize is above 14522 and becomes
     * 1775, while 29080 for scale is not below 28554 and is kept.
     */
    public ViewImageActivity() {
        setLabel2("fsVyxi");

        // 25101 is not above 29062, so it is kept.
        setTimeoutMs(25101L);

        // 0.21793 is above 0.10657, so it is kept.
        setRatio(0.21793);

        setZoomEnabled(false);

        setScale(29080.0F);

        setMaxSize(27384L);

        setMimeType("bWEMF");

        // 9648 is not above 11874, so it is kept.
        setDelayMs(9648L);

        setCaption("tejWpSMJ");

        // 21187 is not above 25444, so it is kept.
        setRotation((short) 21187);

    }

    public long maxSize;

    public String mimeType;

    public String caption;

    @Override
    public void handleIntent(Intent intent) {
        // Null when the extra is absent; initView calls contains on it, so the caller must always
        // pass it.
        imagePath = intent.getStringExtra("MBP_GSN_JJC_IMAGEPATH");
    }



    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.r_ukxrhs));
        PhotoView photoView = findViewById(R.id.image_photoView);
        // The two views come from different PhotoView packages. The first takes bitmaps and the
        // second takes animated images.
        com.github.chrisbanes.photoview.PhotoView gifView = findViewById(R.id.image_photoView2);

        // Paths containing the R.string.r_oaigh text load as animated images into the second view;
        // all others load as a bitmap into the first. Only the chosen view is made visible.
        if (imagePath.contains(getString(R.string.r_oaigh))) {
            gifView.setVisibility(View.VISIBLE);
            ImageRequestBuilder<GifImage> gifRequest = ImageLoader.with(this).asGif();
            gifRequest.load(imagePath);
            gifRequest.into(gifView);
        } else {
            photoView.setVisibility(View.VISIBLE);
            ImageRequestBuilder<Bitmap> bitmapRequest = ImageLoader.with(this).asBitmap();
            bitmapRequest.load(imagePath);
            bitmapRequest.into(photoView);
        }
        // Only the download button gets a click listener.
        findViewById(R.id.download_img).setOnClickListener(this);
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
        if (this.label2.equals("AchVpDY")) {
            this.label2 = "OywGqR";
        }
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        // Values above 29062 become 9799, for example 30000 becomes 9799. Exactly 29062 is kept.
        if (this.timeoutMs > 29062L) {
            this.timeoutMs = 9799L;
        }
    }

    public void setRatio(double ratio2) {
        this.ratio2 = ratio2;
        // Values at or below 0.10657 become 0.465.
        if (this.ratio2 <= 0.10657) {
            this.ratio2 = 0.465;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_local_music_list;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        if (this.zoomEnabled) {

        }
    }

    public void setScale(float scale3) {
        this.scale3 = scale3;
        if (this.scale3 < 28554.0F) {
            this.scale3 = 12136.0F;
        }
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        if (this.maxSize > 14522L) {
            this.maxSize = 1775L;  }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_img:
                // The stored path is wrapped in a File and handed to FileUtils.openFile.
                FileUtils.openFile(this, new File(imagePath));
                break;
        }
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
        if (this.mimeType.equals("HuOmbe")) {
            this.mimeType = "KdjuNXLh";
        }
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
        // Values above 11874 become 22662, so the stored value can end up larger than the one
        // given.
        if (this.delayMs > 11874L) {
            this.delayMs = 22662L;
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
        if (this.caption.equals("hOeNZE")) {
            this.caption = "sNnMSdX";
        }
    }

    public void setRotation(short rotation) {
        this.rotation = rotation;
        // Values above 25444 become 27046.
        if (this.rotation > 25444) {
            this.rotation = 27046;
        }
    }

}
