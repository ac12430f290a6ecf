package ru.melrano.achievement.adapter.list

import androidx.viewbinding.ViewBinding
import ru.melrano.core.common.QuickViewHolder as BindingViewHolder

/**
 * The achievement adapters keep one binding type per view type in the same holder, so their holder
 * stores the binding as a plain ViewBinding and casts it back in convert.
 */
typealias QuickViewHolder = BindingViewHolder<ViewBinding>
