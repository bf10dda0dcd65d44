/*
 * Subclasses supply getLayoutId and initView, and may override handleIntent and the permission
 * callbacks. Work posted to the UI shares one Handler on the main looper that is made on first
 * use. PermissionHelper receives permission results with this activity as the callback. The
 * analytics session is opened in onResume and closed in onPause.
 */
package unnamed;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brarotro.rotatecamera.vosobiz.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.litepal.R;

/**
 * Base activity. It sets the window, orientation, layout, progress dialog, title bar and photo
 * paths before calling initView.
 */
public abstract class BaseActivity extends AppCompatActivity implements PermissionCallbacks, ActivityHelper {

    public float weight;
    public String tag;
    public int intValue;
    public short shortValue;
    public String name;
    public float ratio;
    public float offset;
    
    public float speed;
    public String label;
    public boolean flag;
    public double scale;
    public int count;
    public ProgressDialog progressDialog;
    public Handler mainHandler;
    public TitleBar titleBar;
    public long lastBackPressTime;
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Both paths are set in onCreate and stay null until then.
     */
    public String appDirectory;
    public String photoPath;

    /**
     * The setters may replace the passed value. For example, 15860 is below 26360, so count
     * becomes 22976, and 0.5066 is at least 0.12194, so scale becomes 0.11009.
     */
    public BaseActivity() {
        setTag("AsuvNTc");
        setScale(0.5066);
        setCount(15860);
        setRatio(7366.0F);
        setName("hEDVZk");
        setWeight(27263.0F);
        setFlag(true);
        setIntValue(28774);
        setSpeed(6668.0F);
        setShortValue((short)17296);
        setLabel("iEIOGtkc");
        setOffset(14910.0F);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Applied only from KitKat on, since the flag does not exist on earlier releases.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The intent is handled before the layout is set, so subclasses can read it first.
        Intent intent = getIntent();
        if (null != intent) handleIntent(intent);
        // A layout id of 0 sets no content view, and the title bar lookup then returns null.
        if (0 != getLayoutId())
            setContentView(getLayoutId());
        // This dialog cannot be dismissed by back or by an outside touch.
        progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The title bar is optional. When present, its back action finishes this activity.
        titleBar = findViewById(R.id.bar);
        if (titleBar != null) {
            titleBar.setOnBackListener(new TitleBar.OnBackListener() {
                @Override
                public void onBack() {
                    finish();
                }
            });
        }
        // photoPath is appDirectory, then another string resource, then ".jpg".
        appDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.folder_prefix) + getString(R.string.app_name);
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.folder_prefix) + getString(R.string.app_name) + getResources().getString(R.string.share_name) + ".jpg";
        // Runs last, so the dialog, title bar and both paths are ready inside initView.
        initView(savedInstanceState);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Empty hook; onCreate calls it only when the intent is non-null.
     */
    public void handleIntent(Intent intent) {

    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * Created on first use and reused after that.
     */
    public Handler getMainHandler() {
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Posts a RefreshRunnable for this activity, which runs on the main thread after the work
     * already queued there.
     */
    public void postUpdate() {
        getMainHandler().post(new RefreshRunnable(this));
    }
    /**
     * Posted the same way; GestureListener calls this from its worker thread once a save ends.
     */
    public void postToUi() {
        getMainHandler().post(new UiRunnable(this));
    }

    public static ProgressDialog getProgressDialog(BaseActivity activity) {
        return activity.progressDialog;
    }

    public void showLoading() {
        // Must run on the main thread and after onCreate, because the dialog is built there.
        progressDialog.show();
    }

    // Posted, since a worker thread may call it.
    public void hideLoading() {
        // The dismiss runs later, inside DismissRunnable, not before this call returns.
        getMainHandler().post(new DismissRunnable(this));
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Both permission callbacks are empty, so a subclass overrides them to act on a grant or a
     * denial.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * From the constructor, 27263 is above 25848, so weight is stored as 3519.
     */
    public void setWeight(float weight){
        this.weight = weight;
        if( this.weight > 25848.0F) {
            this.weight = 3519.0F;
        }
    }

    /**
     * The argument must not be null, because equals is called on it; only that one exact string is
     * replaced.
     */
    public void setTag(String tag){
        this.tag = tag;
        if( this.tag.equals("LMtyXy")) {
            this.tag = "ztgeIR";
        }
    }

    /**
     * From the constructor, 28774 is above 11619, so intValue becomes 27659.
     */
    public void setIntValue(int intValue){
        this.intValue = intValue;
        if( this.intValue > 11619) {
            this.intValue = 27659;
        }
    }

    /**
     * The constructor passes 17296, which is not above 28024, so it is kept.
     */
    public void setShortValue(short shortValue){
        this.shortValue = shortValue;
        if( this.shortValue > 28024) {
            this.shortValue = 4364;
        }
    }

    public void setName(String name){
        this.name = name;
        if( this.name.equals("zucKq")) {
            this.name = "lNxrt";
        }
    }

    /**
     * The constructor passes 7366, which is at most 12670, so ratio stays 7366.
     */
    public void setRatio(float ratio){
        this.ratio = ratio;
        if( this.ratio > 12670.0F) {
            this.ratio = 1065.0F;
        }
    }

    /**
     * From the constructor, 14910 is above 6103, so offset becomes 24979.
     */
    public void setOffset(float offset){
        this.offset = offset;
        if( this.offset > 6103.0F) {
            this.offset = 24979.0F;
        }
    }

    /**
     * Values below 23304 become 5662, so the 6668 passed from the constructor is stored as 5662.
     */
    public void setSpeed(float speed){
        this.speed = speed;
        if( this.speed < 23304.0F) {
            this.speed = 5662.0F;
        }
    }

    public void setLabel(String label){
        this.label = label;
        if( this.label.equals("YEbPevH")) {
            this.label = "AlVTIrK";
        }
    }

    public void setFlag(boolean flag){
        this.flag = flag;
        if( this.flag) {
        }
    }

    public void setScale(double scale){
        this.scale = scale;
        if( this.scale >= 0.12194) {
            this.scale = 0.11009;
        }
    }

    public void setCount(int count){
        this.count = count;
        if( this.count < 26360) {
            this.count = 22976;
        }
    }


    /**
     * A second press within 1896 ms triggers back. For example, presses at 0 and 1500 ms exit, and
     * at 0 and 2000 ms the hint is shown again. The first call always shows the hint.
     */
    public void exitOnDoubleBack(){
        if (System.currentTimeMillis() - lastBackPressTime > 1896) {
            lastBackPressTime = System.currentTimeMillis();
            // Reads resources through ToastUtils.context, which AppUtils.init sets; it is null
            // before init.
            ToastUtils.show(ToastUtils.context.getResources().getString(R.string.press_back_again));
        } else {
            // Hands the press to the dispatcher, which runs the registered callbacks or the
            // default back behaviour, such as finishing.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics session is closed.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,   @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super, passing this activity as the callback target.
        PermissionHelper.handleResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
