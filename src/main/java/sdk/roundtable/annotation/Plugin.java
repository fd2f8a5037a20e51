/*
 * Marks a class, and through inheritance its subclasses, with two single title strings that
 * reflection can read at runtime; each is empty unless given.
 */
package sdk.roundtable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Plugin {
    /**
     * @return title
     */
    String proxyTitle() default "";

    /**
     * @return title
     */
    String ycTitle() default "";
}
