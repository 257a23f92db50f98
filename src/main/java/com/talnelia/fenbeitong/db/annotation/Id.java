package com.talnelia.fenbeitong.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the key field of an entity stored by DbUtils. An int or long key is assigned by the
 * database (autoincrement).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    /**
     * Column name; the field name when empty.
     */
    String column() default "";
}
