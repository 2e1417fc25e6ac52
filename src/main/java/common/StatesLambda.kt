package common

/**
 * The profile details form as DetailsFormScreen names it: app.ui.ScreenContent, whose kind 9 is
 * that form (name, languages, photo launcher, photo).
 */
typealias StatesLambda = app.ui.ScreenContent
