/*
 * Abstract ServiceConnection base that adds a public bound flag, which this class never sets.
 */
package zaltafen.service;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ServiceConnection {
   public boolean bound;
 }
