/*
 * Sets the result before calling finish so the caller receives RESULT_OK when the policy page
 * closes. The clicked view is not used.
 */
package features.auth.flow

import android.app.Activity
import android.view.View
import ru.melrano.auth.PoliticsActivity

/**
 * Accept button of the policy page: closes it with RESULT_OK, which ticks the caller's policy
 * checkbox.
 */
class PoliticsAcceptListener(private val activity: PoliticsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
