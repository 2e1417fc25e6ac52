/*
 * The forms app.support.ScreenContent calls two components in, with a composable lambda object
 * (a ChatHeaderLambdas / ProfileDialogLambdas holder) as their content: the FAQ card (kind 3) and
 * the dialog of its last kind, which ChatMenuContent draws the same way (material.AppScaffold's
 * dialog around ProfileDialogLambdas.profileDialogLambda).
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** [SurfaceCard] tapped with [onClick], drawing a composable lambda object. */
@Composable
fun SurfaceCard(onClick: (() -> Unit)?, content: lambdas.ComposeLambda) =
    SurfaceCard(onClick = onClick) { content.invoke(currentComposer, 0) }

/** A dialog that [onClick] dismisses, drawing [content] (material.AppScaffold's dialog). */
@Composable
fun AppScaffold(onClick: () -> Unit, content: lambdas.ComposeLambda) =
    material.AppScaffold.AlertDialog(onClick, null, false, null, null, null, content, currentComposer, 0, 0)

/** The dialog body ScreenContent's last kind shows: the one ChatMenuContent's dialog shows. */
val contentLambda: lambdas.ComposeLambda get() = app.support.ProfileDialogLambdas.profileDialogLambda
