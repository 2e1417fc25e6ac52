// Library-name bridge: H1.m_2 (play-services-basement's SafeParcelReader.ParseException) hands on to com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException.
package H1

/** The SafeParcel reader's parse failure, thrown with the parcel it was reading. */
typealias m_2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException

/** `H1.m_2()` with no arguments: a `when` over an enum's ordinal that matched no branch. */
fun m_2(): Throwable = NoWhenBranchMatchedException()
