/*
 * Collects the outcome of each ad format load and, once all have finished or a timeout forces it,
 * turns them into one JSON report that becomes the activity's result. Each load callback gets a
 * finisher that records status, error text and elapsed time into its FormatResult and then tries
 * to complete the check. A shared CompletionFlag lets only the first completion deliver a report,
 * so later finishers or a late timeout do nothing.
 */
package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import ads.CompletionFlag;
import ads.TextHelpers;

import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdDiagnostics {
    /**
     * One row of the report; status starts as pending and is set to loaded, failed or timeout,
     * together with done, by a finisher or by the timeout.
     */
    public static final class FormatResult {
        public final String format;
        public final String adUnitId;
        public String status = "pending";
        public boolean done;
        public String error;
        public long ms;

        public FormatResult(String format, String adUnitId) {
            this.format = format;
            this.adUnitId = adUnitId;
        }
    }

    public interface Load {
        void finish(LoadAdError error);
    }

    /**
     * Elapsed ms is measured from start, so start must be a System.currentTimeMillis value taken
     * when that load began.
     */
    public static Load finisher(FormatResult result, long start, CompletionFlag doneFlag, List<FormatResult> toLoad, Activity activity, Intent intent, List<FormatResult> results) {
        return error -> {
            result.status = error == null ? "loaded" : "failed";
            // Error text is the code, a colon and the message, cut to 200 characters, e.g. code 1
            // gives "1: Invalid ad unit ID.".
            result.error = error == null ? null : TextHelpers.truncate(200, error.getCode() + ": " + error.getMessage());
            result.ms = System.currentTimeMillis() - start;
            result.done = true;
            completeCheck(doneFlag, toLoad, activity, intent, results, false);
        };
    }

    public static void deliverResult(Activity activity, Intent intent, JSONObject result) {
        Log.i("AdDiagnostics", result.toString());
        activity.setResult(Activity.RESULT_OK, intent.putExtra("ad_check_result", result.toString()));
    }

    public static void completeCheck(CompletionFlag doneFlag, List<FormatResult> toLoad, Activity activity, Intent intent, List<FormatResult> results, boolean force) {
        // Without force, this returns until every format in toLoad is done. The rows written come
        // from results, not toLoad, so rows that were never loaded keep whatever status they
        // already had.
        if (doneFlag.done || !force && toLoad.stream().anyMatch(next -> !next.done)) {
            return;
        }
        doneFlag.done = true;
        JSONArray formats = new JSONArray();
        try {
            for (FormatResult next : results) {
                // JSONObject.wrap turns a null error into JSONObject.NULL, so the error key is
                // still written for loaded rows.
                formats.put(new JSONObject().put("format", next.format).put("adUnitId", next.adUnitId).put("status", next.status)
                        .put("error", JSONObject.wrap(next.error)).put("ms", next.ms));
            }
            deliverResult(activity, intent, new JSONObject().put("status", "done").put("testDevice", true).put("formats", formats));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
