/*
 * Holds the help screen's question-and-answer texts as fixed public constants that are built once,
 * when the class loads, and never change afterwards. Each field is a Kotlin Pair whose first
 * element is the question and whose second is a nested pair of answer text and fragment list, made
 * with TuplesKt.to, the Java-side form of Kotlin's infix to. The entries share no state and are
 * not gathered into any collection here, so their numbers exist only in the field names.
 */
package app.faq;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

// Each entry pairs a question with its answer and a list of answer fragments (links or step headings), or null.
public final class FaqContent {

    /**
     * The fragment list comes from CollectionsKt.listOf, which gives a read-only list. The one
     * fragment is the site address without the trailing full stop that ends the sentence, so it
     * still occurs verbatim inside the answer text.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry1 = new Pair<>(
            "Состоится ли Зелёный Марафон в офлайн-формате в моем городе?",
            TuplesKt.to(
                    "Следи за обновлением актуальной информации по офлайн-забегу на сайте https://run-event.example.",
                    CollectionsKt.listOf("https://run-event.example")
            )
    );

    /**
     * Here the link is the last thing in the answer and has no punctuation after it. The fragment
     * therefore equals the answer's ending exactly, character for character.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry2 = new Pair<>(
            "Есть ли платные функции в мобильном приложении?",
            TuplesKt.to(
                    "Весь функционал приложения бесплатный для пользователя. Нравится приложение? Сделай шаг – сбереги планету. Сделай пожертвование на сайте https://charity.example/story/run",
                    CollectionsKt.listOf("https://charity.example/story/run")
            )
    );

    /**
     * The answer repeats the site address used in the first entry, after a colon. Its fragment is
     * the same string, so any change to that address has to be made in several entries and in
     * their lists alike.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry3 = new Pair<>(
            "Сколько стоит регистрационный взнос на офлайн-забег?",
            TuplesKt.to(
                    "Участие в офлайн-забеге зависит от города проведения мероприятия. Следи за обновлением актуальной информации по офлайн-забегу на сайте: https://run-event.example.",
                    CollectionsKt.listOf("https://run-event.example")
            )
    );

    /**
     * This answer is two paragraphs joined by a single \n. The only fragment is the address that
     * closes the second paragraph, so the long first paragraph carries no fragment at all.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry4 = new Pair<>(
            "Увидел информацию о наличии медицинской справки. Справка действительно необходима?",
            TuplesKt.to(
                    "Приложение «Зелёный Марафон» — инструмент информационной поддержки для тренировок бегунов и ведения экологичного образа жизни. Перед началом какой-либо физической активности изучи связанные с ней риски и проконсультируйся с медицинским работником. Никогда не пренебрегай консультацией специалистов в области охраны здоровья и не откладывай свое обращение к ним в связи с чем-либо, увиденным на ресурсах Зелёного Марафона. В максимальной степени, Примербанк освобождается от ответственности за какие-либо травмы или какой-либо ущерб, который ты можешь понести в результате использования Приложения или невозможности использования Приложения.\nВсем участникам офлайн-забега необходимо иметь при себе медицинское заключение, разрешающее принять участие в забеге. Участнику, не предъявившему накануне старта медицинскую справку и ее копию, не будет выдан стартовый пакет со стартовым номером. Следи за обновлением актуальной информации по офлайн-забегу на сайте https://run-event.example",
                    CollectionsKt.listOf("https://run-event.example")
            )
    );

    /**
     * The answer text and its single fragment are the same string. The whole answer is therefore
     * one fragment, and changing either of them without the other breaks that match.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry5 = new Pair<>(
            "Пользовательское соглашение",
            TuplesKt.to(
                    "https://run-event.example/terms",
                    CollectionsKt.listOf("https://run-event.example/terms")
            )
    );

    /**
     * The answer contains two spaces before the address, and the fragment covers only the address.
     * Trimming or reflowing the text leaves the fragment valid as long as the address itself stays
     * unchanged.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry6 = new Pair<>(
            "Политика конфиденциальности приложения",
            TuplesKt.to(
                    "Политика конфиденциальности сервиса «Мобильное приложение «Зелёный Марафон»»  https://run-event.example/policy",
                    CollectionsKt.listOf("https://run-event.example/policy")
            )
    );

    /**
     * The answer is a numbered list whose items are separated by blank lines (\n\n). The fragment
     * is the link in the third item, the same link as in the second entry.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry7 = new Pair<>(
            "Как принять участие в экологических акциях Зелёного Марафона?",
            TuplesKt.to(
                    "1. Принимай участие в экологических челленджах в приложении. Внимательно следи за обновлениями.\n\n2. Делись успехами в прохождении челленджей с друзьями в социальных сетях. Так ты сможешь рассказать о существующих экологических проблемах и уменьшить ущерб, наносимый экологии.\n\n3. Помоги планете, приняв участие в экологических акциях ПримерДобро: https://charity.example/story/run",
                    CollectionsKt.listOf("https://charity.example/story/run")
            )
    );

    /**
     * The field is typed with the raw Pair type instead of Pair<String, List<String>>. That lets
     * the second element be null, which TuplesKt.to accepts, so code reading this entry gets an
     * untyped inner pair with a null list.
     */
    public static final Pair<String, Pair> faqEntry8 = new Pair<>(
            "Как используется GPS в данном приложении?",
            TuplesKt.to(
                    "Приложение «Зелёный Марафон» использует GPS для записи точек маршрута (трекинга) пробежки с точностью, зависящей от уровня сигнала GPS.\nЭти данные используются для отображения пользователю его маршрута на картах 2Gis и для расчета параметров пробежки",
                    null
            )
    );

    /**
     * Unlike the entries above, the fragments here are step headings rather than links. listOf
     * receives a String array as its vararg argument and yields the seven headings in order.
     */
    public static final Pair<String, Pair<String, List<String>>> faqEntry9 = new Pair<>(
            "Руководство по исправлению неисправностей с GPS.",
            TuplesKt.to(
                    "Данное руководство должно помочь исправить проблемы с трекингом маршрута на Android-устройстве с версией системы от Android 6.0 и выше.\nИз-за того, что в каждый смартфон встроены разные GPS-приемники, мы не всегда можем гарантировать точные результаты отслеживания. Однако, если результаты GPS кажутся неточными или вы не можете получить сигнал GPS, воспользуйтесь нашим пошаговым руководством по устранению неполадок ниже:\n\nШаг 1. Проверь обновления приложения в Google Play. Если доступно обновление, пожалуйста, установи последнюю версию.\n\nШаг 2. Проверь настройки часового пояса на устройстве. Зайди в настройки телефона. Выбери пункт «Дата и время» и убедись, что установлены флажки «Дата и время автоматически» и «Автоматический часовой пояс».\n\nШаг 3. Убедись, что на устройстве включён GPS.\nЗайди в настройки телефона, выбери «Настройки местоположения». Возможно,  твой телефон имеет три различных режима для служб определения местоположения: «Высокая точность», «Энергосбережение» или «Только устройство». В этом случае всегда выбирай «Высокая точность», чтобы телефон мог использовать GPS и сеть телефона для получения точек местоположения.\n\nШаг 4. Проверь, что у приложения «Зелёный Марафон» есть разрешение на использование GPS (служб геолокации и определения местоположения) в режиме «Всегда разрешать». Зайди в настройки вашего телефона, выберите «Приложения». Найдите «Зелёный Марафон» в списке и убедись, что параметр «Местоположение\\Геолокация» включён в режиме «Всегда разрешать доступ». (Примечание: расположение разрешений приложения может отличаться на разных устройствах Android). Данное разрешение нужно для того, чтобы мы могли с высокой точностью определять местоположение даже если пользователь заблокировал экран смартфона.\n\nШаг 5. Отключи режим энергосбережения на устройстве.\n\nШаг 6. Отключи оптимизацию, если она включена.\nОптимизация может заблокировать некоторые функции приложения, поэтому мы рекомендуем всем нашим пользователям отключить ее, если она включена.\n\nШаг 7. Убедись, что сигнал GPS работает достаточно точно, перед тем как начать. Старайся не начинать свою деятельность в местах, где может быть более слабый сигнал GPS, например, рядом с высокими зданиями, густыми лесами или рядом с огромными объемами воды, такими как крупные озера или океан.",
                    CollectionsKt.listOf(new String[]{
                            "Шаг 1.",
                            "Шаг 2.",
                            "Шаг 3.",
                            "Шаг 4.",
                            "Шаг 5.",
                            "Шаг 6.",
                            "Шаг 7."
                    })
            )
    );

    /**
     * This entry also uses the raw Pair type with a null fragment list. The answer's sentences are
     * joined by one \n, so the text shows a line break but no blank line.
     */
    public static final Pair<String, Pair> faqEntry10 = new Pair<>(
            "Я прошёл челлендж, но не получил награду. Что делать?",
            TuplesKt.to(
                    "Пожалуйста, дождись окончания челленджа, если он общий.\nЕсли челлендж требует модерации, пожалуйста, дождись окончания модерации администратором. Если ты не сможешь найти награду на экране наград, пожалуйста, перейди в Профиль, выбери экран «Награды», и перейди на вкладку «Челленджи», сделав свайп влево. Если были выполнены все условия, но награда не появилась, пожалуйста, заполни форму обратной связи в данном разделе.",
                    null
            )
    );

    /**
     * This is an answer with no fragments, so the list is null rather than empty. A reader of
     * these fields must therefore handle both a null list and a non-empty one.
     */
    public static final Pair<String, Pair> faqEntry11 = new Pair<>(
            "Свернул приложение пока проходил челлендж, как мне завершить пробежку в челлендже?",
            TuplesKt.to(
                    "Для остановки пробежки в челлендже, пожалуйста, перейди на вкладку «Челленджи», выбери челендж, в котором запущена пробежка, перейди на вкладку «Пробежка». Там будет доступна кнопка «Продолжить». Нажми на нее, останови пробежку длительным нажатием на кнопку паузы.",
                    null
            )
    );

    /**
     * This is the shortest answer, a single sentence with no line breaks and a null fragment list.
     */
    public static final Pair<String, Pair> faqEntry12 = new Pair<>(
            "Сколько раз я могу ввести значение в Челлендж?",
            TuplesKt.to(
                    "Каждое значение будет доступно для ввода только один раз.",
                    null
            )
    );

    /**
     * This entry has a single-sentence answer and a null fragment list. It keeps the same
     * raw-typed shape as the other entries without links.
     */
    public static final Pair<String, Pair> faqEntry13 = new Pair<>(
            "Не сохранилась пробежка в истории пробежек, что делать?",
            TuplesKt.to(
                    "Мы не сохраняем пробежки с нулевыми показателями расстояния или скорости.",
                    null
            )
    );

    /**
     * The answer walks through screen names in «» quotes and has a null fragment list, so none of
     * those names are listed as fragments.
     */
    public static final Pair<String, Pair> faqEntry14 = new Pair<>(
            "Свернул приложение во время пробежки. Как мне её завершить?",
            TuplesKt.to(
                    "Для завершения пробежки в нижнем меню нажми на вкладку «Пробежка», нажми на центральную кнопку «Продолжить», ты перейдешь на экран пробежки. Зажми кнопку «Пауза» для завершения пробежки.",
                    null
            )
    );

    /**
     * This is a one-sentence answer with a null fragment list, declared with the raw Pair type
     * like the other entries without links.
     */
    public static final Pair<String, Pair> faqEntry15 = new Pair<>(
            "Могу ли я засчитать результат пробежки в челлендж?",
            TuplesKt.to(
                    "Нет, если челлендж требует зачета результата пробежки, пробежку необходимо запускать из соответствующей вкладки челленджа.",
                    null
            )
    );

    /**
     * This is the shortest answer in the class after the one about entering values, with a null
     * fragment list.
     */
    public static final Pair<String, Pair> faqEntry16 = new Pair<>(
            "Могу ли я одновременно бежать пробежку и челлендж?",
            TuplesKt.to(
                    "Нет. Пожалуйста, выбери что-то одно.",
                    null
            )
    );

    /**
     * The answer is written as several literals joined with +. Because all of them are
     * compile-time constants, Java folds them into one string. The result ends with a trailing \n
     * after the third item, and that newline is part of the stored text.
     */
    public static final Pair<String, Pair> faqEntry17 = new Pair<>(
            "Где я могу посмотреть свои предыдущие пробежки?",
            TuplesKt.to(
                    "Для просмотра истории пробежек ты можешь:\n" +
                    "1. Перейти по нижнему меню в раздел «Пробежка» и в нем нажать на кнопку «История пробежек».\n" +
                    "2. Перейти в «Профиль», нажать на раздел «Мои пробежки».\n" +
                    "3. После финиша пробежки на экране результата будет доступна кнопка «История пробежек».\n",
                    null
            )
    );
}
