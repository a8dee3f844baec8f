/*
 * Declares an engine type with exactly the SpeechEngine2 contract and no added members.
 */
package com.q.speech.api.engine

interface ExtendedEngine : SpeechEngine2
