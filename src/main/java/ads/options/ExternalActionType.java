/*
 * Five external action kinds, declared without fields or constructor arguments.
 */
package ads.options;

public enum ExternalActionType {
    TEL,
    SMS,
    CALENDAR,
    STORE_PICTURE,
    INLINE_VIDEO;

    ExternalActionType() { }
}
