// Stand-in for the map SDK's fragment (ru.selranex.dgismobile.mapsdk.MapFragment): an empty view;
// once it exists, the map-ready callback f0 gets a recording Map (see Map.kt).
package ru.selranex.dgismobile.mapsdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.map.MapOptions

class MapFragment : Fragment() {
    /** Map-ready callback: called with the map when the view is created. */
    var f0: ((Map?) -> Unit)? = null

    var mapApiKey: String? = null
        private set
    var mapStyle: MapOptions? = null
        private set
    var isTrafficEnabled = false
        private set
    var isBuildingsEnabled = false
        private set
    var map: Map? = null
        private set

    /** Sets up the map: API key, style, traffic and buildings layers. */
    fun K0(
        mapApiKey: String,
        initMapStyle: MapOptions? = null,
        isTrafficEnabled: Boolean = false,
        isBuildingsEnabled: Boolean = false
    ) {
        this.mapApiKey = mapApiKey
        this.mapStyle = initMapStyle
        this.isTrafficEnabled = isTrafficEnabled
        this.isBuildingsEnabled = isBuildingsEnabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val created = Map(view.context)
        map = created
        f0?.invoke(created)
    }

    override fun onDestroyView() {
        map?.release()
        map = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The positional form with a defaults mask, as the app's code calls it: bit i set means
         * parameter i (mapApiKey = 0) takes its default. Only the key, traffic (10), buildings (11)
         * and style (13) are used; the other parameters are accepted and ignored.
         */
        @JvmStatic
        fun K0(
            fragment: MapFragment, mapApiKey: String, option1: Any?,
            value1: Double, value2: Double, value3: Double, value4: Double, value5: Double, value6: Double, value7: Double,
            flag1: Boolean, isTrafficEnabled: Boolean, isBuildingsEnabled: Boolean, flag4: Boolean,
            initMapStyle: MapOptions?, option2: Any?, option3: Any?, option4: Any?, mask: Int
        ) {
            fun given(bit: Int) = mask and (1 shl bit) == 0
            fragment.K0(
                mapApiKey = mapApiKey,
                initMapStyle = if (given(13)) initMapStyle else null,
                isTrafficEnabled = given(10) && isTrafficEnabled,
                isBuildingsEnabled = given(11) && isBuildingsEnabled
            )
        }
    }
}
