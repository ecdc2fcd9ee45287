/*
 * Builds the boost screen in onCreate. It wires the next button, then cleans RAM when the setting
 * allows, and only then reads the memory figures. Because of that order, the numbers shown are the
 * state after cleaning.
 */
package com.cyrero.gfxtoolbooster.vueboost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrero.gfxtoolbooster.BaseActivity;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.boostphone.RAMBoosterUtil;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.cyrero.gfxtoolbooster.vue_complete.CompleteVue;

import java.util.List;

/**
 * Boost screen: cleans RAM when the RAM-boost setting is on, shows the memory figures, and the
 * next button opens CompleteVue.
 */
public class BoostVue extends BaseActivity implements View.OnClickListener {

    private TextView memoryStatusText;
    private Button nextBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        memoryStatusText = (TextView) findViewById(R.id.memoryStatusText);
        nextBtn = (Button) findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);

        // Cleaning must come before the memory read below; swapping them would show the figures
        // from before the clean.
        if (PrefUtils.with(this).getRamBoost()) {
            // ramBooster is not declared here, so it is inherited from BaseActivity.
            ramBooster.clearRAM();
        }
        // [total MB, free MB, used percent]
        List<Integer> memoryStatus = RAMBoosterUtil.getInstance().getMemoryStatus(this);
        // The memory_status string takes the three list items in order. BoostVueTest fakes 4000 MB
        // total and 1500 MB free and expects 4000, 1500 and 63, because 2500 of 4000 used is
        // 62.5%.
        memoryStatusText.setText(getString(R.string.memory_status,
                memoryStatus.get(0), memoryStatus.get(1), memoryStatus.get(2)));
    }

    @Override
    public void onClick(View v) {
        // v is not checked, so any view given this listener opens CompleteVue; onCreate sets it
        // only on the next button.
        startActivity(new Intent(this, CompleteVue.class));
    }
}
