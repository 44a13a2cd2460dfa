/*
 * Repeat listener that declares no members, adding nothing beyond the interface itself.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

public final class NoOpListener implements fr.bmartel.speedtest.inter.IRepeatListener {
}
