/*
 * Holds a ReceiptApi as a public property, with nothing more.
 */
package app.challenge.usecase

import app.challenge.repository.ReceiptApi

class ReviewHolder(val reviewRepository: ReceiptApi)
