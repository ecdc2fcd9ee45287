/*
 * Maps job tags to new job instances for the job library: only JobLauncher.TAG yields a
 * JobLauncher, and any other tag returns null.
 */
package com.cyrero.gfxtoolbooster;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobSinglton implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case JobLauncher.TAG:
                return new JobLauncher();
            default:
                return null;
        }
    }
}
