// Library-name bridge: e6.g_2 (kotlin.text.Regex under its minified name) hands on to kotlin.text.Regex.
package e6

typealias g_2 = Regex
