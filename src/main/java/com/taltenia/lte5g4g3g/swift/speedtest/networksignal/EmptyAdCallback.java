/*
 * Completion listener whose onComplete does nothing, for callers needing no follow-up.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

public final class EmptyAdCallback implements MyApplication.AdCompletionListener {

    @Override
    public void onComplete() {
    }
}
