package app.common

import app.challenge.repository.WalletApi

/**
 * Sets up the run timer (WalletApi.setVisible with the run's listeners); with seconds it also
 * starts counting up from them.
 */
fun WalletApi.updateWithDefaults(seconds: Int? = null) = setVisible(seconds, true)
