/*
 * Callback that receives a single string result through onResult.
 */
package zaltafen.service;

public interface ResultListener {
  void onResult(String resultJson);
}
