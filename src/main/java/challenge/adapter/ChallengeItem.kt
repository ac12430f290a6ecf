/*
 * Each pager tab is a singleton. isAccessible is computed again every time it is read, so a change
 * to force takes effect the next time the pager reads it.
 */
package challenge.adapter

/**
 * One tab of the challenge-details pager. The info and date tabs are always open; the map and
 * progress tabs open only when the details screen sets force (participant of a started challenge).
 */
sealed class ChallengeItem {

    abstract val isAccessible: Boolean

    object ParametersItem : ChallengeItem() {
        override val isAccessible: Boolean get() = true
    }

    object FinishItem : ChallengeItem() {
        override val isAccessible: Boolean get() = true
    }

    object MapItem : ChallengeItem() {
        /**
         * This state is shared by every user of MapItem for the life of the process. It starts
         * false, so the tab stays closed until something sets it.
         */
        var force: Boolean = false
        override val isAccessible: Boolean get() = force
    }

    object RunItem : ChallengeItem() {
        var force: Boolean = false
        override val isAccessible: Boolean get() = force
    }
}
