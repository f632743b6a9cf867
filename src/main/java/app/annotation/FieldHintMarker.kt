/*
 * Marks fields with a source-only annotation that compiled classes never keep.
 */
package app.annotation

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD)
annotation class FieldHintMarker
