/*
 * Sends the event_faq_open_answer event to AppMetrica, with the opened question placed in a JSON
 * object string.
 */
package app.faq

import com.yandex.metrica.YandexMetrica

/** Reports opening of an FAQ answer */
internal object ReportFaqOpenLambda : (String) -> Unit {
    override fun invoke(question: String) {
        val eventParams = """
                   {
                       "question":"$question"
                   }
                """.trimIndent()
        YandexMetrica.reportEvent("event_faq_open_answer", eventParams )
    }
}
