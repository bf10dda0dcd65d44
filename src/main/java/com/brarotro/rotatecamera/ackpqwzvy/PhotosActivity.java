/*
 * The screen binds its views in initView and waits for storage permission before setupViews builds
 * the photo grid and folder list and starts MediaLoader. The loader's callback posts its result to
 * the main thread, which fills both adapters and selects the first folder. The current selection
 * lives in the static SelectedImages list, and countText shows it. Tapping countText hands the
 * selection back in the way startType chooses. The camera path runs takePhoto, then
 * onActivityResult with code 211. The folder panel slides by animation, and the overlay's
 * visibility records whether it is open.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brarotro.rotatecamera.R;
import com.dranevex.rotatecamera.model.PhotoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.FolderAdapter;
import unnamed.FolderItem;
import unnamed.MediaLoader;
import unnamed.MediaScanListener;
import unnamed.PermissionHelper;
import unnamed.PhotoAdapter;
import unnamed.SelectedImages;
import unnamed.ToastUtils;
import unnamed.ToggleAnimatorListener;

/**
 * Photo picker screen: shows device media grouped by folder, lets the user pick images or take a
 * new photo, and hands the result on according to startType.
 */
public class PhotosActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in setupViews. onDestroy interrupts its loader thread if that thread is still
     * running.
     */
    public MediaLoader mediaLoader;

    /**
     * Its top edge sets how far the folder list slides when the panel opens and closes.
     */
    public LinearLayout bottomBar;
    public int pageWidth;


    /**
     * 0:多选图片  1:单选后打开 className 指定的页面  2:单选后返回图片路径
     */
    public int startType;
    public boolean flagEnabled;


    /**
     * Shown as the limit in the count text. setupViews lowers it to 1 for modes 1 and 2.
     */
    public int maxCount;

    /**
     * GONE means the folder panel is closed, and any other visibility means it is open; onClick
     * reads this. The overlay is also the tap target that closes the panel.
     */
    public RelativeLayout overlay;

    /**
     * loadCallback checks it for null before touching any views.
     */
    public TextView folderNameText;

    public PhotoAdapter photoAdapter;

    public FolderAdapter folderAdapter;
    /**
     * Read from the intent extra. Mode 1 loads it with Class.forName.
     */
    public String className;
    /**
     * Both animator sets are built once, on the first call, from bottomBar.getTop(), so they keep
     * that first measured value. Showing makes the overlay visible before animating; hiding it
     * again is left to the listener on hideAnimator. Show runs 300 ms, hide 200 ms.
     */
    public final void toggleBottomPanel(boolean show) {
        if (showAnimator == null) {
            // Hiding moves folderList from 0 to bottomBar's top while the overlay's property goes
            // from 1 to 0. The property names come from string resources.
            ObjectAnimator animatorIn = ObjectAnimator.ofFloat(folderList, getString(R.string.alpha), 0, bottomBar.getTop());
            ObjectAnimator overlayIn = ObjectAnimator.ofFloat(overlay, getString(R.string.r_yhqunrplrz), 1, 0);
            // Only the folder animators get explicit durations; the two overlay animators keep
            // ValueAnimator's default duration.
            animatorIn.setDuration(200);
            hideAnimator = new AnimatorSet(); //组合动画
            hideAnimator.addListener(new ToggleAnimatorListener(this));
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            // play().with() runs both animators at the same time.
            hideAnimator.play(animatorIn).with(overlayIn);

            ObjectAnimator animatorUp = ObjectAnimator.ofFloat(folderList, getString(R.string.alpha), bottomBar.getTop(), 0);
            ObjectAnimator overlayUp = ObjectAnimator.ofFloat(overlay, getString(R.string.r_yhqunrplrz), 0, 1);
            animatorUp.setDuration(300);
            showAnimator = new AnimatorSet(); //组合动画
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(animatorUp).with(overlayUp);
        }

        if (show) {
            // The overlay is made visible before animating, so the state reads as open at once and
            // a second tap during the animation closes the panel.
            overlay.setVisibility(View.VISIBLE);
            showAnimator.start();
        } else {
            hideAnimator.start();
        }
    }

    public AnimatorSet showAnimator;

    public AnimatorSet hideAnimator;

    /**
     * Kept in a field so that getLoadCallback can return it.
     */
    public MediaLoader.LoadCallback loadCallback;

    public final void setupViews() {
        postUpdate();
        ((SimpleItemAnimator) photoList.getItemAnimator()).setSupportsChangeAnimations(false);
        photoList.setLayoutManager(new GridLayoutManager(getContext(), 3));//每行3列
        // The adapter starts empty and loadCallback fills it later.
        photoAdapter = new PhotoAdapter(new ArrayList<>(), this, maxCount);
        // The listener runs on every selection change: it updates the count while anything is
        // selected and hides the count when the selection is empty.
        photoAdapter.selectionChangeListener = () -> {
            if (SelectedImages.size() > 0) {
                updateCountText();
            } else {
                hideCountText();
            }
        };
        photoList.setAdapter(photoAdapter);
        folderAdapter = new FolderAdapter(new ArrayList<>(), this);
        LinearLayoutManager lin = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        folderList.setLayoutManager(lin);
        folderList.setAdapter(folderAdapter);

        // Exactly one folder ends up selected; the header shows its name, the panel closes and the
        // grid shows its photos.
        folderAdapter.onItemClickListener = (quickAdapter, view, position) -> {
            for (int i = 0; i < folderAdapter.folders.size(); i++) {
                if (position == i) {
                    folderAdapter.folders.get(i).selected = true;
                    folderNameText.setText(folderAdapter.folders.get(i).folderName);
                } else {
                    folderAdapter.folders.get(i).selected = false;
                }
            }
            folderAdapter.notifyDataSetChanged();
            toggleBottomPanel(false);
            // The grid switches to the photo list of the clicked folder.
            photoAdapter.setPhotos(folderAdapter.folders.get(position).photos);
        };
        mediaLoader = new MediaLoader();
        // The loader result is posted to the handler so views are only touched on the main thread.
        // A null folderNameText drops the result.
        loadCallback = () -> {
          getMainHandler().post(() -> {
              if (folderNameText == null) {
                  return;
              }
              BaseQuickAdapter adapter = photoAdapter;
              // The loader result maps each key to a photo list. The grid starts with the list
              // stored under the key from R.string.r_ukloro.
              adapter.replaceData((Collection) mediaLoader.getResult().get(getString(R.string.r_ukloro)));
              // A selection left in the static list shows its count right away.
              if (!SelectedImages.images.isEmpty()) {
                  updateCountText();
              }
              List<FolderItem> folders = new ArrayList<>();
              // Each map entry becomes one folder, in the map's iteration order, so folder 0 is
              // whichever entry the map yields first.
              for (Map.Entry<String, List<PhotoBean>> entry : mediaLoader.getResult().entrySet()) {
                  folders.add(new FolderItem(entry.getKey(), (ArrayList<PhotoBean>) entry.getValue()));
              }
              // Needs at least one folder in the result; the first one starts selected and names
              // the header.
              folders.get(0).selected = true;
              List<FolderItem> currentFolders = folderAdapter.folders;
              // folders is always a new list, so this always runs, refilling the adapter's own
              // list in place.
              if (folders != currentFolders) {
                  currentFolders.clear();
                  folderAdapter.folders.addAll(folders);
              }
              folderAdapter.notifyDataSetChanged();
              folderNameText.setText(folderAdapter.folders.get(0).folderName);
              postToUi();
          });
        };
        // Loading starts here, and the result arrives later through loadCallback.
        mediaLoader.load(this, loadCallback);
        // Modes 1 and 2 switch the adapter to single selection.
        if (startType == 1 || startType == 2) {
            photoAdapter.singleMode = true;
            maxCount = 1;
        }
    }

    /**
     * Defaults to multi-select of up to 80 images. 26198 is kept, since setPageWidth only replaces
     * values below 960.
     */
    public PhotosActivity() {

        setPageWidth(26198);
        setFlagEnabled(true);
        maxCount = 80;

    }

    /**
     * Set by takePhoto before the camera opens. onActivityResult reads it on success and deletes
     * it on cancel.
     */
    public File cameraFile;

    public TextView countText;


    /**
     * Request 211 is the capture started by takePhoto. On success the file is scanned into the
     * media store and added as a photo bean; on cancel the file created beforehand is deleted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 211) {
                // The new file is scanned into the media store, and the grid scrolls back to the
                // top.
                scanMedia(this, cameraFile.getAbsolutePath());
                photoList.scrollToPosition(0);
                //照片路径，宽度，高度，大小，时长，类型，图片加入相册
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is read: width, height and MIME type, without decoding pixels.
                options.inJustDecodeBounds = true;
                // decodeFile returns no bitmap here; it only fills options. If the file cannot be
                // decoded, outWidth is -1.
                BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                long duration;
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(cameraFile.getAbsolutePath());
                    // A still image normally has no duration; any failure here, including a
                    // missing value, gives 0.
                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    duration = 0;
                } finally {
                    if (retriever != null) {
                        try {
                            // A failure while releasing is ignored, so the photo is still added.
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // lastModified is in milliseconds and is stored in seconds, e.g. 5500 ms becomes
                // 5.
                PhotoBean image = new PhotoBean(cameraFile.getName(), cameraFile.getAbsolutePath(), cameraFile.lastModified() / 1000, options.outWidth,
                        options.outHeight, cameraFile.length(), duration, options.outMimeType
                );
                // In single-select modes the new photo replaces any earlier choice.
                if (startType == 1 || startType == 2) {
                    SelectedImages.images.clear();
                }
                // In mode 0 the photo is appended to the existing selection.
                SelectedImages.images.add(image);

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 211) {
                // Deleting the file created before the camera opened leaves no empty jpg behind.
                cameraFile.delete();
            }
        }
    }


    public void scanMedia(Context context, String path) {
        try {
            // Any exception from starting the scan is printed and otherwise ignored.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideCountText() {
        // The text is updated before hiding, with the selected count and maxCount as format
        // arguments.
        countText.setText(getString(R.string.r_achoolcv, SelectedImages.size(), maxCount));
        // The animation shrinks from full size to nothing around the view's top-left corner, which
        // is ScaleAnimation's default pivot.
        ScaleAnimation hideAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
        hideAnim.setDuration(200);
        countText.startAnimation(hideAnim);
        countText.setVisibility(View.GONE);
    }
    /**
     * This static accessor and the ones below give the loader and listener classes access to the
     * activity's fields.
     */
    public static MediaLoader.LoadCallback getLoadCallback(PhotosActivity activity) {
        return activity.loadCallback;
    }

    /**
     * Started for result with request code 150; mode 1 needs cls to be a loadable class name.
     */
    public static void start(Activity o, int startType, String cls) {
        Intent intent = new Intent(o, PhotosActivity.class);
        intent.putExtra("MBP_GSN_JJC_STARTTYPE", startType);
        intent.putExtra("MBP_GSN_JJC_CLASSNAME", cls);
        // The caller receives this screen's result under request code 150.
        o.startActivityForResult(intent, 150);
    }

    public static RelativeLayout getOverlay(PhotosActivity activity) {
        return activity.overlay;
    }

    public RecyclerView photoList;

    public static MediaLoader getMediaLoader(PhotosActivity activity) {
        return activity.mediaLoader;
    }

    public RecyclerView folderList;


    /**
     * The file is created before the camera opens so onActivityResult can read or delete it. From
     * Android 7.0 a content uri from FileProvider is used instead of a file uri, with read
     * permission granted; its authority is the package name plus ".fileProvider".
     */
    public final void takePhoto() {
        // Each capture gets a new name, built from appDirectory, a resource string, the current
        // time in milliseconds and ".jpg".
        cameraFile = FileUtils.createFile(
                appDirectory + getString(R.string.r_gqynmvy) + System.currentTimeMillis() + ".jpg"
        );
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        //如果版本为7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider",
                    cameraFile);
            // The read grant is added only for the content uri from FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        //赋值照片的全局uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Code 211 is the one onActivityResult checks for.
        startActivityForResult(intent, 211);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folder_name:
            case R.id.folder_arrow:
                // The overlay's visibility marks the panel state: GONE opens it, anything else
                // closes it.
                toggleBottomPanel(overlay.getVisibility() == View.GONE);
                break;
            case R.id.count_text:
                // 完成选择，返回数据
                Intent intent;
                if (startType == 0) {
                    // Mode 0 needs at least two selected images before returning the list.
                    if (SelectedImages.size() < 2) {
                        ToastUtils.show(getString(R.string.r_mseiaixsyq));
                        break;
                    }
                    intent = new Intent();
                    intent.putExtra("MBP_GSN_JJC_IMAGE_FILES", SelectedImages.images);
                } else if (startType == 1) {
                    // Mode 1 opens className with the first selected path and finishes; if the
                    // class cannot be loaded, the picker stays open.
                    try {
                        intent = new Intent(getContext(), Class.forName(this.className));
                        intent.putExtra("MBP_GSN_JJC_IMAGEPATH", SelectedImages.images.get(0).filePath);
                        startActivity(intent);
                        finish();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                } else if (startType == 2) {
                    intent = new Intent();
                    // Mode 2 returns the first selected path under a key taken from
                    // R.string.r_ukdxrhs.
                    intent.putExtra(getString(R.string.r_ukdxrhs), SelectedImages.images.get(0).filePath);
                } else {
                    // Any other startType does nothing.
                    break;
                }
                // The result goes back to the activity that called start.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.hide_overlay:
                toggleBottomPanel(false);
                break;
            case R.id.clear:
                // Clearing empties the selection, hides the count and redraws the grid so that no
                // item still shows as selected.
                SelectedImages.images.clear();
                hideCountText();
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.imgBtnCamera:
                // Request code 1 is shared with the storage request; onPermissionsGranted tells
                // them apart by permission name.
                if (!PermissionHelper.hasPermissions(this, cameraPermissions)) {
                    PermissionHelper.requestPermissions(this, getString(R.string.permission_request_camera), 1,
                            cameraPermissions);
                } else {
                    takePhoto();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // SelectedImages is static and outlives this screen, so the selection is cleared here to
        // keep it out of the next picker; a still-running loader thread is interrupted.
        SelectedImages.images.clear();
        if (mediaLoader != null && mediaLoader.loaderThread.isAlive()) {
            mediaLoader.loaderThread.interrupt();
        }
    }


    @Override
    public void handleIntent(Intent intent) {
        // Without the extra, the current startType (0 by default) is kept.
        startType = intent.getIntExtra("MBP_GSN_JJC_STARTTYPE", startType);
        // Null when the extra is absent.
        className = intent.getStringExtra("MBP_GSN_JJC_CLASSNAME");
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.r_ukloc));
        titleBar.refresh();
        photoList = findViewById(R.id.recycler_photos);

        countText = findViewById(R.id.count_text);
        folderList = findViewById(R.id.recycler_list);
        // The overlay is also registered below as the hide_overlay click target.
        overlay = findViewById(R.id.hide_overlay);
        bottomBar = findViewById(R.id.bottom_bar);
        folderNameText = findViewById(R.id.folder_name);
        findViewById(R.id.count_text).setOnClickListener(this);
        findViewById(R.id.folder_name).setOnClickListener(this);
        findViewById(R.id.folder_arrow).setOnClickListener(this);
        findViewById(R.id.hide_overlay).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.imgBtnCamera).setOnClickListener(this);
        // The grid and loader are set up only once storage access is granted, here or in
        // onPermissionsGranted.
        if (!PermissionHelper.hasPermissions(this, storagePermissions)) {
            PermissionHelper.requestPermissions(this, getString(R.string.storage_permission), 1, storagePermissions);
        } else {
            setupViews();
        }
    }

    public final void updateCountText() {
        countText.setText(getString(R.string.r_achoolcv, SelectedImages.size(), maxCount));
        // The text always changes, but the scale-in plays only when the view goes from GONE to
        // visible, so repeated updates do not replay it.
        if (countText.getVisibility() == View.GONE) {
            countText.setVisibility(View.VISIBLE);
            ScaleAnimation showAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
            showAnim.setDuration(200);
            countText.startAnimation(showAnim);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar;
    }

    public void setFlagEnabled(boolean enabled) {
        this.flagEnabled = enabled;
        if (flagEnabled) {

        }
    }

    /**
     * Values below 960 are replaced by 22077.
     */
    public void setPageWidth(int pageWidth) {
        this.pageWidth = pageWidth;
        if (this.pageWidth < 960) {
            this.pageWidth = 22077;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial shows a toast. When the storage permission is among those denied, the
        // screen also leaves through the back dispatcher, because the grid cannot load. If both
        // permissions are listed, the camera message is the one shown.
        if (PermissionHelper.somePermissionPermanentlyDenied(this, perms)) {
            int res = 0;
            if (perms.contains(storagePermissions[0])) {
                res = R.string.storage_permission;
                mOnBackPressedDispatcher.onBackPressed();
            }
            res = perms.contains(cameraPermissions[0]) ? R.string.permission_request_camera : res;
            ToastUtils.show(res);
        } else {
            // A temporary storage denial also leaves the screen. A camera denial keeps it open.
            if (perms.contains(storagePermissions[0])) {
                mOnBackPressedDispatcher.onBackPressed();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Both requests use code 1, so the permission names decide the action: storage runs
        // setupViews and camera runs takePhoto.
        if (perms.contains(storagePermissions[0])) {
            setupViews();
        }
        if (perms.contains(cameraPermissions[0])) {
            takePhoto();
        }
    }
}
