/*
 * Sets up shared fields for subclass screens on creation: a RAMBooster built on the application
 * context, and three string lists read from array resources. Each field is assigned only while it
 * is still null, so a value set earlier is kept.
 */
package com.cyrero.gfxtoolbooster;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrero.gfxtoolbooster.boostphone.RAMBooster;

import java.util.Arrays;
import java.util.List;

public class BaseActivity extends AppCompatActivity{
    protected RAMBooster ramBooster;
    protected List<String> versionAppNames;
    protected List<String> versionAppIds;
    protected List<String> boostOptions;
    protected View settingBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ramBooster == null)
            ramBooster = new RAMBooster(getApplicationContext());
        if (versionAppNames == null)
            versionAppNames = Arrays.asList(getResources().getStringArray(R.array.version_app_name_array));
        if (versionAppIds == null)
            versionAppIds = Arrays.asList(getResources().getStringArray(R.array.version_app_id_array));
        if (boostOptions == null)
            boostOptions = Arrays.asList(getResources().getStringArray(R.array.boost_option_array));

    }
}
