/*
 * Shows the physical-indicators registration progress bar, then calls postIndicators with the
 * stored message. Id 0 passes true and id 1 passes false as its second argument. Because invoke
 * takes no arguments, the message is fixed when the instance is built.
 */
package unnamed

import android.view.View
import ru.melrano.auth.registration.RegistrationPhysicalIndicatorsFragment

class PhysicalIndicatorShower<T>(private val id: Int, private val context: T, private val message:Any?):Function0<Unit> {
    override fun invoke() {
      when(id){
          0-> {
              // The progress bar is made visible before postIndicators is called.
              RegistrationPhysicalIndicatorsFragment.getBinding(context as RegistrationPhysicalIndicatorsFragment).pbRegistrationPhysicalIndicator
                  .visibility = View.VISIBLE
              (context as RegistrationPhysicalIndicatorsFragment).postIndicators(message as String, true)
          }
          1-> {RegistrationPhysicalIndicatorsFragment.getBinding(context as RegistrationPhysicalIndicatorsFragment).pbRegistrationPhysicalIndicator
              .visibility = View.VISIBLE
              (context as RegistrationPhysicalIndicatorsFragment).postIndicators(message as String, false)
          }
          else -> throw NullPointerException()
      }

    }
}
