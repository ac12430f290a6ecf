package app.challenge.usecase

import app.challenge.repository.DocumentApi
import app.challenge.repository.LoanApi

/**
 * Holds two repositories but defines no operations.
 */
class TrainingRecipes(private val trainingsRepository: LoanApi, private val recipesRepository: DocumentApi) {

}
