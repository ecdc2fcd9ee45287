/*
 * Runs RAM clean-up on a schedule through the evernote job library. SchedulePeriodicJob keeps a
 * single periodic request under the tag JOB. Each run checks the cleaning-schedule setting before
 * it cleans, so turning the setting off stops the cleaning but leaves the request scheduled.
 */
package com.cyrero.gfxtoolbooster;

import androidx.annotation.NonNull;

import com.cyrero.gfxtoolbooster.boostphone.RAMBooster;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

/**
 * The periodic clean-up job that JobSinglton creates for the tag "JOB".
 */
public class JobLauncher extends Job {
    /**
     * Requests are scheduled and looked up under this tag, so the tests and the job creator must
     * use this same string.
     */
    public static final String TAG = "JOB";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Cleans only while the cleaning-schedule setting is on.
        if (PrefUtils.with(getContext()).getCleaningSchedule()) {
            new RAMBooster(getContext()).clearRAM();
        }
        // Success is returned whether or not a clean ran, so a run with the setting off does not
        // count as a failure.
        return Result.SUCCESS;
    }

    /**
     * Called on every start; setUpdateCurrent replaces the request already scheduled, so there is
     * only ever one.
     */
    public static void SchedulePeriodicJob() {
        new JobRequest.Builder(TAG)
                .setPeriodic(JobRequest.MIN_INTERVAL)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }
}
