package app.links

import com.google.firebase.dynamiclinks.DynamicLink

/*
    Дефолтная конфигурация параметров для IOS устройств
 */
object EmptyIosParamsConfigurator : (DynamicLink.IosParameters.Builder) -> Unit {
    /**
     * Leaves the iOS builder with only the bundle id.
     */
    override fun invoke(builder: DynamicLink.IosParameters.Builder) { }
}
