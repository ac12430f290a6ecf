package app.achievement

import app.challenge.repository.TransferApi

/*
 * The achievement screens name the reward calls by what they show; these map them onto TransferApi.
 */

/**
 * GET v1/apps/rewards/achievements: the general achievements with their stages.
 */
internal suspend fun TransferApi.getRewards() = getParticipants()

/**
 * GET v1/apps/rewards/achievements/challenges?after=: one page of challenge achievements, after the
 * given updatedAt (null for the first page).
 */
internal suspend fun TransferApi.getChallenges(after: Long?) = getChallengeSummaries(after)

/**
 * GET v1/apps/rewards/ratings: the top users with the top rating.
 */
internal suspend fun TransferApi.fetchLeaderboard() = getLeaderboard()
