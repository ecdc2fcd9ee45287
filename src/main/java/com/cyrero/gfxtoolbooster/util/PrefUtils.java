/*
 * Wraps one private SharedPreferences file with typed getters and setters for boost toggles,
 * slider positions, option indexes and a usage counter. Callers get a process-wide instance from
 * with(), which opens the file from the application context on first use and returns the same
 * object afterwards. Every setter saves through apply(), so later getters see the new value
 * immediately while the disk write finishes in the background. Getters fall back to fixed defaults
 * for keys never written and after clear().
 */
package com.cyrero.gfxtoolbooster.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    /**
     * Changing this name points every accessor at a different, empty file, so all stored settings
     * would read as defaults.
     */
    private static final String PREFS_NAME = "PREFS";

    private final SharedPreferences sharedPreferences;

    /**
     * Filled by with(); once set it is reused for the life of the process.
     */
    private static PrefUtils instance;

    public PrefUtils(Context context) {
        // Uses the application context so the instance holds no reference to the activity that
        // created it; instances built directly with this public constructor still share the same
        // file.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The context matters only on the first call; later calls ignore it and return the cached
     * instance.
     */
    public static PrefUtils with(Context context) {
        if (instance == null) {
            instance = new PrefUtils(context);
        }

        return instance;
    }

    public void clear() {
        // Removes every key in the file at once, so each getter afterwards returns its default.
        sharedPreferences.edit().clear().apply();
    }

    public void setCpuTurbo(boolean value){
        sharedPreferences.edit().putBoolean(CPU_TURBO_KEY,value).apply();
    }
    public boolean getCpuTurbo(){
        return sharedPreferences.getBoolean(CPU_TURBO_KEY, false);
    }

    public void setGpuTurbo(boolean value){
        sharedPreferences.edit().putBoolean(GPU_TURBO_KEY,value).apply();
    }
    public boolean getGpuTurbo(){
        return sharedPreferences.getBoolean(GPU_TURBO_KEY, false);
    }

    public void setRamBoost(boolean value){
        sharedPreferences.edit().putBoolean(RAM_BOOST_KEY,value).apply();
    }
    public boolean getRamBoost(){
        // Unlike the other boolean flags this one defaults to true, so RAM boost reads as on until
        // it is explicitly set false.
        return sharedPreferences.getBoolean(RAM_BOOST_KEY, true);
    }

    public void setCleaningSchedule(boolean value){
        sharedPreferences.edit().putBoolean(CLEANING_SCHEDULE_KEY,value).apply();
    }
    public boolean getCleaningSchedule(){
        return sharedPreferences.getBoolean(CLEANING_SCHEDULE_KEY, false);
    }

    public int getNumberOfUsage() {
        // Reads 0 until setNumberOfUsage is first called; the class only stores the count, so any
        // incrementing happens in the caller.
        return sharedPreferences.getInt(NUMBER_OF_USAGE_PREFS, 0);
    }

    public void setNumberOfUsage(int value){
        sharedPreferences.edit().putInt(NUMBER_OF_USAGE_PREFS,value).apply();
    }


    public int getResolutionProgress() {
        return sharedPreferences.getInt(RESOLUTION_PROGRESS_KEY, 0);
    }

    public void setResolutionProgress(int value){
        sharedPreferences.edit().putInt(RESOLUTION_PROGRESS_KEY,value).apply();
    }


    public int getGraphics() {
        return sharedPreferences.getInt(GRAPHICS_PROGRESS_KEY, 0);
    }

    public void setGraphics(int value){
        sharedPreferences.edit().putInt(GRAPHICS_PROGRESS_KEY,value).apply();
    }


    public int getVersionPos() {
        return sharedPreferences.getInt(VERSION_POS_KEY, 0);
    }

    public void setVersionPos(int value){
        sharedPreferences.edit().putInt(VERSION_POS_KEY,value).apply();
    }



    public int getBoostOptionPos() {
        return sharedPreferences.getInt(BOOST_OPTION_POS_KEY, 0);
    }

    public void setBoostOptionPos(int value){
        sharedPreferences.edit().putInt(BOOST_OPTION_POS_KEY,value).apply();
    }



    public int getFPSProgress() {
        return sharedPreferences.getInt(FPS_PROGRESS_KEY, 0);
    }

    public void setFPSProgress(int value){
        sharedPreferences.edit().putInt(FPS_PROGRESS_KEY,value).apply();
    }


    public int getRenderingQualityProgress() {
        return sharedPreferences.getInt(RENDERING_QUALITY_PROGRESS_KEY, 0);
    }

    public void setRenderingQualityProgress(int value){
        sharedPreferences.edit().putInt(RENDERING_QUALITY_PROGRESS_KEY,value).apply();
    }



    public void setSpeedUpInternetConnection(boolean value){
        sharedPreferences.edit().putBoolean(SPEED_UP_INTERNET_CONNECTION_KEY,value).apply();
    }
    public boolean getSpeedUpInternetConnection(){
        return sharedPreferences.getBoolean(SPEED_UP_INTERNET_CONNECTION_KEY, false);
    }



    /**
     * Keys are private constants; the stored entries are named by these strings, so renaming one
     * orphans its saved value and the getter falls back to its default.
     */
    private static final String CPU_TURBO_KEY = "CPU_TURBO_KEY";
    private static final String GPU_TURBO_KEY = "GPU_TURBO_KEY";
    private static final String RAM_BOOST_KEY = "RAM_BOOST_KEY";
    private static final String CLEANING_SCHEDULE_KEY = "CLEANING_SCHEDULE_KEY";
    private static final String NUMBER_OF_USAGE_PREFS = "NUMBER_OF_USAGE_PREFS";
    private static final String RESOLUTION_PROGRESS_KEY = "RESOLUTION_PROGRESS_KEY";
    private static final String GRAPHICS_PROGRESS_KEY = "GRAPHICS_PROGRESS_KEY";
    private static final String VERSION_POS_KEY = "VERSION_POS_KEY";
    private static final String BOOST_OPTION_POS_KEY = "BOOST_OPTION_POS_KEY";
    private static final String FPS_PROGRESS_KEY = "FPS_PROGRESS_KEY";
    private static final String RENDERING_QUALITY_PROGRESS_KEY = "RENDERING_QUALITY_PROGRESS_KEY";
    private static final String SPEED_UP_INTERNET_CONNECTION_KEY = "SPEED_UP_INTERNET_CONNECTION_KEY";
}
