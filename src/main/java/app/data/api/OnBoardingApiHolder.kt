/*
 * Holds an OnboardingApi instance that OnBoardingCall reads to fetch onboards.
 */
package app.data.api

import app.network.api.OnboardingApi

class OnBoardingApiHolder(val onBoardingApi: OnboardingApi)
