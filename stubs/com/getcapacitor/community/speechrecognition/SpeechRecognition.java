// Capacitor speech-recognition plugin stand-in.
package com.getcapacitor.community.speechrecognition;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import ads.AdLoadTask;

public class SpeechRecognition {
    private final Context context;

    public SpeechRecognition(Context context) {
        this.context = context;
    }

    public void start(a listener, boolean partialResults, String language) {
        new Handler(Looper.getMainLooper()).post(new AdLoadTask(this, listener, new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), partialResults, language));
    }

    /**
     * Starts recognition without first checking microphone permission or whether a recognition
     * service is available, both of which the Capacitor plugin checks.
     */
    public static void d(SpeechRecognition plugin, a listener, Intent intent, boolean partialResults, String language) {
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(plugin.context);
        recognizer.setRecognitionListener(listener);
        recognizer.startListening(intent);
    }
}
