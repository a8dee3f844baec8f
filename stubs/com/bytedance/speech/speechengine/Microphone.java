// Stand-in for the device microphone under the native speech engine (no audio here): what is
// "said" into it is queued as text, and the engine stand-in (SpeechEngine) takes one utterance per
// listening turn as its recognition result.
package com.bytedance.speech.speechengine;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class Microphone {

    private static final ConcurrentLinkedQueue<String> UTTERANCES = new ConcurrentLinkedQueue<>();

    private Microphone() {
    }

    /** Queues one utterance for the next listening turn. */
    public static void say(String text) {
        if (text != null) UTTERANCES.add(text);
    }

    /** The next utterance, or null when nothing was said. */
    public static String take() {
        return UTTERANCES.poll();
    }

    public static void clear() {
        UTTERANCES.clear();
    }
}
