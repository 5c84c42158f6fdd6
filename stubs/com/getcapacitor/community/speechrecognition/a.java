// Capacitor speech-recognition plugin stand-in.
package com.getcapacitor.community.speechrecognition;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.List;

public class a implements RecognitionListener {
    public List<String> phrases;
    public int error;

    @Override
    public void onResults(Bundle results) {
        phrases = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    }

    @Override
    public void onError(int error) {
        this.error = error;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * Partial results are dropped here, while the Capacitor plugin forwards them as partialResults
     * events.
     */
    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
