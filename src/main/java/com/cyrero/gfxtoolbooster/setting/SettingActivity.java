/*
 * Settings screen that mirrors two stored boolean flags into check boxes and writes each toggle
 * straight back through the shared PrefUtils instance. onCreate binds the views, loads both flags,
 * sets the boxes, and only then attaches the change listeners, while onClick routes the back
 * button and the privacy row. No state is held beyond the view references, so the stored
 * preferences stay the single source of truth.
 */
package com.cyrero.gfxtoolbooster.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrero.gfxtoolbooster.BaseActivity;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.PrefUtils;

/**
 * The activity is itself the click listener for both clickable views, so onClick must tell them
 * apart by view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView actionBarTitle;
    private ImageView backBtn;

    private View privacyPolicyContainer;

    private CheckBox cleaningScheduleCheckBox;
    private CheckBox ramBoostCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        actionBarTitle = (TextView) findViewById(R.id.actionBarTitle);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        cleaningScheduleCheckBox = (CheckBox) findViewById(R.id.cleaningScheduleCheckBox);
        ramBoostCheckBox = (CheckBox) findViewById(R.id.ramBoostCheckBox);
        privacyPolicyContainer = findViewById(R.id.privacyPolicyContainer);

        backBtn.setOnClickListener(this);
        privacyPolicyContainer.setOnClickListener(this);

        actionBarTitle.setText(getString(R.string.setting));

        // On a fresh install nothing is stored yet, so the boxes start from PrefUtils' defaults:
        // RAM boost checked, cleaning schedule unchecked.
        boolean ramBoost = PrefUtils.with(this).getRamBoost();
        boolean cleaningSchedule = PrefUtils.with(this).getCleaningSchedule();

        // The boxes are set before the listeners are attached, so loading the saved values does
        // not write them straight back to preferences.
        ramBoostCheckBox.setChecked(ramBoost);
        cleaningScheduleCheckBox.setChecked(cleaningSchedule);

        cleaningScheduleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no save button, and leaving the screen
                // keeps whatever was last set.
                PrefUtils.with(SettingActivity.this).setCleaningSchedule(isChecked);
            }
        });

        ramBoostCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(SettingActivity.this).setRamBoost(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            onBackPressed();
        } else if (id == R.id.privacyPolicyContainer) {
            // Hands the URL to whichever app handles ACTION_VIEW for it; startActivity throws
            // ActivityNotFoundException if no such app is installed.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
            startActivity(browserIntent);
        }
    }
}
