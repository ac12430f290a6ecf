// Stand-in for the JSR-330 annotation javax.inject.Singleton (javax.inject:javax.inject:1 is not
// on the compile class path). The app builds its objects with Koin; the annotation only marks them.
package javax.inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {
}
