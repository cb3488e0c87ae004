/*
 * Scope annotation for the service context binding, kept at runtime like the other scope
 * annotations.
 */
package com.brirarel.neican.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PerService {
}
