// Library-name bridge: input.InputRecord, the record type of the abstract matcher/reader class app.ui3.AppComposables. Its library is not known (nothing in the tree builds one or subclasses the matcher), so it stands for any record.
package input

typealias InputRecord = Any
