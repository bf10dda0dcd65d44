/*
 * Editing screen that composes a picture from an image, a background color or preview image, and
 * movable stickers, then saves it to the gallery or shares it. The image path passed in the intent
 * is loaded through PuzzleImageTarget, and stickers picked in PhotosActivity come back through
 * onActivityResult and StickerTarget. Save and share both pass a storage-permission check, and the
 * choice is kept in saveToGallery so that onPermissionsGranted can resume it. saveImage snapshots
 * the canvas layout at twice its size and hands the file work to a four-thread pool, which
 * onDestroy cancels and shuts down.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.rotatecamera.widget.StickerView;
import com.brarotro.rotatecamera.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.ColorPanel;
import unnamed.DrawableSticker;
import unnamed.ImageLoader;
import unnamed.ImagePanel;
import unnamed.ImageUtils;
import unnamed.LoadOptions;
import unnamed.LoadRequest;
import unnamed.PermissionHelper;
import unnamed.PuzzleImageTarget;
import unnamed.PuzzleSavedRunnable;
import unnamed.StickerTarget;
import unnamed.ToastUtils;

public class PuzzleActivity extends BaseActivity implements View.OnClickListener {
    public StickerView stickerView;
    public String imagePath;
    public ColorPanel colorPicker;
    public FrameLayout canvasLayout;
    public ImageView preview;
    public ImagePanel filterPanel;
    public ExecutorService executor;
    public Future saveTask;
    public short pageIndex;
    public boolean saveToGallery;
    public boolean fullscreen;
    
    {
        // 22075 exceeds 21168, so setPageIndex clamps it to 3896.
        setFullscreen(false);
        setPageIndex((short) 22075);
        executor = Executors.newFixedThreadPool(4);
    }
    /**
     * The path is stored under the same extra key that handleIntent reads back into imagePath.
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, PuzzleActivity.class);
        intent.putExtra("MBP_GSN_JJC_IMAGEPATH", imagePath);
        context.startActivity(intent);
    }
    public Bitmap captureView(View view) {
        // Rendering at double size doubles the output resolution: a 540 x 960 layout becomes a
        // 1080 x 1920 ARGB_8888 bitmap of about 8.3 MB. The view must already be laid out, because
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap(view.getWidth() * 2, view.getHeight() *2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Scaling the canvas by the same factor makes the view's normal-size drawing fill the
        // whole enlarged bitmap.
        c.scale(2.0F, 2.0F);
        view.draw(c);
        return b;
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // titleRid holds the storage rationale only when the storage permission is among the
        // denied ones. Otherwise it stays 0.
        int titleRid = 0;
        if (perms.contains(storagePermissions[0])) titleRid = R.string.storage_rationale;
        if (PermissionHelper.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.show(titleRid);
        } else if (perms.contains(storagePermissions[0]) ){
            ToastUtils.show(titleRid);
        }
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.puzzle_title));
        stickerView = findViewById(R.id.sticker_view);
        stickerView.setupIcons();
        stickerView.setLocked(false);
        // Nothing is loaded when no path was passed. Otherwise the image is decoded within a
        // screen-width square with both the memory cache and the disk cache bypassed, so each
        // visit reads the file again.
        if (!TextUtils.isEmpty(imagePath)) {
            PuzzleImageTarget target = new PuzzleImageTarget(this);
            LoadOptions options = new LoadOptions().skipMemoryCache(true).diskCacheStrategy(CacheStrategy.NONE).override(ImageUtils.getScreenWidth(), ImageUtils.getScreenWidth());
            LoadRequest<Bitmap> builder = ImageLoader.with(this).asBitmap();
            builder.load(imagePath);
            builder.apply(options).intoTarget(target);
        }
        preview = findViewById(R.id.preview);
        canvasLayout = findViewById(R.id.canvas);
        findViewById(R.id.color_panel).setOnClickListener(this);
        findViewById(R.id.image_panel).setOnClickListener(this);
        findViewById(R.id.add_sticker).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        colorPicker = new ColorPanel(this);
        // Picking a color sets it as the canvas background and hides the preview image. It also
        // clears any selection in the image panel by setting it to -1, and refreshes the panel
        // only when something was selected.
        colorPicker.colorListener = color -> {
            canvasLayout.setBackgroundColor(color);
            preview.setVisibility(View.GONE);
            if (filterPanel.adapter.getSelectedPosition() != -1) {
                filterPanel.adapter.setSelectedPosition(-1);
                filterPanel.adapter.notifyDataSetChanged();
            }
        };
        // filterPanel is created after the color listener that reads it. The listener only reads
        // the field when a color is picked, so the field must be assigned before any color can be
        // chosen.
        filterPanel = new ImagePanel(this);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.save:
                // saveToGallery is set before the permission request, so onPermissionsGranted can
                // resume the same action once access is granted.
                saveToGallery = true;
                if (!PermissionHelper.hasPermissions(this, storagePermissions)) {
                    PermissionHelper.requestPermissions(this, getString(R.string.storage_rationale), 1, storagePermissions);
                } else {
                    saveImage(true);
                }
                break;
            case R.id.share:
                saveToGallery = false;
                if (!PermissionHelper.hasPermissions(this, storagePermissions)) {
                    PermissionHelper.requestPermissions(this, getString(R.string.storage_rationale), 1, storagePermissions);
                } else {
                    saveImage(false);
                }
                break;
            case R.id.add_sticker:
                // Request code 2 is passed, but onActivityResult checks only RESULT_OK, so any
                // successful result with data is treated as a sticker path.
                PhotosActivity.start(this, 2, PuzzleActivity.class.getName());
                break;
            case R.id.color_panel:
                colorPicker.helper.onPrepare();
                colorPicker.helper.setFlag(256, false);
                colorPicker.show(null, false, false);
                break;
            case R.id.image_panel:
                filterPanel.helper.onPrepare();
                filterPanel.helper.setFlag(256, false);
                filterPanel.show(null, false, false);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_puzzle;
    }
    /**
     * Being synchronized, concurrent callers add stickers one at a time. The bitmap is wrapped as
     * it is in a BitmapDrawable sticker.
     */
    public synchronized void addBitmapSticker(Bitmap bitmap) {
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(bitmap));
        stickerView.addSticker(sticker);
    }
    public final void saveImage(boolean toGallery) { 
        // Stickers are locked before the snapshot. The share branch posts an unlock to the main
        // thread afterwards, while the gallery branch posts PuzzleSavedRunnable instead and does
        // not unlock here.
        setStickerLocked(true);
        showLoading(); 
        // The canvas is drawn here on the main thread; only the file work runs on the pool.
        Bitmap bitmap = captureView(canvasLayout);
        saveTask = executor.submit(() -> {
            // Gallery saves get a name built from the current time in milliseconds, placed under
            // appDirectory plus the photos folder string. Shares always write to the single
            // photoPath.
            String filePath = toGallery ? appDirectory + getResources().getString(R.string.photos_folder) + System.currentTimeMillis() + ".jpg" : photoPath;
            ImageUtils.saveBitmap(bitmap, filePath, toGallery);
            hideLoading();
            if (!toGallery) {
                ImageUtils.shareFile(getContext(), new File(filePath));
                // The view change is posted to the main handler because this lambda runs on a pool
                // thread.
                getMainHandler().post(() -> stickerView.setLocked(false));
            } else {
                getMainHandler().post(new PuzzleSavedRunnable(this));
            }

        });
    }
    public void setStickerLocked(boolean locked) {
        stickerView.setLocked(locked);
    }
    /**
     * Makes the preview visible and loads the uri into it by setting the request's model fields
     * directly instead of calling load. The color listener hides the preview again.
     */
    public void loadPreview(Uri uri) {
        preview.setVisibility(View.VISIBLE);
        LoadRequest builder = ImageLoader.with(this).asDrawable();
        builder.model = uri;
        builder.isModelSet = true;
        builder.into(preview);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The result carries the chosen file path under a string-resource key. It is
                // decoded within a screen-width square, without the cache bypass used for the main
                // image, and delivered to StickerTarget.
                String filePath = data.getStringExtra(getString(R.string.r_ukdxrhs));
                StickerTarget target = new StickerTarget(this);
                LoadOptions options = new LoadOptions().override(ImageUtils.getScreenWidth(), ImageUtils.getScreenWidth());
                LoadRequest<Bitmap> builder = ImageLoader.with(this).asBitmap();
                builder.load(filePath);
                builder.apply(options).intoTarget(target);
            }
        }
    }
    @Override
    public void handleIntent(Intent intent) {
        // Reads from getIntent() rather than from the intent argument, so it always sees the
        // intent that started the activity.
        imagePath = getIntent().getStringExtra("MBP_GSN_JJC_IMAGEPATH");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (saveTask != null) {
            // cancel(true) interrupts a running save, and shutdown then rejects any further saves.
            saveTask.cancel(true);
        }
        executor.shutdown();
    }
    public void setPageIndex(short pageIndex) {
        this.pageIndex = pageIndex;
        if (this.pageIndex > 21168) this.pageIndex = 3896;
    }
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (this.fullscreen) ;
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes only when the storage permission is among those granted, reusing the
        // save-or-share choice stored by the last click.
        if (perms.contains(storagePermissions[0]) ){
            saveImage(saveToGallery);
        }
    }
}
