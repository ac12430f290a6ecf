package favorite.recipes

import app.challenge.model.Resource
import app.challenge.usecase.TrainingRecipes

/** The favourites use case serves the recipes tab's calls itself. */
internal val TrainingRecipes.repository: TrainingRecipes get() = this

/** The data of a success; null for an error, progress or a success without data. */
internal fun <T> Resource<T>.getOrNull(): T? = getData()
