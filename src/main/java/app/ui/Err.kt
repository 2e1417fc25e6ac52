/*
 * The failure state LoadViewModel sets when its block throws, holding the typed ApiException.
 */
package app.ui

import app.upload.ApiException

data class Err(val error: ApiException) : RatingState
