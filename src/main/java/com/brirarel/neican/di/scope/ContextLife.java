/*
 * Qualifier telling Context bindings apart by label, such as "Activity", "Application" or
 * "Service".
 */
package com.brirarel.neican.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 用于维持context上下文的生命周期
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ContextLife {
    /**
     * An omitted value means "Application".
     */
    String value() default "Application";
}
