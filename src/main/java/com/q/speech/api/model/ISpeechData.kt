/*
 * Empty marker interface with no members; SpeechAsrText implements it.
 */
package com.q.speech.api.model

interface ISpeechData
