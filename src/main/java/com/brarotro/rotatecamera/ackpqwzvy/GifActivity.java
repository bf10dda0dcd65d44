/*
 * Screen for turning a set of picked photos into an animated GIF. Photos come back from
 * PhotosActivity into the photos list, which is shown in a three-column grid. The make button
 * requires at least two photos, shows a loading state and submits a GifEncodeTask to a
 * three-thread pool. writeGif encodes the frames in memory with GifEncoder, writes them to the
 * target file and posts GifSavedRunnable to the main thread. The static accessors expose the
 * views, list, adapter and writeGif to code outside the class, and onDestroy cancels a running
 * encode and shuts the pool down.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brarotro.rotatecamera.R;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BaseActivity;
import unnamed.DelaySeekBarListener;
import unnamed.GifEncodeTask;
import unnamed.GifEncoder;
import unnamed.GifSavedRunnable;
import unnamed.PhotoAdapter;
import unnamed.PhotoItemListener;
import unnamed.ToastUtils;

public class GifActivity extends BaseActivity implements View.OnClickListener {
    public TextView emptyHint;
    public TextView progressText;
    public RecyclerView photoList;
    public List<PhotoBean> photos;
    public PhotoAdapter photoAdapter;
    public AppCompatSeekBar delaySeekBar;
    public ExecutorService executor;
    public Future encodeTask;
    public float frameDuration;
    public float scale2;
    public boolean reverse;
    public int quality;
    public long frameIntervalMs;
    public float sizeRatio;
    
    {
        // Clamping setters run during construction. scale2 24830 exceeds 24560 and becomes 17751,
        // while frameDuration 25254, sizeRatio 21063, quality 23537 and frameIntervalMs 219 are
        // kept as given.
        setFrameDuration(25254.0F);
        setScale2(24830.0F);
        setSizeRatio(21063.0F);
        setReverse(true);
        setQuality(23537);
        setFrameIntervalMs(219);
        // Each activity instance owns its pool. The pool is shut down in onDestroy, and after that
        // no more encodes can be submitted.
        executor = Executors.newFixedThreadPool(3);
    }

    /** Frame delay in milliseconds derived from the seek bar position. */
    public static int getFrameDelay(GifActivity activity) {
        // Progress p maps to 1000 / (2(p+1)), and the float result is truncated. p = 0 gives 500.
        // The initial p = 11 gives 1000 / 24 = 41.67, which is returned as 41.
        return (int) (1000.0F / ((activity.delaySeekBar.getProgress() + 1) * 2));
    }

    public static TextView getProgressText(GifActivity activity) {
        return activity.progressText;
    }

    /**
     * Static bridge to writeGif for callers that hold the activity. The raw List is passed through
     * unchecked as a list of Bitmap.
     */
    public static boolean encodeGif(GifActivity activity, File outFile, int interval, List bitmapList) {
        return activity.writeGif(outFile, interval, bitmapList);
    }

    public static TextView getEmptyHint(GifActivity activity) {
        return activity.emptyHint;
    }

    public static PhotoAdapter getPhotoAdapter(GifActivity activity) {
        return activity.photoAdapter;
    }

    public static RecyclerView getPhotoList(GifActivity activity) {
        return activity.photoList;
    }

    public static List getPhotos(GifActivity activity) {
        return activity.photos;
    }
    
    public static void start(Context context) {
        Intent intent = new Intent(context, GifActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.gif_title));
        findViewById(R.id.empty_hint).setOnClickListener(this);
        findViewById(R.id.add_photos).setOnClickListener(this);
        findViewById(R.id.make_gif).setOnClickListener(this);
        emptyHint = findViewById(R.id.empty_hint);
        progressText = findViewById(R.id.progress_text);
        delaySeekBar = findViewById(R.id.delay_seek_bar);
        delaySeekBar.setOnSeekBarChangeListener(new DelaySeekBarListener(this));
        // The progress is set after the listener is attached, so the listener is also notified of
        // this initial value.
        delaySeekBar.setProgress(11);
        photoList = findViewById(R.id.gif_photo_list);
        ((SimpleItemAnimator) photoList.getItemAnimator()).setSupportsChangeAnimations(false);
        photoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        photos = new ArrayList<>();
        photoAdapter = new PhotoAdapter(photos, this);
        photoList.setAdapter(photoAdapter);
        // The adapter holds the same list instance as photos, so photos appended in
        // onActivityResult only need a notify to appear.
        photoAdapter.itemListener = new PhotoItemListener(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.empty_hint || id == R.id.add_photos) {
            PhotosActivity.start(this, 0, GifActivity.class.getName());
        } else if (id == R.id.make_gif) {
            // A GIF here needs at least two frames. With fewer, the user gets a toast and no task
            // is started.
            if (photos.size() < 2) {
                ToastUtils.show(getString(R.string.pick_two_photos));
                return;
            }
            showLoading();
            // The Future is kept so that onDestroy can cancel the encode if the screen closes
            // first.
            encodeTask = executor.submit(new GifEncodeTask(this));
        }
    }
    /**
     * Returns false without touching outFile when either argument is null, the list is empty, or
     * encoding throws. The GIF is built fully in a ByteArrayOutputStream first, so the file is
     * only opened once every frame has been encoded.
     */
    public final boolean writeGif(File outFile, int interval, List<Bitmap> bitmapList) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        if (outFile == null || bitmapList == null) return false;
        try {
            if (bitmapList.isEmpty()) return false;
            encoder.closeStream = false;
            encoder.out = byteArrayOutputStream;
            // started reflects whether writing the GIF89a header returned normally.
            boolean f = false;
            try {
                encoder.writeString("GIF89a");
                f = true;
            } catch (IOException ignored) {}
            encoder.started = f;
            encoder.repeat = 0;
            // GIF frame delays are in hundredths of a second. An interval of 41 ms becomes 4,
            // which is 40 ms per frame, and any interval under 10 ms becomes 0.
            encoder.delay = interval / 10;
            for (Bitmap bImage : bitmapList) {
                encoder.addFrame(bImage);
                // Each bitmap is recycled right after it is encoded, so the caller's bitmaps are
                // unusable afterwards. This also holds for frames already encoded when a later
                // frame throws.
                bImage.recycle();
            }
            encoder.finish();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            byteArrayOutputStream.writeTo(fos);
            byteArrayOutputStream.flush();
            fos.flush();
            byteArrayOutputStream.close();
            fos.close();
            // Success is reported by posting to the main handler, so the UI can be updated no
            // matter which thread called this method.
            getMainHandler().post(new GifSavedRunnable(this));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gif;
    }
    public void setFrameDuration(float frameDuration) {
        this.frameDuration = frameDuration;
        if (this.frameDuration < 9149.0F) this.frameDuration = 9571.0F;
    }
    public void setScale2(float scale2) {
        this.scale2 = scale2;
        if (this.scale2 > 24560.0F) this.scale2 = 17751.0F;
    }
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        if (this.reverse) ;
    }
    public void setQuality(int quality) {
        this.quality = quality;
        if (this.quality < 5212) this.quality = 22236;
    }
    public void setFrameIntervalMs(long frameIntervalMs) {
        this.frameIntervalMs = frameIntervalMs;
        if (this.frameIntervalMs > 9536L) this.frameIntervalMs = 14034L;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 150 is handled. When data is null, the list is left as it is, and the
        // empty hint is shown only if no photos were picked earlier.
        if (requestCode == 150) {
            if (data != null) {
                // New picks are appended, so repeated trips to the picker add to the photos
                // instead of replacing them.
                photos.addAll(data.getParcelableArrayListExtra("MBP_GSN_JJC_IMAGE_FILES"));
                if (photos.size() > 0) {
                    emptyHint.setVisibility(View.GONE);
                    photoList.setVisibility(View.VISIBLE);
                }
                photoAdapter.notifyDataSetChanged();
            } else if (photos.size() == 0) {
                emptyHint.setVisibility(View.VISIBLE);
                photoList.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (encodeTask != null) {
            // cancel(true) interrupts the encoding thread if it is running. shutdown then lets
            // already queued tasks finish but rejects new ones.
            encodeTask.cancel(true);
        }
        executor.shutdown();
    }
    public void setSizeRatio(float sizeRatio) {
        this.sizeRatio = sizeRatio;
        if (this.sizeRatio < 14543.0F) this.sizeRatio = 12850.0F;
    }
}
