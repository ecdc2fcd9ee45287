/*
 * Sets up the job library when the process starts and registers JobSinglton, so the periodic
 * clean-up job can be built when it runs.
 */
package com.cyrero.gfxtoolbooster;

import android.app.Application;

import com.evernote.android.job.JobManager;

public class BoosterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // JobManager.instance(), which JobLauncher.SchedulePeriodicJob uses, needs this first.
        JobManager.create(this).addJobCreator(new JobSinglton());
    }
}
