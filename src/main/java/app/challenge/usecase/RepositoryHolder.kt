/*
 * Holds an AccountListApi as a public property and adds no behavior.
 */
package app.challenge.usecase

import app.challenge.repository.AccountListApi

class RepositoryHolder(val repository: AccountListApi)
