package app.core.util

import app.challenge.model.ItemContainer
import app.challenge.model.ItemWithName

/*
    Функция, которая возвращает айтем по имени
 */
class ItemByNameLambda(private val owner: ItemContainer) : (String) -> ItemWithName? {

    /**
     * Returns the first item whose name matches; null when items is null, empty or has no match.
     */
    override fun invoke(name: String): ItemWithName? {
        var result: ItemWithName? = null

        owner.items?.let {
            for (item in it) {
                if (item.name == name) {
                    result = item
                    break
                }
            }
        }

        return result
    }
}
