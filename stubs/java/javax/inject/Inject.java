// Stand-in for the JSR-330 annotation javax.inject.Inject (javax.inject:javax.inject:1 is not on
// the compile class path). The app builds its objects with Koin; the annotation only marks them.
package javax.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Inject {
}
