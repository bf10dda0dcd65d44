/*
 * Splash screen: initView posts a task that, 1788 ms later, starts MainActivity and finishes this
 * activity so back does not return here.
 */
package com.app.rotatecamera.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brarotro.rotatecamera.R;

import unnamed.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    public boolean autoStart;


    public void setAutoStart(boolean val)
    {
        this.autoStart = val;
        if (this.autoStart)
        {
        }
    }

    public long delayMillis;

    /**
     * Values above 20410 become 14868; 0X39DB (14811) from the initializer is kept.
     */
    public void setDelayMillis(long val)
    {
        this.delayMillis = val;
        if (this.delayMillis > 20410L)
        {
            this.delayMillis = 14868L;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    {
        setAutoStart(true);
        setDelayMillis((long)0X39DB);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMainHandler().postDelayed(() -> {
            MainActivity.start(getContext());
            finish();
        }, 1788L);
    }
}
