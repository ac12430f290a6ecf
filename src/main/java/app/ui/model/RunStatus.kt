package app.ui.model

/**
 * code values are not in declaration order, so map by code rather than by ordinal.
 */
enum class RunStatus(val code: Int) {
    PREPARING(4), //можно начать пробежку
    ACTIVE(1), //Пользователь находится на пробежке, можно запаузить
    PAUSED(3), //Пользователь поставил на паузу пробежк, можно возобновить ее
    DONE(0), //Пробежка завершена. Данные отправлены
    /**
     * Marks an unknown or unusable status; -1 is outside the other codes.
     */
    INVALID(-1);

    companion object
}
