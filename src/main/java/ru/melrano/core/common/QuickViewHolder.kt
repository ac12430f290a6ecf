/*
 * A view holder that carries a typed view binding, which must be assigned after construction.
 */
package ru.melrano.core.common

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuickViewHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {

    lateinit var binding: VB

}
