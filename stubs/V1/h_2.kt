// Library-name bridge: V1.h_2 (media3's DataSource) hands on to androidx.media3.datasource.DataSource.
package V1

typealias h_2 = androidx.media3.datasource.DataSource
