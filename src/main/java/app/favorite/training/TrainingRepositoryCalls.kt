package app.favorite.training

import app.challenge.usecase.TrainingRecipes

/** The favourites use case serves the trainings tab's calls itself. */
internal val TrainingRecipes.repository: TrainingRecipes get() = this
