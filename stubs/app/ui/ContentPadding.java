// Library-name bridge: app.ui.ContentPadding (an invented name of PaddingValues) hands on to androidx.compose.foundation.layout.PaddingValues.
package app.ui;

/** PaddingValues under an invented name, for decompiled Java that declares it. */
public interface ContentPadding extends androidx.compose.foundation.layout.PaddingValues {
}
