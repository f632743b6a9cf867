/*
 * Marks fields with a source-only annotation, absent from compiled bytecode.
 */
package app.annotation

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FIELD)
annotation class FieldTagMarker
