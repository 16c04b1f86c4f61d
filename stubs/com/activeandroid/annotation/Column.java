// Stands in for ActiveAndroid's com.activeandroid.annotation.Column (not served here): marks a model field stored in a column.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * ActiveAndroid's Column also has notNull, length, onDelete and more.
     */
    String name() default "";

    boolean unique() default false;
}
