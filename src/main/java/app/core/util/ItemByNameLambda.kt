/*
 * Function object that finds a marathon description entry by exact name. It scans the container's
 * description list in order and returns the first match, or null when the list is null or no name
 * matches.
 */
package app.core.util

import app.challenge.model.MarathonInfoModel as ItemContainer
import app.challenge.model.MarathonInfoDescriptionModel as ItemWithName

/*
    Функция, которая возвращает айтем по имени
 */
class ItemByNameLambda(private val owner: ItemContainer) : (String) -> ItemWithName? {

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

/** The named info texts of the marathon. */
private val ItemContainer.items: List<ItemWithName>?
    get() = description
