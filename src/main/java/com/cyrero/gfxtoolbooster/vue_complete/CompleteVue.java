/*
 * Completion screen that checks whether one fixed game package is installed, shows a launch button
 * only if it is, and starts that game on request. onCreate binds the views and runs the install
 * check, which also sets the selectedAppId that openApp later relies on. The inherited
 * ramBooster's clearRAM runs on each resume and again just before launching.
 */
package com.cyrero.gfxtoolbooster.vue_complete;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrero.gfxtoolbooster.BaseActivity;
import com.cyrero.gfxtoolbooster.R;

public class CompleteVue extends BaseActivity implements View.OnClickListener {

    private TextView actionBarTitle;
    private TextView contentText;
    private ImageView backBtn;
    private Button launchAppBtn;

    /**
     * Set by checkAppExists during onCreate; openApp reads it, so the check must run before any
     * launch.
     */
    private String selectedAppId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        actionBarTitle = (TextView)findViewById(R.id.actionBarTitle);
        contentText = (TextView)findViewById(R.id.contentText);
        backBtn = (ImageView)findViewById(R.id.backBtn);
        launchAppBtn = (Button)findViewById(R.id.launchAppBtn);

        backBtn.setOnClickListener(this);
        launchAppBtn.setOnClickListener(this);

        checkAppExists();

    }


    // Shows the launch button only when the game is installed.
    private void checkAppExists() {
        // The target package is fixed here rather than taken from the starting Intent.
        selectedAppId = "com.activision.callofduty.shooter";
        PackageManager pkManager = getApplicationContext().getPackageManager();
        ApplicationInfo ai;
        try {
            // Flag 0 asks for no extra metadata; a missing package throws NameNotFoundException,
            // which is turned into null below.
            ai = pkManager.getApplicationInfo(selectedAppId, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // A null ApplicationInfo gives a null name, and TextUtils.isEmpty treats null and an empty
        // label alike, so both cases hide the button.
        final String applicationName = (String) (ai != null ? pkManager.getApplicationLabel(ai) : null);

        if (TextUtils.isEmpty(applicationName)) {
            launchAppBtn.setVisibility(View.GONE);
        } else {
            launchAppBtn.setVisibility(View.VISIBLE);
        }
    }

    public void openApp() {
        ramBooster.clearRAM();
        // Null when the package has no launcher activity or has been removed since the check, even
        // though the button was shown.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(selectedAppId);
        if (launchIntent == null) {
            Toast.makeText(this, R.string.app_boosted_error, Toast.LENGTH_SHORT).show();
            return;
        }
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(launchIntent);
        // Closing this screen after the launch means Back from the game does not return here.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including right after onCreate on first
        // display.
        if (ramBooster != null) {
            ramBooster.clearRAM();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (id == R.id.launchAppBtn) {
            openApp();
        }
    }
}
