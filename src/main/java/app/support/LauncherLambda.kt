package app.support

/** The new-ticket form's "Add screenshot" under the name the form builds it by: ProtoWriteAction. */
typealias LauncherLambda = ProtoWriteAction
