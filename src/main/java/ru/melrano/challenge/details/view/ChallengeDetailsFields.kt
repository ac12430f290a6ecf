package ru.melrano.challenge.details.view

import app.ui.model.ChallengeUI
import app.ui.model.ParticipationStatus

/**
 * The user's part in the challenge, as the details screen names it.
 */
internal val ChallengeUI.participationStatus: ParticipationStatus get() = challengeStatus
