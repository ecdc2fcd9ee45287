/*
 * Checks the periodic job. Repeated starts of ResolutionActivity must leave a single periodic
 * request for tag JOB. Running that request through the library's JobProxy.Common must clean RAM
 * only once the cleaning schedule is on.
 */
package com.cyrero.gfxtoolbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrero.gfxtoolbooster.graphic_resolution.ResolutionActivity;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

public class JobLauncherTest extends AppTestCase {

    @Test
    public void everyStartLeavesOnePeriodicJobRequest() {
        start(ResolutionActivity.class);
        start(ResolutionActivity.class);
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag("JOB");
        // One request, not two, because setUpdateCurrent replaces the request made by the first
        // start.
        assertEquals(1, requests.size());
        assertTrue(requests.iterator().next().isPeriodic());
    }

    @Test
    public void runCleansRamOnlyWithCleaningScheduleOn() {
        // Gives cleaning a process to kill, so a clean shows up as this package in
        // getBackgroundPackage.
        runningProcessKeptBy("com.example.game");
        JobLauncher.SchedulePeriodicJob();
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("JOB").iterator().next();
        // Runs the request the way the library's proxies do. executeJobRequest returns the job's
        // result, so the kill is visible as soon as it returns.
        JobProxy.Common runner = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"),
                request.getJobId());

        assertEquals(Job.Result.SUCCESS, runner.executeJobRequest(request, null));
        // Still null: the cleaning schedule is off by default, as SettingActivityTest checks, so
        // no clean ran.
        assertNull(activityManager().getBackgroundPackage());

        PrefUtils.with(RuntimeEnvironment.getApplication()).setCleaningSchedule(true);
        assertEquals(Job.Result.SUCCESS, runner.executeJobRequest(request, null));
        // The same request now cleans, because onRunJob reads the setting on every run.
        assertEquals("com.example.game", activityManager().getBackgroundPackage());
    }
}
