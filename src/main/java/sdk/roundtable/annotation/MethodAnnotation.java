/*
 * Marks a method with one integer that reflection can read at runtime; the value is -1 unless the
 * annotation sets it.
 */
package sdk.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MethodAnnotation {
    /**
     * -1 is what a reader sees when the annotation is present but method was not set.
     */
    int method() default -1;
}
