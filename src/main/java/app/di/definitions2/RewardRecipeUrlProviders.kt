package app.di.definitions2

/** Base URL of RewardApi (ClientConfigProvider): the same host as the user and code APIs. */
typealias ApiUrlProviderK = ApiUrlProvider

/** Base URL of RecipeApi (RecipeApiFactory): the same host as TrainingApi. */
typealias RecipeUrlProvider = BaseUrlProvider5
