// Stand-in for the xUtils 2 @NoAutoIncrement, which no registry serves: an int/long key set by the
// caller (saveOrUpdate then replaces the row with that key).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NoAutoIncrement {
}
