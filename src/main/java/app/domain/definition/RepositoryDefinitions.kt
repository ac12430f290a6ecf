package app.domain.definition

import app.di.definitions2.RateRepositoryFactory
import app.di.definitions2.RepositoryDefinition1
import app.di.definitions2.RepositoryDefinition2

// Local (Room) repository definitions, under the names AppModules' single block registers them by.

/** app.data.repository2.RateRepository */
typealias BuilderFactory = RateRepositoryFactory
/** app.data.repository2.RunRepository */
typealias LocalRepositoryDefinition = RepositoryDefinition1
/** app.data.repository2.UserRepository */
typealias RemoteRepositoryDefinition = RepositoryDefinition2
