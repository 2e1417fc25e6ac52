package app.support

import android.content.Context

// The shared list pieces under the other names their callers build them by.

/**
 * The contentType function of `items(list, key, …)` for the lists' item counts: it reads the item
 * at the index and yields null, as Compose's default contentType does. That is
 * [ListItemInvoker]'s kinds 0–12, the number being the optimised build's for the merged lambda.
 */
typealias ItemContentType = ListItemInvoker

/** A list's trailing item (empty state, "No … yet"): [EmptyStateItem] built as (viewModel, index). */
typealias FooterContent = EmptyStateItem

/** The legal pages' WebView client ([DeepLinkWebViewClient]), built with an untyped onLink. */
@Suppress("UNCHECKED_CAST")
fun LinkWebViewClient(linkPattern: Regex, onLink: Function1<*, *>?, context: Context) =
    DeepLinkWebViewClient(linkPattern, onLink as ((String) -> Unit)?, context)
