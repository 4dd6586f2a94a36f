/*
 * Enum constants are Serializable by the language, which lets a Bundle carry them.
 */
package mam.reader.ilibrary.dialog

/** Which sheet BottomSheetLoginRegister shows; passed to it as a Serializable argument. */
enum class DialogLoginState {
    LOGIN,
    REGISTER
}
