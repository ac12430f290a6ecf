/*
 * Exposes the recipe API as a public property and adds no behavior.
 */
package app.data.api

import app.network.api.RecipeApi

class RecipesRepository constructor(
    val recipesApi: RecipeApi
)
