/*
 * Marks every format that has not finished as timed out, then forces the shared completion step,
 * so a report is delivered even when some ad loads never answer.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.webtoapk.template.AdDiagnostics;

import java.util.List;

public final class AdCheckTimeout implements Runnable {
    private final List<AdDiagnostics.FormatResult> toLoad;
    private final Runnable complete;

    public AdCheckTimeout(CompletionFlag doneFlag, List<AdDiagnostics.FormatResult> toLoad, Activity activity, Intent intent, List<AdDiagnostics.FormatResult> results) {
        this.toLoad = toLoad;
        // Passing true as force makes completeCheck skip its wait for unfinished formats; the
        // shared done flag still blocks a second report if the finishers already sent one.
        this.complete = () -> AdDiagnostics.completeCheck(doneFlag, toLoad, activity, intent, results, true);
    }

    @Override
    public final void run() {
        for (AdDiagnostics.FormatResult result : toLoad) {
            if (!result.done) {
                result.status = "timeout";
                result.done = true;
            }
        }
        complete.run();
    }
}
