/*
 * Holds a RewardApi instance shared by RewardFetchCall and RewardPostCall.
 */
package app.data.api

import app.network.api.RewardApi

class RewardApiHolder(val rewardApi: RewardApi)
