package com.ss.android.ugc.aweme.base.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field that is sent back to the server as a request parameter (e.g. a topic's
 * cid in ChallengeInfo).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiParamAnnotation {
}
