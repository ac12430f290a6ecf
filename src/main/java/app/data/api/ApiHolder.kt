/*
 * Wraps a UserRegistrationApi so that ReviewSubmitLambda can reach registerUser.
 */
package app.data.api

import app.network.api.UserRegistrationApi

class ApiHolder(val api: UserRegistrationApi)
