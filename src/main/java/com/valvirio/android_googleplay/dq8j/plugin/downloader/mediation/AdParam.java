/*
 * Field annotation kept at runtime that names the key a setting is stored under; a field counts as
 * required unless it is marked required = false.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.mediation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AdParam {

    boolean required() default true;

    String key();
}
