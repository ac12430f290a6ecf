/*
 * Enum whose constants each return a fixed string when invoked: two empty values, the API host and
 * the method base URL.
 */
package unnamed

import kotlin.jvm.functions.Function0

enum class VkApiUrlProvider: Function0<String>{
    EMPTY_PRIMARY{ override fun invoke(): String = ""},
    EMPTY_SECONDARY{ override fun invoke(): String = ""},
    VK_HOST{ override fun invoke(): String = "api.vk.com"},
    VK_API_BASE{ override fun invoke(): String = "https://api.vk.com/method"}
}
