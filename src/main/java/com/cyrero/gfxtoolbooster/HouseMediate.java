/*
 * Shows a promotional dialog once the app has been launched enough times, and keeps its state in
 * the default SharedPreferences. The constructor raises a launch counter at most once per process,
 * guarded by a static flag. advertize then checks a config switch, the counter and a house_ad
 * flag. Pressing the positive button clears that flag so the dialog stops appearing.
 */
package com.cyrero.gfxtoolbooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.cyrero.gfxtoolbooster.util.AppConfig;

public class HouseMediate {

    Context mContext;

    /**
     * Static, so it lasts for the whole process; only the first HouseMediate created raises the
     * counter.
     */
    static boolean sessionUpdated = false;

    public HouseMediate(Context context){
        this.mContext = context;
        updateSessionCounter();
    }

    public void advertize(final Activity activity){
        // All three must hold: HOUSE_AD equals "1", at least three launches are counted, and the
        // ad has not been accepted. For example, the first launch stores 1, so the third launch
        // stores 3 and the dialog can show.
        if("1".equals(AppConfig.HOUSE_AD) && getSessionCount() >= 3 && isHouseAd()){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
            builder.setTitle("Support Us");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setCancelable(false);
            builder.setMessage(AppConfig.HOUSE_AD_CONTENT)
                .setPositiveButton("Go To Play Store", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             // Cleared before the link is opened, so the dialog stays hidden later
                             // even when no app can handle the link.
                             houseAdDone();
                             try {
                                 activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                         Uri.parse(AppConfig.HOUSE_AD_LINK)));
                             } catch (ActivityNotFoundException anfe) {
                                 Toast.makeText(activity, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
                             }
                         }
                })

                .setNegativeButton(AppConfig.HOUSE_AD_NOT_NOW, new DialogInterface.OnClickListener() {
                    // Dismisses without changing any state, so the dialog appears again on later
                    // qualifying calls.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public void updateSessionCounter() {
        if(sessionUpdated){
            return;
        }

        sessionUpdated = true;
        int current_count = getSessionCount();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("launch_count", current_count+1);
        // commit writes synchronously, so the new count is stored before the method returns.
        editor.commit();
    }

    public int getSessionCount(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        return prefs.getInt("launch_count", 0);
    }

    public void houseAdDone(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("house_ad", false);
        editor.commit();
    }

    public boolean isHouseAd(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        return prefs.getBoolean("house_ad", true);
    }

}
