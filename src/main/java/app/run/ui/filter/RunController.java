/*
 * Contract for a run component that reports whether it is ready and can be reset.
 */
package app.run.ui.filter;

public interface RunController {
   boolean isReady();

   void reset();
}
