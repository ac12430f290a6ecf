package app.links

import com.google.firebase.dynamiclinks.DynamicLink

/*
    Дефолтная конфигурация параметров для Android устройств
 */
object EmptyAndroidParamsConfigurator : (DynamicLink.AndroidParameters.Builder) -> Unit {
    /**
     * Leaves the Android builder with only the package id.
     */
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) { }
}
