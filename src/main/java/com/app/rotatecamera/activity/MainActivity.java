/*
 * Home screen with a header, a RecyclerView of saved photos and three buttons that open the GIF,
 * puzzle and camera screens. Each button click first goes through an ad loader: if an ad is loaded
 * and not showing, the click only shows it; otherwise the loader is rebuilt and the click
 * navigates, with the camera gated on camera permissions. onResume reloads the photo list from a
 * folder on external storage into the adapter. initView sizes the header and buttons, and
 * onDestroy releases the loader.
 */
package com.app.rotatecamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;
import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.litepal.R;

import unnamed.ActivityAdLoader;
import unnamed.AdCallback;
import unnamed.BaseActivity;
import unnamed.FileTimeComparator;
import unnamed.ImageUtils;
import unnamed.PermissionHelper;
import unnamed.PhotoAdapter;
import unnamed.ThumbnailTask;
import unnamed.ToastUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public PhotoAdapter photoAdapter;

    public float itemHeight;

    public float marginScale;

    public double density;

    public short thumbSize;


    /**
     * Anything below 20546.0 becomes 9246.0, so 14618.0 from the initializer ends as 9246.0.
     */
    public void setItemHeight(float val)
    {
        this.itemHeight = val;
        if (this.itemHeight < 20546.0F)
        {
            this.itemHeight = 9246.0F;
        }
    }

    /**
     * Only values above 0X5D94 (23956) are replaced, by 13220; 21162 from the initializer is kept.
     */
    public void setThumbSize(short val)
    {
        this.thumbSize = val;
        if (this.thumbSize > 0X5D94)
        {
            this.thumbSize = 13220;
        }
    }

    /**
     * Values under 0X2EA0 (11936) become 0X5360 (21344); 28785.0 from the initializer is kept.
     */
    public void setMarginScale(float val)
    {
        this.marginScale = val;
        if (this.marginScale < 0X2EA0)
        {
            this.marginScale = 0X5360;
        }
    }

    /**
     * Values at or above 0.2559 become 0.8864; 0.13786 from the initializer passes unchanged.
     */
    public void setDensity(double val)
    {
        this.density = val;
        if (this.density >= 0.2559)
        {
            this.density = 0.8864;
        }
    }

    public short gridPadding;


    /**
     * Below 0X64F7 (25847) the value becomes 29563, so 10011 from the initializer is stored as
     * 29563.
     */
    public void setGridPadding(short val)
    {
        this.gridPadding = val;
        if (this.gridPadding < 0X64F7)
        {
            this.gridPadding = 29563;
        }
    }

    public static PhotoAdapter getPhotoAdapter(
            MainActivity inst) {
        return inst.photoAdapter;
    }

    public String sortKey;

    public String filterName;

    public int lastClickedId;

    public ActivityAdLoader loader;

    public boolean selectable;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Exact-match string swap; a null argument throws NullPointerException from equals, as in
     * setFilterName.
     */
    public void setSortKey(String val)
    {
        this.sortKey = val;
        if (this.sortKey.equals("QibGzPgY"))
        {
            this.sortKey = "zamVgd";
        }
    }

    public void setFilterName(String val)
    {
        this.filterName = val;
        if (this.filterName.equals("ejURuHD"))
        {
            this.filterName = "wDCapP";
        }
    }

    public void setSelectable(boolean val)
    {
        this.selectable = val;
        if (this.selectable)
        {
        }
    }

    /**
     * Returns value unchanged and does not touch the instance.
     */
    public static boolean identity(
            MainActivity inst, boolean value) {
        return value;
    }
    public short columnCount;

    /**
     * Above 3388 the value becomes 24823, which is itself above that limit; 18419 from the
     * initializer ends as 24823.
     */
    public void setColumnCount(short val)
    {
        this.columnCount = val;
        if (this.columnCount > 3388)
        {
            this.columnCount = 24823;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public double layoutWeight;

    /**
     * Values at or below 0.11256 become 0.2106; 0.7169 from the initializer is kept.
     */
    public void setLayoutWeight(double val)
    {
        this.layoutWeight = val;
        if (this.layoutWeight <= 0.11256)
        {
            this.layoutWeight = 0.2106;
        }
    }

    {
        // Instance initializers and field initializers run before the constructor body in textual
        // order. showHidden is declared after this block without an initializer, so the true set
        // here survives; giving that field an initializer would overwrite it.
        setItemHeight(14618.0F);
        setThumbSize((short)21162);
        setGridPadding((short)10011);
        setDensity(0.13786);
        setSortKey("UsgVp");
        setFilterName("PDsdcY");
        setSelectable(false);
        setColumnCount((short)18419);
        setMarginScale(28785.0F);
        setShowHidden(true);
        setLayoutWeight(0.7169);
    }

    public boolean showHidden;


    public void setShowHidden(boolean val)
    {
        this.showHidden = val;
        if (this.showHidden)
        {
        }
    }

    /**
     * Static entry point that rebuilds the ad loader of the given instance.
     */
    public static void requestReload(MainActivity inst) {
        inst.reloadLoader();
    }

    /**
     * Releases any current loader, then builds a new one with an AdCallback attached and starts
     * loading. A failure in either step is swallowed, so a failed release does not stop the
     * rebuild, and the field keeps whatever its last completed assignment put there.
     */
    public final void reloadLoader() {
        try {
            if (loader != null) {
                loader.release();
                loader = null;
            }
        } catch (Exception e) {
        }

        try {
            loader = new ActivityAdLoader(this, false, false);
            loader.adCallback = new AdCallback(this);
            loader.load();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded on every click, including one that only shows the ad and does not navigate.
        lastClickedId = v.getId();
        // An ad that is loaded and not already showing takes the click. Otherwise the loader is
        // rebuilt before navigating, so each navigating click starts a fresh load.
        if (loader != null && loader.loaded && !loader.showing) {
            loader.show();
        } else {
            reloadLoader();
            switch (v.getId()) {
                case R.id.gif_button: {
                    GifActivity.start(this);
                    break;
                }
                case R.id.puzzle_button: {
                    PuzzleActivity.start(this, "");
                    break;
                }
                case R.id.camera_button: {
                    // Uses request code 1; on grant, onPermissionsGranted starts the camera screen
                    // if the first camera permission is among the granted ones.
                    if (!PermissionHelper.hasPermissions(this, cameraPermissions))
                        PermissionHelper.requestPermissions(this, getString(R.string.camera_rationale), 1, cameraPermissions);
                    else
                        CameraActivity.start(this);
                    break;
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (perms.contains(cameraPermissions[0])) {
            CameraActivity.start(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // msg stays 0 unless the first camera permission was denied; the toast shows for any
        // permanent denial, or when that permission is in the denied list.
        int msg = 0;
        if (perms.contains(cameraPermissions[0])) {
            msg = R.string.camera_rationale;
        }

        if (PermissionHelper.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.show(msg);
        } else if (perms.contains(cameraPermissions[0])) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An exception from release does not escape onDestroy.
        try {
            if (loader != null) {
                loader.release();
                loader = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so what back does is left entirely to exitOnDoubleBack.
        exitOnDoubleBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // photoAdapter is created in initView; before that the refresh is skipped.
        if (photoAdapter != null) {
            // listFiles returns null when the folder does not exist or cannot be read; both that
            // case and an empty folder yield an empty list.
            File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.folder_prefix) + getString(R.string.app_name) + getString(R.string.photos_folder)).listFiles();
            List<File> items = null;
            if (files != null && files.length != 0) {
                Arrays.sort(files, new FileTimeComparator(this));
                items = new ArrayList<>();
                Collections.addAll(items, files);
            }
            if (items == null) {
                items = new ArrayList<>();
            }
            // Contents are replaced in place in the adapter's own list, so the adapter keeps the
            // same list object and notifyDataSetChanged redraws every row.
            List<File> current = photoAdapter.items;
            if (items != current) {
                current.clear();
                photoAdapter.items.addAll(items);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        reloadLoader();

        ImageView header = findViewById(R.id.header_image);
        photoAdapter = new PhotoAdapter(new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.photo_list);

        // Posted so it runs after the header has been laid out and has a real height; a header 800
        // px tall gives a placeholder minimum of 350 px. The ThumbnailTask is then posted to run
        // 537 ms later.
        header.post(() -> {
            float headerHeight = header.getHeight() * 0.43756503F;
            findViewById(R.id.header_placeholder)
                    .setMinimumHeight((int) headerHeight);
            getMainHandler().postDelayed(new ThumbnailTask(this, recyclerView), 537L);
        });
        findViewById(R.id.gif_button).setOnClickListener(this);
        findViewById(R.id.camera_button).setOnClickListener(this);
        findViewById(R.id.puzzle_button).setOnClickListener(this);

        // This minimum of 0.41 times the screen width (442 px on a 1080 px screen) is set first,
        // and the posted runnable above later replaces it with the header-based value.
        FrameLayout placeholder = findViewById(R.id.header_placeholder);
        int minHeight = (int) (ImageUtils.getScreenWidth() * 0.41);
        placeholder.setMinimumHeight(minHeight);

        adjustButtonSize(findViewById(R.id.gif_button));
        adjustButtonSize(findViewById(R.id.puzzle_icon));
        adjustButtonSize(findViewById(R.id.camera_icon));
    }

    // Makes the button square, sized as a fraction of the screen width, with a quarter of that as padding
    public final void adjustButtonSize(ImageView view) {
        // The cast requires the view's parent to be a LinearLayout, or it throws
        // ClassCastException; the params object is then changed in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // On a 1080 px wide screen: 135 px with padding 33 for R.id.puzzle_icon, and 108 px with padding
        // 27 for the others.
        int size = ImageUtils.getScreenWidth() / (view.getId() == R.id.puzzle_icon ? 8 : 10);
        params.height = size;
        params.width = size;

        int padding = size / 4;
        view.setPadding(padding, padding, padding, padding);
    }
}
